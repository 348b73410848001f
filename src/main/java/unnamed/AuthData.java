/*
 * Mutable account record; every field is a String, the id included.
 */
package unnamed;

/**
 * A stored account: the planet user id, nickname, password and picture, as the account database
 * keeps them. {@code seen} marks an entry whose data was checked against the service.
 */
public final class AuthData {
    public String id;
    public String name;
    public String password;
    public String picture;
    /**
     * Starts false for every new AuthData, since the constructor doesn't take it.
     */
    public boolean seen;

    public AuthData(String id, String name, String password, String picture) {
        this.id = id;
        this.name = name;
        this.password = password;
        this.picture = picture;
    }
}
