package unnamed;

import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SuppressionHelper {
    /**
     * Adds exception to cause's suppressed list through the reflected method; when the lookup
     * found no addSuppressed, the call does nothing.
     */
    public void addSuppressedSafely(@NotNull Throwable cause, @NotNull Throwable exception) {
        try {
            RuntimeChecks.checkNotNullParameter(cause, "cause");
            RuntimeChecks.checkNotNullParameter(exception, "exception");
            Method method = SuppressionHelper.SuppressionMethods.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable throwable) {
            // Any failure, including the InvocationTargetException from invoke, leaves unwrapped
            // and undeclared, as the same object.
            throw rethrow(throwable);
        }
    }

    @NotNull
    public SuppressionPlatform newPlatformImpl() {
        return new SuppressionPlatformImpl();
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
            // getMethods lists public methods, inherited ones included; both lookups run once,
            // when the class initializes.
            Method[] throwableMethods = Throwable.class.getMethods();
            RuntimeChecks.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
            Method method = null;
            for (Method candidate : throwableMethods) {
                RuntimeChecks.checkNotNullExpressionValue(candidate, "it");
                if (RuntimeChecks.areEqual(candidate.getName(), "addSuppressed")) {
                    Class[] first = candidate.getParameterTypes();
                    RuntimeChecks.checkNotNullExpressionValue(first, "it.parameterTypes");
                    // Matches only an addSuppressed whose first parameter type is exactly
                    // Throwable.
                    if (RuntimeChecks.areEqual((Class) ArrayHelper.first(first), Throwable.class)) {
                        method = candidate;
                        break;
                    }
                }
            }
            // Stays null if no match was found, so every use must check for null.
            addSuppressedMethod = method;
            Method method2 = null;
            for (Method candidate : throwableMethods) {
                RuntimeChecks.checkNotNullExpressionValue(candidate, "it");
                // Matched by name only; the first getSuppressed in the array wins.
                if (RuntimeChecks.areEqual(candidate.getName(), "getSuppressed")) {
                    method2 = candidate;
                    break;
                }
            }
            getSuppressedMethod = method2;
        }
    }
}
