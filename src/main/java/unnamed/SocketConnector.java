/*
 * Contract for opening a socket connection to an address, with failures reported as IOException.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketAddress;

public interface SocketConnector {
   SocketConnection connect(SocketAddress address) throws IOException;
}
