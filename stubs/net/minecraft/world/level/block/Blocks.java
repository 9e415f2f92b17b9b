// Stand-in for the host.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block f_50094_ = new Block(new BlockBehaviour.Properties());
}
