/*
 * Tag object that pairs a screen-slot number with its owner, so one instance can stand both as a
 * settings store and as a one-argument Kotlin function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A screen's hook handed to its browser: the browser's settings slot (SettingsStore) and the
 * start screen's listener hooks. kind tells which screen and slot made it (0 astral, 1 start
 * screen, 2 planet, 3 and 4 the planet's pull-up sheet; on the start screen 1 also the quit hook
 * of its template, 2 its retry hook). Nothing invokes them: BrowserListeners only keeps its hooks
 * (hookA, hookB) and BrowserTab its settings slot.
 */
public final class ActivityCallback implements SettingsStore, Function1 {
    public final int kind;
    public final Object owner;

    public ActivityCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Ignores its argument and returns Unit, so calling it as a hook has no effect.
     */
    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
