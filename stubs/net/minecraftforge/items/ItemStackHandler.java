// Stand-in for the host.
package net.minecraftforge.items;

import java.util.Arrays;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStackHandler implements IItemHandler {
    private final ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.f_41583_);
    }

    public int getSlots() { return stacks.length; }

    @Override
    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
        onContentsChanged(slot);
    }

    /** Gives back what did not fit; stacks only the same item, to 64 or less. */
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack existing = stacks[slot];
        // Only the item is compared here, while Forge's handler also requires matching tags.
        if (!existing.m_41619_() && !existing.m_150930_(stack.getItem())) { return stack; }
        int moved = Math.max(0, Math.min(stack.m_41613_(), Math.min(64, stack.m_41741_()) - existing.m_41613_()));
        if (moved > 0 && !simulate) {
            stacks[slot] = stack.m_255036_(existing.m_41613_() + moved);
            onContentsChanged(slot);
        }
        return stack.m_255036_(stack.m_41613_() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks[slot];
        int taken = Math.min(amount, existing.m_41613_());
        if (taken <= 0) { return ItemStack.f_41583_; }
        if (!simulate) {
            stacks[slot] = existing.m_255036_(existing.m_41613_() - taken);
            onContentsChanged(slot);
        }
        return existing.m_255036_(taken);
    }

    protected void onContentsChanged(int slot) {}

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // Every slot, empty ones too, is written under its own key, while Forge writes an Items
        // list of non-empty stacks plus a Size entry.
        for (int i = 0; i < stacks.length; i++) {
            CompoundTag slot = new CompoundTag();
            slot.putString("id", ForgeRegistries.nameOf(ForgeRegistries.ITEMS, stacks[i].getItem()));
            slot.m_128405_("Count", stacks[i].m_41613_());
            tag.m_128365_("Slot" + i, slot);
        }
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        for (int i = 0; i < stacks.length; i++) {
            CompoundTag slot = tag.m_128469_("Slot" + i);
            Object item = ForgeRegistries.entries(ForgeRegistries.ITEMS).get(slot.getString("id"));
            stacks[i] = item instanceof Item known ? new ItemStack(known, slot.m_128451_("Count")) : ItemStack.f_41583_;
        }
    }
}
