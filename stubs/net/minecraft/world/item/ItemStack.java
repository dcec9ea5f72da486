// Stand-in for the game.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.world.entity.LivingEntity;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item());
    private final Item item;
    public int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean m_41619_() {
        return this == EMPTY;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41763_() {
        return item.maxDamage > 0;
    }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Never breaks or calls onBroken, unlike the game.
        damage += amount;
    }
}
