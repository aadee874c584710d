package com.selvanex.mediasource.link.export

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.selvanex.mediasource.link.LinkManager

/**
 *  Statistic export url wrapper
 */
object ExportLinkWrapper {

    /**
     * Append query ids to uri
     * @param srcUrl input url
     * @param adid ad id, appended as "adid" when the url has none
     * @param oaid OAID, appended as "oaid" when the url has none
     */
    private fun appendIds(srcUrl: String, adid: String?, oaid: String?): Uri {
        val uri = Uri.parse(srcUrl)
        // The Uri is rebuilt from scheme, authority, path and query only. A key repeated in the
        // query is kept once, with its first value.
        val uriBuilder = Uri.Builder().scheme(uri.scheme).authority(uri.authority).path(uri.path)
        uri.queryParameterNames?.let {
            for (key in it) {
                uriBuilder.appendQueryParameter(key, uri.getQueryParameter(key))
            }
        }

        // An adid already in the url wins; a null or empty argument adds nothing.
        if (uri.getQueryParameter("adid").isNullOrEmpty() && !adid.isNullOrEmpty()) {
            uriBuilder.appendQueryParameter("adid", adid)
        }

        if (uri.getQueryParameter("oaid").isNullOrEmpty() && !oaid.isNullOrEmpty()) {
            uriBuilder.appendQueryParameter("oaid", oaid)
        }
        return uriBuilder.build()
    }

    /**
     * Launch export link with ids
     *
     * @param adid ad id
     * @param oaid OAID
     * @param from enter page/module
     * @param idOrName content id or name
     * @param sourceApp package to open the link with, if any
     * @return the launched link, or null on failure
     */
    fun launchLink(activity: Activity, baseLink: String, adid: String?, oaid: String?, from: String, idOrName: String, sourceApp:String?): String? {
        try {
            appendIds(baseLink, adid, oaid)?.also { uri ->
                Log.d("ExportLinkWrapper", "launchLink = $uri")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                sourceApp?.let {
                    intent.setPackage(it)
                }
                // If the named package can't handle the link, it is opened again with no package
                // so any app may take it. A failure there falls to the outer catch and returns
                // null.
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
                // The click is logged only after an activity was started.
                LinkManager.Companion.getInstance().getLinkState()?.onEvent("App_Link_Click", buildClickParams(from, idOrName, baseLink))
                return uri.toString()
            } ?: let {
                throw Exception("Invalid link")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun buildClickParams(from: String?, contentId: String?, destApp: String?): HashMap<String, String?> {
        try {
            val map = HashMap<String, String?>()
            // falls back to the whole link when the app part can't be cut out
            var temDest: String? = destApp
            try {
                val sPrefix = "report/"
                val sSuffix = "/change"
                val start = destApp!!.indexOf(sPrefix)
                val end = destApp.indexOf(sSuffix)
                // The app part is the text between "report/" and "/change", e.g.
                // "x/report/abc/change" gives "abc". If this throws, including on a null link, the
                // whole link is kept.
                if (start >= 0) {
                    temDest = destApp.substring(start + sPrefix.length, end)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            map["from"] = from
            map["content_id"] = contentId
            map["destApp"] = temDest
            return map
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return HashMap()
    }
}
