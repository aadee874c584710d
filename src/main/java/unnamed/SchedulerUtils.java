package unnamed;

public class SchedulerUtils {

    public static d.c.aa applyIoMainSchedulers(d.c.w source) {
        return source.b(d.c.h.a_2.b()).a(d.c.a.b.a_2.a());
    }

    public static <T> d.c.ab<T, T> schedulerTransformer() {
        return SchedulerTransformer.INSTANCE;
    }

    public static d.c.aa applySchedulersDefault(d.c.w source) {
        return applyIoMainSchedulers(source);
    }
}
