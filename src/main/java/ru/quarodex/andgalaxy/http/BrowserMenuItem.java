/*
 * Converts a menu entry from either of two source shapes into a parcelable item with a label, a
 * description, a flat ActionModel and an optional ConfirmationModel. In the RawMenuItem form, the
 * concrete action class picks a lowercase type string and decides which of target, flag and extra
 * get filled. A ConfirmedAction also yields a confirmation, and the action it wraps is mapped the
 * same way. The RemoteMenuItem form already carries type, target, flag and extra as values and
 * only normalises the type's case.
 */
package ru.quarodex.andgalaxy.http;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import ru.quarodex.andgalaxy.browser.ui.ConfirmationModel;

import unnamed.StringFlagOption;
import unnamed.RemoteActionData;
import unnamed.ProviderGroup;
import unnamed.ParcelCreator;
import unnamed.BackAction;
import unnamed.ExitAction;
import unnamed.ExternalLinkAction;
import unnamed.ExternalLinkPostAction;
import unnamed.JoinAction;
import unnamed.PickPhotoAction;
import unnamed.PostOption;
import unnamed.ConfirmedAction;
import unnamed.RemoteMenuItem;
import unnamed.RemoteConfirmation;
import unnamed.RawMenuItem;

public class BrowserMenuItem implements Parcelable {

    /**
     * Unmarshalling goes through the shared creator, which must read the four values in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator(3);

    /** The label shown for the menu item */
    public String label;

    /** The description of the menu item */
    public String description;

    /**
     * Null unless the source carried a confirmation.
     */
    public ConfirmationModel confirmation;

    public ActionModel action;

    /**
     * The instanceof chain is tested top to bottom, and the first matching class sets action.
     * Booleans become flag "1" or "0", so an enabled PostOption with value "x" gives type "post",
     * target "x" and flag "1".
     */
    public BrowserMenuItem(RawMenuItem mi) {
        this.label = mi.label;
        this.description = mi.description;

        if(mi.action instanceof StringFlagOption) {
            StringFlagOption val = (StringFlagOption) mi.action;
            ActionModel am = new ActionModel();
            am.type = "get";
            am.target = val.value;
            am.flag = val.enabled ? "1" : "0";
            this.action = am;
        } else if(mi.action instanceof PostOption) {
            PostOption val = (PostOption) mi.action;
            ActionModel am = new ActionModel();
            am.type = "post";
            am.target = val.value;
            am.flag = val.enabled ? "1" : "0";
            this.action = am;
        } else if(mi.action instanceof JoinAction) {
            JoinAction val = (JoinAction) mi.action;
            ActionModel am = new ActionModel();
            am.type = "join";
            am.target = val.name;
            // The id goes through String.valueOf, so an int 42 becomes extra "42".
            am.extra = String.valueOf(val.id);
            this.action = am;
        } else if(mi.action instanceof ExternalLinkAction) {
            ExternalLinkAction val = (ExternalLinkAction) mi.action;
            ActionModel am = new ActionModel();
            am.type = "extlink";
            am.target = val.url;
            this.action = am;
        } else if(mi.action instanceof ExternalLinkPostAction) {
            ExternalLinkPostAction val = (ExternalLinkPostAction) mi.action;
            ActionModel am = new ActionModel();
            am.type = "extlinkpost";
            am.target = val.url;
            this.action = am;
        } else if(mi.action instanceof BackAction) {
            // Back and exit set only a type; target, flag and extra are not assigned here.
            ActionModel am = new ActionModel();
            am.type = "back";
            this.action = am;
        } else if(mi.action instanceof ExitAction) {
            ActionModel am = new ActionModel();
            am.type = "exit";
            this.action = am;
        } else if(mi.action instanceof ProviderGroup) {
            ProviderGroup val = (ProviderGroup) mi.action;
            ActionModel am = new ActionModel();
            am.type = "photo";
            am.target = val.name;
            am.flag = val.enabled ? "1" : "0";
            this.action = am;
        } else if(mi.action instanceof PickPhotoAction) {
            PickPhotoAction val = (PickPhotoAction) mi.action;
            ActionModel am = new ActionModel();
            am.type = "pickphoto";
            am.target = val.target;
            am.flag = val.enabled ? "1" : "0";
            this.action = am;
        }

        // Checked after the chain, so a ConfirmedAction sets the confirmation and then replaces
        // action with the mapping of the action it wraps. For example, one wrapping a JoinAction
        // with id 7 gives type "join", extra "7" and a confirmation.
        if (mi.action instanceof ConfirmedAction) {
            ConfirmedAction val = (ConfirmedAction) mi.action;
            ConfirmationModel cm = new ConfirmationModel();
            // Unlike the three-argument ConfirmationModel constructor, the message is copied
            // without a null check, while an empty title or button text is still turned into null.
            cm.message = val.message;
            cm.title = val.title == null || val.title.isEmpty() ? null : val.title;
            cm.buttonText = val.buttonText == null || val.buttonText.isEmpty() ? null : val.buttonText;
            this.confirmation = cm;
            if (val.action instanceof StringFlagOption) {
                StringFlagOption cval = (StringFlagOption) val.action;
                ActionModel am = new ActionModel();
                am.type = "get";
                am.target = cval.value;
                am.flag = cval.enabled ? "1" : "0";
                this.action = am;
            } else if (val.action instanceof PostOption) {
                PostOption cval = (PostOption) val.action;
                ActionModel am = new ActionModel();
                am.type = "post";
                am.target = cval.value;
                am.flag = cval.enabled ? "1" : "0";
                this.action = am;
            } else if (val.action instanceof JoinAction) {
                JoinAction cval = (JoinAction) val.action;
                ActionModel am = new ActionModel();
                am.type = "join";
                am.target = cval.name;
                am.extra = String.valueOf(cval.id);
                this.action = am;
            } else if (val.action instanceof ExternalLinkAction) {
                ExternalLinkAction cval = (ExternalLinkAction) val.action;
                ActionModel am = new ActionModel();
                am.type = "extlink";
                am.target = cval.url;
                this.action = am;
            } else if (val.action instanceof ExternalLinkPostAction) {
                ExternalLinkPostAction cval = (ExternalLinkPostAction) val.action;
                ActionModel am = new ActionModel();
                am.type = "extlinkpost";
                am.target = cval.url;
                this.action = am;
            } else if (val.action instanceof BackAction) {
                ActionModel am = new ActionModel();
                am.type = "back";
                this.action = am;
            }else if(val.action instanceof ExitAction) {
                ActionModel am = new ActionModel();
                am.type = "exit";
                this.action = am;
            } else if(val.action instanceof ProviderGroup) {
                ProviderGroup val_ = (ProviderGroup) val.action;
                ActionModel am = new ActionModel();
                am.type = "photo";
                am.target = val_.name;
                am.flag = val_.enabled ? "1" : "0";
                this.action = am;
            } else if(val.action instanceof PickPhotoAction) {
                PickPhotoAction val_ = (PickPhotoAction) val.action;
                ActionModel am = new ActionModel();
                am.type = "pickphoto";
                am.target = val_.target;
                am.flag = val_.enabled ? "1" : "0";
                this.action = am;
            }
        }

        // An unrecognised action still gets an empty model
        if (this.action == null) {
            this.action = new ActionModel();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields go out as label, description, action, confirmation. writeParcelable accepts null, so
     * an item without a confirmation writes a null entry in that slot.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.label);
        out.writeString(this.description);
        out.writeParcelable(this.action, flags);
        out.writeParcelable(this.confirmation, flags);
    }

    public BrowserMenuItem(RemoteMenuItem rawMenuItem) {
        this.label = rawMenuItem.label;
        this.description = rawMenuItem.description;
        RemoteActionData action = rawMenuItem.action;
        ActionModel am = new ActionModel();
        am.type = action.type.toLowerCase(Locale.ROOT);
        am.target = action.target;
        // Flag and extra are copied as received, unlike the other constructor, which derives flag
        // as "1" or "0".
        am.flag = action.flag;
        am.extra = action.extra;
        this.action = am;

        RemoteConfirmation confirmation = rawMenuItem.confirmation;
        // The confirmation stays null when the remote item has none.
        if(confirmation != null) {
            ConfirmationModel cm = new ConfirmationModel();
            cm.message = confirmation.message;
            cm.title = confirmation.title == null || confirmation.title.isEmpty() ? null : confirmation.title;
            cm.buttonText = confirmation.buttonText == null || confirmation.buttonText.isEmpty() ? null : confirmation.buttonText;
            this.confirmation = cm;
        }
    }

    /**
     * Leaves every field null, including action.
     */
    public BrowserMenuItem() {
    }
}
