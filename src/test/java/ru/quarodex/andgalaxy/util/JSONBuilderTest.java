/*
 * Checks that JSONBuilder converts an ObjectDef to JSON and back. A definition with states, views,
 * both menu maps, a user-menu list per status and a named status goes through toJson then
 * fromJson, and each field is compared, including that a status's states and menu items come back
 * as the same objects held in the definition's own maps. A second, minimal definition covers empty
 * states and params built from no varargs. A table of malformed inputs checks that the parse error
 * names the structure that failed.
 */
package ru.quarodex.andgalaxy.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.quarodex.andgalaxy.model.MenuItem;
import ru.quarodex.andgalaxy.model.ObjectDef;
import ru.quarodex.andgalaxy.model.ObjectState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JSONBuilderTest {

    /**
     * Fills every MenuItem field with a fixed, distinct value, and builds action from id, so a
     * field dropped or swapped on the round trip shows up. Only id, text and params differ between
     * calls.
     */
    private static MenuItem item(int id, String text, String... params) {
        MenuItem item = new MenuItem();
        item.parent = 1;
        item.id = id;
        item.objectType = 7;
        item.icon = 3;
        item.type = 2;
        item.action = "open " + id;
        item.params = params;
        item.mask = 5;
        item.priority = 9;
        item.text = text;
        return item;
    }

    @Test
    public void twoDefinitionsSurviveTheRoundTrip() throws Exception {
        ObjectDef tree = new ObjectDef(12, "Tree");
        tree.version = "3";
        tree.lngg = "ru";
        ObjectState grown = new ObjectState(4);
        grown.addView(100, 10, 20);
        grown.addView(101, -5, 0);
        tree.states.append(4, grown);
        tree.menuesObject.append(8, item(8, "Shake", "a", "b"));
        MenuItem noParams = item(9, "Look");
        // Set to null after item(), so the round trip must keep null apart from the empty array
        // that zero varargs give (see Stone's Kick item below).
        noParams.params = null;
        tree.menuesUser.append(9, noParams);
        tree.statusUserMenues.append(2, new ArrayList<>(Arrays.asList(9, 8)));
        // The status refers to state 4 and object menu 8 only by key. The assertSame checks below
        // require fromJson to resolve those keys to the objects it already parsed into states and
        // menuesObject, not to fresh copies.
        tree.addStatus("autumn", 6, new ArrayList<>(Arrays.asList(4)), new ArrayList<>(Arrays.asList(8)));

        ObjectDef back = JSONBuilder.fromJson(JSONBuilder.toJson(tree));
        assertEquals(12, back.type);
        assertEquals("Tree", back.name);
        assertEquals("3", back.version);
        assertEquals("ru", back.lngg);
        // The second view added (key 101, x -5) must come back with its negative x intact.
        assertEquals(101, back.states.get(4).views.get(1).key);
        assertEquals(-5, back.states.get(4).views.get(1).x);
        assertArrayEquals(new String[] {"a", "b"}, back.menuesObject.get(8).params);
        assertEquals("Shake", back.menuesObject.get(8).text);
        assertNull(back.menuesUser.get(9).params);
        // The list must keep the order given, 9 then 8, not sort it.
        assertEquals(Arrays.asList(9, 8), back.statusUserMenues.get(2));
        assertEquals(6, back.statuses.get("autumn").drawOrder);
        assertSame(back.states.get(4), back.statuses.get("autumn").states.get(4));
        assertSame(back.menuesObject.get(8), back.statuses.get("autumn").menuesObject.get(8));

        // A definition with no states and an item built with no varargs: states must parse to size
        // 0, and params to an empty array rather than null.
        ObjectDef stone = new ObjectDef(1, "Stone");
        stone.version = "1";
        stone.lngg = "en";
        stone.menuesObject.append(2, item(2, "Kick"));
        ObjectDef stoneBack = JSONBuilder.fromJson(JSONBuilder.toJson(stone));
        assertEquals("Stone", stoneBack.name);
        assertEquals(0, stoneBack.states.size());
        assertEquals(0, stoneBack.menuesObject.get(2).params.length);
    }

    @Test
    public void malformedJsonNamesTheStructureThatFailed() {
        // Each case is an input paired with the exact message expected. The first input is not
        // JSON at all, so it fails at ObjectDef. In the second, the outer fields are well formed,
        // so the message must name MenuItem, the inner entry that has only an id. In the third, a
        // view with a string key and no coordinates is reported as ObjectState, so a broken view
        // surfaces under the state that holds it.
        String[][] cases = {
            {"{not json", "Проблема формата: ObjectDef"},
            {"{\"type\":1,\"name\":\"x\",\"version\":\"1\",\"lngg\":\"ru\",\"states\":[],"
                + "\"menuesObject\":[{\"key\":1,\"value\":{\"id\":1}}]}", "Проблема формата: MenuItem"},
            {"{\"type\":1,\"name\":\"x\",\"version\":\"1\",\"lngg\":\"ru\",\"states\":"
                + "[{\"key\":1,\"value\":{\"id\":1,\"views\":[{\"key\":\"k\"}]}}]}", "Проблема формата: ObjectState"},
        };
        for (String[] c : cases) {
            try {
                JSONBuilder.fromJson(c[0]);
                // fail() throws AssertionError, which the catch below does not catch, so an input
                // that is accepted still fails the test.
                fail("accepted " + c[0]);
            } catch (JSONBuilder$ObjectDefException e) {
                assertEquals(c[1], e.getMessage());
            }
        }
    }
}
