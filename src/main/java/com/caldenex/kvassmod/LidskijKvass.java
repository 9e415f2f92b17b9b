/*
 * Drink item with the DRINK animation that, when consumed with level.f_46443_ false, applies two
 * effects at amplifier 0 for 900 and 100 ticks, then returns whatever the superclass gives back.
 */
package com.caldenex.kvassmod;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class LidskijKvass extends Item {
    public LidskijKvass(Properties properties) {
        super(properties);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    /**
     * Both effects are skipped when f_46443_ is set, while the superclass call still runs in
     * either case.
     */
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        if (!level.f_46443_) {
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 900, 0));
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 100, 0));
        }
        return super.m_5922_(stack, level, livingEntity);
    }
}
