// Stands for the sessions SDK's holder (internal) of the session manager.
package unnamed;

public final class SessionManagerHolder {
    public Object manager;
}
