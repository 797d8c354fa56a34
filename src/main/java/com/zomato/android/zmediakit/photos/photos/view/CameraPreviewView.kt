/*
 * Draws one square thumbnail in the camera preview strip: an image loaded from the item's URI, a
 * remove button, and a duration badge shown only when the duration is positive. The constructor
 * inflates the layout, looks up the child views once, and styles the badge, the border and the
 * cross button. setData then stores the item, sizes the root container from the screen width, and
 * fills in the image and the badge. Clicks on the cross and on the image are reported to the
 * Interaction.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.android.zmediakit.photos.photos.model.CameraPreviewItemData
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.ceil
import kotlin.math.roundToLong

/**
 * A [View] drawing all of the [CameraPreviewItemData] specific info.
 * A preview with an additional overlay which is dependent on its use case and current parts of  [CameraPreviewItemData].
 * */
class CameraPreviewView constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: Interaction
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes), DataSetter<CameraPreviewItemData> {

    /**
     * Item last passed to setData. The click listeners read it at click time, so a recycled view
     * reports its current item, and null before any bind.
     */
    var previewItem: CameraPreviewItemData? = null
    /**
     * Number of thumbnails fitted across the screen width in setData. It never changes in this
     * class, so every item gets the same size.
     */
    private var itemSizeFactor: Float = 5.5f

    private val videoInfo: LinearLayout?
    private val imageView: ZRoundedImageView?
    private val rootContainer: FrameLayout?
    private val durationText: ZTextView?

    interface Interaction {

        /**
         * Invoked when preview item is clicked.
         * @param item - A nullable instance of [CameraPreviewItemData] of the preview item that is clicked on a
         * [CameraPreviewView].
         * */
        fun onPreviewClicked(item: CameraPreviewItemData?)

        /**
         * Invoked when remove button is clicked.
         * @param item - A nullable instance of [CameraPreviewItemData] of the preview item.
         * */
        fun onRemoveClicked(item: CameraPreviewItemData?)
    }

    init {

        inflate(ctx, R.layout.item_camera_preview, this)

        videoInfo = findViewById(R.id.video_info)
        imageView = findViewById(R.id.image_view)
        val imageBorder: View? = findViewById(R.id.image_border)
        val crossButton: ZIconFontTextView? = findViewById(R.id.cross_button)
        rootContainer = findViewById(R.id.root_container)
        durationText = findViewById(R.id.video_duration)

        val backgroundColor = ResourceHelper.getColor(R.color.color_black_alpha_sixty)
        setSolidBackgroundWithRadius(
                ResourceHelper.getDimensionSize(R.dimen.corner_radius).toFloat(),
                backgroundColor, videoInfo)
        crossButton?.setIconDataSimple(
                ZIconData.create(defaultIcon = ResourceHelper.getString(R.string.icon_font_cross_circle_fill),
                        colorRes = R.color.sushi_white))

        // Cross button
        crossButton?.setRectBackgroundWithDefaults(
                ContextCompat.getColor(context, R.color.sushi_black),
                context.resources.getDimension(R.dimen.size_20),
                ContextCompat.getColor(context, R.color.sushi_white),
                context.resources.getDimensionPixelOffset(R.dimen.size_4)
        )

        // Image border
        imageBorder?.setRectBackgroundWithDefaults(
                ResourceHelper.getColor(R.color.sushi_white),
                context.resources.getDimension(R.dimen.sushi_corner_radius),
                ResourceHelper.getColor(R.color.sushi_white),
                ResourceHelper.getDimensionOffset(R.dimen.border_stroke_width)
        )

        crossButton?.setOnClickListener {
            interaction.onRemoveClicked(previewItem)
        }

        imageView?.setOnClickListener {
            interaction.onPreviewClicked(previewItem)
        }
    }

    override fun setData(data: CameraPreviewItemData?) {

        // A null item leaves both the view and previewItem as they were, keeping whatever was
        // bound before.
        if (data == null) return
        previewItem = data
        rootContainer?.let { container ->
            val factor = itemSizeFactor
            val margin = container.context.resources.getDimension(R.dimen.sushi_spacing_mini)
            // Fit `factor` items per screen width, leaving spacing between them
            val width = (getScreenWidthPx(context) - ceil(factor) * margin - (margin / 2)) / factor

            // Width and height get the same value, so items are square. The container's existing
            // layout params are changed in place, so they must be present when setData runs.
            container.layoutParams.width = width.toInt()
            container.layoutParams.height = width.toInt()
        }

        imageView?.let { ZImageLoader.loadUrlInto(data.uri, it) }

        // A duration of 0 or less hides the badge explicitly, so a recycled view never keeps an
        // earlier item's badge.
        if (data.duration!! > 0) {

            val videoLength: String = getVideoDurationIndicatorString(data.duration)

            durationText?.text = videoLength
            videoInfo?.visibility = View.VISIBLE
        } else {
            videoInfo?.visibility = View.GONE
        }
    }

    /**
     * Formats milliseconds as a label using only the largest non-zero unit, after rounding to the
     * nearest second. For example, 3,725,400 ms rounds to 3725 s, which is 1 h 2 m 5 s, and shows
     * "1h". 125,600 ms rounds to 126 s and shows "2m". 499 ms rounds to 0 s and shows "0s". Null
     * or negative input gives "0s".
     */
    private fun getVideoDurationIndicatorString(duration: Long?): String {

        return if (duration != null && duration >= 0) {

            val durationInSeconds: Long = (duration.div(1000.0)).roundToLong()
            val hours: Long = (durationInSeconds.div(3600))
            val mins: Long = (durationInSeconds.div(60) % 60)
            val second: Long = (durationInSeconds.rem(60))

            when {
                hours > 0 -> String.format("%dh", hours.toInt())
                mins > 0 -> String.format("%dm", mins.toInt())
                else -> String.format("%ds", second.toInt())
            }
        } else {
            "0s"
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
