package unnamed;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;
import java.io.InputStream;

/**
 * EN: An implementation for Assets that retrieves {@link InputStream InputStreams}.
 *
 * CN: 获取Assets文件数据源的加载器..
 */
public class AssetStreamLoader extends AssetPathFetcher {

    /**
     * EN: Constructor.
     *
     * CN: 构造函数
     *
     * @param assetManager The {@link AssetManager} to obtain {@link InputStream}s from.
     *                     用于获取InputStream的AssetManager
     * @param assetPath The path of the asset.
     *                  资源路径
     */
    public AssetStreamLoader(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public Object loadResource(AssetManager assetManager, String path) throws IOException {
        // Each call opens a fresh stream; the caller owns it and must pass it back to
        // closeResource.
        return openStream(assetManager, path);
    }

    @Override
    public void close(Object data) throws IOException {
        // The cast holds only because loadResource always returns the stream from openStream; any
        // other object throws ClassCastException.
        closeStream((InputStream) data);
    }

    /**
     * EN: Closes the data source.
     *
     * CN: 关闭数据源
     *
     * @param data The previously opened data.
     *             打开的数据
     * @throws IOException An error occurred while attempting to close the data.
     *                     关闭数据时可能发生的错误
     */
    public void closeStream(InputStream data) throws IOException {
        data.close();
    }

    /**
     * EN: Returns a InputStream opened from the given AssetManager and path.
     *
     * CN: 使用给定的AssetManager和路径，返回一个InputStream
     *
     * @return The InputStream.
     *         返回的输入流
     * @throws IOException An error occurred while attempting to open the data source.
     *                     打开数据源时发生的错误
     */
    public InputStream openStream(AssetManager assetManager, String path) throws IOException {
        // Throws IOException when the path names no asset; the path is relative to the assets
        // root.
        return assetManager.open(path);
    }

    @Override
    public Class<InputStream> getDataClass() {
        // Must match the type that loadResource actually returns.
        return InputStream.class;
    }
}
