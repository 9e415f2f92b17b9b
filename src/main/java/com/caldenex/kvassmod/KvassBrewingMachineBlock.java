/*
 * Implements the brewing machine block, whose state carries two flags, LIT and HAS_WATER, and
 * whose KvassBrewingMachineBlockEntity holds the items. Player clicks, handled in m_6227_, toggle
 * the flags and move items into or out of the entity's three-slot handler through its ITEM_HANDLER
 * capability. The ticker from m_142354_ hands each tick to KvassBrewingMachineBlockEntity.tick,
 * which reads the same flags to decide whether to brew and writes them back once a brew finishes.
 * Replacing the block with a different block drops every stored item.
 */
package com.caldenex.kvassmod;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class KvassBrewingMachineBlock extends Block implements EntityBlock {
    
    /**
     * Set by the entity when a brew completes and cleared when the output is collected or the
     * machine is reset; while it is set, the machine neither brews nor accepts the f_42447_ item.
     */
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    public static final BooleanProperty HAS_WATER = BooleanProperty.m_61465_("has_water");

    public KvassBrewingMachineBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Both flags start false; they are declared in m_7926_, which builds the state definition
        // this default state comes from.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(LIT, false).m_61124_(HAS_WATER, false));
    }

    /**
     * The checks run in a fixed order and the first match wins: sneaking reset, adding the
     * f_42447_ item, collecting the output, then inserting an ingredient or a bottle. For example,
     * while slot 2 holds a finished drink, a click with an ingredient only collects the drink, and
     * the ingredient goes in on the next click.
     */
    @Override
    public @Nonnull InteractionResult m_6227_(@Nonnull BlockState state, @Nonnull Level level, @Nonnull BlockPos pos, @Nonnull Player player, @Nonnull InteractionHand hand, @Nonnull BlockHitResult hit) {
        // While level.f_46443_ is set, the method reports SUCCESS without touching the state or
        // the entity, so all the logic below runs only in the other case.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        BlockEntity be = level.m_7702_(pos);
        if (!(be instanceof KvassBrewingMachineBlockEntity machineEntity)) {
            return InteractionResult.PASS;
        }

        ItemStack heldItem = player.m_21120_(hand);

        // Sneaking resets the machine and empties its inventory
        if (player.m_6144_()) {
            // Clears both flags and drops all three slots, unfinished ingredients included; the
            // entity's tick then zeroes progress because the flags no longer allow brewing.
            level.m_7731_(pos, state.m_61124_(LIT, false).m_61124_(HAS_WATER, false), 3);
            machineEntity.dropYourItems(level, pos);
            return InteractionResult.CONSUME;
        }

        // Accepted only when neither flag is set, so the machine cannot take this item while a
        // finished drink is waiting. Unless player.m_7500_() is true, the held stack is swapped
        // for an Items.f_42446_ stack.
        if (heldItem.m_150930_(Items.f_42447_) && !state.m_61143_(HAS_WATER) && !state.m_61143_(LIT)) {
            if (!player.m_7500_()) {
                player.m_21008_(hand, new ItemStack(Items.f_42446_));
            }
            level.m_7731_(pos, state.m_61124_(HAS_WATER, true).m_61124_(LIT, false), 3);
            return InteractionResult.CONSUME;
        }

        // The capability stays empty until the entity's onLoad has run, and in that case the click
        // does nothing.
        IItemHandler inventory = machineEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
        if (inventory == null) return InteractionResult.PASS;

        ItemStack resultStack = inventory.getStackInSlot(2);
        if (!resultStack.m_41619_()) {
            // The player gets a copy of the output, and m_36176_ is called when m_36054_ returns
            // false. The slot is then emptied by its full count, and LIT is cleared so the machine
            // can take the f_42447_ item again.
            if (!player.m_150109_().m_36054_(resultStack.m_41777_())) {
                player.m_36176_(resultStack.m_41777_(), false); 
            }
            inventory.extractItem(2, resultStack.m_41613_(), false);
            level.m_7731_(pos, state.m_61124_(LIT, false), 3);
            return InteractionResult.CONSUME;
        }

        // Only these five items are accepted, and the bottle in slot 1 is not checked, so a
        // pairing with no recipe can be loaded; the entity then never advances. A copy of one item
        // goes in, and an empty remainder from insertItem means slot 0 took it.
        if (heldItem.m_150930_(Items.f_42406_) || heldItem.m_150930_(Items.f_42405_) || heldItem.m_150930_(Items.f_42501_) || heldItem.m_150930_(Items.f_42787_) || heldItem.m_150930_(Items.f_42784_)) {
            ItemStack insertedIngredient = heldItem.m_255036_(1);
            if (inventory.insertItem(0, insertedIngredient, false).m_41619_()) {
                if (!player.m_7500_()) {
                    // Inserting f_42787_ also gives the player an f_42590_ stack, handed out
                    // through the same m_36054_ / m_36176_ pair used for the output.
                    if (heldItem.m_150930_(Items.f_42787_)) {
                        if (!player.m_150109_().m_36054_(new ItemStack(Items.f_42590_))) {
                            player.m_36176_(new ItemStack(Items.f_42590_), false);
                        }
                    }
                    heldItem.m_41774_(1);
                }
                return InteractionResult.CONSUME;
            }
        }

        else if (heldItem.m_150930_(ExampleMod.EMPTY_KVASS_BOTTLE.get()) || heldItem.m_150930_(ExampleMod.BIG_EMPTY_KVASS_BOTTLE.get())) {
            // Bottles go into slot 1 one at a time; this branch is skipped whenever the held item
            // is an ingredient, even if that insertion was refused.
            ItemStack insertedBottle = heldItem.m_255036_(1);
            if (inventory.insertItem(1, insertedBottle, false).m_41619_()) {
                if (!player.m_7500_()) {
                    heldItem.m_41774_(1);
                }
                return InteractionResult.CONSUME;
            }
        }

        // Reached when nothing matched or a slot refused the item, for example because slot 0
        // already holds a different ingredient.
        return InteractionResult.PASS; 
    }

    /**
     * Particles appear only in the flag state in which tick can brew (HAS_WATER set, LIT clear);
     * ingredients are not checked here, so they show with water alone too.
     */
    @Override
    public void m_214162_(BlockState state, @Nonnull Level level, @Nonnull BlockPos pos, @Nonnull RandomSource random) {
        if (state.m_61143_(HAS_WATER) && !state.m_61143_(LIT)) {
            double x = pos.m_123341_() + 0.5D + (random.m_188500_() - 0.5D) * 0.4D;
            double y = pos.m_123342_() + 1.0D;
            double z = pos.m_123343_() + 0.5D + (random.m_188500_() - 0.5D) * 0.4D;
            
            if (random.m_188503_(3) == 0) {
                 level.m_7106_(ParticleTypes.f_123762_, x, y, z, 0.0D, 0.03D, 0.0D);
            }
        }
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@Nonnull BlockPos pos, @Nonnull BlockState state) {
        // Builds the entity from the type registered in ModBlockEntities, the same type the
        // entity's constructor passes to its superclass.
        return ModBlockEntities.KVASS_BREWING_MACHINE_BE.get().m_155264_(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@Nonnull Level level, @Nonnull BlockState state, @Nonnull BlockEntityType<T> type) {
        // When level.m_5776_() is true, no ticker is returned; tick repeats the same check as a
        // second guard.
        if (level.m_5776_()) return null;
        
        return (lvl, pos, st, blockEntity) -> {
            // The ticker is typed by the generic T, so the entity is matched by instanceof before
            // it is passed to the static tick.
            if (blockEntity instanceof KvassBrewingMachineBlockEntity machineEntity) {
                KvassBrewingMachineBlockEntity.tick(lvl, pos, st, machineEntity);
            }
        };
    }

    @Override
    public void m_6810_(BlockState state, @Nonnull Level level, @Nonnull BlockPos pos, BlockState newState, boolean isMoving) {
        // A state change that keeps the same block, such as toggling LIT or HAS_WATER, skips both
        // the item drop and the superclass call.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof KvassBrewingMachineBlockEntity machineEntity) {
                machineEntity.dropYourItems(level, pos);
            }
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    @Override
    protected void m_7926_(@Nonnull StateDefinition.Builder<Block, BlockState> builder) {
        // Every property used with m_61124_ on this block must be listed here, or those calls
        // fail.
        builder.m_61104_(LIT, HAS_WATER);
    }
}
