/*
 * toRemoteInputs passes each element in order to toRemoteInput and stores the result at the same
 * index of an array of equal length; a null array returns null.
 */
package unnamed;

import android.app.RemoteInput;

public final class RemoteInputConverter {

    public static RemoteInput toRemoteInput(RemoteInputConverter input) {
        throw null;
    }

    public static RemoteInput[] toRemoteInputs(
            RemoteInputConverter[] internalInputs) {
        if (internalInputs == null) {
            return null;
        }
        RemoteInput[] inputs = new RemoteInput[internalInputs.length];
        for (int i = 0; i < internalInputs.length; i++) {
            inputs[i] = toRemoteInput(internalInputs[i]);
        }

        return inputs;
    }
}
