/*
 * Sends a coroutine exception to every CoroutineExceptionHandler found through ServiceLoader, then
 * reports it to the current thread's uncaught-exception handler. The handler list is loaded once,
 * in the static initializer.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import org.jetbrains.annotations.NotNull;

public final class CoroutineErrorHandler {

   public static final List<CoroutineExceptionHandler> handlers;

   public static final void handleCoroutineException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
      Iterator iterator = handlers.iterator();

      while(iterator.hasNext()) {
         CoroutineExceptionHandler handler = (CoroutineExceptionHandler)iterator.next();

         try {
            handler.handleException(context, exception);
         } catch (Throwable handlerError) {
            Thread currentThread = Thread.currentThread();
            currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, CoroutineExceptionHandlerKt.handlerException(exception, handlerError));
         }
      }

      // Runs after the loop even when no handlers were loaded, so the exception is always reported
      // to the thread.
      Thread currentThread = Thread.currentThread();
      currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
   }

   static {
      // Uses CoroutineExceptionHandler's own class loader and copies the result into a list, so
      // the handlers are found once and not looked up again for each exception.
      List loadedHandlers = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator()));
      handlers = loadedHandlers;
   }
}
