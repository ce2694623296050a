/*
 * Reads and writes the widget's up and down colours as colour strings in SPUtils' default
 * preferences, falling back to fixed defaults when unset.
 */
package network.particle.ua.widget

import android.graphics.Color
import com.blankj.utilcode.util.SPUtils

object WidgetPrefs {
    fun getUpColor(): Int {
        val colorValue = SPUtils.getInstance().getString("upColor", "#D745FF")
        // parseColor throws IllegalArgumentException for a string it cannot parse. The setters
        // store any string without checking it.
        return Color.parseColor(colorValue)
    }

    fun getDownColor(): Int {
        val colorValue = SPUtils.getInstance().getString("downColor", "#FF9821")
        return Color.parseColor(colorValue)
    }

    fun setUpColor(color: String) {
        SPUtils.getInstance().put("upColor", color)
    }

    fun setDownColor(color: String) {
        SPUtils.getInstance().put("downColor", color)
    }
}
