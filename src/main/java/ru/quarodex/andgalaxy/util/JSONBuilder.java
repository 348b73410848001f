/*
 * Converts an object definition to a JSON string and back. toJson writes each keyed collection of
 * the definition as an array of {key, value} objects, and private helpers build the nested state,
 * view, menu item and status objects. fromJson reverses this with matching parse helpers. Any JSON
 * failure while parsing surfaces as the one checked exception with a short format message, while
 * the writing side catches JSON errors instead of throwing. Both sides use the same field names,
 * so a key renamed on one side must be renamed on the other.
 */
package ru.quarodex.andgalaxy.util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.quarodex.andgalaxy.model.MenuItem;
import ru.quarodex.andgalaxy.model.ObjectDef;
import ru.quarodex.andgalaxy.model.ObjectState;
import ru.quarodex.andgalaxy.model.ObjectStatus;
import ru.quarodex.andgalaxy.model.ObjectView;

/**
 * Class to convert data from ObjectDef to json string and backward
 */
public final class JSONBuilder {

    /**
     * Writes the four header fields, then one array per collection. Keyed collections are read by
     * position with keyAt/valueAt, so array order follows each collection's index order. An empty
     * collection yields an empty array, not a missing key.
     */
    public static String toJson(ObjectDef objectDef) {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("version", objectDef.version);
            json.put("lngg", objectDef.lngg);
            json.put("type", objectDef.type);
            json.put("name", objectDef.name);

            JSONArray statesArray = new JSONArray();
            for (int i=0; i < objectDef.states.size(); i++) {
                JSONObject statesArrayItem = new JSONObject();
                statesArrayItem.put("key", objectDef.states.keyAt(i));
                statesArrayItem.put("value", objectStateToJson(objectDef.states.valueAt(i)));
                statesArray.put(statesArrayItem);
            }
            json.put("states", statesArray);

            JSONArray menuesObjectArray = new JSONArray();
            for (int i=0; i < objectDef.menuesObject.size(); i++) {
                JSONObject menuesObjectArrayItem = new JSONObject();
                menuesObjectArrayItem.put("key", objectDef.menuesObject.keyAt(i));
                menuesObjectArrayItem.put("value", menuItemToJson(objectDef.menuesObject.valueAt(i)));
                menuesObjectArray.put(menuesObjectArrayItem);
            }
            json.put("menuesObject", menuesObjectArray);

            JSONArray menuesUserArray = new JSONArray();
            for (int i=0; i < objectDef.menuesUser.size(); i++) {
                JSONObject menuesUserArrayItem = new JSONObject();
                menuesUserArrayItem.put("key", objectDef.menuesUser.keyAt(i));
                menuesUserArrayItem.put("value", menuItemToJson(objectDef.menuesUser.valueAt(i)));
                menuesUserArray.put(menuesUserArrayItem);
            }
            json.put("menuesUser", menuesUserArray);

            // Each status-to-menu entry keeps its integer list as a plain JSON array, e.g. key 3
            // with list [1, 2] becomes {"key":3,"value":[1,2]}.
            JSONArray statusUserMenuesArray = new JSONArray();
            for (int i=0; i < objectDef.statusUserMenues.size(); i++) {
                JSONObject statusUserMenuesArrayItem = new JSONObject();
                statusUserMenuesArrayItem.put("key", objectDef.statusUserMenues.keyAt(i));

                JSONArray statusUserMenuesArrayItemValue = new JSONArray();
                ArrayList<Integer> tmp = objectDef.statusUserMenues.valueAt(i);
                for (Integer val : tmp) {
                    statusUserMenuesArrayItemValue.put(val);
                }
                statusUserMenuesArrayItem.put("value", statusUserMenuesArrayItemValue);

                statusUserMenuesArray.put(statusUserMenuesArrayItem);
            }
            json.put("statusUserMenues", statusUserMenuesArray);

            // Statuses are keyed by strings and read through keySet, so their array order is the
            // key set's iteration order.
            JSONArray statusesArray = new JSONArray();
            String[] arrKeys = objectDef.statuses.keySet().toArray(new String[objectDef.statuses.keySet().size()]);
            for (String key : arrKeys) {
                JSONObject menuesUserArrayItem = new JSONObject();
                menuesUserArrayItem.put("key", key);
                menuesUserArrayItem.put("value", statusToJson(objectDef.statuses.get(key)));
                statusesArray.put(menuesUserArrayItem);
            }
            json.put("statuses", statusesArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Serialises a state as its id plus an array of its views, each turned into key and
     * coordinates by viewToJson. parseObjectState reads the same shape back.
     */
    private static JSONObject objectStateToJson(ObjectState state) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", state.id);
            JSONArray views = new JSONArray();
            for (ObjectView view : state.views) {
                views.put(viewToJson(view));
            }
            json.put("views", views);
        } catch (JSONException e) {
        }
        return json;
    }

    private static JSONObject viewToJson(ObjectView view) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", view.key);
            json.put("x", view.x);
            json.put("y", view.y);
        } catch (JSONException e) {
        }
        return json;
    }

    /**
     * Writes each menu item field under its own name except params, which goes under "param" and
     * is left out when null. parseMenuItem reads it with optJSONArray, so a missing entry leaves
     * params unassigned on reading.
     */
    private static JSONObject menuItemToJson(MenuItem item) {
        JSONObject json = new JSONObject();
        try {
            json.put("parent", item.parent);
            json.put("id", item.id);
            json.put("objectType", item.objectType);
            json.put("icon", item.icon);
            json.put("type", item.type);
            json.put("action", item.action);
            if (item.params!=null) {
                JSONArray params = new JSONArray();
                for (String param : item.params) {
                    params.put(param);
                }
                json.put("param", params);
            }
            json.put("mask", item.mask);
            json.put("priority", item.priority);
            json.put("text", item.text);
        } catch (JSONException e) {
        }
        return json;
    }

    /**
     * Only the keys of the status's states and menuesObject collections are written, as plain
     * integer arrays, and their values are not stored. The status field is written too, but
     * fromJson does not read it back and uses the outer entry key instead.
     */
    private static JSONObject statusToJson(ObjectStatus status) {
        JSONObject statusJson = new JSONObject();
        try {
            statusJson.put("status", status.status);
            statusJson.put("drawOrder", status.drawOrder);

            JSONArray statesJsonArray = new JSONArray();
            for (int i = 0; i < status.states.size(); i++) {
                statesJsonArray.put(status.states.keyAt(i));
            }
            statusJson.put("states", statesJsonArray);

            JSONArray menuesObjectJsonArray = new JSONArray();
            for (int i = 0; i < status.menuesObject.size(); i++) {
                menuesObjectJsonArray.put(status.menuesObject.keyAt(i));
            }
            statusJson.put("menuesObject", menuesObjectJsonArray);
        } catch (JSONException e) {
        }
        return statusJson;
    }

    /**
     * Parses the layout produced by toJson. Every section is required: a missing key or wrong type
     * throws JSONException from org.json, which the catch turns into the checked exception. The
     * helpers throw the checked exception themselves, and it passes through this catch untouched,
     * since the catch only handles JSONException.
     */
    public static ObjectDef fromJson(String jsonString)  throws JSONBuilder$ObjectDefException {
        try {
            JSONObject json = new JSONObject(jsonString);

            ObjectDef objectDef = new ObjectDef(json.getInt("type"), json.getString("name"));
            objectDef.version = json.getString("version");
            objectDef.lngg = json.getString("lngg");

            JSONArray statesArray = json.getJSONArray("states");
            for (int i = 0; i < statesArray.length(); i++) {
                JSONObject curr = statesArray.getJSONObject(i);
                int key = curr.getInt("key");
                ObjectState value = parseObjectState(curr.getJSONObject("value"));
                objectDef.states.append(key, value);
            }

            JSONArray menuesObjectArray = json.getJSONArray("menuesObject");
            for (int i = 0; i < menuesObjectArray.length(); i++) {
                JSONObject curr = menuesObjectArray.getJSONObject(i);
                int key = curr.getInt("key");
                MenuItem value = parseMenuItem(curr.getJSONObject("value"));
                objectDef.menuesObject.append(key, value);
            }

            JSONArray menuesUserArray = json.getJSONArray("menuesUser");
            for (int i = 0; i < menuesUserArray.length(); i++) {
                JSONObject curr = menuesUserArray.getJSONObject(i);
                int key = curr.getInt("key");
                MenuItem value = parseMenuItem(curr.getJSONObject("value"));
                objectDef.menuesUser.append(key, value);
            }

            JSONArray statusUserMenuesArray = json.getJSONArray("statusUserMenues");
            for (int i = 0; i < statusUserMenuesArray.length(); i++) {
                JSONObject curr = statusUserMenuesArray.getJSONObject(i);
                int key = curr.getInt("key");
                ArrayList<Integer> value = parseIntList(curr.getJSONArray("value"));
                objectDef.statusUserMenues.append(key, value);
            }

            // Each status is rebuilt through addStatus from its string key, its draw order and the
            // two integer key lists written by statusToJson.
            JSONArray statusesArray = json.getJSONArray("statuses");
            for (int i = 0; i < statusesArray.length(); i++) {
                JSONObject curr = statusesArray.getJSONObject(i);
                String key = curr.getString("key");
                JSONObject statusJson = curr.getJSONObject("value");
                objectDef.addStatus(key, statusJson.getInt("drawOrder"),
                        parseIntList(statusJson.getJSONArray("states")),
                        parseIntList(statusJson.getJSONArray("menuesObject")));
            }
            return objectDef;
        } catch (JSONException e) {
            e.printStackTrace();
            // The message only names the section type; the original cause is printed, not attached
            // to the thrown exception.
            throw new JSONBuilder$ObjectDefException("Проблема формата: ObjectDef");
        }
    }

    /**
     * Copies a JSON array of integers into a list. An empty array gives an empty list, and an
     * element that getInt cannot convert raises the checked exception.
     */
    private static ArrayList<Integer> parseIntList(JSONArray array) throws JSONBuilder$ObjectDefException {
        ArrayList<Integer> result = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                result.add(array.getInt(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new JSONBuilder$ObjectDefException("Проблема формата: ArrayList");
        }
        return result;
    }

    /**
     * Reads every menu item field as required except param, which is optional. When present it
     * becomes a String array of the same length, each element read with getString.
     */
    private static MenuItem parseMenuItem(JSONObject object) throws JSONBuilder$ObjectDefException {
        try {
            MenuItem item = new MenuItem();
            item.parent = object.getInt("parent");
            item.id = object.getInt("id");
            item.objectType = object.getInt("objectType");
            item.icon = object.getInt("icon");
            item.type = object.getInt("type");
            item.action = object.getString("action");
            JSONArray param = object.optJSONArray("param");

            if (param!=null) {
                item.params = new String[param.length()];
                for (int i=0; i < param.length(); i++) {
                    item.params[i] = param.getString(i);
                }
            }

            item.mask = object.getInt("mask");
            item.priority = object.getInt("priority");
            item.text = object.getString("text");
            return item;
        } catch (JSONException e) {
            e.printStackTrace();
            throw new JSONBuilder$ObjectDefException("Проблема формата: MenuItem");
        }
    }

    /**
     * Builds the state from its id and adds each view by key and coordinates via addView, in array
     * order. Unlike the other parse helpers, it does not print the stack trace before throwing.
     */
    private static ObjectState parseObjectState(JSONObject object) throws  JSONBuilder$ObjectDefException {
        try {
            int id = object.getInt("id");
            ObjectState state = new ObjectState(id);

            JSONArray views = object.getJSONArray("views");
            for (int i=0; i < views.length(); i++) {
                JSONObject currItem = views.getJSONObject(i);
                state.addView(currItem.getInt("key"), currItem.getInt("x"), currItem.getInt("y"));
            }
            return state;
        } catch (JSONException e) {
            throw new JSONBuilder$ObjectDefException("Проблема формата: ObjectState");
        }
    }
}
