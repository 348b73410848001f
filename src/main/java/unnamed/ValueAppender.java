package unnamed;

/** A dialog that collects actions to run when it is dismissed (e.g. "showStackMsg"), joined with ";". */
public interface ValueAppender {
    void append(String value);
}
