/*
 * A mutable flag that starts false, so a new instance asks for a stream.
 */
package unnamed;

/** How a UriResolver opens a uri; shortCircuit asks for the file itself rather than a stream. */
public final class ManageProcessConverter {
    public boolean shortCircuit;
}
