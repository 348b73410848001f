// Stands for the Kotlin list builder the tracer SDK collects its tags in.
package unnamed;

import java.util.ArrayList;

public final class TagList extends ArrayList<String> {
    @Override
    public TagListIterator listIterator(int index) {
        return new TagListIterator(super.listIterator(index));
    }
}
