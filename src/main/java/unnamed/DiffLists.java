/*
 * An immutable triple of untyped references; readers must cast each field, and builders must pass
 * the new list first and the old list second.
 */
package unnamed;

/**
 * The two lists a list differ compares (ContentRouter's diff callback reads them): firstList is
 * the new list, secondList the old one, callbackHolder the AsyncListDiffer whose item callback
 * compares their items.
 */
public final class DiffLists {
    public final Object firstList;
    public final Object secondList;
    public final Object callbackHolder;

    public DiffLists(Object firstList, Object secondList, Object callbackHolder) {
        this.firstList = firstList;
        this.secondList = secondList;
        this.callbackHolder = callbackHolder;
    }
}
