/*
 * One Handler.Callback type serves two handlers. Kind 3 runs the chat service's delayed jobs by
 * message code; any other kind handles only the planet screen's popup timeout. Returning true
 * tells the Handler the message was used up, and false lets it go on to the Handler's own
 * handleMessage. Each job reads service.session when it runs, so it acts on whichever session is
 * current once the delay ends.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.services.SvGalaxy;

/**
 * Message 60189 ends the message popup's time on screen. Kind 3 serves the chat service's handler:
 * the payer status check, the queued emotion, the return-day report, the reconnect, the postponed login
 * and the screen's background state.
 */
public final class HandlerCallback implements Handler.Callback {
    public final int kind;
    public final AcGalaxyPlanet planet;
    public final SvGalaxy service;

    public HandlerCallback(int kind, AcGalaxyPlanet planet) {
        this.kind = kind;
        this.planet = planet;
        this.service = null;
    }

    public HandlerCallback(int kind, SvGalaxy service) {
        this.kind = kind;
        this.planet = null;
        this.service = service;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // The kind decides which field is used: kind 3 needs the service constructor, since the
        // planet constructor leaves service null.
        if (this.kind == 3) {
            SvGalaxy service = this.service;
            switch (message.what) {
                case 60065007:
                    // Message 60065007 only triggers the request; the answer comes back through
                    // the service.
                    service.requestPayerStatus();
                    return true;
                case 20150604: {
                    // the emotion change queued within 3 s of the last one is sent now
                    ChatController session = service.session;
                    // The slot is cleared before setEmotion is called, so a change that setEmotion
                    // queues again is not wiped afterwards.
                    if (session != null && session.pendingEmotion != null) {
                        EmotionRequest request = session.pendingEmotion;
                        session.pendingEmotion = null;
                        session.setEmotion(request.text, request.emotionId, request.keep);
                    }
                    return true;
                }
                case 20150612: {
                    // the join asked for within 3 s of the last one goes out now
                    ChatController session = service.session;
                    // The room id comes from the session when the message runs; message.obj
                    // carries the second argument as a String.
                    session.join(session.currentId, (String) message.obj);
                    return true;
                }
                case 20170306:
                    // Message 20170306 only starts the report; nothing is passed with it.
                    service.reportReturnDay();
                    return true;
                case 20191106:
                    service.connect();
                    return true;
                case 20150613: {
                    // the login postponed by the 3.5 s throttle goes out now
                    ChatController session = service.session;
                    session.authenticate(session.myUserId, session.password, session.lastCommand, session.lastStatus);
                    return true;
                }
                case 20200525: {
                    // the screen went to the background (or back) 250 ms ago; the server is told of the background
                    ChatController session = service.session;
                    // message.obj is a Boolean that is true for going to the background, so
                    // inForeground takes its negation. Only the move to the background is logged.
                    session.inForeground = !(Boolean) message.obj;
                    if (!session.inForeground) {
                        session.logLine("CLI_BACKGROUND");
                    }
                    return true;
                }
                default:
                    return false;
            }
        }
        // Reached for every kind other than 3, where planet is set.
        if (message.what == 60189) {
            planet.hidePopup();
            return true;
        }
        return false;
    }
}
