/*
 * Pairs a loader configuration with the ad loader it belongs to, both fixed at construction.
 */
package unnamed;

public final class AdLoaderHolder<AdT extends Ad> {
  public final LoaderConfig config;
  public final AdLoader<AdT> adLoader;

  public AdLoaderHolder(LoaderConfig config, AdLoader<AdT> adLoader) {
    this.config = config;
    this.adLoader = adLoader;
  }
}
