/*
 * Binder that carries a reference to an SvGalaxy service in a public mutable field.
 */
package unnamed;

import android.os.Binder;

import ru.quarodex.andgalaxy.services.SvGalaxy;

public final class LocalServiceBinder extends Binder {
    public SvGalaxy service;
}
