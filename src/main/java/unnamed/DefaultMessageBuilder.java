/*
 * A builder with no members of its own; construction just passes the message to BaseNode.
 */
package unnamed;

public final class DefaultMessageBuilder extends BaseNode {
    public DefaultMessageBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
