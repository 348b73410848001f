package ru.quarodex.andgalaxy.http;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.quarodex.andgalaxy.planet.MenuAddonItem;

/** The models the screens hand on in intents and bundles come back from a Parcel as they went in. */
@RunWith(RobolectricTestRunner.class)
public class ParcelableModelsTest {

    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(Parcelable model) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(model, 0);
        parcel.setDataPosition(0);
        return (T) parcel.readParcelable(model.getClass().getClassLoader());
    }

    @Test
    public void aBrowserMenuItemKeepsItsActionAndConfirmation() {
        BrowserMenuItem item = new BrowserMenuItem();
        item.label = "Post";
        item.description = "to the wall";
        item.action = new ActionModel();
        item.action.type = "post";
        item.action.target = "https://app.example/wall";
        item.action.flag = "1";
        item.confirmation = new ru.quarodex.andgalaxy.browser.ui.ConfirmationModel("Sure?", "Post", "Yes");
        BrowserMenuItem back = roundTrip(item);
        assertEquals("Post", back.label);
        assertEquals("to the wall", back.description);
        assertEquals("post", back.action.type);
        assertEquals("https://app.example/wall", back.action.target);
        assertEquals("1", back.action.flag);
        assertEquals("Sure?", back.confirmation.message);
        assertEquals("Post", back.confirmation.title);
        assertEquals("Yes", back.confirmation.buttonText);
    }

    @Test
    public void aMenuAddonItemKeepsItsFields() {
        MenuAddonItem item = new MenuAddonItem(3, 10357, 101, 2, "https://app.example/addon", 11990, "Gifts");
        MenuAddonItem back = roundTrip(item);
        assertEquals(3, back.parentId);
        assertEquals(10357, back.id);
        assertEquals(101, back.iconId);
        assertEquals(2, back.type);
        assertEquals("https://app.example/addon", back.action);
        assertEquals(11990, back.priority);
        assertEquals("Gifts", back.text);
    }
}
