// Stand-in for the server's Bukkit API.
package org.bukkit.enchantments;

public final class Enchantment {
    public static final Enchantment DURABILITY = new Enchantment();
}
