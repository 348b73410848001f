package unnamed;

/** A component handed out by an InstanceProvider. */
public interface Dependency {
}
