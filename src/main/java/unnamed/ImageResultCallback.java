/*
 * Only the outcome's type decides the branch. The answer text itself is never read, and invoke
 * does not consult kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

/**
 * Gets the outcome of an image post made by ImagePicker: the server's answer text, or the
 * error. Kind 0 serves the planet screen's browser: it loads its page again after a post, or
 * shows the error.
 */
public final class ImageResultCallback implements Function1 {
    public final int kind;
    public final AcGalaxyPlanet planet;

    public ImageResultCallback(int kind, AcGalaxyPlanet planet) {
        this.kind = kind;
        this.planet = planet;
    }

    @Override
    public final Object invoke(Object result) {
        if (result instanceof Throwable) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            planet.showMessage(String.valueOf(((Throwable) result).getMessage()), null);
        } else if (planet.browser != null) {
            // When no browser is open, a successful post changes nothing on screen.
            planet.browser.reloadPage(null);
        }
        return Unit.INSTANCE;
    }
}
