/*
 * Script object with string-keyed properties, plus a static helper that dispatches a named call: a
 * property holding a JsFunction is called with the arguments, hasOwnProperty is handled as a
 * builtin, and any other name reports an error.
 */
package unnamed;

import java.util.ArrayList;

public interface JsObject {
    static JsValue callFunctionOrBuiltin(JsObject jsObject, FunctionCall call, FontRequest context, ArrayList arrayList) {
        String name = call.name;
        // An own property wins over the builtin, so an object whose hasOwnProperty property is not
        // a function throws instead of using the builtin.
        if (jsObject.hasProperty(name)) {
            JsValue property = jsObject.getProperty(name);
            if (property instanceof JsFunction) {
                return ((JsFunction) property).call(context, arrayList);
            }
            throw new IllegalArgumentException(name + " is not a function");
        } else if ("hasOwnProperty".equals(name)) {
            // The one argument is evaluated first and its string form looked up, so a call whose
            // argument evaluates to "a" yields TRUE only if property "a" exists.
            TaskLogger.checkArgCount("hasOwnProperty", 1, arrayList);
            JsValue key = ((MultiRoleHolder) context.evaluator).evaluate(context, (JsValue) arrayList.get(0));
            if (jsObject.hasProperty(key.asString())) {
                return JsValue.TRUE;
            }
            return JsValue.FALSE;
        } else {
            // Unknown names return null after reporting, so callers must handle a null result.
            Log2.reportError(StringConcat.concat("Object has no function ", name));
            return null;
        }
    }

    JsValue getProperty(String str);

    boolean hasProperty(String str);

    void setProperty(String str, JsValue value);
}
