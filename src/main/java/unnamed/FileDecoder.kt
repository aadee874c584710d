package unnamed

import java.io.File
import java.io.FileInputStream
import java.util.zip.GZIPInputStream

/** Stock media files may arrive gzip-encoded; such a file is unpacked into a plain copy. */
object FileDecoder {
    fun isEncoded(file: File): Boolean {
        if (!file.isFile || file.length() < 2) {
            return false
        }
        FileInputStream(file).use { return it.read() == 0x1f && it.read() == 0x8b }
    }

    fun decode(file: File, target: File) {
        GZIPInputStream(FileInputStream(file)).use { input -> target.outputStream().use { input.copyTo(it) } }
    }
}
