/*
 * Rebuilds the browser's parcelable models from a Parcel, choosing the model type by kind. Every
 * case must read values in exactly the sequence they were written, because one mismatched read
 * shifts all the later fields. newArray uses the same kind mapping to make typed arrays.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import ru.quarodex.andgalaxy.browser.ui.ConfirmationModel;
import ru.quarodex.andgalaxy.http.ActionModel;
import ru.quarodex.andgalaxy.http.BrowserMenuItem;
import ru.quarodex.andgalaxy.http.PageModel;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;

/**
 * Parcelable creator for the browser's parcelables, picked by kind: 3 BrowserMenuItem,
 * 4 ActionModel, 5 ConfirmationModel, 15 MenuAddonItem, 22 PageModel. Reads the fields in the order writeToParcel writes them.
 */
public final class ParcelCreator extends ParcelCreatorBase {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Kind 5 and any kind not listed below fall through to the default case and build a
        // ConfirmationModel.
        switch (this.kind) {
            case 3: {
                BrowserMenuItem item = new BrowserMenuItem();
                item.label = in.readString();
                item.description = in.readString();
                item.action = (ActionModel) in.readParcelable(ActionModel.class.getClassLoader());
                item.confirmation = (ConfirmationModel) in.readParcelable(ConfirmationModel.class.getClassLoader());
                return item;
            }
            case 4: {
                ActionModel model = new ActionModel();
                model.type = in.readString();
                model.target = in.readString();
                model.flag = in.readString();
                model.extra = in.readString();
                return model;
            }
            case 15: {
                MenuAddonItem item = new MenuAddonItem();
                // The six scalar fields arrive packed in one int array, read by position. For
                // example, [parentId, id, iconId, type, mask, priority]. An array shorter than six
                // throws ArrayIndexOutOfBoundsException.
                int[] ints = in.createIntArray();
                item.parentId = ints[0];
                item.id = ints[1];
                item.iconId = ints[2];
                item.type = ints[3];
                item.mask = ints[4];
                item.priority = ints[5];
                item.action = in.readString();
                // A positive int marks that a tags array follows. Otherwise no array is read and
                // tags keeps its constructed value.
                if (in.readInt() > 0)
                    item.tags = in.createStringArray();
                item.text = in.readString();
                // tag and tagColor travel inside a Bundle. A missing tagColor key reads as 0, and
                // a missing tag reads as null.
                Bundle bundle = in.readBundle(MenuAddonItem.class.getClassLoader());
                item.tag = bundle.getString("tag");
                item.tagColor = bundle.getInt("tagColor");
                return item;
            }
            case 22: {
                // The first string goes to the PageModel constructor, ahead of the title.
                PageModel page = new PageModel(in.readString());
                page.title = in.readString();
                page.referrer = in.readString();
                page.loadProgress = in.readInt();
                page.scrollY = in.readInt();
                // Cookies are read before headers, both through readPairs, which fills the model's
                // existing maps.
                readPairs(in, page.cookies);
                readPairs(in, page.headers);
                // Booleans are stored as bytes, where any non-zero byte means true.
                page.history = in.readByte() != 0;
                page.scripts = in.readByte() != 0;
                page.timestamp = in.readLong();
                return page;
            }
            default: {
                ConfirmationModel model = new ConfirmationModel();
                model.message = in.readString();
                model.title = in.readString();
                model.buttonText = in.readString();
                return model;
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 3:
                return new BrowserMenuItem[size];
            case 4:
                return new ActionModel[size];
            case 15:
                return new MenuAddonItem[size];
            case 22:
                return new PageModel[size];
            default:
                return new ConfirmationModel[size];
        }
    }

    /** A count, then (only when above zero) the names and the values as two string arrays. */
    private static void readPairs(Parcel in, androidx.collection.SimpleArrayMap map) {
        // A count of zero or less reads nothing more and leaves the map unchanged.
        int count = in.readInt();
        if (count > 0) {
            String[] names = in.createStringArray();
            String[] values = in.createStringArray();
            // The loop runs count times, so each array needs at least count entries. For example,
            // count 2 with names [a, b] and values [x, y] puts a→x and b→y. A repeated name keeps
            // the later value.
            for (int i = 0; i < count; i++) {
                map.put(names[i], values[i]);
            }
        }
    }
}
