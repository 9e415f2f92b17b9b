// Stand-in for the host.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final Object registry;
    private final String modId;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Object registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(Object registry, String modId) {
        return new DeferredRegister<>(registry, modId);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(modId + ":" + name);
        entries.put((RegistryObject<T>) object, supplier);
        return object;
    }

    /**
     * Calling this twice adds two listeners, while Forge throws on a second call.
     */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, (RegisterEvent event) -> {
            if (event.registry().equals(registry)) {
                entries.forEach((object, supplier) -> {
                    object.value = supplier.get();
                    ForgeRegistries.entries(registry).put(object.name, object.value);
                });
            }
        });
    }
}
