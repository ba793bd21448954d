/*
 * A lite message type with a bit field, flags and two byte fields, whose behaviour is driven
 * through dispatch. A static initializer creates one default instance and registers it with
 * BaseLiteMessage. dispatch then answers each MessageOperation by its ordinal with schema info, a
 * new instance, a builder, the shared default or a lazily created parser.
 */
package app.ads;

public final class ProtoMessage extends BaseLiteMessage implements LiteMessageView {
    private static volatile MessageParser parser;
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int flags;
    private ByteBlock keyBytes;
    private ByteBlock valueBytes;

    static {
        ProtoMessage m = new ProtoMessage();
        DEFAULT_INSTANCE = m;
        BaseLiteMessage.registerDefault(ProtoMessage.class, m);
    }

    /**
     * Both byte fields start as ByteBlock.EMPTY, so they are never null on a new message.
     */
    public ProtoMessage() {
        ByteBlock empty = ByteBlock.EMPTY;
        this.keyBytes = empty;
        this.valueBytes = empty;
    }

    @Override
    public final Object dispatch(MessageOperation operation, BaseLiteMessage message) {
        switch (operation.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new MessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read inside the lock ensures concurrent first calls create only
                // one parser.
                MessageParser parserFor = parser;
                if (parserFor == null) {
                    synchronized (ProtoMessage.class) {
                        parserFor = parser;
                        if (parserFor == null) {
                            MessageParser created = new DefaultMessageParser();
                            parser = created;
                            parserFor = created;
                        }
                    }
                }
                return parserFor;
            // Any ordinal outside 0 through 6 throws UnsupportedOperationException.
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
