package com.caldenex.kvassmod;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The mod's COMMON config. It declares no values yet.
 */
public class Config {
    /**
     * Any define on BUILDER must come above SPEC, because build() sees only the defines made
     * before it.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    static final ForgeConfigSpec SPEC = BUILDER.build();
}
