// Stand-in for the host.
package net.minecraft.core.registries;

public class Registries {
    public static final String f_279569_ = "creative_mode_tab";
    public static final String f_256922_ = "block_entity_type";
}
