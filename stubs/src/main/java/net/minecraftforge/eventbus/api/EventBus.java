// Stand-in of Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Type generic, Consumer<Event> call) {
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        // Only a Class and its static methods are taken, while Forge also takes an instance's
        // non-static methods.
        for (Method method : ((Class<?>) target).getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            method.setAccessible(true);
            Type param = method.getGenericParameterTypes()[0];
            Type generic = param instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
            listeners.add(new Listener(method.getParameterTypes()[0], generic, event -> {
                try {
                    method.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener(type, null, (Consumer<Event>) listener));
    }

    @Override
    public boolean post(Event event) {
        // Runs in registration order, and a cancelled event still reaches later listeners, while
        // Forge orders by priority and skips listeners without receiveCanceled.
        for (Listener listener : listeners) {
            if (listener.type.isInstance(event) && (listener.generic == null
                    || !(event instanceof GenericEvent<?> g) || g.getGenericType().equals(listener.generic))) {
                listener.call.accept(event);
            }
        }
        return event.isCanceled();
    }

    /** Drops every listener, for a new start of the stand-in server in the same JVM. */
    public void clear() {
        listeners.clear();
    }
}
