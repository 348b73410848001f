/*
 * Function object that turns a JSON array string into a list holding each element's string form.
 * JSON_TO_ARRAY is the shared instance, registered as a one-argument reference to
 * AppUtils.jsonToArray.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class ActionMapper extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public static final ActionMapper JSON_TO_ARRAY = new ActionMapper(1, AppUtils.class, "jsonToArray", "jsonToArray(Ljava/lang/String;)Ljava/util/List;", 1);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        str.getClass();
        try {
            JSONArray array = new JSONArray(str);
            ArrayList list = new ArrayList();
            int length = array.length();
            for (int i = 0; i < length; i++) {
                // Elements are stringified as they are, so ["a",1,{"k":2}] gives "a", "1" and
                // {"k":2}.
                list.add(array.get(i).toString());
            }
            return list;
        } catch (JSONException e) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
    }

    public ActionMapper(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
