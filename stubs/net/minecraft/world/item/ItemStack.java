// Stand-in for the host.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return item; }
    public boolean m_150930_(Item item) { return !m_41619_() && this.item == item; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public ItemStack m_41777_() { return m_255036_(count); }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public ItemStack m_255036_(int count) { return m_41619_() ? f_41583_ : new ItemStack(item, count); }
    public void m_41774_(int amount) { count -= amount; }
    public int m_41741_() { return item == null ? 64 : item.maxStackSize; }

    @Override
    public String toString() { return m_41619_() ? "empty" : count + " " + item; }
}
