/*
 * Tuning values and markers for a coroutine semaphore. The spin-cycle count and segment size are
 * read through SystemProps under the kotlinx.coroutines.semaphore property names. PERMIT, TAKEN,
 * BROKEN and CANCELLED are separate named instances that can be told apart by identity.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int MAX_SPIN_CYCLES = SystemProps.systemProp(100, "kotlinx.coroutines.semaphore.maxSpinCycles", 12);
    public static final ParcelStringWriter PERMIT = new ParcelStringWriter("PERMIT", 2);
    public static final ParcelStringWriter TAKEN = new ParcelStringWriter("TAKEN", 2);
    public static final ParcelStringWriter BROKEN = new ParcelStringWriter("BROKEN", 2);
    public static final ParcelStringWriter CANCELLED = new ParcelStringWriter("CANCELLED", 2);
    public static final int SEGMENT_SIZE = SystemProps.systemProp(16, "kotlinx.coroutines.semaphore.segmentSize", 12);
}
