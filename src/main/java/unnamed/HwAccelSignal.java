/*
 * Writes an optional hardware-acceleration flag into a Bundle under the key hw_accel. It writes
 * nothing when the flag is null.
 */
package unnamed;

import android.os.Bundle;

public final class HwAccelSignal implements ValueConsumer {
    public final Boolean hwAccel;
    
    public HwAccelSignal(final Boolean hwAccel) {
        this.hwAccel = hwAccel;
    }
    
    @Override
    public final void accept(final Object o) {
        // The argument must be a Bundle; anything else throws ClassCastException here.
        final Bundle bundle = (Bundle) o;
        final Boolean hwAccel = this.hwAccel;
        if (hwAccel != null) {
            bundle.putBoolean("hw_accel", (boolean)hwAccel);
        }
    }
}
