/*
 * Walks four kinds of source with one shared cursor, chosen by mode: 0 reads an IndexedCollection
 * by position, 1 reads an Object array, 2 wraps another iterator and drops a set number of leading
 * elements, and any other mode walks a ViewGroup's children. In mode 2, index counts the elements
 * still to skip, and the skipping happens lazily on the first hasNext or next call. Only the
 * ViewGroup mode supports remove, which deletes the child that next last returned; the other modes
 * reject it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayIterator implements Iterator, ReadOnlyMarker {
   public final int mode;
   public final Object source;
   /**
    * Position of the next element in modes 0, 1 and the ViewGroup mode; in mode 2 it is the number
    * of leading elements not yet skipped.
    */
   public int index;

   public ArrayIterator(SkipSequence sequence) {
      this.mode = 2;
      this.source = sequence.source.iterator();
      // Nothing is skipped here; hasNext or next drains these elements on their first call.
      this.index = sequence.skipCount;
   }

   /**
    * Leaves index at 0. Any mode other than 0, 1 or 2 requires source to be a ViewGroup.
    */
   public ArrayIterator(int mode, Object source) {
      this.mode = mode;
      this.source = source;
   }

   public ArrayIterator(Object[] items) {
      this.mode = 1;
      // Calling getClass on a null array throws NullPointerException here rather than later in
      // hasNext or next.
      items.getClass();
      this.source = items;
   }

   @Override
   public final boolean hasNext() {
      Object source = this.source;
      switch (this.mode) {
         case 0:
            return this.index < ((IndexedCollection) source).getSize();
         case 1:
            return this.index < ((Object[]) source).length;
         case 2: {
            Iterator iterator = (Iterator) source;
            // skips the leading elements still to be dropped
            while (this.index > 0 && iterator.hasNext()) {
               iterator.next();
               this.index--;
            }

            return iterator.hasNext();
         }
         default:
            // Every mode other than 0, 1 and 2 falls through to the ViewGroup case.
            return this.index < ((ViewGroup) source).getChildCount();
      }
   }

   @Override
   public final Object next() {
      Object source = this.source;
      switch (this.mode) {
         case 0: {
            Object element;
            if (this.hasNext()) {
               element = ((IndexedCollection) source).get(this.index++);
            } else {
               // When the collection is exhausted, the error is reported through ErrorLogger; null
               // is returned only if that call returns.
               ErrorLogger.noSuchElement();
               element = null;
            }

            return element;
         }
         case 1:
            try {
               return ((Object[]) source)[this.index++];
            } catch (ArrayIndexOutOfBoundsException e) {
               // The post-increment already moved the cursor past the end, so it is stepped back.
               // For example, with length 2 and index 2, the failed read leaves index at 2, not 3.
               this.index--;
               throw new NoSuchElementException(e.getMessage());
            }
         case 2: {
            Iterator iterator = (Iterator) source;
            // Repeats the skip loop so that next works even when hasNext was never called. If the
            // skips use up the source, the wrapped iterator's own next decides what happens.
            while (this.index > 0 && iterator.hasNext()) {
               iterator.next();
               this.index--;
            }

            return iterator.next();
         }
         default: {
            View child = ((ViewGroup) source).getChildAt(this.index++);
            // getChildAt returns null for an index outside the children, and that case is turned
            // into IndexOutOfBoundsException.
            if (child == null) {
               throw new IndexOutOfBoundsException();
            }

            return child;
         }
      }
   }

   @Override
   public final void remove() {
      switch (this.mode) {
         case 0: {
            String message = "Operation is not supported for read-only collection";
            UnsupportedOperationException exception = new UnsupportedOperationException(message);
            throw exception;
         }
         case 1: {
            String message = "Operation is not supported for read-only collection";
            UnsupportedOperationException exception = new UnsupportedOperationException(message);
            throw exception;
         }
         case 2: {
            String message = "Operation is not supported for read-only collection";
            UnsupportedOperationException exception = new UnsupportedOperationException(message);
            throw exception;
         }
         default: {
            ViewGroup group = (ViewGroup) this.source;
            // Steps the cursor back to the child that next last returned and removes that child.
            // For example, after next returned child 2 (index 3), child 2 is removed and index
            // becomes 2, so the next call returns the child that moved into slot 2.
            int position = this.index + -1;
            this.index = position;
            group.removeViewAt(position);
         }
      }
   }
}
