package unnamed;

/**
 * A container event passed to every plugin's handleEvent, such as "h5PageStarted" with the url.
 */
public class H5EventArgs {
    private final String name;
    private final String url;

    public H5EventArgs(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
