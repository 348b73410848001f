/*
 * Abstract base whose four fields mean different things to different methods. The iterator methods
 * treat collection as a map reached through the reflected fields length, presenceArray and
 * modCount, with index, lastReturned and expectedModCount as cursor state. The tag method uses
 * index as a tag key, lastReturned as an SDK level and collection as a Class. readShort treats
 * collection as a ByteBuffer, with lastReturned as base offset and expectedModCount as bound.
 * Subclasses supply how a tag value is read, written and compared.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.emoji2.text.flatbuffer.Utf8;
import androidx.emoji2.text.flatbuffer.Utf8Safe;
import kotlin.collections.builders.MapBuilder;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public 	abstract class ViewTagIterator {

    public int index;
    public Object collection;
    public int lastReturned;
    public int expectedModCount;

    /**
     * Installs Utf8Safe as the default UTF-8 codec only when none is set yet, leaving an existing
     * default in place.
     */
    public ViewTagIterator() {
        if (Utf8.getDefault() == null) {
            Utf8.setDefault(new Utf8Safe());
        }
    }

    public int readShort(int i) {
        // The offset is checked against expectedModCount and read from lastReturned + i. With
        // lastReturned 8 and bound 4, readShort(2) reads at byte 10, while readShort(4) returns 0.
        if (i < expectedModCount) {
            return ((ByteBuffer) collection).getShort(lastReturned + i);
        }
        return 0;
    }

    public abstract Object readTagValue(View view);

    public abstract void setTagValue(View view, Object value);

    public abstract boolean shouldOverrideTag(Object oldValue, Object newValue);

    public void checkForComodification() {
        // A mismatch means the collection changed outside this iterator since expectedModCount was
        // last synced.
        if ((int) LibraryAccess.get(collection, "modCount") != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }


    public void advanceToNextValid() {
        // Skips slots whose presenceArray entry is negative, so index stops on the next present
        // slot or at length.
        while (index < (int) LibraryAccess.get(collection, "length") && ((int[]) LibraryAccess.get(collection, "presenceArray"))[index] < 0) {
            index++;
        }
    }

    public void setAccessibilityDelegateCompat(View v, Object value) {
        // At or above the SDK level held in lastReturned, the subclass writes the value directly.
        // Below it, the tag stored under key index is read, with non-instances of the Class in
        // collection treated as null. Only if shouldOverrideTag agrees is the value stored,
        // followed by an accessibility change notification.
        if (Build.VERSION.SDK_INT >= lastReturned) {
            setTagValue(v, value);
        } else {
            Object currTagValue;
            if (Build.VERSION.SDK_INT >= lastReturned) {
                currTagValue = readTagValue(v);
            } else {
                currTagValue = v.getTag(index);
                if (!((Class<?>) collection).isInstance(currTagValue)) {
                    currTagValue = null;
                }
            }
            if (shouldOverrideTag(currTagValue, value)) {
                AccessibilityDelegateCompat compat = ViewCompat.getAccessibilityDelegate(v);
                // Keeps an existing delegate and installs a plain one only when the view has none.
                ViewCompat.setAccessibilityDelegate(v, compat == null ? new AccessibilityDelegateCompat() : compat);
                v.setTag(index, value);
                // The notification is made by reflection, with expectedModCount passed as the int
                // argument.
                LibraryAccess.call(new ViewCompat() { }, "notifyViewAccessibilityStateChangedIfNeeded", new Class<?>[] {View.class, int.class}, v, expectedModCount);
            }
        }
    }

    public boolean hasNext() {
        return index < (int) LibraryAccess.get(collection, "length");
    }

    public void remove() {
        final MapBuilder s = (MapBuilder) collection;
        this.checkForComodification();

        // Needs a prior next(). Resetting lastReturned to -1 makes a second remove fail, and
        // resyncing expectedModCount stops this removal from tripping checkForComodification.
        if (lastReturned != -1) {
            s.checkIsMutable$kotlin_stdlib();
            LibraryAccess.call(s, "removeEntryAt", new Class<?>[] {int.class}, lastReturned);
            lastReturned = -1;
            expectedModCount = (int) LibraryAccess.get(s, "modCount");
        } else {
            Log2.fail("Call next() before removing element from the iterator.");
        }
    }

    /**
     * Skips the default UTF-8 codec setup that the no-argument constructor does.
     */
    public ViewTagIterator(int i) {
    }
}
