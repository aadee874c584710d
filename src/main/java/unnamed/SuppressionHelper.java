/*
 * Calls Throwable.addSuppressed through reflection and supplies a Random implementation. The
 * nested SuppressionMethods class looks the reflective methods up once, when it is first accessed,
 * and addSuppressedSafely reads the result. When no matching method exists, the call does nothing.
 * Anything thrown along the way propagates through rethrow without being wrapped.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SuppressionHelper {
    public void addSuppressedSafely(@NotNull Throwable cause, @NotNull Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            // Reading this field triggers SuppressionMethods' static lookup on first use. A null
            // value means no matching method was found.
            Method method = SuppressionHelper.SuppressionMethods.addSuppressedMethod;
            if (method != null) {
                // Method.invoke wraps any exception thrown by addSuppressed in
                // InvocationTargetException, and it is that wrapper that reaches rethrow. Failures
                // of the null checks above also reach rethrow.
                method.invoke(cause, exception);
            }
        } catch (Throwable throwable) {
            // rethrow itself throws, so the throw here never runs. It only tells the compiler this
            // path ends.
            throw rethrow(throwable);
        }
    }

    @NotNull
    public Random newPlatformImpl() {
        // A new instance is created on every call.
        return new FallbackThreadLocalRandom();
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Reflective lookups of Throwable.addSuppressed(Throwable) and Throwable.getSuppressed().
    public static final class SuppressionMethods {
        @Nullable
        public static final Method addSuppressedMethod;
        @Nullable
        public static final Method getSuppressedMethod;
        @NotNull
        public static final SuppressionHelper.SuppressionMethods INSTANCE = new SuppressionHelper.SuppressionMethods();

        static {
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
            Method method = null;
            // Takes the first public method named addSuppressed whose first parameter is
            // Throwable. firstOrNull returns null for a parameterless overload instead of failing.
            // The field stays null when nothing matches.
            for (Method candidate : throwableMethods) {
                Intrinsics.checkNotNullExpressionValue(candidate, "it");
                if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                    Class[] first = candidate.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(first, "it.parameterTypes");
                    if (Intrinsics.areEqual((Class) ArraysKt.firstOrNull(first), Throwable.class)) {
                        method = candidate;
                        break;
                    }
                }
            }
            addSuppressedMethod = method;
            Method method2 = null;
            // Matches by name alone and keeps the first hit, or null if there is none.
            for (Method candidate : throwableMethods) {
                Intrinsics.checkNotNullExpressionValue(candidate, "it");
                if (Intrinsics.areEqual(candidate.getName(), "getSuppressed")) {
                    method2 = candidate;
                    break;
                }
            }
            getSuppressedMethod = method2;
        }
    }
}
