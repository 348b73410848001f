package unnamed;

import android.os.Handler;
import android.os.Message;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

/** Message 60189 ends the message popup's time on screen. */
public final class HandlerCallback implements Handler.Callback {
    public final int kind;
    public final AcGalaxyPlanet planet;

    public HandlerCallback(int kind, AcGalaxyPlanet planet) {
        this.kind = kind;
        this.planet = planet;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 60189) {
            planet.hidePopup();
            return true;
        }
        return false;
    }
}
