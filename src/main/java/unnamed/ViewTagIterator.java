package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

/**
 * One class used as several helpers. The meaning of collection, index, lastReturned and
 * expectedModCount depends on which method is called.
 */
public 	abstract class ViewTagIterator {

    public int index;
    public Object collection;
    public int lastReturned;
    public int expectedModCount;

    public ViewTagIterator() {
        if (qt0.b == null) {
            qt0.b = new qt0(27);
        }
    }

    public int readShort(int i) {
        // Reads from offset lastReturned plus i. Any i at or beyond expectedModCount yields 0
        // instead of reading past the range.
        if (i < expectedModCount) {
            return ((ByteBuffer) collection).getShort(lastReturned + i);
        }
        return 0;
    }

    public abstract Object readTagValue(View view);

    public abstract void setTagValue(View view, Object value);

    public abstract boolean shouldOverrideTag(Object oldValue, Object newValue);

    public void checkForComodification() {
        if (((c51) collection).h != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }


    public void advanceToNextValid() {
        // Skips the slots whose entry in c is negative and stops at f, so index ends up at a valid
        // slot or at f.
        while (index < ((c51) collection).f && ((c51) collection).c[index] < 0) {
            index++;
        }
    }

    public void setAccessibilityDelegateCompat(View v, Object value) {
        // When SDK_INT is at least lastReturned, the platform setter is used. Otherwise the value
        // goes into the view tag at key index.
        if (Build.VERSION.SDK_INT >= lastReturned) {
            setTagValue(v, value);
        } else {
            Object currTagValue;
            if (Build.VERSION.SDK_INT >= lastReturned) {
                currTagValue = readTagValue(v);
            } else {
                currTagValue = v.getTag(index);
                // A tag that is not an instance of the class held in collection is treated as
                // absent.
                if (!((Class<?>) collection).isInstance(currTagValue)) {
                    currTagValue = null;
                }
            }
            if (shouldOverrideTag(currTagValue, value)) {
                View.AccessibilityDelegate delegate = ke2.e(v);
                h3 compat = null;
                if (delegate != null) {
                    if (delegate instanceof g3) {
                        compat = ((g3) delegate).a;
                    } else {
                        compat = new h3(delegate);
                    }
                }
                // Makes sure the view has a compat delegate before the tag changes. An existing
                // delegate is wrapped or reused.
                ke2.o(v, compat == null ? new h3() : compat);
                v.setTag(index, value);
                ke2.i(v, expectedModCount);
            }
        }
    }

    public boolean hasNext() {
        return index < ((c51) collection).f;
    }

    public void remove() {
        final c51 s = (c51) collection;
        this.checkForComodification();

        // lastReturned is -1 when there is no element to remove. Resetting it after a remove stops
        // a second remove in a row, and refreshing expectedModCount keeps the later checks
        // passing.
        if (lastReturned != -1) {
            s.d();
            s.m(lastReturned);
            lastReturned = -1;
            expectedModCount = s.h;
        } else {
            Log2.fail("Call next() before removing element from the iterator.");
        }
    }

    public ViewTagIterator(int i) {
    }
}
