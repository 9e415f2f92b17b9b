// Stand-in for the host.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class BlockEntity {
    private final BlockEntityType<?> type;
    public boolean changed;

    /**
     * Position and state are dropped here, while Minecraft's block entity keeps both.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; }
    public BlockEntityType<?> getType() { return type; }
    /**
     * This only sets a flag; Minecraft's version also marks the chunk as needing a save.
     */
    public void m_6596_() { changed = true; }

    public static void m_155232_(Level level, BlockPos pos, BlockState state) {
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity != null) { blockEntity.m_6596_(); }
    }

    protected void m_183515_(CompoundTag tag) {}
    public void m_142466_(CompoundTag tag) {}

    /** Host side: what the game writes when it saves the block entity. */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }
    public <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }
    public void onLoad() {}
    public void invalidateCaps() {}
}
