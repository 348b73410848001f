/*
 * Immutable value set once in the constructor. The two ids are public final fields, and the two
 * flags are read through isAuthorized and isPending. Nothing here checks that the flags and the
 * ids agree.
 */
package ru.quarodex.andgalaxy.data;

/**
 * What the service knows of the running character, as the start screen asks it: the character
 * logged in (authorized) or the one whose login is under way (pending).
 */
public class ServerResponse {
    public final int personId;
    public final int pendingPersonId;
    private final boolean authorized;
    private final boolean pending;

    public ServerResponse(int personId, int pendingPersonId, boolean authorized, boolean pending) {
        this.personId = personId;
        this.pendingPersonId = pendingPersonId;
        this.authorized = authorized;
        this.pending = pending;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public boolean isPending() {
        return pending;
    }
}
