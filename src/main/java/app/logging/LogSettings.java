/*
 * Adapts the DebugManager interface to the static Logger, so every getter and setter reads or
 * writes Logger's process-wide levels.
 */
package app.logging;

import debug.DebugManager;
import debug.LogLevel;

import logger.Logger;

public final class LogSettings implements DebugManager {
    public LogSettings() {
        // Construction resets both levels in Logger, overwriting whatever was set earlier.
        setLogLevel(LogLevel.WARN);
        setAlertLevel(LogLevel.NONE);
    }

    @Override
    public LogLevel getAlertLevel() {
        return Logger.getVisualLogLevel();
    }

    @Override
    public LogLevel getLogLevel() {
        return Logger.getLogLevel();
    }

    @Override
    public void setAlertLevel(LogLevel value) {
        Logger.setVisualLogLevel(value);
    }

    @Override
    public void setLogLevel(LogLevel value) {
        Logger.setLogLevel(value);
    }
}
