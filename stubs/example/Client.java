// Stand-in for the game and Forge's loader.
package example;

import static net.minecraftforge.registries.ForgeRegistries.*;

import com.midedor.*;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Client {
    public static final EntityType PLAYER = new EntityType(), ZOMBIE = new EntityType(), COW = new EntityType();

    public static class Zombie extends LivingEntity {
        public Zombie(Level level, double x, double y, double z) {
            super(ZOMBIE, level, x, y, z);
        }
    }

    public static void load(Path gameDir) throws Exception {
        for (String material : List.of("wooden", "stone", "iron", "golden", "diamond", "netherite")) {
            // All six swords get 250 durability here, which is only the iron sword's value in the
            // game. The bow, crossbow and trident below get none, so m_41763_ is false for them.
            ITEMS.register(material + "_sword", new SwordItem().durability(250));
        }
        Map.of("bow", new BowItem(), "crossbow", new CrossbowItem(), "trident", new TridentItem()).forEach(ITEMS::register);
        Map.of("player", PLAYER, "zombie", ZOMBIE, "cow", COW, "wither", new EntityType(), "ender_dragon", new EntityType())
                .forEach(ENTITY_TYPES::register);

        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new MideDor(context);
        IEventBus modBus = context.getModEventBus();
        for (Class<?> subscriber : List.of(MideDor.ClientEvents.class, MideDorConfig.class, MideDorKeyHandler.class)) {
            boolean onModBus = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (onModBus ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }
        modBus.post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().controls));
        for (var config : context.configs.entrySet()) {
            config.getValue().load(gameDir.resolve("config/" + MideDor.MODID + "-" + config.getKey().name().toLowerCase() + ".toml"));
            modBus.post(new ModConfigEvent());
        }
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
    }

    public static void attack(Player player, LivingEntity target, float amount) {
        // Posted before and apart from the target's hurt call, even for an invulnerable target;
        // Forge fires this event from within damage handling.
        LivingHurtEvent event = new LivingHurtEvent(target, player.m_269291_().m_269075_(player), amount);
        MinecraftForge.EVENT_BUS.post(event);
        target.m_6469_(event.getSource(), amount);
    }

    public static Player playHit() {
        Level level = new Level();
        Player player = Minecraft.m_91087_().f_91074_ = new Player(PLAYER, level, 0, 0, 0);
        player.mainHand = new ItemStack(ITEMS.getValue(ResourceLocation.m_135820_("iron_sword")));
        Zombie target = new Zombie(level, 10, 0, 0);
        new Zombie(level, 11.5, 0, 0);
        new Zombie(level, 10, 1, 2);
        new Zombie(level, 15, 0, 0);
        new LivingEntity(COW, level, 10.5, 0, 0);
        Minecraft.m_91087_().heldKeys.add(96);
        attack(player, target, 6);
        return player;
    }

    public static void main(String[] args) throws Exception {
        load(Path.of(args.length > 0 ? args[0] : "run"));
        System.out.println("Controls: " + Minecraft.m_91087_().controls);
        Player player = playHit();
        for (LivingEntity e : player.m_9236_().entities) {
            System.out.println(ENTITY_TYPES.getKey(e.m_6095_()) + " at x " + e.m_20185_() + ": health " + e.health);
        }
        System.out.println("Sword damage " + player.mainHand.damage + ", exhaustion " + player.exhaustion);
    }
}
