package unnamed

import com.bradalio.eeyeful.downloader.model.DownloadItem
import com.selvanex.teldedex.plugin.downloader.FileDownloader
import io.reactivex.Observable
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * Downloads the gallery's stock media files through the app's FileDownloader and remembers where
 * each address was written, so that remove() can delete it again.
 */
object Downloader {
    private val downloaded = ConcurrentHashMap<String, File>()

    /** Downloads the items one after another, emitting the overall percent done. */
    fun downloadListProgress(list: List<DownloadItem>): Observable<Float> =
        Observable.fromIterable(list.withIndex()).concatMap { (index, item) ->
            val target = item.targetFile()
            FileDownloader.getInstance(null).download(item.url(), target.parent, target.name).map { event ->
                if (event.flag != FileDownloader.COMPLETED) {
                    throw IOException("cannot download ${item.url()}", event.error)
                }
                downloaded[item.url()] = target
                (index + 1) * 100f / list.size
            }
        }

    fun remove(url: String) {
        downloaded.remove(url)?.delete()
    }
}
