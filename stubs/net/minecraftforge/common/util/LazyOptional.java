// Stand-in for the host.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

public class LazyOptional<T> {
    private Supplier<T> supplier;

    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> empty() { return new LazyOptional<>(null); }
    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    /**
     * This calls the supplier each time, while Forge's resolves it once and caches it.
     */
    public T orElse(T other) { return supplier == null ? other : supplier.get(); }
    public void invalidate() { supplier = null; }
}
