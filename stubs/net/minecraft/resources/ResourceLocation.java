// Stand-in for the game.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation m_135820_(String text) {
        // A colon with nothing before it gives null here; the game reads such a name under
        // minecraft.
        if (!text.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+")) return null;
        int colon = text.indexOf(':');
        return new ResourceLocation(colon < 0 ? "minecraft" : text.substring(0, colon), text.substring(colon + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
