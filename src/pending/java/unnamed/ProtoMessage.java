package unnamed;

public final class ProtoMessage extends LiteMessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public static ProxyNodeWrapper newBuilder() {
        return (ProxyNodeWrapper) DEFAULT_INSTANCE.newMutableInstance();
    }

    static {
        ProtoMessage messageLite = new ProtoMessage();
        DEFAULT_INSTANCE = messageLite;
        LiteMessageBase.registerDefaultInstance(ProtoMessage.class, messageLite);
    }

    @Override
    public final Object dispatch(int i) {
        switch (RuntimeHelpers.methodToInvoke(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                ProtoMessage obj = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(obj, "\u0000\u0000", null);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProxyNodeWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedParser created = new GeneratedParser();
                            PARSER = created;
                            parser = created;
                        }
                    }
                }
                return parser;
            default:
                StateErrors.throwUnreachable();
                return null;
        }
    }
}
