package com.zomato.ui.android.nitro

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.loadImageWithPlaceholder
import com.zomato.ui.atomiclib.utils.parseColorOrDefault
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/**
 * A photo filling the view, with its caption (when it has one) in a strip over the bottom edge, in
 * the photo's caption colours. A tap reports the photo to the [OnCaptionImageClickListener].
 * Built in code; when an [ItemViewModel] is given, items the recycler binds to it are shown here.
 */
class CaptionImageView @JvmOverloads constructor(
    context: Context,
    itemViewModel: ItemViewModel? = null
) : FrameLayout(context) {

    /** A photo shown by this view, with the colours of its caption (hex strings, may be null). */
    interface PhotoData {
        val photoDetails: ZPhotoDetails
        val captionTextColor: String?
        val captionBgColor: String?
    }

    interface OnCaptionImageClickListener {
        fun onPhotoClick(aroundPhotos: ZPhotoDetails?)
    }

    interface PhotoListClickListener {
        fun onPhotoListClick(position: Int, photos: ArrayList<ZPhotoDetails>)
    }

    /** Row view model: the recycler hands it each item, which it shows on its view. */
    class ItemViewModel : RecyclerItemViewModel<PhotoData>() {
        var view: CaptionImageView? = null

        override fun setItem(item: PhotoData?) {
            view?.setData(item)
        }
    }

    class ViewHolder(view: CaptionImageView, itemViewModel: ItemViewModel) :
        BindingViewHolder<PhotoData, ItemViewModel>(view, itemViewModel)

    private val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    private val captionView = ZTextView(context).apply {
        val padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        setPadding(padding, padding / 2, padding, padding / 2)
        visibility = GONE
    }
    private var photoData: PhotoData? = null
    private var clickListener: OnCaptionImageClickListener? = null

    init {
        addView(imageView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(
            captionView,
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        )
        itemViewModel?.view = this
        setOnClickListener { clickListener?.onPhotoClick(photoData?.photoDetails) }
    }

    fun setOnCaptionImageClickListener(listener: OnCaptionImageClickListener?) {
        clickListener = listener
    }

    fun setData(data: PhotoData?) {
        photoData = data
        val photo = data?.photoDetails
        val url = photo?.url
        if (url.isNullOrEmpty()) {
            imageView.setImageDrawable(null)
        } else {
            imageView.loadImageWithPlaceholder(ImageData(url))
        }
        val caption = photo?.caption
        if (caption.isNullOrEmpty()) {
            captionView.visibility = GONE
        } else {
            captionView.visibility = VISIBLE
            captionView.text = caption
            captionView.setTextColor(parseColorOrDefault(Color.WHITE, data?.captionTextColor))
            captionView.setBackgroundColor(parseColorOrDefault(Color.TRANSPARENT, data?.captionBgColor))
        }
    }
}
