// Stands for the list iterator of the Kotlin list builder the tracer SDK collects its tags in.
package unnamed;

import java.util.ListIterator;

public final class TagListIterator implements ListIterator<String> {
    private final ListIterator<String> delegate;

    public TagListIterator(ListIterator<String> delegate) {
        this.delegate = delegate;
    }

    @Override public boolean hasNext() { return delegate.hasNext(); }
    @Override public String next() { return delegate.next(); }
    @Override public boolean hasPrevious() { return delegate.hasPrevious(); }
    @Override public String previous() { return delegate.previous(); }
    @Override public int nextIndex() { return delegate.nextIndex(); }
    @Override public int previousIndex() { return delegate.previousIndex(); }
    /**
     * Edits always pass through to the list here, unlike Kotlin's list builder, which throws
     * UnsupportedOperationException once the list is built.
     */
    @Override public void remove() { delegate.remove(); }
    @Override public void set(String value) { delegate.set(value); }
    @Override public void add(String value) { delegate.add(value); }
}
