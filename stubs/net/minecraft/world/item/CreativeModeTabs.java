// Stand-in for the host.
package net.minecraft.world.item;

import java.util.List;

public class CreativeModeTabs {
    public static final String f_256797_ = "minecraft:f_256797_";
    public static final String f_256968_ = "minecraft:f_256968_";
    public static final List<String> GAME_TABS = List.of(f_256797_, f_256968_);
}
