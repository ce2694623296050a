package network.particle.ua.model

import com.blankj.utilcode.util.GsonUtils

/**
 * What a bridge call hands back to JS: status 1 with the result as data, or status 0 with the
 * error as data.
 */
data class ReactCallBack(val status: Int, val data: Any?) {
    fun toGson(): String = GsonUtils.toJson(this)

    companion object {
        fun success(data: Any?) = ReactCallBack(1, data)

        fun failed(data: Any) = ReactCallBack(0, data)
    }
}
