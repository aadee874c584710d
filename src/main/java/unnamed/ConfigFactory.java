/*
 * Builds a Config from a new ConfigHelper, the shared ExecutorHolder.EXECUTOR, which must be
 * non-null, and a package name, with null as the last argument. Only the third provider is read,
 * and create casts it to PackageNameFactory, so it must be one; the other two providers are stored
 * but not read.
 */
package unnamed;

public final class ConfigFactory implements DependencyFactory {
    public final DependencyProvider<ConfigHelper> executorProvider;
    public final DependencyProvider<TaskExecutor> executorProvider2;
    public final DependencyProvider<String> executorProvider3;

    public ConfigFactory(DependencyProvider<ConfigHelper> executorProvider2, DependencyProvider<TaskExecutor> executorProvider3, DependencyProvider<String> packagesProvider) {
        this.executorProvider = executorProvider2;
        this.executorProvider2 = executorProvider3;
        this.executorProvider3 = packagesProvider;
    }

    @Override
    public final Object create() {
        ConfigHelper helper = new ConfigHelper();
        TaskExecutor executor = ExecutorHolder.EXECUTOR;
        Checks.checkNotNull(executor);
        String packageName = ((PackageNameFactory) this.executorProvider3).get();
        return new Config(helper, executor, packageName, null);
    }
}
