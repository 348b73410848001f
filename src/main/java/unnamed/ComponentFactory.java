/*
 * Supplier that builds or returns a value chosen by its kind each time invoke is called, with
 * shared instances for kinds 0 to 6. The kinds cover a component holder, a memory cache, an X.509
 * certificate factory, settings and event-sending objects, a request queue, and Unit or null
 * results. Any kind outside 0 to 10 yields a URL resolved from a fixed base and path. Checked
 * exceptions from these builders leave invoke unchecked through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;
import java.net.URI;
import java.security.cert.CertificateFactory;

public final class ComponentFactory extends LambdaBase implements ResultSupplier {
    public static final ComponentFactory COMPONENT_HOLDER = new ComponentFactory(0, 0);
    public static final ComponentFactory MEMORY_CACHE = new ComponentFactory(0, 1);
    public static final ComponentFactory UNIT_RESULT = new ComponentFactory(0, 2);
    public static final ComponentFactory CERTIFICATE_FACTORY = new ComponentFactory(0, 3);
    public static final ComponentFactory SECOND_UNIT_RESULT = new ComponentFactory(0, 4);
    public static final ComponentFactory NULL_RESULT = new ComponentFactory(0, 5);
    public static final ComponentFactory THIRD_UNIT_RESULT = new ComponentFactory(0, 6);
    public final int kind;

    /**
     * The second argument is not stored; only the kind is kept.
     */
    public ComponentFactory(int i, Object source) {
        super(0);
        this.kind = i;
    }

    public ComponentFactory(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0:
                    return new ComponentHolder();
                case 1:
                    // The cache size is a third of the maximum heap in KiB: for a 256 MiB heap,
                    // 268435456 / 1024 = 262144, and 262144 / 3 = 87381.
                    int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
                    return new MemoryCache(maxMemory / 3);
                case 2:
                    return unit;
                case 3:
                    return CertificateFactory.getInstance("X.509");
                case 4:
                    return unit;
                case 5:
                    return null;
                case 6:
                    return unit;
                case 7:
                    return new Settings2(new IndexedSupplier(1), new IndexedFactory(2), new IndexedFactory(4));
                case 8:
                    return new RequestQueue();
                case 9:
                    return new EventSender(new IndexedFactory(5), new IndexedSupplier(7), new IndexedSupplier(8));
                case 10:
                    return null;
                default:
                    // Reached for kind 11 and above, and for any negative kind.
                    return new URI("https://stats-dg.rustore.ru").resolve("/v1/send_custom_event_batch").toURL();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown unchanged; the
        // declared return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
