// Stand-in for the host.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class Block {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    /**
     * The properties are ignored; the game keeps them for hardness, sound and more.
     */
    public Block(BlockBehaviour.Properties properties) {
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
        m_7926_(builder);
        Map<BooleanProperty, Boolean> values = new HashMap<>();
        builder.properties.forEach(property -> values.put(property, false));
        defaultState = new BlockState(this, values);
        f_49792_ = new StateDefinition<>(defaultState);
    }

    protected final void m_49959_(BlockState state) { defaultState = state; }

    /** Host side: the state that a placed block starts in. */
    public BlockState defaultState() { return defaultState; }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}
    /**
     * Empty here; the game's version removes the block entity when the block changes.
     */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {}
}
