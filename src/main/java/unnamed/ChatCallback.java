/*
 * Holds a reference to the chat service, which can be replaced later through the public field.
 */
package unnamed;

import ru.quarodex.andgalaxy.services.SvGalaxy;

/** The application's link to the running chat service, through which a new push token reaches the live session. */
public final class ChatCallback {
    public SvGalaxy owner;

    public ChatCallback(SvGalaxy owner) {
        this.owner = owner;
    }
}
