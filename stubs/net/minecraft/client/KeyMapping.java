// Stand-in for the game.
package net.minecraft.client;

public record KeyMapping(String name, int key, String category) {
    public boolean m_90857_() {
        // Reads Minecraft's shared held-key set; the game's mapping keeps its own down flag.
        return Minecraft.m_91087_().heldKeys.contains(key);
    }
}
