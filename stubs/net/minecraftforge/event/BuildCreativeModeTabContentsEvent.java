// Stand-in for the host.
package net.minecraftforge.event;

import java.util.function.Supplier;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class BuildCreativeModeTabContentsEvent {
    private final Object tabKey;
    private final CreativeModeTab tab;

    public BuildCreativeModeTabContentsEvent(Object tabKey, CreativeModeTab tab) {
        this.tabKey = tabKey;
        this.tab = tab;
    }

    public Object getTabKey() { return tabKey; }
    public void accept(Supplier<? extends Item> item) { tab.items.add(item.get()); }
}
