// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.utils;

/** Decrypts a lyrics file for the camera engine. */
public interface ITRCLyricsDecryptListener {
    String decrypt(String encryptedPath, String tempDir);
}
