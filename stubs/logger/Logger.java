package logger;

import debug.LogLevel;

/** Stand-in for the push-messaging SDK's logger: holds the process-wide log and visual alert levels. */
public final class Logger {
    private static LogLevel logLevel = LogLevel.WARN;
    private static LogLevel visualLogLevel = LogLevel.NONE;

    public static LogLevel getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static LogLevel getVisualLogLevel() {
        return visualLogLevel;
    }

    public static void setVisualLogLevel(LogLevel level) {
        visualLogLevel = level;
    }
}
