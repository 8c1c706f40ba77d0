// Stand-in for the server's Bukkit API.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public interface ItemMeta {
    String getDisplayName();
    void setDisplayName(String name);
    boolean hasLore();
    void setLore(List<String> lore);
    void addItemFlags(ItemFlag... flags);
    boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction);
}
