// Stand-in for the game.
package net.minecraft.world.item;

public class Item {
    int maxDamage;

    public Item durability(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }
}
