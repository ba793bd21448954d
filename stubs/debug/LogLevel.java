package debug;

/** Stand-in for the push-messaging SDK's log levels. */
public enum LogLevel {
    NONE, WARN
}
