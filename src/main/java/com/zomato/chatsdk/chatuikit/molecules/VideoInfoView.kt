/*
 * Shows a video's length as a text label inside a horizontal rounded pill whose solid background
 * is set up once at construction. setVideoDuration takes milliseconds and rewrites the label each
 * time it is called.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import kotlin.math.roundToLong

class VideoInfoView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {
    private lateinit var durationView: ZTextView

    init {
        inflate(ctx, R.layout.video_info_view_molecule, this)
        durationView = findViewById(R.id.video_duration)
        orientation = HORIZONTAL
        val bgColor = ResourceHelper.getColor(R.color.color_black_alpha_sixty)
        val radius = ctx.resources.getDimension(R.dimen.sushi_corner_radius_large)
        setSolidBackgroundWithRadius(
            radius,
            bgColor,
            this,
        )
    }

    /**
     * Rounds milliseconds to the nearest second and prints mm:ss, adding hours only when there is
     * at least one. For example, 65,600 ms rounds to 66 s and shows 01:06, while 3,725,400 ms
     * rounds to 3725 s and shows 01:02:05. Null, zero or negative durations show 00:00.
     */
    fun setVideoDuration(duration: Long?) {
        val formattedDuration = if (duration != null && duration > 0L) {
            val totalSeconds = (duration / 1000.0).roundToLong()
            val hours = totalSeconds / 3600
            // Minutes wrap at 60 because whole hours are printed separately.
            val minutes = (totalSeconds / 60) % 60
            val seconds = totalSeconds % 60
            if (hours > 0) {
                "%02d:%02d:%02d".format(hours.toInt(), minutes.toInt(), seconds.toInt())
            } else {
                "%02d:%02d".format(minutes.toInt(), seconds.toInt())
            }
        } else {
            "00:00"
        }
        durationView.bindTextDataWithDefaults(
            ZTextData.create(
                textSize = 12,
                text = formattedDuration,
                color = R.color.sushi_white,
            ),
        )
    }
}
