package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Orders {@link JsValue}s with undefined values last, using the sorter when one is set and
 * string order otherwise.
 */
public final class ItemComparator implements Comparator {
  public final ItemSorter sorter;
  public final MessageSubject context;
  public ItemComparator(ItemSorter sorter, MessageSubject context) {
    this.sorter = sorter;
    this.context = context;
  }
  @Override
  public final int compare(Object o1, Object o2) {
    // Two undefined values compare equal.
    if((JsValue) o1 instanceof JsUndefined){
      return ((JsValue)o2 instanceof JsUndefined) ? 0 : 1;
    } else if ((JsValue)o2 instanceof JsUndefined) {
      return -1;
    } else if (this.sorter == null) {
      return ((JsValue) o1).asString().compareTo(((JsValue) o2).asString());
    } else {
      // The sorter receives both values as a two-element list. Only the sign of its double
      // result counts, so 0.7 orders after and -0.7 orders before.
      List localContext = Arrays.asList(new JsValue[]{(JsValue) o1 , (JsValue)o2});
      TaskSnapshot sorterResult = this.sorter.sort(this.context, localContext);
      TaskProgress callResult = sorterResult.get();
      double result = TaskLogger.unwrap(callResult);
      return result < 0 ? -1 : (result > 0 ? 1 : 0);
    }
  }
}
