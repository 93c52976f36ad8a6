// Stand-in for Forge 1.12.2's EventBus: dispatches events to @SubscribeEvent methods by parameter type.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private final List<Object> owners = new CopyOnWriteArrayList<>();
    private final List<Method> methods = new CopyOnWriteArrayList<>();

    // One object's handlers are recorded sorted by name, so their order does not depend on reflection.
    public void register(Object target) {
        Method[] all = target.getClass().getMethods();
        Arrays.sort(all, Comparator.comparing(Method::getName));
        for (Method m : all)
            if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterCount() == 1
                && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                m.setAccessible(true);
                owners.add(target);
                methods.add(m);
            }
    }

    /** The host's restart: a new game in the same process starts with no listeners. */
    public void clear() { owners.clear(); methods.clear(); }

    public boolean post(Event event) {
        for (int i = 0; i < methods.size(); i++) {
            if (!methods.get(i).getParameterTypes()[0].isInstance(event)) continue;
            try {
                methods.get(i).invoke(owners.get(i), event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                if (e.getCause() instanceof Error) throw (Error) e.getCause();
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
