/*
 * Holds a RefreshHelper and a VidRefreshLayout in final fields set once by the constructor.
 */
package unnamed;

import com.vivalab.refresh.VidRefreshLayout;

//大致意思是： 刷新布局捕获类
public class RefreshLayoutCapture {
    public RefreshLayoutCapture(RefreshHelper owner, VidRefreshLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    public final RefreshHelper owner;

    public final VidRefreshLayout layout;
}
