// Stand-in for the host.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public record BlockState(Block m_60734_, Map<BooleanProperty, Boolean> values) {
    /**
     * Each call builds a new state, while Minecraft returns a shared, prebuilt one.
     */
    public BlockState m_61124_(BooleanProperty property, boolean value) {
        m_61143_(property);
        Map<BooleanProperty, Boolean> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(m_60734_, changed);
    }

    public boolean m_61143_(BooleanProperty property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException(m_60734_ + " does not declare " + property);
        }
        return values.get(property);
    }
}
