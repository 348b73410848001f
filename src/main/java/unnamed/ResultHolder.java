/*
 * The session is read at each entry, so text goes to whatever session the screen holds at that
 * moment.
 */
package unnamed;

import ru.quarodex.andgalaxy.activities.AcAstral;

/**
 * The astral screen's answer to an input request (menu action "24", kind 2): the entered text goes
 * to the chat session as the planet screen's sendChatMessage sends it, on one line.
 */
public final class ResultHolder implements InputHandler {
    public final int kind;
    public final AcAstral owner;

    public ResultHolder(int kind, AcAstral owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onTextEntered(String text) {
        ChatController session = this.owner.session;
        // Null or empty text, or a missing session or data model, sends nothing.
        if (text != null && !text.equals("") && session != null && session.dataModel != null) {
            // The message carries the current eventCounter, which then advances: 5 is sent, and 6
            // waits for the next message.
            session.sendMessage(null, session.eventCounter, 0, text.replaceAll("\n", " "));
            session.eventCounter++;
        }
    }
}
