// Stand-in for the game.
package net.minecraft.client;

import java.util.*;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player f_91074_;
    /**
     * The game keeps key mappings in its Options, not in a list here.
     */
    public final List<KeyMapping> controls = new ArrayList<>();
    public final Set<Integer> heldKeys = new HashSet<>();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
