/*
 * Two path helpers: one gives the file name without its last extension, and the other gives the
 * extension, including its dot.
 */
package com.selvanex.moblie.component.feedback.file

import android.text.TextUtils
import java.io.File

object FileNameUtil {
    fun stripExtension(filePath : String?) : String {
        val file = File(filePath)
        var fileName  = file.name
        if (!TextUtils.isEmpty(fileName)) {
            val endIndex = fileName.lastIndexOf(".")
            // A dot at index 0 is kept, so ".hidden" stays whole. "/a/report.tar.gz" gives
            // "report.tar".
            if (endIndex > 0) {
                fileName = fileName.substring(0, endIndex)
            }
        }
        return fileName
    }
    /**
     * 得到文件扩展名
     *
     * @return 如果未找到，则返回空字符串，否则返回文件扩展名
     */
    fun getExtension(filePath: String?): String {
        var extension = ""
        if (!TextUtils.isEmpty(filePath)) {
            var index = filePath!!.lastIndexOf('.')
            // The dot must come after the first character of the last segment. "a/b.txt" gives
            // ".txt", but "/dir/.rc" and "v.2/file" give "".
            if (index > filePath.lastIndexOf('/') + 1) {
                extension = filePath.substring(index)
            }
        }
        return extension
    }
}
