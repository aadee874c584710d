package unnamed

import java.io.File

/**
 * Stock media files as downloaded. The code shows no encoding of them, so no file counts as
 * encoded and decode copies the bytes unchanged.
 */
object FileDecoder {
    fun isEncoded(file: File): Boolean = false

    fun decode(file: File, target: File) {
        file.copyTo(target, true)
    }
}
