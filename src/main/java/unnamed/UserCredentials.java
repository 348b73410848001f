package unnamed;

public final class UserCredentials {
    public static final Object LOCK = new Object();
    public final int userId;
    public final String password;

    public UserCredentials(int userId, String password) {
        this.userId = userId;
        this.password = password;
    }
}
