package app.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ad SDK's internal lite message base: a registry of default instances. */
public abstract class BaseLiteMessage {
    private static final Map<Class<?>, BaseLiteMessage> defaults = new ConcurrentHashMap<>();

    public static void registerDefault(Class<?> type, BaseLiteMessage message) {
        defaults.put(type, message);
    }

    public abstract Object dispatch(MessageOperation operation, BaseLiteMessage message);
}
