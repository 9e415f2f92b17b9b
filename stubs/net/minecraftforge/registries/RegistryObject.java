// Stand-in for the host.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
    final String name;
    T value;

    RegistryObject(String name) { this.name = name; }

    @Override
    public T get() {
        // Forge throws a NullPointerException here instead.
        if (value == null) { throw new IllegalStateException("Registry object not present: " + name); }
        return value;
    }
}
