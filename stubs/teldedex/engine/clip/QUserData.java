// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.clip;

/** Bytes the app stores with a clip or an effect. */
public class QUserData {
    public int dataLen;
    public byte[] data;

    public QUserData() {
    }

    public QUserData(int capacity) {
        this.data = new byte[Math.max(capacity, 0)];
    }

    public byte[] getUserData() {
        return data;
    }

    public int getUserDataLength() {
        return dataLen;
    }

    public int setUserData(byte[] bytes) {
        this.data = bytes;
        this.dataLen = bytes == null ? 0 : bytes.length;
        return 0;
    }
}
