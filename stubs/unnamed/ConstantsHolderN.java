// Stands for the RuStore Pay SDK (internal part): shared providers its service locator is built from; the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function0;

/** Providers of dependencies that are the same in every locator; the stand-ins build none. */
public final class ConstantsHolderN {
    public static final Function0 A = ConstantsHolderN::none;
    public static final Function0 B = ConstantsHolderN::none;
    public static final Function0 c = ConstantsHolderN::none;
    public static final Function0 d = ConstantsHolderN::none;
    public static final Function0 e = ConstantsHolderN::none;
    public static final Function0 f = ConstantsHolderN::none;
    public static final Function0 g = ConstantsHolderN::none;
    public static final Function0 h = ConstantsHolderN::none;
    public static final Function0 i = ConstantsHolderN::none;
    public static final Function0 j = ConstantsHolderN::none;
    public static final Function0 k = ConstantsHolderN::none;
    public static final Function0 l = ConstantsHolderN::none;
    public static final Function0 m = ConstantsHolderN::none;
    public static final Function0 n = ConstantsHolderN::none;
    public static final Function0 o = ConstantsHolderN::none;
    public static final Function0 p = ConstantsHolderN::none;
    public static final Function0 q = ConstantsHolderN::none;
    public static final Function0 r = ConstantsHolderN::none;
    public static final Function0 s = ConstantsHolderN::none;
    public static final Function0 t = ConstantsHolderN::none;
    public static final Function0 u = ConstantsHolderN::none;
    public static final Function0 v = ConstantsHolderN::none;
    public static final Function0 w = ConstantsHolderN::none;
    public static final Function0 x = ConstantsHolderN::none;
    public static final Function0 y = ConstantsHolderN::none;
    public static final Function0 z = ConstantsHolderN::none;

    private ConstantsHolderN() {
    }

    private static Object none() {
        return null;
    }
}
