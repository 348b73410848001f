/*
 * Parses a JSON page description into a PageInformation and is exposed as a Kotlin one-argument
 * function reference. It reads action, postparams and scroll, and splits postparams into pairs on
 * the quoted ampersand separator, then each pair on the quoted equals sign. Each value is
 * unescaped, and the pairs are kept in insertion order. Malformed JSON yields null, while a
 * missing or non-numeric scroll makes Double.parseDouble throw, since only JSONException is
 * caught.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageInfoJsonParser extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public static final PageInfoJsonParser INSTANCE = new PageInfoJsonParser(1, PageInfoParsing.class, "jsonToPageInfo", "jsonToPageInfo(Ljava/lang/String;)Lru/quarodex/andgalaxy/base/browser/PageInformation;", 1);

    public PageInfoJsonParser(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1) {
        String json = (String) p1;
        json.getClass();
        try {
            JSONObject object = new JSONObject(json);
            // optString returns an empty string for a missing key, so action and postparams are
            // never null here.
            String action = object.optString("action");
            String postParams = object.optString("postparams");
            String scroll = object.optString("scroll");
            LinkedHashMap params = new LinkedHashMap<>();
            postParams.getClass();
            if (postParams.endsWith("&")) {
                // A trailing & drops the first character and the last two, so "a"="1"&"b"="2"&
                // becomes a"="1"&"b"="2, which the splits below turn into a=1 and b=2; without a
                // trailing &, the outer quotes stay on the first key and the last value.
                postParams = postParams.substring(1, postParams.length() - 2);
            }

            Pattern pairSeparator = Pattern.compile("\"&\"");
            pairSeparator.getClass();
            Matcher pairMatcher = pairSeparator.matcher(postParams);
            List pairs;
            // Without a match the whole string is one pair, so an empty postparams stores an empty
            // key mapped to an empty value.
            if (!pairMatcher.find()) {
                pairs = java.util.Collections.singletonList(postParams.toString());
            } else {
                ArrayList list = new ArrayList<>(10);
                int index = 0;
                // Unlike String.split, this loop keeps trailing empty pieces, so input ending in
                // the separator yields a final empty pair.
                do {
                    list.add(postParams.subSequence(index, pairMatcher.start()).toString());
                    index = pairMatcher.end();
                } while (pairMatcher.find());
                list.add(postParams.subSequence(index, postParams.length()).toString());
                pairs = list;
            }
            for (String pair : (List<String>) pairs) {
                Pattern keyValueSeparator = Pattern.compile("\"=\"");
                keyValueSeparator.getClass();
                pair.getClass();
                Matcher keyValueMatcher = keyValueSeparator.matcher(pair);
                List parts;
                if (!keyValueMatcher.find()) {
                    parts = java.util.Collections.singletonList(pair.toString());
                } else {
                    ArrayList list = new ArrayList<>(10);
                    int index = 0;
                    do {
                        list.add(pair.subSequence(index, keyValueMatcher.start()).toString());
                        index = keyValueMatcher.end();
                    } while (keyValueMatcher.find());
                    list.add(pair.subSequence(index, pair.length()).toString());
                    parts = list;
                }
                if (!parts.isEmpty()) {
                    String key = (String) parts.get(0);
                    String rawValue;
                    // A pair with no separator maps its key to an empty value, and any pieces
                    // after the second are ignored.
                    if (parts.size() == 1) {
                        rawValue = "";
                    } else {
                        rawValue = (String) parts.get(1);
                    }
                    // Unescape HTML entities and doubled backslashes
                    Pattern quotPattern = Pattern.compile("&quot;");
                    quotPattern.getClass();
                    rawValue.getClass();
                    // &quot; is replaced before &amp;, so "&amp;quot;" ends up as "&quot;" and not
                    // as a quote.
                    String unquoted = quotPattern.matcher(rawValue).replaceAll("\"");
                    unquoted.getClass();
                    Pattern ampPattern = Pattern.compile("&amp;");
                    ampPattern.getClass();
                    String unescaped = ampPattern.matcher(unquoted).replaceAll("&");
                    unescaped.getClass();
                    // The Java literal is the regex for two backslashes and the replacement
                    // escapes to one, so each doubled backslash collapses to a single one.
                    Pattern backslashPattern = Pattern.compile("\\\\\\\\");
                    backslashPattern.getClass();
                    String value = backslashPattern.matcher(unescaped).replaceAll("\\\\");
                    value.getClass();
                    // A repeated key overwrites the earlier value but keeps the position where it
                    // first appeared.
                    params.put(key, value);
                }
            }
            scroll.getClass();
            Double.parseDouble(scroll);
            // The cast truncates toward zero, so a scroll of "12.9" gives 12.
            return new PageInformation(Objects.requireNonNull(action), params, (int) Double.parseDouble(scroll));
        } catch (JSONException e) {
            return null;
        }
    }
}
