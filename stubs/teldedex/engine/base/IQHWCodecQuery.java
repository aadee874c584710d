// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

/** Tells the engine which hardware codecs the device offers. */
public interface IQHWCodecQuery {
    boolean isHWCodecSupported(int codecType, int width, int height);
}
