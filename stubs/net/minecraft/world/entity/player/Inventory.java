// Stand-in for the host.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];

    public Inventory() { Arrays.fill(items, ItemStack.f_41583_); }

    /** Fills stacks of the item, then empty slots; true when all fit. */
    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
                ItemStack slot = items[i];
                if (pass == 0 ? slot.m_150930_(stack.getItem()) : slot.m_41619_()) {
                    int moved = Math.max(0, Math.min(stack.m_41613_(), stack.m_41741_() - slot.m_41613_()));
                    items[i] = stack.m_255036_(slot.m_41613_() + moved);
                    stack.m_41774_(moved);
                }
            }
        }
        // An empty stack gives true here; the game's add gives false for it.
        return stack.m_41619_();
    }
}
