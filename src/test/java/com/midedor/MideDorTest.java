/*
 * Drives the mod's client code through the stubbed game. A class-level setup writes a config with
 * values that must be corrected and loads the mod through Client.load. Each test instance then
 * gets a fresh level from Client.playHit, which makes one sword hit. MideDorConfig and the
 * Minecraft singleton are shared statics, so a test that changes them must restore them.
 */
package com.midedor;

import static org.junit.Assert.*;

import example.Client;
import example.Client.Zombie;
import java.nio.file.*;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.*;

public class MideDorTest {
    static final Item STICK = new Item();
    static Path file;
    /**
     * Runs for each test instance, after load, so iron_sword is already registered. The level list
     * is player, target, three more zombies, then cow.
     */
    final Player player = Client.playHit();

    @BeforeClass
    public static void load() throws Exception {
        Path dir = Files.createTempDirectory("midedor");
        file = Files.createDirectories(dir.resolve("config")).resolve("midedor-client.toml");
        Files.writeString(file, "searchRadius = 3.5\nmaxMobs = 0\ntoolExhaustion = 3\nallowedWeapons = [\"stick\", \"ruby\", \"A\"]\nblacklistedMobs = [\"minecraft:player\"]");
        // Must come before Client.load so "stick" resolves to STICK. "ruby" is never registered,
        // and "A" is not a valid name.
        ForgeRegistries.ITEMS.register("stick", STICK);
        Client.load(dir);
    }

    @Test
    public void registersExcavateKey() {
        assertTrue(Minecraft.m_91087_().controls.contains(MideDorKeyHandler.EXCAVATE_KEY));
        assertTrue(MideDorKeyHandler.EXCAVATE_KEY.m_90857_());
    }

    @Test
    public void loadsCorrectsAndWritesConfig() throws Exception {
        assertEquals(3.5, MideDorConfig.searchRadius, 0);
        assertEquals(64, MideDorConfig.maxMobs);
        assertEquals(Set.of(STICK), MideDorConfig.allowedWeapons);
        // The rewrite follows the spec's definition order, not the file's. It adds the missing
        // toolDamage, turns toolExhaustion = 3 into true and keeps only "stick".
        assertTrue(Files.readString(file).matches("# Maximum number of mobs to kill at once\nmaxMobs = 64\n#.*\nsearchRadius = 3.5\n#.*\n"
                + "toolDamage = true\n#.*\ntoolExhaustion = true\n#.*\nallowedWeapons = \\[\"stick\"]\n#.*\nblacklistedMobs = .*\n"));
    }

    @Test
    public void answersWeaponAndMobQuestions() {
        assertFalse(MideDorConfig.isWeaponAllowed(ItemStack.EMPTY));
        assertTrue(MideDorConfig.isWeaponAllowed(new ItemStack(STICK)));
        assertFalse(MideDorConfig.isWeaponAllowed(new ItemStack(new Item())));
        // Anonymous subclasses are unregistered, so these pass by their class, not by
        // allowedWeapons.
        for (Item weapon : new Item[] {new SwordItem() {}, new TridentItem() {}, new BowItem() {}, new CrossbowItem() {}}) {
            assertTrue(MideDorConfig.isWeaponAllowed(new ItemStack(weapon)));
        }
        assertFalse(MideDorConfig.isMobAllowed(player));
        assertFalse(MideDorConfig.isMobAllowed(new LivingEntity(new EntityType(), player.m_9236_(), 0, 0, 0)));
    }

    @Test
    public void hitDamagesSameKindNearby() {
        // From the target at x 10, the hit zombies lie 1.5 and about 2.2 away. The unhurt one lies
        // 5 away, past the 3.5 searchRadius.
        float[] health = {20, 14, 14, 14, 20, 20}; // player, target, two zombies near, one far, cow
        for (int i = 0; i < 6; i++) assertEquals(health[i], player.m_9236_().entities.get(i).health, 0);
        assertEquals(2, player.mainHand.damage);
        assertEquals(0.2f, player.exhaustion, 1e-6);
    }

    @Test
    public void excavationRules() {
        Level level = player.m_9236_();
        LivingEntity target = level.entities.get(1), near = level.entities.get(2), other = level.entities.get(3);
        LivingEntity dead = new Zombie(level, 11, 0, 0), subclass = new Zombie(level, 11, 0, 0) {}, beyondLimit = new Zombie(level, 11, 0, 0);
        dead.health = 0;
        near.invulnerable = true;
        // other drops from 14 to 8 and beyondLimit from 20 to 14. dead, subclass and the
        // invulnerable near are not harmed.
        Client.attack(player, target, 6);
        assertEquals(0, dead.health, 0);
        assertEquals(20, subclass.health, 0);
        MideDorConfig.maxMobs = 1;
        // With the limit at 1, only other is hit again, going from 8 to 2.
        Client.attack(player, target, 6);
        MideDorConfig.maxMobs = 64;
        assertEquals(2, other.health, 0);
        assertEquals(14, beyondLimit.health, 0);
        Minecraft.m_91087_().heldKeys.clear();
        // First the key is released, then the hand is emptied below; neither lets the hit spread.
        Client.attack(player, target, 6);
        Minecraft.m_91087_().heldKeys.add(96);
        player.mainHand = ItemStack.EMPTY;
        Client.attack(player, target, 6);
        assertEquals(2, other.health, 0);
    }
}
