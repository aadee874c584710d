/*
 * Metadata for a protobuf message: the default instance, the info string with its object table,
 * and a flags integer decoded once from the start of info. Bit 0 of flags selects proto2 over
 * proto3, and bit 1 marks message-set wire format.
 */
package unnamed;

public final class ProtoMessageInfo implements MessageInfoSource {

    public final com.google.protobuf.d0 defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public ProtoMessageInfo(com.google.protobuf.d0 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // Flags are packed into the leading chars: each char at or above 0xd800 carries 13 more bits.
        int output = info.charAt(0);
        // A first char below 0xd800 is the whole value; for example, 3 gives proto2 with
        // message-set format. An empty info throws StringIndexOutOfBoundsException here.
        if (output < 0xd800) {
            flags = output;
            return;
        }
        int result = output & 0x1fff;
        int shift = 13;
        int cursor = 1;
        while (true) {
            int nextSigned = cursor + 1;
            int next = info.charAt(cursor);
            if (next >= 0xd800) {
                result |= (next & 0x1fff) << shift;
                shift += 13;
                cursor = nextSigned;
            } else {
                // The first char below 0xd800 ends the run and supplies the top bits: chars 0xd801
                // then 0x0003 give 1 | 3<<13 = 24577.
                this.flags = result | (next << shift);
                return;
            }
        }
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        return (flags & 2) == 2;
    }

    @Override
    public final com.google.protobuf.d0 getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final SyntaxVersion getSyntax() {
        return (flags & 1) == 1 ? SyntaxVersion.PROTO2 : SyntaxVersion.PROTO3;
    }

    public final Object[] getObjects() {
        return objects;
    }

    public final String getInfo() {
        return info;
    }
}
