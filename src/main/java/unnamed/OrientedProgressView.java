/*
 * Progress view that takes horizontal orientation over a HorizontalView parent and vertical
 * otherwise; setProgress stores a value and notifies listeners only while resolved is false, then
 * sets it.
 */
package unnamed;

public class OrientedProgressView extends OrientationView {

    public int counter;

    public OrientedProgressView(ViewParent2 proxy) {
        super(proxy);

        if (proxy instanceof HorizontalView) {
            orientation = OrientationView.Orientation.HORIZONTAL_DIMENSION;
        } else {
            orientation = OrientationView.Orientation.VERTICAL_DIMENSION;
        }

    }

    @Override
    public void setProgress(int progress) {
        if (!resolved) {
            resolved = true;
            this.progress = progress;
            for (final ProgressListener listener : listeners) {
                listener.update(this);
            }
        }
    }

}
