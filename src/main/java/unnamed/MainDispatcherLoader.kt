/*
 * Builds the main-thread HandlerDispatcher from an asynchronous Handler. If any step throws,
 * runCatching leaves mainDispatcher null.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

@JvmField
val mainDispatcher: HandlerDispatcher? = runCatching {
    createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
}.getOrNull()

fun createHandler(looper: Looper, async: Boolean): Handler {
    // On API 28 and up, createAsync is found by reflection. Below that, the three-argument
    // constructor is tried, with a plain Handler if it is absent.
    if (async && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val method =  Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        return method.invoke(null, looper) as Handler
    }
    if (async) {
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // Passes a null callback, and true marks the handler asynchronous.
        return constructor.newInstance(looper, null, true)
    }
    return Handler(looper)
}
