/*
 * userId and password are fixed at construction; userCur is the only mutable field and stays 0
 * until assigned.
 */
package unnamed;

/**
 * The signed-in user a browser page's requests carry: id, password and the user's current value
 * (see {@link CommandDispatcher}, which appends them to service urls).
 */
public final class Credentials {
    public final int userId;
    public final Object password;
    public int userCur;

    public Credentials(int userId, Object password) {
        this.userId = userId;
        this.password = password;
    }
}
