// Stand-in for the host.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class IEventBus {
    private record Listener(Class<?> type, Consumer<Object> handler) {}

    private final List<Listener> listeners = new ArrayList<>();

    public <T> void addListener(Consumer<T> listener) {
        addListener(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), listener);
    }

    @SuppressWarnings("unchecked")
    public <T> void addListener(Class<?> type, Consumer<T> listener) {
        listeners.add(new Listener(type, (Consumer<Object>) listener));
    }

    /** An object's @SubscribeEvent instance methods, or a Class's static ones. */
    public void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics) {
                addListener(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(statics ? null : target, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
    }

    /**
     * Matching listeners run in registration order, with no priorities or cancelling, unlike
     * Forge's bus, whose post also returns whether the event was cancelled.
     */
    public void post(Object event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.type().isInstance(event)) { listener.handler().accept(event); }
        }
    }
}
