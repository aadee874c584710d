/*
 * Provider that on each get reads a registry from its source, which must be a
 * ServiceRegistryProvider because of the cast, and wraps it in a new ValueHolder2.
 */
package unnamed;

public final class VideoInfoSupplier implements ProcessingProvider2 {

  public final Provider2<ServiceRegistry> sourceProvider;

  public VideoInfoSupplier(Provider2<ServiceRegistry> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public final Object get() {
    ServiceRegistry registry = ((ServiceRegistryProvider) sourceProvider).get();
    return new ValueHolder2(registry);
  }
}
