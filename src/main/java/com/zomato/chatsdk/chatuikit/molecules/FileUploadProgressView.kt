/*
 * Shows an upload's progress as a linear bar above an icon, a title and a subtitle, all filled in
 * by one setData call from FileUploadProgressViewData. The bar is shown as indeterminate,
 * determinate or hidden depending on the data. Colors for the bar and the icon border are applied
 * only when the data's color values resolve.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zomato.chatsdk.chatuikit.helpers.setBorderStroke
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.FileUploadProgressViewData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

/**
 * View that displays a file upload progress indicator with title, subtitle, and icon.
 */
class FileUploadProgressView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    private val progressBar: LinearProgressIndicator
    private val iconView: ZIconFontTextView
    private val titleView: ZTextView
    private val subtitleView: ZTextView

    init {
        inflate(ctx, R.layout.chat_sdk_file_upload_progress_view, this)
        progressBar = findViewById(R.id.upload_progress_bar)
        iconView = findViewById(R.id.progress_icon_view)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        orientation = VERTICAL
    }

    fun setData(data: FileUploadProgressViewData) {
        val indeterminate = data.intermediate
        // The indicator has to be hidden while switching its indeterminate mode
        progressBar.visibility = View.GONE
        progressBar.isIndeterminate = indeterminate
        progressBar.visibility = View.VISIBLE
        // A determinate bar with maxProgress 0 has no range to fill, so it is hidden; an
        // indeterminate bar stays visible whatever maxProgress is.
        val showProgress =
            if (data.maxProgress == 0 && !data.intermediate) View.GONE else View.VISIBLE
        progressBar.visibility = showProgress
        // max is set before progress, so the progress value is bounded by the new maximum rather
        // than the previous one.
        progressBar.max = data.maxProgress
        progressBar.progress = data.progress
        // The bar keeps its existing colors when trackColorData or indicatorColorData fails to
        // resolve.
        ChatUiKit.resolveColor(data.trackColorData)?.let { progressBar.setTrackColor(it) }
        ChatUiKit.resolveColor(data.indicatorColorData)?.let { progressBar.setIndicatorColor(it) }
        // The icon is drawn with green 500 passed as its color resource. The border stroke is
        // drawn only when the icon's bgColor resolves.
        iconView.setIconDataSimple(
            ZIconData.create(
                data = data.icon,
                colorRes = R.color.sushi_green_500,
            )
        )
        ChatUiKit.resolveColor(data.icon.bgColor)?.let { setBorderStroke(iconView, it) }

        titleView.bindTextDataWithDefaults(
            ZTextData.create(24, data.title)
        )
        subtitleView.bindTextDataWithDefaults(
            ZTextData.create(13, data.subtitle, color = R.color.sushi_grey_600)
        )
    }
}
