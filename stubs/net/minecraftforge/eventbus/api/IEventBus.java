// Stand-in for Forge.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);

    <T> void addListener(Consumer<T> listener);

    /**
     * Returns nothing here, unlike Forge, whose post reports cancellation.
     */
    void post(Object event);
}
