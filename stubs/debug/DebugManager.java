package debug;

/** Stand-in for the push-messaging SDK's debug settings: its log and alert levels. */
public interface DebugManager {
    LogLevel getAlertLevel();

    LogLevel getLogLevel();

    void setAlertLevel(LogLevel value);

    void setLogLevel(LogLevel value);
}
