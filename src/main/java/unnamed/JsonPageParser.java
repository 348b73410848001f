/*
 * Turns a JSON page description into a PageInfo, as a function object registered under
 * BrowserFunctions.jsonToFullPageInfo. invoke reads three integer settings and puts each "hlinks"
 * entry into a LinkRegistry that starts with one preset entry. It then passes each "notes" string
 * to BrowserFunctions.handleNote. Any JSONException is caught, so malformed input still yields a
 * PageInfo built from whatever was read before the failure.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPageParser extends ReferenceFunction implements SingleArgFunction {
    public static final JsonPageParser INSTANCE = new JsonPageParser(1, BrowserFunctions.class, "jsonToFullPageInfo", "jsonToFullPageInfo(Ljava/lang/String;)Lru/quarodex/andgalaxy/browser/domain/FullPageInfo;", 1);

    @Override
    public final Object invoke(Object p0) {
        String json = (String) p0;
        LinkRegistry serviceRouter = new LinkRegistry(1);
        // The preset entry is put before any hlinks entries, so parsed links are added after it.
        serviceRouter.put("huya", "https://app.example/services/?");
        int bodyOffsetHeight = 0;
        int bodyScrollTop = 0;
        boolean refreshOnBack = false;
        try {
            JSONObject object = new JSONObject(json);
            bodyOffsetHeight = object.optInt("body-offset-height", 0);
            bodyScrollTop = object.optInt("body-scroll-top", 0);
            // Only exactly 1 counts as true; 0, 2 or a missing key all give false.
            refreshOnBack = object.optInt("refresh-on-back", 0) == 1;
            JSONObject links = object.optJSONObject("hlinks");
            if (links == null) {
                links = new JSONObject();
            }
            Iterator<String> iterKeys = links.keys();
            while (iterKeys.hasNext()) {
                String next = iterKeys.next();
                String string = links.getString(next);
                serviceRouter.put(next, string);
            }
            JSONArray notes = object.optJSONArray("notes");
            if (notes == null) {
                notes = new JSONArray();
            }
            int length = notes.length();
            // Notes are handled in array order, so if a later entry throws, the earlier ones have
            // already been passed on.
            for (int i = 0; i < length; i++) {
                String string2 = notes.getString(i);
                BrowserFunctions.handleNote(string2);
            }
        } catch (JSONException unused) {
        }
        return new PageInfo(bodyOffsetHeight, bodyScrollTop, refreshOnBack, serviceRouter);
    }

    public JsonPageParser(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
