// Stand-in for Minecraft Forge 1.7.10 (the game), which no registry serves: only what Recipe Maker calls.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object> handlers = new ArrayList<Object>();

    public void register(Object handler) {
        handlers.add(handler);
    }

    /** Calls each registered @SubscribeEvent method that takes this event. */
    public void post(Object event) {
        for (Object handler : handlers) {
            for (Method method : handler.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(handler, event);
                    } catch (Exception e) {
                        throw new RuntimeException("Event handler failed: " + method, e);
                    }
                }
            }
        }
    }
}
