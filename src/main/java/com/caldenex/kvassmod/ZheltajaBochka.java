/*
 * Drinkable item that applies three timed effects of differing strength and length when drinking
 * ends, then returns the base Item result.
 */
package com.caldenex.kvassmod;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class ZheltajaBochka extends Item {
    public ZheltajaBochka(Properties properties) {
        super(properties);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.f_46443_) {
            // Ticks run 20 per second, so 600, 240 and 60 give 30, 12 and 3 s; amplifier 1 is
            // level II because levels count from 0.
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 600, 1)); // уровень II на 30 сек
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 240, 0)); // уровень I на 12 сек
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));  // уровень I на 3 сек
        }
        // The effects go on before this superclass call, which yields the stack to return.
        return super.m_5922_(stack, level, entity);
    }
}
