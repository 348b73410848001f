/*
 * Turns a coupon domain state into the UI state shown for coupons. convert checks which kind of
 * coupon state it has, maps every Coupon through the CouponItemMapper in list order, and builds a
 * plain list, a list with a selected coupon, or the no-coupons state. The pending-requests flag
 * always comes from the previous UI state, and the applied variants pass true where the others
 * pass false. map returns its insurance argument unchanged.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class ResultMapper {
    public final CouponItemMapper converter;

    public ResultMapper(CouponItemMapper scheduler) {
        super();
        this.converter = scheduler;
    }

    /**
     * The insurance state a purchase's discount gives: a discount carries no insurance offer, so
     * the given state is kept.
     */
    public InsuranceState map(Discount discount, InsuranceState current) {
        return current;
    }

    /**
     * A null entity gives NoCouponsState; previousValue must be non-null whenever entity is.
     */
    public CouponsUiState convert(CouponsState entity, CouponsUiState previousValue) {
        if (entity != null) {
            boolean hasPendingRequests = previousValue.hasPendingRequests();

            CouponUiModel selectedItem2;
            if (entity.coupons instanceof SelectionAvailable) {
                ArrayList allCoupons = ((SelectionAvailable) entity.coupons).all;
                // An empty list falls through to NoCouponsState rather than giving an empty
                // CouponsList.
                if (!allCoupons.isEmpty()) {
                    // collectionSizeOrDefault sizes the new list from the collection's size, or
                    // uses 10 for something that is not a collection.
                    ArrayList uiItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(allCoupons, 10));
                    for (Object item : allCoupons) {
                        Coupon byType = (Coupon) item;
                        uiItems.add(this.converter.map(byType));
                    }

                    return new CouponsList(uiItems, hasPendingRequests, false);
                }
            } else {
                boolean z = entity.coupons instanceof CouponSelected;
                if (z) {
                    // Unlike the selection-available case, an empty coupon list here still yields
                    // a CouponsList with no entries, because the selection lookup fails.
                    CouponSelected valueHolder = (CouponSelected) entity.coupons;
                    ArrayList allCoupons = valueHolder.all;

                    ArrayList mappedCoupons = new ArrayList(CollectionsKt.collectionSizeOrDefault(allCoupons, 10));
                    for (Object item : allCoupons) {
                        Coupon byType = (Coupon) item;
                        mappedCoupons.add(this.converter.map(byType));
                    }

                    Object result;
                    try {
                        // Only the first selected reference is used; an empty selected list makes
                        // first throw, which lands in the catch below.
                        Object first = CollectionsKt.first(valueHolder.selected);

                        CouponRef selectedId = (CouponRef) first;

                        Coupon match = null;
                        for (Object item : allCoupons) {
                            Coupon byType = (Coupon) item;
                            // The selected coupon is matched by id equality and the first match
                            // wins; for example, a reference with id "b" among coupons "a" and "b"
                            // picks "b".
                            boolean idsMatch = byType.id.equals(selectedId.id);
                            if (idsMatch) {
                                match = byType;
                                break;
                            }
                        }
                        if (match == null) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        selectedItem2 = this.converter.map(match);
                        result = new CouponsWithSelection(hasPendingRequests, false, selectedItem2, mappedCoupons);
                    }
                    catch (Throwable error2) {
                        // Any throwable, including the no-match exception, is stored as a failure
                        // value instead of being passed on.
                        result = kotlin.ResultKt.createFailure(error2);
                    }

                    // On failure the selection is dropped and the list already mapped is shown;
                    // for example, reference "z" among "a" and "b" yields a CouponsList of both.
                    if (ResultUtils.exceptionOrNull(result) != null) {
                        result = new CouponsList(mappedCoupons, hasPendingRequests, false);
                    }

                    return (CouponsUiState) result;
                } else if (entity.coupons instanceof AppliedCouponSelected) {
                    AppliedCouponSelected valueHolder = (AppliedCouponSelected) entity.coupons;
                    ArrayList allCoupons = valueHolder.all;

                    ArrayList mappedCoupons = new ArrayList(CollectionsKt.collectionSizeOrDefault(allCoupons, 10));
                    for (Object item : allCoupons) {
                        Coupon byType = (Coupon) item;
                        mappedCoupons.add(this.converter.map(byType));
                    }

                    Object result;
                    try {
                        Object first = CollectionsKt.first(valueHolder.selected);

                        CouponRef selectedId = (CouponRef) first;

                        Coupon match = null;
                        for (Object item : allCoupons) {
                            Coupon byType = (Coupon) item;
                            boolean idsMatch = byType.id.equals(selectedId.id);
                            if (idsMatch) {
                                match = byType;
                                break;
                            }
                        }
                        if (match == null) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        selectedItem2 = this.converter.map(match);
                        // The true flag marks the applied variant; its fallback below passes true
                        // as well.
                        result = new CouponsWithSelection(hasPendingRequests, true, selectedItem2, mappedCoupons);
                    }
                    catch (Throwable error2) {
                        result = kotlin.ResultKt.createFailure(error2);
                    }

                    if (ResultUtils.exceptionOrNull(result) != null) {
                        result = new CouponsList(mappedCoupons, hasPendingRequests, true);
                    }

                    return (CouponsUiState) result;
                } else if (entity.coupons instanceof AppliedSelectionAvailable) {
                    ArrayList allCoupons = ((AppliedSelectionAvailable) entity.coupons).all;
                    if (!allCoupons.isEmpty()) {
                        ArrayList uiItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(allCoupons, 10));
                        for (Object item : allCoupons) {
                            Coupon byType = (Coupon) item;
                            uiItems.add(this.converter.map(byType));
                        }

                        return new CouponsList(uiItems, hasPendingRequests, true);
                    }
                } else if (!(entity.coupons instanceof NoCoupons)) {
                    FatalErrors.unreachable();
                    return null;
                }
            }

            return NoCouponsState.INSTANCE;
        }
        return NoCouponsState.INSTANCE;
    }
}
