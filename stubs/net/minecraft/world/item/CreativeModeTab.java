// Stand-in for the host.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

public class CreativeModeTab {
    public Supplier<ItemStack> icon;
    private BiConsumer<Object, Output> displayItems = (parameters, output) -> {};
    public final List<Item> items = new ArrayList<>();

    public static Builder builder() { return new Builder(); }

    /** Host side: display items come before what mods add. */
    public void buildContents() { displayItems.accept(null, items::add); }

    public interface Output {
        void m_246326_(Item item);
    }

    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();

        /**
         * The keys are ignored; the game uses them to order tabs.
         */
        public Builder withTabsBefore(Object... tabKeys) { return this; }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            tab.icon = icon;
            return this;
        }

        public Builder m_257501_(BiConsumer<Object, Output> displayItems) {
            tab.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab m_257652_() { return tab; }
    }
}
