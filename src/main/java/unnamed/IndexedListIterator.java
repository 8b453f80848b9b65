/*
 * Read-only ListIterator over an IndexedList that walks by index and reads each element with
 * list.get. The list's size is captured once at construction, and all bounds checks use that
 * snapshot instead of the list's current size. next and previous move a single cursor that sits
 * between elements, and add and set throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends BaseIterator implements ListIterator {
   public final int size;
   public int cursor;
   public final IndexedList list;

   public IndexedListIterator(IndexedList list, int index) {
      super(0);
      int listSize = list.size();
      // The start index may equal the size, which puts the cursor after the last element; for
      // example, with size 3 and index 3, hasNext is false and previous returns element 2.
      if(index >= 0 && index <= listSize) {
         this.size = listSize;
         this.cursor = index;
         this.list = list;
      }
      else {
         Failures.indexOutOfBounds(Messages.outOfRange(index, listSize, "index"));
         throw null;
      }
   }

   public final Object elementAt(int index) {
      return this.list.get(index);
   }

   public final void add(Object element) {
      throw new UnsupportedOperationException();
   }

   public final boolean hasNext() {
      boolean result;
      if(this.cursor < this.size) {
         result = true;
      }
      else {
         result = false;
      }

      return result;
   }

   public final boolean hasPrevious() {
      boolean result;
      if(this.cursor > 0) {
         result = true;
      }
      else {
         result = false;
      }

      return result;
   }

   public final Object next() {
      if(this.hasNext()) {
         Object element = this.elementAt(this.cursor);
         // The cursor advances after the read, so nextIndex then points at the element that
         // follows.
         ++this.cursor;
         return element;
      }
      else {
         Failures.noSuchElement();
         return null;
      }
   }

   public final int nextIndex() {
      return this.cursor;
   }

   public final Object previous() {
      if(this.hasPrevious()) {
         // Decrementing before the read means that next followed by previous returns the same
         // element.
         --this.cursor;
         Object element = this.elementAt(this.cursor);
         return element;
      }
      else {
         Failures.noSuchElement();
         return null;
      }
   }

   public final int previousIndex() {
      // Returns -1 when the cursor is at the start.
      return this.cursor - 1;
   }

   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }
}
