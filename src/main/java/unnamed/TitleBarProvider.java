package unnamed;

/**
 * Container service (registered under this interface's name) giving the page its title bar.
 */
public interface TitleBarProvider {
    Component provide();
}
