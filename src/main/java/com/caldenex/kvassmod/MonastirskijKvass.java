/*
 * Drinkable item that gives the drinker two timed effects when use finishes, then returns the
 * stack produced by the base Item logic.
 */
package com.caldenex.kvassmod;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class MonastirskijKvass extends Item {
    public MonastirskijKvass(Properties properties) {
        super(properties);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Effects are added only when f_46443_ is false, but the superclass call still runs either
        // way.
        if (!level.f_46443_) {
            // Durations are in ticks at 20 per second, so 1200 / 20 gives 60 s here and 300 / 20
            // gives 15 s below.
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1200, 0)); // уровень I на 1 мин
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 300, 1));  // уровень II на 15 сек
        }
        return super.m_5922_(stack, level, entity);
    }
}
