// Stand-in for the server's Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private int amount = 1;
    private ItemMeta meta = new Meta();

    public ItemStack(Material type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        // The stored meta object itself is returned, so edits show without setItemMeta; Bukkit
        // returns a copy that must be set back.
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }

    @Override
    public String toString() {
        return amount + " " + type + " " + meta.getDisplayName();
    }

    private static final class Meta implements ItemMeta {

        private String displayName = "";
        private List<String> lore = List.of();
        private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
        private final Map<Enchantment, Integer> enchants = new HashMap<>();

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String name) {
            displayName = name;
        }

        @Override
        public boolean hasLore() {
            return !lore.isEmpty();
        }

        @Override
        public void setLore(List<String> lore) {
            this.lore = lore;
        }

        @Override
        public void addItemFlags(ItemFlag... flags) {
            this.flags.addAll(Arrays.asList(flags));
        }

        @Override
        public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
            // ignoreLevelRestriction is ignored; Bukkit refuses an out-of-range level when it is
            // false.
            return !Integer.valueOf(level).equals(enchants.put(enchantment, level));
        }
    }
}
