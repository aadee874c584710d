package unnamed;

import android.os.Bundle;

/**
 * Start arguments of a page: "url" (the page to load) and "st" (show the title bar).
 */
public class HybridParams {
    private Bundle arguments = new Bundle();

    public void setArguments(Bundle arguments) {
        this.arguments = arguments == null ? new Bundle() : arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
