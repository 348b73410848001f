/*
 * Callback interface with one method that checks a pair of ArrayLists and returns a boolean.
 */
package unnamed;

import java.util.ArrayList;

public interface ListPairPredicate {
  boolean test(ArrayList accumulatorList, ArrayList textList);
}
