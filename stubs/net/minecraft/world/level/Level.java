// Stand-in for the game.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

public class Level {
    public final List<LivingEntity> entities = new ArrayList<>();

    public <T extends LivingEntity> List<T> m_45976_(Class<T> type, AABB box) {
        // Checks positions, not bounding boxes as the game does.
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> box.contains(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).toList();
    }
}
