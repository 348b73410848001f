/*
 * Holds the id, nick and password from a registration response's headers.
 */
package unnamed;

/** The X-Reg-Id header with X-Reg-Nick and X-Reg-Pass: the account a registration made. */
public final class RegCredentialsDirective extends HeaderDirective {
    public final int id;
    public final String nick;
    public final String pass;

    public RegCredentialsDirective(int id, String nick, String pass) {
        this.id = id;
        this.nick = nick;
        this.pass = pass;
    }
}
