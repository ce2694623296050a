/*
 * Rewrites a deep-link Uri into a link with the same scheme and host on the fixed rnPath, carrying
 * the original path name and all query parameters as query parameters.
 */
package network.particle.ua.utils

import android.net.Uri
import com.blankj.utilcode.util.LogUtils

object AppLinkUtils{

    private val rnPath = "/login"

    fun postAppLinkData(data: Uri): String {
        val host = data.host
        val path = data.path
        val scheme = data.scheme

        val queryParameterNames = data.queryParameterNames
        val params: MutableMap<String, String?> = java.util.LinkedHashMap(queryParameterNames.size.coerceAtLeast(16))
        for (name in queryParameterNames) {
            params[name] = data.getQueryParameter(name)
        }

        // A root path, or one starting with /user/x, that has an inviteCode becomes invite;
        // otherwise the leading slash is dropped, so /swap becomes swap and a null path becomes
        // empty.
        val pathName = if((path == "/" || path?.startsWith("/user/x") == true) && params.containsKey("inviteCode")) "invite" else path?.drop(1).orEmpty()

        // Keys and values are URI-encoded, but pathName is inserted as it is.
        val url = "$scheme://$host$rnPath?path=$pathName&${params.entries.joinToString("&") { "${Uri.encode(it.key)}=${Uri.encode(it.value)}" }}"
        LogUtils.d("link:$url")

        return url
    }



}
