/*
 * Holds a callback, a name and a value for a remote invocation. When accept receives the service
 * object, it casts it to RemoteService and invokes it with those three.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCall implements ResultConsumer {
   public final RemoteCallback callback;
   public final String name;
   public final String value;

   public RemoteCall(RemoteCallback callback, String name, String value) {
      this.callback = callback;
      this.name = name;
      this.value = value;
   }

   /**
    * A RemoteException thrown by the service passes straight out of accept.
    */
   @Override
   public final void accept(Object service) throws RemoteException {
      ((RemoteService) service).invoke(this.callback, this.name, this.value);
   }
}
