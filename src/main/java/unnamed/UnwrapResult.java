package unnamed;

/** What ViewUtils.unwrapNested finds under the wrappers. */
public final class UnwrapResult {
}
