/*
 * Defines the excavate key mapping and registers it during RegisterKeyMappingsEvent on the mod
 * bus, on the client only. MideDor's hurt handler checks the mapping's m_90857_ state on each hit.
 */
package com.midedor;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MideDor.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MideDorKeyHandler {
    public static final KeyMapping EXCAVATE_KEY = new KeyMapping(
            "key.midedor.excavate",
            96, // Default key: ` (backtick)
            "key.categories.midedor"
    );

    @SubscribeEvent
    public static void onKeyRegister(RegisterKeyMappingsEvent event) {
        event.register(EXCAVATE_KEY);
    }
}
