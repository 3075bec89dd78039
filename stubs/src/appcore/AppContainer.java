package appcore;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Firebase app's component container: hands out one instance of each component
 * class, made on first request.
 */
public class AppContainer {

    private static final AppContainer INSTANCE = new AppContainer();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static AppContainer getInstance() {
        return INSTANCE;
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
