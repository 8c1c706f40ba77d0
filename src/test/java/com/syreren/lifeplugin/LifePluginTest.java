package com.syreren.lifeplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Main;
import standin.StandInPlayer;

class LifePluginTest {

    /**
     * One hour in milliseconds (3,600,000).
     */
    private static final long HOUR = 60 * 60 * 1000;

    /**
     * JUnit makes a new empty folder for each test; the plug-in's data folder is created under it.
     */
    @TempDir
    File plugins;
    StandInPlayer steve;

    @BeforeEach
    void start() throws Exception {
        // Steve exists but is offline until a "join" line runs.
        steve = Main.load(plugins).player("Steve");
    }

    private static void run(String... lines) {
        for (String line : lines) {
            Main.run(line);
        }
    }

    /**
     * A new ReadPlayerDataFile is built on each call, so each assertion takes its values after the
     * lines run before it.
     */
    private ReadPlayerDataFile file() {
        return new ReadPlayerDataFile(steve);
    }

    /**
     * Throws IndexOutOfBoundsException if Steve has received nothing.
     */
    private String last() {
        return steve.received.get(steve.received.size() - 1);
    }

    /**
     * For example, 5 hours stores the current time minus 18,000,000 ms.
     */
    private void diedHoursAgo(long hours) {
        new WritePlayerDataFile().setDate(steve, new Date(System.currentTimeMillis() - hours * HOUR));
    }

    @Test
    void newPlayerGetsThreeLivesShownOnTheActionBar() {
        run("join Steve");
        assertEquals(3, file().lifeCount);
        // After 20 ticks exactly one action-bar message must have arrived.
        run("tick 20");
        assertEquals(List.of("ACTION_BAR §2Lives: 3"), steve.received);
        // Counts the JVM's open file descriptors (Linux only); 200 more ticks must leave the count
        // unchanged, so the repeating task may not leave files open.
        int open = new File("/proc/self/fd").list().length;
        run("tick 200");
        assertEquals(open, new File("/proc/self/fd").list().length);
    }

    @Test
    void deathsInSurvivalOrAdventureTakeLivesAndTheLastBansFor24Hours() {
        // Survival death 3 to 2, creative and spectator deaths keep 2, adventure death 2 to 1.
        run("join Steve", "death Steve", "gamemode Steve creative", "death Steve",
                "gamemode Steve spectator", "death Steve", "gamemode Steve adventure", "death Steve");
        assertEquals(1, file().lifeCount);
        run("death Steve");
        assertEquals("kicked: You have no lives left! Come Back in 24 hours!", last());
        assertTrue(file().banned);
        // Rejoining 5 hours after the stored date leaves 24 - 5 = 19 hours; this wording differs
        // from the message at ban time, and both must match exactly.
        diedHoursAgo(5);
        run("join Steve");
        assertEquals("kicked: You have no lives left! Come Back in 19 Hours!", last());
        assertEquals(0, file().lifeCount);
        assertTrue(file().banned);
    }

    @Test
    void banIsLiftedAfter24HoursAndBanPlayerMarksAPlayerAtNoLives() throws Exception {
        // Three deaths take Steve from 3 lives to 0 and ban him.
        run("join Steve", "death Steve", "death Steve", "death Steve");
        diedHoursAgo(25);
        // Cleared so only the messages after the rejoin are compared.
        steve.received.clear();
        run("join Steve", "tick 20");
        // More than 24 hours later, the ban is lifted and Steve comes back with one life.
        assertEquals(List.of("ACTION_BAR §2Lives: 1"), steve.received);
        assertFalse(file().banned);
        // banPlayer does nothing while lives are above zero; only after setting 0 does it mark the
        // ban.
        LifeCount.banPlayer(steve);
        assertFalse(file().banned);
        LifeCount.setLifeCount(steve, 0);
        LifeCount.banPlayer(steve);
        assertTrue(file().banned);
    }

    @Test
    void withdrawTurnsLivesIntoLifeApples() {
        // Withdrawing 2 of 3 lives leaves 1 and gives one stack of 2 named apples with lore.
        run("join Steve", "command Steve withdraw 2");
        assertEquals(1, file().lifeCount);
        ItemStack apples = steve.items.get(0);
        assertEquals(2, apples.getAmount());
        assertEquals("§2Life", apples.getItemMeta().getDisplayName());
        assertTrue(apples.getItemMeta().hasLore());
        // No amount is refused, and withdrawing 1 with 1 life left is refused too, so the count
        // stays 1.
        run("command Steve withdraw", "command Steve withdraw 1");
        assertEquals(List.of("§2You have withdrawn 2 lives!", "given " + apples,
                "§4Please specify an amount!", "§4You do not have enough lives!"), steve.received);
        assertEquals(1, file().lifeCount);
    }

    @Test
    void usingALifeItemGivesALifeBack() {
        // With no items the use event carries a null item; lives must stay 3.
        run("join Steve", "use Steve");
        ItemStack apple = new ItemStack(Material.APPLE);
        steve.getInventory().addItem(apple);
        // An unnamed apple is not a life item: it is not consumed and lives stay 3.
        run("use Steve");
        assertEquals(1, apple.getAmount());
        assertEquals(3, file().lifeCount);
        // Cleared so the next use picks the life apples, since "use" takes the first stack with an
        // amount above zero.
        steve.items.clear();
        // One apple from the stack of 2 turns 1 life into 2 and plays the level-up sound last.
        run("command Steve withdraw 2", "use Steve");
        assertEquals(2, file().lifeCount);
        assertEquals(1, steve.items.get(0).getAmount());
        assertEquals("sound ENTITY_PLAYER_LEVELUP", last());
    }
}
