package app.ads;

import java.util.logging.Logger;

/** Stand-in for the ad SDK's internal log factory: the JDK logger named for the class. */
public final class LogFactory {
    public static Logger forClass(Class<?> type) {
        return Logger.getLogger(type.getName());
    }
}
