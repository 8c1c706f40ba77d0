// Stand-in for the server's Bukkit API.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS
}
