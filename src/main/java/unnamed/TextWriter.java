/*
 * Sends the text stored at construction to a RemoteService when writeText is called.
 */
package unnamed;

import android.os.RemoteException;

public final class TextWriter implements RemoteCall {
    public final String text;

    public TextWriter(String text) {
        this.text = text;
    }

    @Override
    public final void writeText(final RemoteService service) throws RemoteException {
        service.sendText(this.text);
    }
}
