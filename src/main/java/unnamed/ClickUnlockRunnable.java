/*
 * Clears the static AcGalaxyPlanet.clickLocked flag whatever its kind, so the planet screen takes
 * taps again.
 */
package unnamed;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

/** Lets taps through again once the click lock's time is over. */
public final class ClickUnlockRunnable implements Runnable {
    public final int kind;

    public ClickUnlockRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        AcGalaxyPlanet.clickLocked = false;
    }
}
