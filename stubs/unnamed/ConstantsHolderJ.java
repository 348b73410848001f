// Stands for the RuStore Pay SDK (internal part): shared providers its service locator is built from; the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function0;

/** Providers of dependencies that are the same in every locator; the stand-ins build none. */
public final class ConstantsHolderJ {
    public static final Function0 A = ConstantsHolderJ::none;
    public static final Function0 B = ConstantsHolderJ::none;
    public static final Function0 C = ConstantsHolderJ::none;
    public static final Function0 D = ConstantsHolderJ::none;
    public static final Function0 E = ConstantsHolderJ::none;
    public static final Function0 F = ConstantsHolderJ::none;
    public static final Function0 c = ConstantsHolderJ::none;
    public static final Function0 d = ConstantsHolderJ::none;
    public static final Function0 e = ConstantsHolderJ::none;
    public static final Function0 f = ConstantsHolderJ::none;
    public static final Function0 g = ConstantsHolderJ::none;
    public static final Function0 h = ConstantsHolderJ::none;
    public static final Function0 i = ConstantsHolderJ::none;
    public static final Function0 j = ConstantsHolderJ::none;
    public static final Function0 k = ConstantsHolderJ::none;
    public static final Function0 l = ConstantsHolderJ::none;
    public static final Function0 m = ConstantsHolderJ::none;
    public static final Function0 n = ConstantsHolderJ::none;
    public static final Function0 o = ConstantsHolderJ::none;
    public static final Function0 p = ConstantsHolderJ::none;
    public static final Function0 q = ConstantsHolderJ::none;
    public static final Function0 r = ConstantsHolderJ::none;
    public static final Function0 s = ConstantsHolderJ::none;
    public static final Function0 t = ConstantsHolderJ::none;
    public static final Function0 u = ConstantsHolderJ::none;
    public static final Function0 v = ConstantsHolderJ::none;
    public static final Function0 w = ConstantsHolderJ::none;
    public static final Function0 x = ConstantsHolderJ::none;
    public static final Function0 y = ConstantsHolderJ::none;
    public static final Function0 z = ConstantsHolderJ::none;

    private ConstantsHolderJ() {
    }

    private static Object none() {
        return null;
    }
}
