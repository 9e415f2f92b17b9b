// Stand-in for the host: nothing here mines or maps blocks, so no property is kept.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.MapColor;

public class BlockBehaviour {
    public static class Properties {
        public static Properties m_60926_(Block block) { return new Properties(); }
        public Properties m_284180_(MapColor mapColor) { return this; }
        public Properties m_60999_() { return this; }
        public Properties m_60978_(float strength) { return this; }
    }
}
