/*
 * Displays one locally picked media item, with its preview, remove button, video info, file
 * details and an upload overlay that has a retry area. The holder itself wires only the overlay
 * styling, the retry click and the selection border. The caller must set mediaItem, because both
 * the retry click and the border logic read it at the moment they run. Every view lookup is
 * nullable, so the code tolerates layouts that lack any of these views.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.VideoInfoView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius

class LocalMediaViewHolder(
    view: View,
    val interaction: LocalMediaInteraction? = null
) : RecyclerView.ViewHolder(view) {
    val itemRoot: View = view
    val imageView: ZRoundedImageView? = view.findViewById(R.id.image_view)
    val crossButton: ZIconFontTextView? = view.findViewById(R.id.cross_button)
    val rootContainer: FrameLayout? = view.findViewById(R.id.root_container)
    val imageBorderView: View? = view.findViewById(R.id.image_border)
    val videoInfoView: VideoInfoView? = view.findViewById(R.id.video_info)
    val fileDetailsLayout: LinearLayout? = view.findViewById(R.id.file_details)
    val fileIconView: ZIconFontTextView? = view.findViewById(R.id.file_icon)
    val fileNameView: ZTruncatedTextView? = view.findViewById(R.id.file_name)
    val uploadOverlay: FrameLayout? = view.findViewById(R.id.upload_overlay)
    val uploadingTextView: ZTextView? = view.findViewById(R.id.uploading_text)
    val retryLayout: LinearLayout? = view.findViewById(R.id.retry_layout)

    /**
     * Current item. When it is null, retry clicks do nothing and isFileOrPdf returns false.
     */
    var mediaItem: LocalMediaItemData? = null

    init {
        // Dark translucent rounded background, applied once at creation because it does not depend
        // on the item.
        uploadOverlay?.let {
            val overlayColor = ChatUiKit.getColor(R.color.color_black_alpha_sixty)
            val overlayCornerRadius = ChatUiKit.getDimension(R.dimen.sushi_spacing_macro)
            setSolidBackgroundWithRadius(overlayCornerRadius, overlayColor, it)
        }

        retryLayout?.setOnClickListener {
            mediaItem?.let { item ->
                interaction?.onRetryClicked(item)
            }
        }
    }

    fun isFileOrPdf(): Boolean {
        return mediaItem?.mediaType == LocalMediaType.FILE || mediaItem?.mediaType == LocalMediaType.PDF
    }

    /**
     * Files and PDFs always get a light grey border. Other media use the item's own
     * selectedImageBorderColor as resolved by ChatUiKit.
     */
    fun resolveBorderColor(): Int {
       return if(isFileOrPdf()) {
            ChatUiKit.getColor(R.color.sushi_grey_100)
        } else {
            ChatUiKit.resolveColor(mediaItem?.selectedImageBorderColor) ?: ChatUiKit.sdkVersion
        }
    }

    /**
     * Files and PDFs show the border even when not selected, and a null isSelected counts as
     * unselected. Fill and stroke both use the resolved border color.
     */
    fun updateSelectedBorder(isSelected: Boolean?) {
        imageBorderView?.let { view ->
            if (isSelected == true || isFileOrPdf()) {
                view.isVisible = true
                view.setRectBackgroundWithDefaults(
                    bgColor = resolveBorderColor(),
                    cornerRadius = ChatUiKit.getDimension(R.dimen.sushi_corner_radius),
                    strokeColor = resolveBorderColor(),
                    strokeWidth = ChatUiKit.getPixelOffset(R.dimen.border_stroke_width)
                )
            } else {
                view.isVisible = false
            }
        }
    }

    companion object{
        private const val ZERO_VALUE = 0
    }


    /**
     * Of these callbacks, this holder itself calls only onRetryClicked.
     */
    interface LocalMediaInteraction {
        fun onItemClicked(item: LocalMediaItemData)
        fun onRemoveClicked(item: LocalMediaItemData)
        fun onRetryClicked(item: LocalMediaItemData)
    }
}
