/*
 * Tests an element by calling k with attributeName and, only when that is true, running
 * valuePattern with find, which accepts a match anywhere in the string b returns; toString renders
 * [name~=pattern].
 */
package unnamed;

import java.util.regex.Pattern;

public final class AttributeValueMatchesEvaluator extends ElementEvaluator {
    public String attributeName;
    public Pattern valuePattern;

    @Override
    public final boolean matches(org.jsoup.nodes.k root, org.jsoup.nodes.k element) {
        String string = this.attributeName;
        return element.k(string) && this.valuePattern.matcher(element.b(string)).find();
    }

    @Override
    public final String toString() {
        return StringUtils2.concat("[", this.attributeName, "~=", this.valuePattern.toString(), "]");
    }
}
