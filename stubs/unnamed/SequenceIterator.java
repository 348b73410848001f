// Stands for an androidx/kotlin library internal that unnamed.Utils copies (not public in the library version the build uses).
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;

/** Iterates what its step yields; the step runs on the first hasNext(). */
public final class SequenceIterator implements Iterator<Object> {
    public Runnable nextStep;
    final ArrayDeque<Object> items = new ArrayDeque<>();

    @Override
    public boolean hasNext() {
        if (nextStep != null) {
            Runnable step = nextStep;
            nextStep = null;
            step.run();
        }
        return !items.isEmpty();
    }

    @Override
    public Object next() {
        hasNext();
        return items.remove();
    }
}
