package unnamed;

/** What a message dialog does when it closes. */
public interface DialogKind {
}
