/*
 * Stores a list of EeyeFulTempInfo as a JSON array in a file through Gson, wrapped in lazy Rx
 * types. loadTemplates and saveTemplates only build a Single or Completable, so no file I/O
 * happens until subscription, on whatever scheduler the caller picks.
 */
package unnamed

import com.bradalio.eeyeful.template.model.EeyeFulTempInfo
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Action
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.Callable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object TemplateJsonStore {

    fun loadTemplates(targetFile: File): Single<List<EeyeFulTempInfo>> {
        return Single.fromCallable(TemplateListReader(targetFile))
    }

    fun saveTemplates(list: List<EeyeFulTempInfo>, targetFile: File): Completable {
        return Completable.fromAction(TemplateListWriter(list, targetFile))
    }

    class TemplateListReader(private val file: File) : Callable<List<EeyeFulTempInfo>> {
        override fun call(): List<EeyeFulTempInfo> {
            return read()
        }

        fun read(): List<EeyeFulTempInfo> {
            // Both reading and writing use Kotlin's UTF-8 default for the bytes.
            val stringBuffer = String(FileInputStream(file).use { it.readBytes() })

            // The TypeToken subclass keeps the generic ArrayList type at runtime, so Gson builds
            // EeyeFulTempInfo elements; a parse exception errors the Single.
            return Gson().fromJson<List<EeyeFulTempInfo>>(stringBuffer, TemplateListTypeToken().type)
        }
    }

    class TemplateListTypeToken : TypeToken<ArrayList<EeyeFulTempInfo>>()

    class TemplateListWriter(
        private val list: List<EeyeFulTempInfo>,
        private val file: File
    ) : Action {
        override fun run() {
            val jsonStr = Gson().toJson(list)
            // FileOutputStream truncates any existing file, so each save replaces the whole list.
            val outputStream = FileOutputStream(file)
            outputStream.write(jsonStr.toByteArray())
            outputStream.close()
        }
    }
}
