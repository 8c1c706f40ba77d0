/*
 * Handles /withdraw <amount>: a player trades that many lives for the same number of Life apples,
 * which LifeListener turns back into lives when right-clicked. The lives are taken from the file
 * before the items are given.
 */
package com.syreren.lifeplugin;

import java.io.IOException;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WithdrawCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if (commandSender instanceof Player) {

            // The pattern lets a leading minus through, so a negative amount reaches the amount
            // check and gets the not-enough reply rather than the usage reply.
            if(args.length==1 && args[0].matches("-?\\d+")){
                int amount = Integer.parseInt(args[0]);
                Player player = (Player) commandSender;
                int lifeCount = LifeCount.getLifeCount(player);
                // The count must stay above zero: with 3 lives, withdrawing 2 is allowed and
                // leaves 1, while withdrawing 3 is refused.
                if (lifeCount > amount && amount>0) {

                    try {
                        LifeCount.setLifeCount(player,lifeCount - amount);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    player.sendMessage("§2You have withdrawn " + amount + " lives!");
                    ItemStack itemStack = new ItemStack(Material.APPLE);
                    ItemMeta itemMeta = itemStack.getItemMeta();
                    itemMeta.setDisplayName("§2Life");
                    itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                    // The hidden enchantment gives the apple its glint without listing it.
                    itemMeta.addEnchant(Enchantment.DURABILITY, 1, true);
                    // The right-click handler accepts the item only if it has lore.
                    itemMeta.setLore(Arrays.asList("§2This is a life!"));
                    itemStack.setItemMeta(itemMeta);
                    itemStack.setAmount(amount);
                    player.getInventory().addItem(itemStack);

                } else {
                    player.sendMessage("§4You do not have enough lives!");
                }
            }else {
                commandSender.sendMessage("§4Please specify an amount!");
            }

        }

        // Returning true stops Bukkit from printing the command's usage; a sender that is not a
        // player gets no reply.
        return true;
    }
}
