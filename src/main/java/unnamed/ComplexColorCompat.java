/*
 * Plain mutable holder of two untyped references, both null until assigned.
 */
package unnamed;

/** What a session is opened from: its source and the database connection it uses. */
public final class ComplexColorCompat {
    public Object source;
    public Object connection;
}
