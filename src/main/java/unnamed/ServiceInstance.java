package unnamed;

/** The shared service instance kept in ParcelStringWriter.instance (guarded by ParcelStringWriter.lock). */
public final class ServiceInstance {
}
