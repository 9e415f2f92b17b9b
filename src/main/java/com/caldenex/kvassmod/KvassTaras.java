/*
 * Drink item that uses the DRINK animation and, when consumed with level.f_46443_ false, applies
 * three effects at amplifier 0 for 400, 160 and 60 ticks before the superclass handles the stack.
 */
package com.caldenex.kvassmod;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class KvassTaras extends Item {
    public KvassTaras(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull UseAnim m_6164_(@NotNull ItemStack stack) {
        return UseAnim.DRINK;
    }

    /**
     * The effects are added only when f_46443_ is false, but the superclass call runs in both
     * cases, and its returned stack is what the caller receives.
     */
    @Override
    public @NotNull ItemStack m_5922_(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity livingEntity) {
        if (!level.f_46443_) {
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 400, 0));
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 160, 0));
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 60, 0));
        }
        return super.m_5922_(stack, level, livingEntity);
    }
}
