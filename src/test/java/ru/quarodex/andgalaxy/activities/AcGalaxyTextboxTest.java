/*
 * Starts AcGalaxyTextbox with an explicit intent carrying the starting text and a maxLen, presses
 * OK, and reads the result code and result intent from the activity's shadow. The second case
 * shows the limit is applied to the starting text itself: with maxLen 5, "Hello there" opens as
 * "Hello" without any typing.
 */
package ru.quarodex.andgalaxy.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import ru.quarodex.andgalaxy.R;

/** The text box the chat opens for request 60065: OK hands the typed text back under "textbox.text". */
@RunWith(RobolectricTestRunner.class)
public class AcGalaxyTextboxTest {

    @Test
    public void okReturnsTheTypedTextToTheChat() {
        Intent request = new Intent(RuntimeEnvironment.getApplication(), AcGalaxyTextbox.class)
                .putExtra("textbox.text", "Hi").putExtra("maxLen", 20);
        AcGalaxyTextbox box = Robolectric.buildActivity(AcGalaxyTextbox.class, request).setup().get();
        EditText field = box.findViewById(R.id.input_dialog);
        assertEquals("Hi", field.getText().toString());

        // insert() is called directly rather than through key events; the expected "Hi all" shows
        // the added text lands after the preset text.
        box.insert(" all");
        box.findViewById(R.id.button_ok).performClick();
        ShadowActivity shadow = shadowOf(box);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Hi all", shadow.getResultIntent().getStringExtra("textbox.text"));
    }

    @Test
    public void aTextLongerThanTheLimitOpensCutAndReturnsCut() {
        Intent request = new Intent(RuntimeEnvironment.getApplication(), AcGalaxyTextbox.class)
                .putExtra("textbox.text", "Hello there").putExtra("maxLen", 5);
        AcGalaxyTextbox box = Robolectric.buildActivity(AcGalaxyTextbox.class, request).setup().get();
        // OK is pressed with no edits, so the returned text can only be the cut starting text.
        box.findViewById(R.id.button_ok).performClick();
        assertEquals("Hello", shadowOf(box).getResultIntent().getStringExtra("textbox.text"));
    }
}
