package unnamed;

import java.util.ArrayList;

/** Database task that saves the listed accounts (see {@link DbConnection#execute}). */
public final class UserListTask {
    public ArrayList users;
}
