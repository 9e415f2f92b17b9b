// Stand-in for the host.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    final int maxStackSize;
    private final FoodProperties food;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        food = properties.food;
    }

    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }

    /** The game calls this when a player finishes eating or drinking the stack. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Shrinks even a creative player's stack and skips saturation, unlike the game, which
        // keeps the stack in creative.
        if (food != null) {
            if (entity instanceof Player player) { player.foodLevel += food.nutrition(); }
            stack.m_41774_(1);
        }
        return stack;
    }

    @Override
    public String toString() { return ForgeRegistries.nameOf(ForgeRegistries.ITEMS, this); }

    public static class Properties {
        private int maxStackSize = 64;
        private FoodProperties food;

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties m_41489_(FoodProperties food) {
            this.food = food;
            return this;
        }
    }
}
