/*
 * Script-engine object value backed by a HashMap from property names to values. It converts like a
 * JavaScript object: always truthy, NaN as a number and "[object Object]" as a string. Equality
 * and hash come from the map, so two objects with equal properties are equal. Property names are
 * iterated in HashMap order, not insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JsObjectMap implements JsValue, JsObject {
    public final HashMap properties = new HashMap<>();

    @Override
    public final Boolean asBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final void setProperty(String str, JsValue value) {
        HashMap<String, JsValue> hashMap = this.properties;
        // A null value deletes the name, so the map never stores null and hasProperty turns false.
        if (value == null) {
            hashMap.remove(str);
            return;
        }
        hashMap.put(str, value);
    }

    @Override
    public final String asString() {
        return "[object Object]";
    }

    @Override
    public final Iterator iterator() {
        Iterator it = this.properties.keySet().iterator();
        return new JsKeyIterator(it);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsObjectMap)) {
            return false;
        }
        return this.properties.equals(((JsObjectMap) obj).properties);
    }

    @Override
    public final Double asNumber() {
        return Double.valueOf(Double.NaN);
    }

    @Override
    public final int hashCode() {
        return this.properties.hashCode();
    }

    @Override
    public JsValue invokeMethod(String str, Scope scope, ArrayList arrayList) {
        // Only "toString" is answered here, with the brace listing from toString() rather than
        // asString; any other name goes to JsObject.callFunctionOrBuiltin with the name wrapped as
        // a JsString.
        if ("toString".equals(str)) {
            return new JsString(toString());
        }
        return JsObject.callFunctionOrBuiltin(this, new JsString(str), scope, arrayList);
    }

    @Override
    public final JsValue getProperty(String str) {
        HashMap<String, JsValue> hashMap = this.properties;
        // An absent name yields UNDEFINED instead of the null HashMap.get would return.
        return hashMap.containsKey(str) ? hashMap.get(str) : JsValue.UNDEFINED;
    }

    @Override
    public final boolean hasProperty(String str) {
        return this.properties.containsKey(str);
    }

    @Override
    public final JsValue copy() {
        // The copy is shallow for nested objects: JsObject values are shared by reference and
        // other values are copied; for {a: {...}, b: "x"} the copy shares a's object but gets its
        // own b.
        JsObjectMap jsObjectMap = new JsObjectMap();
        for (Map.Entry entry : (Set<Map.Entry>) this.properties.entrySet()) {
            if (entry.getValue() instanceof JsObject) {
                jsObjectMap.properties.put((String) entry.getKey(), (JsValue) entry.getValue());
            } else {
                jsObjectMap.properties.put((String) entry.getKey(), ((JsValue) entry.getValue()).copy());
            }
        }
        return jsObjectMap;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        HashMap<String, JsValue> hashMap = this.properties;
        // An empty map gives "{}".
        if (!hashMap.isEmpty()) {
            Iterator<String> it = hashMap.keySet().iterator();
            while (it.hasNext()) {
                String next = it.next();
                // Each entry is written as "name: value," using the value's toString, for example
                // "{x: 1," for one property.
                sb.append(String.format("%s: %s,", next, hashMap.get(next)));
            }
            // Removes only the trailing comma, turning "{x: 1," into "{x: 1" before the closing
            // brace.
            sb.deleteCharAt(sb.lastIndexOf(","));
        }
        return sb.append("}").toString();
    }
}
