/*
 * Holds the brewing machine's three item slots and its brew progress, and runs the brew cycle on
 * each tick. The block reads and fills the slots through the ITEM_HANDLER capability, which is
 * exposed only from onLoad until invalidateCaps. tick advances progress while the block state has
 * HAS_WATER set, LIT clear and a matching recipe; after maxProgress ticks craftKvass turns one
 * ingredient and one bottle into one drink, and the state flips to LIT without water. Progress and
 * the inventory are saved and loaded under fixed NBT keys.
 */
package com.caldenex.kvassmod;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Containers;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class KvassBrewingMachineBlockEntity extends BlockEntity {
    
    // Slot 0: ingredient, slot 1: bottle, slot 2: output
    private final ItemStackHandler itemHandler = new ItemStackHandler(3) { 
        // Every slot change, whether made by the block or by this entity, reports to the outer
        // entity through m_6596_.
        @Override
        protected void onContentsChanged(int slot) {
            KvassBrewingMachineBlockEntity.this.m_6596_();
        }
    };

    /**
     * Stays empty until onLoad, so a capability request made earlier returns an empty optional,
     * which the block's orElse(null) check handles.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    /**
     * Counts qualifying ticks toward maxProgress; it is reset instead of paused whenever brewing
     * is interrupted.
     */
    private int progress = 0;
    private final int maxProgress = 200;

    public KvassBrewingMachineBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.KVASS_BREWING_MACHINE_BE.get(), pos, state);
    }

    @Override
    public @Nonnull <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidating the optional tells anyone still holding it that the handler is gone.
        lazyItemHandler.invalidate();
    }

    /**
     * Example: with HAS_WATER set, LIT clear, f_42406_ in slot 0, EMPTY_KVASS_BOTTLE in slot 1 and
     * slot 2 empty, progress climbs 1 to 200; on the 200th tick a KVASS_TARAS is made, the state
     * becomes LIT without water, and progress goes back to 0. Taking away the ingredient at tick
     * 150 zeroes progress, and the brew then starts again from 0.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, KvassBrewingMachineBlockEntity blockEntity) {
        if (level.m_5776_()) return;

        boolean hasWater = state.m_61143_(KvassBrewingMachineBlock.HAS_WATER);
        boolean isLit = state.m_61143_(KvassBrewingMachineBlock.LIT);

        if (hasWater && !isLit && hasIngredients(blockEntity)) {
            blockEntity.progress++;
            m_155232_(level, pos, state);

            if (blockEntity.progress >= blockEntity.maxProgress) {
                craftKvass(blockEntity);
                
                // The new state is derived from the state passed into this tick, so only the two
                // flags change.
                BlockState newState = state.m_61124_(KvassBrewingMachineBlock.HAS_WATER, false)
                                           .m_61124_(KvassBrewingMachineBlock.LIT, true);
                                           
                level.m_7731_(pos, newState, 3);
                blockEntity.progress = 0;
            }
        } else {
            blockEntity.progress = 0; 
        }
    }

    /**
     * True only when a recipe matches and slot 2 is empty or holds that same output below its
     * m_41741_ limit; a full or different output keeps progress at zero.
     */
    private static boolean hasIngredients(KvassBrewingMachineBlockEntity entity) {
        ItemStack ingredient = entity.itemHandler.getStackInSlot(0);
        ItemStack bottle = entity.itemHandler.getStackInSlot(1);
        ItemStack outputStack = entity.itemHandler.getStackInSlot(2);

        Item targetOutput = getOutputForRecipe(ingredient, bottle);
        if (targetOutput == null) return false;

        return outputStack.m_41619_() || (outputStack.m_150930_(targetOutput) && outputStack.m_41613_() < outputStack.m_41741_());
    }

    @Nullable
    private static Item getOutputForRecipe(ItemStack ingredient, ItemStack bottle) {
        if (ingredient.m_41619_() || bottle.m_41619_()) return null;
        if (bottle.m_150930_(ExampleMod.EMPTY_KVASS_BOTTLE.get())) {
            if (ingredient.m_150930_(Items.f_42406_)) return ExampleMod.KVASS_TARAS.get();
            if (ingredient.m_150930_(Items.f_42405_)) return ExampleMod.LIDSKIJ_KVASS.get();
            if (ingredient.m_150930_(Items.f_42501_)) return ExampleMod.MONASTIRSKIJ_KVASS.get();
        } else if (bottle.m_150930_(ExampleMod.BIG_EMPTY_KVASS_BOTTLE.get())) {
            if (ingredient.m_150930_(Items.f_42787_) || ingredient.m_150930_(Items.f_42784_)) return ExampleMod.ZHELTAJA_BOCHKA.get();
        }
        return null;
    }

    /**
     * Looks up the recipe again and takes one item from each input slot; the result of insertItem
     * is not checked, and tick runs this only right after hasIngredients has confirmed that slot 2
     * has room.
     */
    private static void craftKvass(KvassBrewingMachineBlockEntity entity) {
        ItemStack ingredient = entity.itemHandler.getStackInSlot(0);
        ItemStack bottle = entity.itemHandler.getStackInSlot(1);
        
        Item targetOutput = getOutputForRecipe(ingredient, bottle);
        if (targetOutput == null) return;

        entity.itemHandler.extractItem(0, 1, false);
        entity.itemHandler.extractItem(1, 1, false);
        entity.itemHandler.insertItem(2, new ItemStack(targetOutput, 1), false);
    }

    /**
     * Each slot is emptied right after its stack is dropped, so a sneak reset followed by breaking
     * the block cannot drop the same items twice.
     */
    public void dropYourItems(Level level, BlockPos pos) {
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), itemHandler.getStackInSlot(i));
            itemHandler.setStackInSlot(i, ItemStack.f_41583_);
        }
    }

    /**
     * The keys "BrewProgress" and "Inventory" must match the reads in m_142466_; renaming either
     * one loses that data from existing saves.
     */
    @Override
    protected void m_183515_(@Nonnull CompoundTag tag) {
        tag.m_128405_("BrewProgress", progress);
        tag.m_128365_("Inventory", itemHandler.serializeNBT());
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(@Nonnull CompoundTag nbt) {
        super.m_142466_(nbt);
        progress = nbt.m_128451_("BrewProgress");
        itemHandler.deserializeNBT(nbt.m_128469_("Inventory"));
    }
}
