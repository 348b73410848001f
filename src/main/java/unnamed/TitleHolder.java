/*
 * Returns as its title the value of its request, cast to ProtoRequest.
 */
package unnamed;

public final class TitleHolder extends BaseNode {
    public TitleHolder(hg3 message) {
        super(message);
    }

    public final String getTitle() {
        return ((ProtoRequest) this.request).getValue();
    }
}
