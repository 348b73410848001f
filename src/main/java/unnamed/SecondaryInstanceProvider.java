package unnamed;

// The second provider of a MultiRoleHolder built from a pair (kind 16); the holder only keeps it.
public interface SecondaryInstanceProvider {
}
