/*
 * Supplies the rows of the widget's list through a RemoteViewsService. The framework creates a
 * ListRemoteViewsFactory and calls onCreate. It then calls onDataSetChanged to load rows from
 * getDataFromPreferences, followed by getCount and getViewAt for the rows it shows. Each row shows
 * the symbol, market cap, price, an unsigned 24h change coloured and arrowed by direction, and a
 * round token icon decoded from a data URI. A fill-in intent on each row carries the asset id back
 * to UxAppWidgetProvider.
 */
package network.particle.ua.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.Base64
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import com.partice.theme.utils.PnThemeUtils
import kotlinx.coroutines.runBlocking
import network.particle.ua.R
import network.particle.ua.api.resp.RadarResp
import network.particle.ua.api.resp.TxTimeframe
import network.particle.ua.utils.FormatUtils

class UxWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        val appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
        // The widget id comes from the extra set in updateAppWidget, and a missing one becomes
        // INVALID_APPWIDGET_ID.
        return ListRemoteViewsFactory(this.baseContext, appWidgetId)
    }

    class ListRemoteViewsFactory(
        private val mContext: Context,
        private val widgetId: Int
    ) :
        RemoteViewsFactory {
        /**
         * The list is replaced as a whole on each onDataSetChanged. getCount and getViewAt index
         * into it, so a position is valid only until the next reload.
         */
        private val mWidgetItems: MutableList<RadarResp> = ArrayList()

        /**
         * This is the colour for rows with no direction. It stays 0 until onCreate reads the theme
         * attribute.
         */
        private var pnTextOnSecondary: Int = 0

        override fun onCreate() {
            pnTextOnSecondary =
                PnThemeUtils.getThemeColor(mContext, network.particle.theme.R.attr.pnTextOnSecondary)
        }

        /**
         * Clearing before addAll means the list holds only the latest data, and an empty result
         * leaves the widget with no rows.
         */
        override fun onDataSetChanged() {
            val respList = getDataFromPreferences(mContext)
            mWidgetItems.clear()
            mWidgetItems.addAll(respList)
        }

        override fun onDestroy() {
            mWidgetItems.clear()
        }

        override fun getCount(): Int {
            return mWidgetItems.size
        }

        override fun getViewAt(position: Int): RemoteViews {
            val resp = mWidgetItems[position]
            val views = RemoteViews(mContext.packageName, R.layout.widget_item)

            views.setTextViewText(R.id.tvTokenName, resp.token.symbol)
            views.setTextViewText(
                R.id.tvTokenMcap, FormatUtils.formatLargeNumber(
                    resp.market.marketCap.toBigDecimalOrNull(),
                    mapOf("prefix" to "$")
                )
            )
            views.setTextViewText(
                R.id.tvTokenPrice,
                "$" + FormatUtils.formatPrice(resp.market.price.toDouble())
            )

            val txTimeframes: List<TxTimeframe>? =
                resp.transaction?.txTimeframes?.filter { it.timeframe == "24h" }
            // The change from the "24h" transaction timeframe is preferred, with
            // market.priceChange24H as the fallback. Either value is shown without its sign,
            // because colour and arrow carry the direction.
            if (!txTimeframes.isNullOrEmpty()) {
                views.setTextViewText(
                    R.id.tvPriceChange24,
                    FormatUtils.formatPercentage(txTimeframes[0].data.priceChange.toBigDecimalOrNull()?.abs())
                )
            } else {
                views.setTextViewText(
                    R.id.tvPriceChange24,
                    FormatUtils.formatPercentage(resp.market.priceChange24H.toBigDecimalOrNull()?.abs())
                )
            }

            // Direction always comes from market.priceChange24H, even when the label used the
            // timeframe figure. For example, "-3.2" picks the down colour and ux_ic_down, while
            // "0" or an unparseable value keeps the theme colour and sets no arrow bitmap.
            var priceChange24 = resp.market.priceChange24H.toDoubleOrNull() ?: 0.0
            var nColor = pnTextOnSecondary
            //设置颜色
            var iconBitmap: Bitmap? = null
            if (priceChange24 > 0) {
                nColor = WidgetPrefs.getUpColor()
                iconBitmap = BitmapFactory.decodeResource(mContext.resources, R.drawable.ux_ic_up)
            } else if (priceChange24 < 0) {
                nColor = WidgetPrefs.getDownColor()
                iconBitmap =
                    BitmapFactory.decodeResource(mContext.resources, R.drawable.ux_ic_down)
            }

            views.setTextColor(R.id.tvPriceChange24, nColor)

            // 设置颜色，需要修改图片才会生效
            if (iconBitmap != null) {
                // The arrow is recoloured into a new bitmap, since setTextColor affects only the
                // text view.
                val colorizedBitmap = tintImage(iconBitmap, nColor)
                views.setImageViewBitmap(R.id.ivUpDown, colorizedBitmap)
            }

            //token iocn
            val bitmap = runBlocking { loadImage(resp.token.imageBase64) }
            // runBlocking holds this thread until the load ends. A null result comes from a
            // non-data URI or a failed load, and the bundled default icon is shown instead.
            if (bitmap != null) {
                views.setImageViewBitmap(R.id.ivTokenIcon, bitmap)
            } else {
                views.setImageViewResource(R.id.ivTokenIcon, R.drawable.ux_ic_token_normal)
            }

            val fillInIntent = Intent().apply {
                // This key equals UxAppWidgetProvider.EXTRA_CLICKED_ASSETID. The framework merges
                // this intent into the list's template PendingIntent when the row is tapped.
                putExtra("EXTRA_CLICKED_ASSETID", resp.token.assetId)
            }
            views.setOnClickFillInIntent(R.id.widget_item_layout, fillInIntent)

            return views
        }

        private fun tintImage(original: Bitmap, color: Int): Bitmap {
            // SRC_IN keeps each source pixel's alpha and replaces its colour. The icon's shape is
            // therefore drawn solid in the given colour on a blank bitmap of the same size and
            // config.
            val result = Bitmap.createBitmap(original.width, original.height, original.config)
            val canvas = Canvas(result)
            val paint = Paint()
            paint.colorFilter = PorterDuffColorFilter(
                color, PorterDuff.Mode.SRC_IN
            )
            canvas.drawBitmap(original, 0f, 0f, paint)
            return result
        }

        private suspend fun loadImage(imageUrl: String): Bitmap? {
            // 使用 Coil 加载Base64图片
            return try {
                // Only data URIs are decoded, and everything after the first comma is taken as the
                // Base64 payload. For example, "data:image/png;base64,<payload>" yields
                // "<payload>". Any other string leaves byteArray null.
                val byteArray: ByteArray? = if (imageUrl.startsWith("data:image")) {
                    val base64Part = imageUrl.substring(imageUrl.indexOf(",") + 1)
                    Base64.decode(base64Part, Base64.DEFAULT)
                } else {
                    null
                }

                // A new ImageLoader is built for every row that is loaded.
                val imageLoader = ImageLoader.Builder(mContext)
                    .crossfade(true)
                    .build()

                val request = ImageRequest.Builder(mContext)
                    .data(byteArray ?: "")
                    .transformations(CircleCropTransformation())
                    .placeholder(R.drawable.ux_ic_token_normal)
                    .error(R.drawable.ux_ic_token_normal)
                    .build()

                // A non-success result, or a drawable that is not a BitmapDrawable, gives null.
                // Exceptions from decoding or loading also end in null.
                val result = imageLoader.execute(request)
                (result as? SuccessResult)?.drawable?.let { drawable ->
                    if (drawable is android.graphics.drawable.BitmapDrawable) {
                        drawable.bitmap
                    } else null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Returning null lets the framework show its default loading view.
         */
        override fun getLoadingView(): RemoteViews? {
            return null
        }

        /**
         * Every position uses the single widget_item layout.
         */
        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun getItemId(position: Int): Long {
            // The item id is the row position.
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return true
        }
    }
}
