package unnamed

import com.bradalio.eeyeful.downloader.model.DownloadItem
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

/**
 * Downloads the gallery's stock media files (any URL the platform opens: http, https, file) and
 * remembers where each address was written, so that remove() can delete it again.
 */
object Downloader {
    private val downloaded = ConcurrentHashMap<String, File>()

    /** Downloads the items one after another on an io thread, emitting the overall percent done. */
    fun downloadListProgress(list: List<DownloadItem>): Observable<Float> = Observable.create<Float> { emitter ->
        val total = list.size.coerceAtLeast(1)
        list.forEachIndexed { index, item ->
            val target = item.targetFile()
            target.parentFile?.mkdirs()
            val part = File(target.path + ".part")
            URL(item.url()).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
            if (!part.renameTo(target)) {
                throw java.io.IOException("cannot write $target")
            }
            downloaded[item.url()] = target
            emitter.onNext((index + 1) * 100f / total)
        }
        emitter.onComplete()
    }.subscribeOn(Schedulers.io())

    fun remove(url: String) {
        downloaded.remove(url)?.delete()
    }
}
