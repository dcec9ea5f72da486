// Stand-in for the game.
package net.minecraft.world.entity.player;

import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public boolean creative;
    public float exhaustion;

    public Player(EntityType type, Level level, double x, double y, double z) {
        super(type, level, x, y, z);
    }

    public boolean m_7500_() {
        return creative;
    }

    public DamageSources m_269291_() {
        return new DamageSources();
    }

    /**
     * Adds even in creative, where the game adds nothing.
     */
    public void m_36399_(float amount) {
        exhaustion += amount;
    }
}
