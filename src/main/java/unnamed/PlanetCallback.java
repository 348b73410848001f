/*
 * Dispatches one Function1 call by kind. Kind 3 unboxes the value for showPermissionRationale,
 * kind 9 hands it to onSuccess of a new PlanetCallbacks, and kind 7 casts it to Throwable for
 * onFailure. Any other kind does nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

/**
 * A one-argument hook of the planet screen. Kind 3 is ImagePicker's denial hook: it gets the
 * request code of the refused permission and explains why it is needed. Kinds 0 (ServiceBundle)
 * and 1, 2 (WebCallbacks) are handed to the browser's helpers, which tell of the events they hear.
 * Kind 9 (a purchase's success) and kind 7 (a review flow's failure) are PlanetCallbacks' hooks of
 * the same kinds.
 */
public final class PlanetCallback implements Function1 {
    public final AcGalaxyPlanet planet;
    public final int kind;

    public PlanetCallback(AcGalaxyPlanet planet, int kind) {
        this.planet = planet;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 3) {
            // A non-Integer value throws ClassCastException, and a null one throws
            // NullPointerException on unboxing.
            planet.showPermissionRationale(((Integer) value).intValue());
        } else if (kind == 9) {
            // Each call builds a fresh PlanetCallbacks with the same planet and kind.
            new PlanetCallbacks(planet, kind).onSuccess(value);
        } else if (kind == 7) {
            new PlanetCallbacks(planet, kind).onFailure((Throwable) value);
        }
        // Every kind returns Unit.INSTANCE, as a Kotlin function returning Unit must.
        return Unit.INSTANCE;
    }
}
