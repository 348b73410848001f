/*
 * Turns a provider list into a TagList of ProviderItem rows: ExcludedProvider entries are dropped,
 * each remaining row is marked selected when ObjectUtils.equal matches it to selectedItem, and
 * flag2 appends one unselected EmptyProvider row at the end.
 */
package unnamed;

import java.util.List;
import java.util.stream.Collectors;

public final class ItemListBuilder {
    public static TagList buildItems(
            List<Provider> items,
            Provider selectedItem,
            boolean isMulti,
            boolean flag2) {
        TagList builder = ArrayUtil.createBuilder();

        List<Provider> filteredItems = items.stream()
                .filter(item -> !(item instanceof ExcludedProvider))
                .collect(Collectors.toList());

        for (Provider item : filteredItems) {
            boolean isSelected = ObjectUtils.equal(item, selectedItem);
            builder.add(new ProviderItem(item, isSelected, isMulti));
        }

        if (flag2) {
            builder.add(new ProviderItem(EmptyProvider.INSTANCE, false, isMulti));
        }

        return ArrayUtil.build(builder);
    }
}
