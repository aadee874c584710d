/*
 * Lists four frame kinds: three SPDY kinds and one HTTP/2 headers kind.
 */
package unnamed;

public enum FrameType {
   SPDY_SYN_STREAM,
   SPDY_REPLY,
   SPDY_HEADERS,
   HTTP_20_HEADERS;

   private FrameType() {
   }
}
