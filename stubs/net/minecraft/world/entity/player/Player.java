// Stand-in for the host.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Level level;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final Inventory inventory = new Inventory();
    public boolean sneaking;
    public boolean creative;
    public int foodLevel;

    public Player(Level level) { this.level = level; }
    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public boolean m_6144_() { return sneaking; }
    public boolean m_7500_() { return creative; }
    public Inventory m_150109_() { return inventory; }
    /**
     * Only records the stack; the game spawns an item entity.
     */
    public void m_36176_(ItemStack stack, boolean randomly) { level.droppedItems.add(stack); }
}
