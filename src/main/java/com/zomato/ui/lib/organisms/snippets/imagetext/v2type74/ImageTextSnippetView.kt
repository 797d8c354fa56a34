/*
 * A card view that binds a V2ImageTextSnippetDataType74 into a top area, an overlay area and a
 * bottom area, all inflated from one layout. setData is the single entry point. It stores the data
 * for the click handler and chooses between one Glide-loaded image and the stacked image view. It
 * then fills each text, tag, image and separator from the matching container. The Glide load runs
 * later on the view's message queue, and its target is kept so the next bind can clear it first.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type74

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Glide
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.applyImageFilter
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.isActivityDestroyed
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setSeparatorConfig
import com.zomato.ui.lib.molecules.ZMultipleStackedImageView
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.zimageloader.ImageRequestManager

class ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    clickListener: ClickListener? = null
) : CardView(ctx, attrs, defStyle), DataSetter<V2ImageTextSnippetDataType74> {

    /**
     * Last data passed to setData; the click handler reads it, so clicks do nothing until the
     * first bind.
     */
    var snippetData: V2ImageTextSnippetDataType74? = null
    /**
     * Starts as the constructor argument and can be replaced later; it is read at click time, so a
     * new listener takes effect without rebinding.
     */
    var interaction: ClickListener? = clickListener
    /**
     * Resolved once at construction and used as the tag's start and end padding.
     */
    private val macroSpacing = getDimenPixels(R.dimen.sushi_spacing_macro, context)
    private val bottomSubtitle: ZTextView
    private val bottomSubtitle2: ZTextView
    private val bottomTitle: ZTextView
    /**
     * Public so the nested ImageLoadTarget, which has no implicit outer reference, can resize it
     * and set its drawable.
     */
    val imageView: AppCompatImageView
    private val overlayImage: ZRoundedImageView
    private val overlayTitle: ZTextView
    private val stackedImageView: ZMultipleStackedImageView
    private val bottomSeparator: ZSeparator
    private val topStartImage: ZRoundedImageView
    private val topSubtitle: ZTextView
    private val topSubtitle2: ZTextView
    private val topTag: ZTag
    private val topTagContainer: LinearLayout
    private val topTitle: ZTextView
    /**
     * Target of the most recent single-image request, kept so the next bind can clear it before
     * starting another.
     */
    private var imageLoadTarget: ImageLoadTarget? = null

    init {
        // Inflates the layout into this card; every findViewById below depends on this running
        // first.
        View.inflate(context, R.layout.layout_image_text_v2_type_74, this)
        bottomSubtitle = findViewById(R.id.bottom_subtitle)
        bottomSubtitle2 = findViewById(R.id.bottom_subtitle2)
        bottomTitle = findViewById(R.id.bottom_title)
        imageView = findViewById(R.id.image_view)
        overlayImage = findViewById(R.id.overlayImage)
        overlayTitle = findViewById(R.id.overlayTitle)
        stackedImageView = findViewById(R.id.stackedImageView)
        bottomSeparator = findViewById(R.id.topContainerBottomSeparator)
        topStartImage = findViewById(R.id.top_start_image)
        topSubtitle = findViewById(R.id.top_subtitle)
        topSubtitle2 = findViewById(R.id.top_subtitle2)
        topTag = findViewById(R.id.top_tag)
        topTagContainer = findViewById(R.id.top_tag_container)
        topTitle = findViewById(R.id.top_title)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        radius = resources.getDimension(R.dimen.sushi_spacing_extra)
        // Turns off clipping to the card's bounds and padding, so children may draw outside them.
        clipChildren = false
        clipToPadding = false
        // A click reaches the listener only when data has been bound and a listener is set; the
        // view passed is the card itself.
        setOnClickListener { snippetData?.let { interaction?.onZV2ImageTextSnippetType74Clicked(this, it) } }
    }

    /**
     * Takes a dimension resource id, not a pixel value, and converts it to pixels.
     */
    fun setCardElevation(dimenRes: Int) {
        cardElevation = getDimenPixels(dimenRes, context).toFloat()
    }

    private fun setupSeparator(separator: SnippetConfigSeparator) {
        bottomSeparator.setSeparatorConfig(separator, R.color.sushi_grey_200, 2)
    }

    override fun setData(data: V2ImageTextSnippetDataType74?) {
        // A null bind returns at once and leaves every view and snippetData as the previous bind
        // left them.
        data ?: return
        snippetData = data

        // The single imageView is used only for exactly one image with a non-empty URL. A null
        // list, zero images, an empty URL or, for example, three images (size 3) all fall through
        // to stackedImageView.
        if (data.topContainer?.images?.size == 1) {
            val imageData = getItemAt(0, data.topContainer.images)
            if (!imageData?.url.isNullOrEmpty()) {
                stackedImageView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                // The load is posted to the message queue, so it runs after this bind returns. The
                // activity is looked up at that point, and the load is skipped if the activity is
                // null or destroyed.
                post {
                    val activity: Activity? = ViewStyleUtils.getActivityFromContext(imageView.context)
                    if (activity != null && !isActivityDestroyed(activity)) {
                        val requestManager = Glide.with(activity) as ImageRequestManager
                        // Clearing the earlier target first keeps an older, slower request from
                        // replacing this bind's image.
                        imageLoadTarget?.let { requestManager.clear(it) }
                        // The new target captures this bind's data, so the filter it applies
                        // matches the image it loaded.
                        imageLoadTarget = requestManager.load(imageData?.url)
                            .centerCrop()
                            .into(ImageLoadTarget(this, data))
                    }
                }
            } else {
                imageView.visibility = View.GONE
                stackedImageView.visibility = View.VISIBLE
                stackedImageView.setData(data.topContainer)
            }
        } else {
            imageView.visibility = View.GONE
            stackedImageView.visibility = View.VISIBLE
            stackedImageView.setData(data.topContainer)
        }

        // A null or blank overlay URL hides the overlay image; otherwise the image is loaded and
        // then shown.
        if (data.overlayContainer?.imageData?.url.isNullOrBlank()) {
            overlayImage.visibility = View.GONE
        } else {
            overlayImage.loadImageWithDefaults(data.overlayContainer?.imageData)
            overlayImage.visibility = View.VISIBLE
        }

        topStartImage.loadImageAndToggleVisibilityDefault(data.topContainer?.topStartImage)
        topTitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(37,
                textData = data.topContainer?.titleData)
        )
        topSubtitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(13,
                textData = data.topContainer?.subtitleData,
                color = R.color.sushi_grey_600)
        )

        topSubtitle2.setMarkdownTextDataWithDefaults(
            ZTextData.create(23,
                textData = data.topContainer?.subtitle2Data,
                maxLines = 1,
                color = R.color.sushi_orange_400)
        )

        val tagData: TagData? = data.topContainer?.tagData

        // The tag container shows only when tagData is present. Padding is set after the tag data
        // so the start and end padding end up at macroSpacing while the top and bottom padding are
        // kept.
        tagData?.let {
            topTagContainer.visibility = View.VISIBLE
            topTag.setZTagDataWithVisibility(ZTagData.build(it, tagType = 3))
            topTag.setPadding(macroSpacing, topTag.paddingTop, macroSpacing, topTag.paddingBottom)
        } ?: run {
            topTagContainer.visibility = View.GONE
        }

        // The bottom title is bound only for non-empty text. Otherwise it becomes INVISIBLE when
        // shouldShowBottomContainer is true, so it keeps its space, and GONE when it is false.
        data.bottomContainer?.titleData
            ?.takeIf { !it.text.isNullOrEmpty() }
            ?.let {
                bottomTitle.setMarkdownTextDataWithDefaults(
                    ZTextData.create(13,
                        textData = data.bottomContainer.titleData,
                        color = R.color.sushi_grey_600)
                )
            } ?: run {
            bottomTitle.visibility = if (data.shouldShowBottomContainer) View.INVISIBLE else View.GONE
        }

        bottomSubtitle.setMarkdownTextDataWithDefaults(ZTextData.create(23, textData = data.bottomContainer?.subtitleData))
        bottomSubtitle2.setMarkdownTextDataWithDefaults(
            ZTextData.create(11,
                textData = data.bottomContainer?.subtitle2Data,
                color = R.color.sushi_grey_900)
        )
        overlayTitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(21,
                textData = data.overlayContainer?.bottomContainer?.titleData,
                color = R.color.sushi_white)
        )
        // Falls back to sushi_blue_900 when the overlay's bottom container gives no bgColor or the
        // color does not resolve.
        overlayTitle.setBackgroundColor(
            resolveColorData(this.context, data.overlayContainer?.bottomContainer?.bgColor)
                ?: ContextCompat.getColor(this.context, R.color.sushi_blue_900)
        )
        // Follows the same rule as the bottom title: a config shows the separator, and without one
        // it keeps its space only when shouldShowBottomContainer is true.
        data.topContainer?.bottomSeparator?.let { separatorConfig ->
            bottomSeparator?.visibility = View.VISIBLE
            setupSeparator(separatorConfig)
        } ?: run {
            bottomSeparator?.visibility = if (data.shouldShowBottomContainer) View.INVISIBLE else View.GONE
        }

        // Margins are reapplied on every bind, with the mini spacing as the second argument and
        // zero for the others.
        setMarginsIfChanged(0, getDimenPixels(R.dimen.sushi_spacing_mini, context), 0, 0)
    }

    /**
     * Glide target for the single-image case; it holds the snippet view explicitly, together with
     * the data of the bind that started the request.
     */
    class ImageLoadTarget(
        private val snippetView: ImageTextSnippetView,
        val snippetData: V2ImageTextSnippetDataType74
    ) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // Gives the image view a fixed square size of size_56 by changing its layout params in
            // place before the drawable is set.
            snippetView.imageView.layoutParams.apply {
                width = getDimenPixels(R.dimen.size_56, snippetView.imageView.context)
                height = getDimenPixels(R.dimen.size_56, snippetView.imageView.context)
            }
            snippetView.imageView.setImageDrawable(resource)
            // The filter comes from the first image of the captured data, not from whatever data
            // is bound now.
            applyImageFilter(snippetView.imageView, getItemAt(0, snippetData.topContainer?.images)?.imageFilter)
        }

        /**
         * Shows the given placeholder, if any, in place of the cleared resource.
         */
        override fun onLoadCleared(drawable: Drawable?) {
            snippetView.imageView.setImageDrawable(drawable)
        }

        /**
         * A failed load does nothing, so imageView keeps whatever it showed before.
         */
        override fun onLoadFailed(drawable: Drawable?) {
        }
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
