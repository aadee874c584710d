/*
 * Message type holding a bit field, an optional ProtoConfig and a ProtoItem list that starts as
 * the base class's empty list; one default instance is built and registered with
 * AbstractMessageBase when the class loads.
 */
package unnamed;

public final class ItemListMessage extends AbstractMessageBase<ItemListMessage, ItemListMessageBuilder> implements MessageInfoOwner {
    private static final ItemListMessage DEFAULT_INSTANCE;

    static {
        ItemListMessage instance = new ItemListMessage();
        DEFAULT_INSTANCE = instance;
        AbstractMessageBase.registerDefaultInstance(ItemListMessage.class, instance);
    }

    private int bitField0;
    private ProtoConfig config;
    private ProtoList<ProtoItem> items = AbstractMessageBase.emptyList();

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // With index = method - 1, method 1 returns byte 1, 3 the message info over the field
        // objects, 4 a new empty message, 5 a new builder and 6 the shared default; 2 and every
        // other number return null.
        int index = method - 1;
        Object result;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            result = null;
                        } else {
                            result = DEFAULT_INSTANCE;
                        }
                    } else {
                        result = new ItemListMessageBuilder(null);
                    }
                } else {
                    result = new ItemListMessage();
                }
            } else {
                Object[] objects = new Object[]{"", "", ProtoItem.class, ""};
                result = AbstractMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
        } else {
            result = (byte) 1;
        }

        return result;
    }

}
