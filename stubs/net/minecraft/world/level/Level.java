// Stand-in for the host.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Object> particles = new ArrayList<>();
    public final List<ItemStack> droppedItems = new ArrayList<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }
    public boolean m_5776_() { return f_46443_; }
    /**
     * An unset position gives null here; the game gives the air state.
     */
    public BlockState getBlockState(BlockPos pos) { return states.get(pos); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** The old block sees its replacement; a new block gets a new block entity. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and true is always returned; the game returns false, without calling
        // the removal hook, when the state is unchanged.
        BlockState old = states.put(pos, state);
        if (old != null) {
            old.m_60734_().m_6810_(old, this, pos, state, false);
            if (old.m_60734_() != state.m_60734_() && blockEntities.containsKey(pos)) {
                blockEntities.remove(pos).invalidateCaps();
            }
        }
        if (state.m_60734_() instanceof EntityBlock block && !blockEntities.containsKey(pos)) {
            BlockEntity blockEntity = block.m_142194_(pos, state);
            blockEntities.put(pos, blockEntity);
            blockEntity.onLoad();
        }
        return true;
    }

    public void m_7106_(Object particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle);
    }

    /** Host side: one game tick runs the ticker of each block entity. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (Map.Entry<BlockPos, BlockEntity> entry : new ArrayList<>(blockEntities.entrySet())) {
            BlockState state = states.get(entry.getKey());
            BlockEntityTicker ticker = ((EntityBlock) state.m_60734_()).m_142354_(this, state, entry.getValue().getType());
            if (ticker != null) { ticker.tick(this, entry.getKey(), state, entry.getValue()); }
        }
    }
}
