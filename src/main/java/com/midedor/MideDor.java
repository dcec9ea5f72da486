/*
 * Deals the player's hit damage again to nearby entities of the same exact class when the local
 * player hurts a non-player living entity, the excavate key is down and the held item passes the
 * weapon check. The constructor adds the setup listeners and registers the client config. The
 * nested ClientEvents handler reads MideDorConfig's static fields, so MideDorConfig.onLoad must
 * have filled them before any hit. After the spread, tool wear and exhaustion scale with how many
 * extra entities were actually hurt.
 */
package com.midedor;

import com.mojang.logging.LogUtils;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(MideDor.MODID)
public class MideDor {
    public static final String MODID = "midedor";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The config is CLIENT type, so values come from each client's own file. MideDorConfig
     * fields stay unset until its onLoad runs.
     */
    public MideDor(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);
        MinecraftForge.EVENT_BUS.register(this);

        // Register config
        context.registerConfig(ModConfig.Type.CLIENT, MideDorConfig.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Mob Excavation mod loaded successfully!");
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        LOGGER.info("Mob Excavation client setup complete!");
    }

    @Mod.EventBusSubscriber(modid = MODID, value = Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void onLivingHurt(LivingHurtEvent event) {
            // Check if damage source is from a player
            if (!(event.getSource().m_7639_() instanceof Player player)) {
                return;
            }

            // Check if it's the local player
            Minecraft mc = Minecraft.m_91087_();
            // Only hits dealt by the player on this client go on, compared by their m_20148_
            // values rather than by object identity. A null local player also stops here.
            if (mc.f_91074_ == null || !player.m_20148_().equals(mc.f_91074_.m_20148_())) {
                return;
            }

            // Check if key is pressed

            if(!MideDorKeyHandler.EXCAVATE_KEY.m_90857_()){
                // This is logged on every hit by the local player made while the key is up.
                LOGGER.info("Key not pressed");
                return;
            }
            // The check reads the main-hand stack from m_21205_, the same stack that later loses
            // durability.
            if (!MideDorConfig.isWeaponAllowed(player.m_21205_())) return;

            // Get the target entity
            LivingEntity targetEntity = event.getEntity();
            if (targetEntity instanceof Player) return; // Don't excavate players

            float damage = event.getAmount();
            LOGGER.info("CLIENT Starting excavation with damage: {} on entity: {}", damage, targetEntity.getClass().getSimpleName());

            // Find and damage all nearby entities of the same type
            Class<? extends LivingEntity> targetType = targetEntity.getClass();
            // The box is centred on the target with a half-width of searchRadius on each axis.
            // With the default 2.0 and a target at (10, 64, 10) it spans 8..12, 62..66 and 8..12.
            AABB searchArea = new AABB(
                    targetEntity.m_20185_() - MideDorConfig.searchRadius,
                    targetEntity.m_20186_() - MideDorConfig.searchRadius,
                    targetEntity.m_20189_() - MideDorConfig.searchRadius,
                    targetEntity.m_20185_() + MideDorConfig.searchRadius,
                    targetEntity.m_20186_() + MideDorConfig.searchRadius,
                    targetEntity.m_20189_() + MideDorConfig.searchRadius
            );

            // The query runs in the attacker's level and returns the target itself too, which the
            // loop skips through the entity != targetEntity test.
            List<LivingEntity> nearbyEntities = player.m_9236_().m_45976_(LivingEntity.class, searchArea);
            LOGGER.info("Found {} nearby entities", nearbyEntities.size());

            int damagedCount = 0;
            for (LivingEntity entity : nearbyEntities) {
                // A neighbour must be under the cap, not the target, of the identical runtime
                // class (subclasses don't match), not a player, pass m_6084_, and not be
                // blacklisted. With maxMobs at 64, at most 64 extra entities are hurt, on top of
                // the original hit.
                if (damagedCount < MideDorConfig.maxMobs && entity != targetEntity && entity.getClass().equals(targetType) &&
                        !(entity instanceof Player) && entity.m_6084_() &&
                        MideDorConfig.isMobAllowed(entity)) {

                    // Deal the same damage as a player attack
                    if (!entity.m_6469_(player.m_269291_().m_269075_(player), damage)) continue;
                    // The count only grows when m_6469_ returned true, so a rejected hit neither
                    // uses up the cap nor adds wear or exhaustion.
                    damagedCount++;
                    LOGGER.info("CLIENT Damaged entity: {}", entity.getClass().getSimpleName());
                }
            }

            // Apply tool effects
            if (damagedCount > 0) {
                // Wear is one point per extra entity: hurting 5 neighbours passes 5 to m_41622_,
                // whose callback calls m_21190_ with the player's m_7655_ hand.
                if (MideDorConfig.toolDamage && !player.m_7500_()) {
                    ItemStack weapon = player.m_21205_();
                    if (weapon.m_41763_()) {
                        weapon.m_41622_(damagedCount, player, (p) -> p.m_21190_(player.m_7655_()));
                    }
                }
                if (MideDorConfig.toolExhaustion && !player.m_7500_()) {
                    // Exhaustion grows linearly, so 5 extra entities add 0.5.
                    player.m_36399_(0.1f * damagedCount);
                }
            }

            LOGGER.info("CLIENT Total entities damaged: {}", damagedCount);
        }
    }


}
