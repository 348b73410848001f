/*
 * Accumulates the parts of an HTML tag token while a tokenizer reads it: the tag name and its
 * normalized form, the self-closing flag, and one pending attribute at a time. A string value
 * piece that arrives while the buffer is empty is held in pendingAttributeValue and copied into
 * dataBuffer only when more text follows. finaliseTag commits the pending name and value into the
 * jsoup Attributes, creating it on first use, and clears the pending state. reset clears
 * everything so the instance can be reused, and copy returns that same reset instance.
 */
package unnamed;

public abstract class TagToken extends AbstractState {
    public final StringBuilder dataBuffer = new StringBuilder();
    /**
     * Consulted only when hasValue is false: true stores "" as the attribute value, and false
     * stores null.
     */
    public boolean emptyValue = false;
    /**
     * Set by every appendAttributeValue overload; tells finaliseTag to take the value from
     * dataBuffer or pendingAttributeValue.
     */
    public boolean hasValue = false;
    public org.jsoup.nodes.Attributes attributes;

    public String tagName;
    public String normalizedName;
    public String pendingAttributeName;
    public String pendingAttributeValue;
    public boolean selfClosing = false;

    @Override
    public AbstractState copy() {
        // Returns this same object after clearing it, not a separate copy.
        return reset();
    }

    public TagToken reset() {
        this.tagName = null;
        this.normalizedName = null;
        this.pendingAttributeName = null;
        AbstractState.clearBuilder(this.dataBuffer);
        this.pendingAttributeValue = null;
        this.emptyValue = false;
        this.hasValue = false;
        this.selfClosing = false;
        this.attributes = null;
        return this;
    }

    public final void appendAttributeName(char c) {
        String valueOf = String.valueOf(c);
        String str = this.pendingAttributeName;
        // Example: appending 'i' then 'd' gives the pending name "id".
        this.pendingAttributeName = str != null ? str.concat(valueOf) : valueOf;
    }

    public final void appendAttributeValue(char c) {
        hasValue = true;
        String str = this.pendingAttributeValue;
        StringBuilder sb = this.dataBuffer;
        if (str != null) {
            sb.append(str);
            this.pendingAttributeValue = null;
        }
        sb.append(c);
    }

    public final void appendAttributeValue(String str) {
        hasValue = true;
        String str2 = this.pendingAttributeValue;
        StringBuilder sb = this.dataBuffer;
        if (str2 != null) {
            sb.append(str2);
            this.pendingAttributeValue = null;
        }
        // Example: appending "abc" to an empty buffer keeps it in pendingAttributeValue. A later
        // append of 'd' moves "abc" into the buffer and then adds 'd', giving "abcd".
        if (sb.length() == 0) {
            this.pendingAttributeValue = str;
        } else {
            sb.append(str);
        }
    }

    public final void appendAttributeValue(int[] iArr) {
        hasValue = true;
        String str = this.pendingAttributeValue;
        StringBuilder sb = this.dataBuffer;
        if (str != null) {
            sb.append(str);
            this.pendingAttributeValue = null;
        }
        // Each int is a Unicode code point, so supplementary characters become surrogate pairs in
        // the buffer.
        for (int i : iArr) {
            sb.appendCodePoint(i);
        }
    }

    public final void appendTagName(String str) {
        String str2 = this.tagName;
        if (str2 != null) {
            str = str2.concat(str);
        }
        this.tagName = str;
        // Each append normalizes the whole accumulated name again, keeping normalizedName in step
        // with tagName.
        this.normalizedName = org.jsoup.internal.Normalizer.normalize(str);
    }

    public final String getName() {
        String str = this.tagName;
        if (str != null && str.length() != 0) {
            return this.tagName;
        }
        // A null or empty name is a hard failure. The null return is reached only if Validate.fail
        // returns.
        org.jsoup.helper.Validate.fail("Must be false");
        return null;
    }

    public final void setNameRaw(String str) {
        this.tagName = str;
        this.normalizedName = org.jsoup.internal.Normalizer.normalize(str);
    }

    public final void finaliseTag() {
        if (this.attributes == null) {
            this.attributes = new org.jsoup.nodes.Attributes();
        }
        String str = this.pendingAttributeName;
        StringBuilder sb = this.dataBuffer;
        // The name is trimmed and stored back. An absent or blank name adds no attribute, but the
        // pending state below is still cleared.
        if (str != null && (this.pendingAttributeName = str.trim()).length() > 0) {
            // Value order: buffered text if there is any, else the single pending string; with no
            // value at all, "" when emptyValue is set and null otherwise.
            String value = this.hasValue ? (sb.length() > 0 ? sb.toString() : this.pendingAttributeValue) : this.emptyValue ? "" : null;
            this.attributes.put(this.pendingAttributeName, value);
        }
        // Cleared whether or not an attribute was added, ready for the next attribute on the same
        // tag.
        this.pendingAttributeName = null;
        this.emptyValue = false;
        this.hasValue = false;
        AbstractState.clearBuilder(this.dataBuffer);
        this.pendingAttributeValue = null;
    }
}
