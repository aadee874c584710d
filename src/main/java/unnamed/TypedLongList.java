/*
 * Protobuf list of Long values with a primitive long getter and a slice method taking a count.
 */
package unnamed;

import com.google.protobuf.Internal.ProtobufList;

public interface TypedLongList extends ProtobufList<Long> {
    long getLongAt(int index);

    TypedLongList slice(int count);
}
