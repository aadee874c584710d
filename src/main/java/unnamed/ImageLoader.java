package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The app's image-loading facade over Glide: with(...) picks the Glide request manager bound to
 * the lifecycle of a context, view or fragment, and the load methods start a request that the
 * caller configures and sends into a view or target.
 */
public final class ImageLoader {
    private final RequestManager requestManager;

    private ImageLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public static ImageLoader with(View view) {
        return new ImageLoader(Glide.with(view));
    }

    public static ImageLoader withContext(Context context) {
        return with(context);
    }

    public static ImageLoader withView(View view) {
        return with(view);
    }

    public static ImageLoader withFragment(Fragment fragment) {
        return new ImageLoader(Glide.with(fragment));
    }

    /** A drawable request for any model Glide knows: url, path, Uri, File, resource id, or a registered model class. */
    public RequestBuilder<Drawable> load(Object model) {
        return requestManager.load(model);
    }

    /** A request for a custom model, decoded by the ModelLoader registered for its class. */
    public RequestBuilder<Drawable> loadModel(Object model) {
        return requestManager.load(model);
    }

    public RequestBuilder<Drawable> loadUrl(String url) {
        return requestManager.load(url);
    }

    public RequestBuilder<Drawable> loadResource(Integer resourceId) {
        return requestManager.load(resourceId);
    }

    public RequestBuilder<Drawable> asDrawable() {
        return requestManager.asDrawable();
    }

    /** An empty drawable request, for callers that set the model and options themselves. */
    public RequestBuilder<Drawable> newRequest() {
        return requestManager.asDrawable();
    }
}
