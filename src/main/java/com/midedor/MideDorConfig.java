/*
 * Builds the client config spec and copies its values into public static fields whenever a
 * ModConfigEvent arrives on the mod bus. The excavation handler reads these fields and calls
 * isWeaponAllowed and isMobAllowed, which use the sets filled in onLoad; until onLoad runs those
 * sets are null. The two validators check each list entry and reject anything that isn't a string,
 * whose m_135820_ call throws, or that isn't a registered key.
 */
package com.midedor;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = MideDor.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class MideDorConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * The 1..1000 range keeps the handler's cap at one or more.
     */
    private static final ForgeConfigSpec.IntValue MAX_MOBS = BUILDER
            .comment("Maximum number of mobs to kill at once")
            .defineInRange("maxMobs", 64, 1, 1000);

    /**
     * This is the half-width of a cube, not a sphere radius, so 64.0 gives a box 128 blocks wide.
     */
    private static final ForgeConfigSpec.DoubleValue SEARCH_RADIUS = BUILDER
            .comment("Search radius for finding similar mobs")
            .defineInRange("searchRadius", 2.0, 1.0, 64.0);

    private static final ForgeConfigSpec.BooleanValue TOOL_DAMAGE = BUILDER
            .comment("Whether tools should take damage when excavating mobs")
            .define("toolDamage", true);

    private static final ForgeConfigSpec.BooleanValue TOOL_EXHAUSTION = BUILDER
            .comment("Whether player should get exhausted when excavating mobs")
            .define("toolExhaustion", true);

    /**
     * These entries only add to the built-in weapon classes in isWeaponAllowed, so removing a
     * sword from this list doesn't forbid it.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> ALLOWED_WEAPONS = BUILDER
            .comment("List of allowed weapons for mob excavation")
            .defineListAllowEmpty("allowedWeapons",
                    List.of("minecraft:wooden_sword", "minecraft:stone_sword", "minecraft:iron_sword",
                            "minecraft:golden_sword", "minecraft:diamond_sword", "minecraft:netherite_sword",
                            "minecraft:bow", "minecraft:crossbow", "minecraft:trident"),
                    MideDorConfig::validateItemName);

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> BLACKLISTED_MOBS = BUILDER
            .comment("List of mobs that cannot be excavated")
            .defineListAllowEmpty("blacklistedMobs",
                    List.of("minecraft:wither", "minecraft:ender_dragon"),
                    MideDorConfig::validateEntityName);

    /**
     * SPEC is built only after every value above is defined, because static initialisers run in
     * source order.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    public static int maxMobs;
    public static double searchRadius;
    public static boolean toolDamage;
    public static boolean toolExhaustion;
    public static Set<Item> allowedWeapons;
    public static Set<String> blacklistedMobs;

    private static boolean validateItemName(final Object obj) {
        if (obj instanceof String itemName) {
            try {
                // Any exception from parsing or lookup counts as invalid instead of breaking the
                // config load.
                return ForgeRegistries.ITEMS.containsKey(ResourceLocation.m_135820_(itemName));
            } catch (Exception e) {
                return false;
            }
        }
        // Entries that aren't strings are rejected.
        return false;
    }

    private static boolean validateEntityName(final Object obj) {
        if (obj instanceof String entityName) {
            try {
                return ForgeRegistries.ENTITY_TYPES.containsKey(ResourceLocation.m_135820_(entityName));
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // Subscribing to ModConfigEvent catches both loading and reloading, so edits to the file
        // are copied in again.
        maxMobs = MAX_MOBS.get();
        searchRadius = SEARCH_RADIUS.get();
        toolDamage = TOOL_DAMAGE.get();
        toolExhaustion = TOOL_EXHAUSTION.get();

        // Names whose parse throws yield null and are filtered out before the set is built.
        allowedWeapons = ALLOWED_WEAPONS.get().stream()
                .map(itemName -> {
                    try {
                        return ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(itemName));
                    } catch (Exception e) {
                        return null;
                    }
                })
                .filter(item -> item != null)
                .collect(Collectors.toSet());

        // The blacklist stays as strings and is matched against the registry key's toString, so
        // entries must be written in namespace:path form.
        blacklistedMobs = BLACKLISTED_MOBS.get().stream()
                .collect(Collectors.toSet());
    }

    public static boolean isWeaponAllowed(ItemStack itemStack) {
        // An empty stack, as reported by m_41619_, is never allowed.
        if (itemStack.m_41619_()) return false;

        Item item = itemStack.m_41720_();
        // Any sword, trident, bow or crossbow passes whatever the list contains.
        return allowedWeapons.contains(item) ||
                item instanceof SwordItem ||
                item instanceof TridentItem ||
                item instanceof BowItem ||
                item instanceof CrossbowItem;
    }

    public static boolean isMobAllowed(LivingEntity entity) {
        ResourceLocation entityType = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        // An entity type with no registry key is refused, as is any type whose key string is
        // blacklisted.
        return entityType != null && !blacklistedMobs.contains(entityType.toString());
    }
}
