package unnamed;

import java.util.Set;
import java.util.logging.Level;

// Log backend that tags each record with the logger name or, failing that, the log site's class.
public final class JavaUtilLogBackend extends LogBackend {
    public final Level level = Level.ALL;
    public final Set loggableLevels = LoggingDefaults.LEVELS;
    public final SerializerRegistry logSink = LoggingDefaults.SINK;

    public JavaUtilLogBackend(String loggerName) {
        super(loggerName);
    }

    @Override
    public final boolean isLoggable(Level level) {
        // Every level is accepted here.
        return true;
    }

    @Override
    public final void log(LogRecord record) {
        // A tag set on the record wins over the backend's own name.
        String loggerTag = (String) record.context().get(LogKeys.TAG);
        if (loggerTag == null) {
            loggerTag = (String) name;
        }
        if (loggerTag == null) {
            LogSite logSite = record.site;
            // Without a site and without any name the record is dropped with a warning.
            if (logSite == null) {
                InternalLog.warn("cannot request log site information prior to postProcess()");
                return;
            }
            String className = logSite.getClassName();
            // Strip a nested class suffix, but only if the dollar comes after the last dot.
            int dollar = className.indexOf('$', className.lastIndexOf('.'));
            if (dollar >= 0) {
                className = className.substring(0, dollar);
            }
            loggerTag = className;
        }
        LoggingDefaults.write(record, Prefs.sanitize(loggerTag), this.level, loggableLevels, logSink);
    }
}
