package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.jetbrains.annotations.NotNull;

public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {
    @Override
    @NotNull
    public Random c() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.d(current, "ThreadLocalRandom.current()");
        return current;
    }
}
