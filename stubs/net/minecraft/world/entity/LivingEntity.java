// Stand-in for the game.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity {
    private final EntityType type;
    private final Level level;
    private final double x, y, z;
    private final UUID uuid = UUID.randomUUID();
    public float health = 20;
    public boolean invulnerable;
    public ItemStack mainHand = ItemStack.EMPTY;

    public LivingEntity(EntityType type, Level level, double x, double y, double z) {
        this.type = type;
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        level.entities.add(this);
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Level m_9236_() {
        return level;
    }

    public EntityType m_6095_() {
        return type;
    }

    public boolean m_6084_() {
        return health > 0;
    }

    /**
     * Takes off the full amount on every call; the game adds a hurt cool-down, armour and a floor
     * at zero.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (invulnerable) return false;
        health -= amount;
        return true;
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public InteractionHand m_7655_() {
        return InteractionHand.MAIN_HAND;
    }

    public void m_21190_(InteractionHand hand) {
    }
}
