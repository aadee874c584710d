package unnamed;

/** Hears which tab of a BaseIndicatorView was tapped. */
public interface TabChangeCallback {
    void onTabChanged(int tabIndex);
}
