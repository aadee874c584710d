/*
 * Downloads a batch of media models to local files, then rewrites each model to point at its local
 * copy. startDownload builds one DownloadItem per model and a map keyed by filePath, then
 * subscribes to the Downloader progress stream. Progress and failure reach the listeners on the
 * main thread. On completion, buildMediaList runs in a coroutine and passes the updated list to
 * the success listener on Dispatchers.Main. buildMediaList decodes encoded files and stores each
 * non-image model, with its duration, in MediaLookup.
 */
package unnamed

import android.text.TextUtils
import com.bradalio.eeyeful.downloader.model.DownloadItem
import com.bradalio.gallery.model.MediaModel
import com.selvanex.mobile.engine.geometry.MediaTypeUtils
import com.selvanex.teldedex.common.MediaFileUtils2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap

object GalleryFileChain {
    fun startDownload(
        mediaModelList: List<MediaModel>,
        downloadListener: DownloadListener,
        progressListener: ProgressListener?
    ) {
        // The remote filePath is also each DownloadItem's source, so buildMediaList can find every
        // model again. A duplicate path keeps the last model, at its first insertion position.
        val map = LinkedHashMap<String, MediaModel>()
        val list = ArrayList<DownloadItem>()
        val settings = AppManager.getInstance().getConfig()
        // Models with an eyefulId use the eyeful directory; the others use the media path.
        var parentDir = settings.getMediaPath()

        for (mediaModel in mediaModelList) {
            map[mediaModel.filePath] = mediaModel

            if (!TextUtils.isEmpty(mediaModel.eyefulId)) {
                parentDir = settings.getEeyefulPath()
            } else {
                parentDir = settings.getMediaPath()
            }

            // The source arguments get the remote filePath. The target is the chosen directory
            // joined to buildFileName with no separator added here, so any separator must come
            // from the configured path.
            list.add(
                   DownloadItem(
                    mediaModel.filePath,
                    mediaModel.filePath,
                    File(parentDir + ImageUtils.buildFileName(mediaModel))
                )
            )
        }

        GlobalScope.launch {
            Downloader.downloadListProgress(list)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        downloadListener.onDownloadFailed()
                    },
                    onComplete = {
                        GlobalScope.launch {
                            // Runs on GlobalScope's default dispatcher so file decoding and
                            // duration reads stay off the main thread; only the callback moves to
                            // Main.
                            val convert = buildMediaList(list, map)
                            withContext(Dispatchers.Main) {
                                downloadListener.onDownloadSuccess(convert)
                            }
                        }
                    },
                    onNext = {
                        progressListener?.onProgress(it.toInt())
                    }
                )
        }
    }

    fun removeDownloadedFiles(mediaModelList: List<MediaModel>) {
        mediaModelList.forEach {
            if (!TextUtils.isEmpty(it.filePath)) {
                Downloader.remove(it.filePath)
            }
        }
    }

    fun buildMediaList(list: List<DownloadItem>, map: LinkedHashMap<String, MediaModel>): List<MediaModel> {
        for (item in list) {
            // Items whose source has no model are skipped. rawFilepath keeps the remote path,
            // while filePath becomes the local, possibly decoded, file.
            map[item.sourcePath()]?.apply {
                rawFilepath = item.sourcePath()
                try {
                    val decodeIfEncoded = decodeIfEncoded(item.targetFile())
                    filePath = decodeIfEncoded.absolutePath
                } catch (e: Exception) {
                    // On any decode failure, filePath is blanked and the target file deleted, so
                    // the model is still returned but gets no duration and is not persisted.
                    e.printStackTrace()
                    filePath = ""
                    if (item.targetFile().exists()) {
                        item.targetFile().delete()
                    }
                }
            }
        }

        // Only models with a non-empty filePath and a non-image media type get a duration and are
        // persisted. The returned list still holds every model, including those with an empty
        // path.
        val mediaModel = map.values.filter { !TextUtils.isEmpty(it.filePath) }
        mediaModel.filter { !MediaTypeUtils.IsImageFileType(MediaTypeUtils.GetFileMediaType(it.filePath)) }.forEach {
            it.duration = MediaFileUtils2.getVideoDuration(it.filePath).toLong()
            persist(it)
        }

        return map.values.toList()
    }

    fun decodeIfEncoded(file: File): File {
        // An encoded file is decoded into a sibling with a decode- prefix and the encoded original
        // is deleted. An unencoded file is returned as is.
        return if (FileDecoder.isEncoded(file)) {
            val fileName = file.name
            val filePath: String = file.parent + File.separator + "decode-" + fileName
            val decodeFile = File(filePath)
            FileDecoder.decode(file, decodeFile)

            file.delete()
            decodeFile
        } else {
            file
        }
    }

    fun persist(mediaModel: MediaModel) {
        MediaLookup.put(mediaModel)
    }
}
