// Stands for an androidx/kotlin library internal that unnamed.Utils copies (not public in the library version the build uses).
package unnamed;

/** Makes the step that runs a block into its iterator. */
public final class ContinuationFactory {
    public static Runnable createCoroutine(Object completion, SequenceIterator receiver, DescendantViewsBlock block) {
        return () -> block.yieldAll(receiver);
    }
}
