/*
 * Immutable pair that carries a client connection and one message together as a single value.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzawc;

public final class ClientMessage {
   public final ClientConnection client;
   public final zzawc message;

   public ClientMessage(ClientConnection client, zzawc message) {
      this.client = client;
      this.message = message;
   }
}
