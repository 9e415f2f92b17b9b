// Stand-in for the host.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42447_ = item("water_bucket");
    public static final Item f_42446_ = item("bucket");
    public static final Item f_42406_ = item("f_42406_");
    public static final Item f_42405_ = item("f_42405_");
    public static final Item f_42501_ = item("f_42501_");
    public static final Item f_42787_ = item("f_42787_");
    public static final Item f_42590_ = item("f_42590_");
    public static final Item f_42784_ = item("f_42784_");

    private static Item item(String name) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.entries(ForgeRegistries.ITEMS).put("minecraft:" + name, item);
        return item;
    }
}
