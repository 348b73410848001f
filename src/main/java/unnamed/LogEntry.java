package unnamed;

// A plain double-ended queue of pending tasks.
public class LogEntry extends java.util.ArrayDeque<Object> {
}
