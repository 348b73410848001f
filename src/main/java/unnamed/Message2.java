/*
 * A protobuf-lite style message with three enum-valued int fields and a bits field, whose static
 * block builds and registers one shared default instance. dispatch answers the runtime's numbered
 * requests with a new instance, an initialization byte, a schema carrying three enum verifiers, a
 * builder, the default instance or a lazily created parser. Any other number throws. The three
 * getters map stored raw numbers to enum values and fall back to 1 for numbers they do not
 * recognize.
 */
package unnamed;

public final class Message2 extends GeneratedMessageLite {
    private static final Message2 defaultInstance;
    private int bits;
    private int modeB;
    private int modeA;
    private int modeC;

    private static volatile MessageParser parser;

    static {
        Message2 message2;

        message2 = new Message2();
        defaultInstance = message2;

        GeneratedMessageLite.registerDefaultInstance(Message2.class, message2);
    }

    @Override
    public final Object dispatch(int i) {
        // Cases are keyed on i - 1, so for example a request of 7 lands in case 6 and returns the
        // parser, and a request of 1 lands in case 0.
        switch (i - 1) {
        case 3: {
            return new Message2();
        }
        case 0: {
            return (byte)1;
        }
        case 4: {
            return new MessageConstructor(defaultInstance);
        }

        case 2: {
            Object[] objects = new Object[]{"", "", EnumDescriptor.modeAVerifier, "", EnumDescriptor.modeBVerifier, "", EnumDescriptor.modeCVerifier};
            return new MessageSchema(defaultInstance, "", objects);
        }

        case 5: {
            return defaultInstance;
        }

        case 6: {
            // Lazily create the shared parser with double-checked locking.
            MessageParser currentParser = parser;
            if (currentParser == null) {
                synchronized (Message2.class) {
                    // The field is read again under the lock so that two threads passing the first
                    // check together create only one parser; the volatile field makes the stored
                    // parser visible to other threads.
                    currentParser = parser;
                    if (currentParser == null) {
                        currentParser = new DefaultInstanceParser(defaultInstance);
                        parser = currentParser;
                    }
                }
            }
            return currentParser;
        }

        }

        // Any request number outside the handled cases ends in a NullPointerException, because
        // null is thrown.
        throw null;
    }

    public final int getModeA() {
        int mode = ModeNumbers.fromNumber(this.modeA);
        // A result of 0 from ModeNumbers.fromNumber is treated as unknown and replaced by 1.
        return mode == 0 ? 1 : mode;
    }

    public final int getModeB() {
        int i;

        // Stored numbers 0, 1 and 2 become 1, 2 and 3, and anything else gives 0, which the check
        // below turns into 1; a stored 7, for example, reads back as 1.
        switch (this.modeB) {
        case 0: {
            i = 1;
            break;
        }
        case 1: {
            i = 2;
            break;
        }
        case 2: {
            i = 3;
            break;
        }
        default: {
            i = 0;
        }
        }
        int result;

        if (i != 0) {
            result = i;

        } else {
            result = 1;
        }

        return result;
    }

    public final int getModeC() {
        int i;

        // Uses the same mapping as getModeB: a stored 2 gives 3, and unknown numbers give 1.
        switch (this.modeC) {
        case 0: {
            i = 1;
            break;
        }
        case 1: {
            i = 2;
            break;
        }
        case 2: {
            i = 3;
            break;
        }
        default: {
            i = 0;
        }
        }
        int result;
        if (i != 0) {
            result = i;

        } else {
            result = 1;
        }

        return result;
    }

}
