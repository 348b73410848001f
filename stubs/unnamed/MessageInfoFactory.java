// Stands for protobuf-lite's internal MessageInfoFactory (package-private in the library).
package unnamed;

/** Gives the schema info of the message types it knows. */
public interface MessageInfoFactory {
    boolean isSupported(Class type);

    MessageInfo messageInfoFor(Class type);
}
