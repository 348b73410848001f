package unnamed;

// The component a MultiRoleHolder of kind 9 belongs to (its primary); no member of it is read.
public final class OwnerComponent {
}
