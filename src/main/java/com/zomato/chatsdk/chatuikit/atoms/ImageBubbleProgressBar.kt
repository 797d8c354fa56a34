package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

/**
 * The round control drawn over an image bubble: a spinning ring while a transfer runs, with the
 * action icon (download, upload or stop) in the middle. Clicks are handled by the bubble.
 */
class ImageBubbleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class Icon {
        DOWNLOAD_ICON, UPLOAD_ICON, STOP_ICON
    }

    private val progress = ProgressBar(context).apply { isIndeterminate = true }
    private val iconView = ImageView(context).apply { setColorFilter(Color.WHITE) }

    init {
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * Download and upload (retry) wait for a tap, so the ring is hidden; stop shows the ring
     * because a transfer is running.
     */
    fun setIcon(icon: Icon) {
        iconView.setImageResource(
            when (icon) {
                Icon.DOWNLOAD_ICON -> android.R.drawable.stat_sys_download
                Icon.UPLOAD_ICON -> android.R.drawable.stat_sys_upload
                Icon.STOP_ICON -> android.R.drawable.ic_menu_close_clear_cancel
            }
        )
        progress.visibility = if (icon == Icon.STOP_ICON) VISIBLE else GONE
    }
}
