// Stands for the RuStore Pay SDK (internal part): shared providers its service locator is built from; the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function0;

/** Providers of dependencies that are the same in every locator; the stand-ins build none. */
public final class ConstantsHolderH {
    public static final Function0 A = ConstantsHolderH::none;
    public static final Function0 B = ConstantsHolderH::none;
    public static final Function0 C = ConstantsHolderH::none;
    public static final Function0 D = ConstantsHolderH::none;
    public static final Function0 E = ConstantsHolderH::none;
    public static final Function0 F = ConstantsHolderH::none;
    public static final Function0 o = ConstantsHolderH::none;
    public static final Function0 p = ConstantsHolderH::none;
    public static final Function0 t = ConstantsHolderH::none;
    public static final Function0 u = ConstantsHolderH::none;
    public static final Function0 v = ConstantsHolderH::none;
    public static final Function0 w = ConstantsHolderH::none;
    public static final Function0 x = ConstantsHolderH::none;
    public static final Function0 y = ConstantsHolderH::none;
    public static final Function0 z = ConstantsHolderH::none;

    private ConstantsHolderH() {
    }

    private static Object none() {
        return null;
    }
}
