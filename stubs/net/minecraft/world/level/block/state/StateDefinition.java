// Stand-in for the host.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class StateDefinition<O, S> {
    private final S first;

    /**
     * It holds one given state, while Minecraft builds every property combination.
     */
    public StateDefinition(S first) { this.first = first; }
    public S m_61090_() { return first; }

    public static class Builder<O, S> {
        public final Set<BooleanProperty> properties = new LinkedHashSet<>();

        public Builder<O, S> m_61104_(BooleanProperty... properties) {
            this.properties.addAll(List.of(properties));
            return this;
        }
    }
}
