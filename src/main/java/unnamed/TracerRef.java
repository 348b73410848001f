package unnamed;

// The tracer a script's root Scope is made with (MultiRoleHolder kind 2); no member of it is read.
public final class TracerRef {
}
