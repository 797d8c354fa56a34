/*
 * Binds a search auto-suggestion "generic card" into an AutoSuggestGenericViewHolder inside a
 * RecyclerView list. Each row is a Data wrapper holding the card plus optional extra info, and
 * that info's version decides which of two layouts bindView draws. The lite path can highlight the
 * typed query in the title, shows a square icon in a bordered container and can start a glow
 * animation on the subtitle. The other path loads a circular gradient image. Both paths prefer
 * image over image1, then pick a tag, wire the click, set margins, accessibility text and icon
 * saturation, resetting each piece because holders are recycled.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.activities.ClickDispatchListener
import com.library.zomato.ordering.searchv14.SearchActionCallback
import com.library.zomato.ordering.searchv14.data.ASAditionalInfo
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.data.Version
import com.library.zomato.ordering.searchv14.viewholders.AutoSuggestGenericViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.createPlaceholderDrawableDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.zimageloader.ZImageLoader
import android.view.ViewGroup

/**
 * The optional callback is passed to every holder this renderer creates, so actions from any row
 * reach the same handler.
 */
class AutoSuggestionGenericRenderer(
    val suggestionHandler: SearchActionCallback? = null
) : ScalableViewRenderer<AutoSuggestionGenericRenderer.Data, RecyclerView.ViewHolder>(AutoSuggestionGenericRenderer.Data::class.java) {

    /**
     * Row model for the list: the card to draw plus optional extra info, whose version selects the
     * lite layout and whose query drives title highlighting; implementing UniversalRvData lets it
     * share the list with other row types.
     */
    data class Data(
            val data: AutoSuggestData.GenericCard,
            val aditionalInfo: ASAditionalInfo? = null) : UniversalRvData

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AutoSuggestGenericViewHolder(parent, suggestionHandler)
    }

    /**
     * The card object itself is the tracking provider, so tracking reads from
     * AutoSuggestData.GenericCard rather than from the wrapper.
     */
    override fun getTrackingDataProvider(data: Data): AtomicTrackingInteraction? {
        return data.data
    }

    /**
     * Steps run in a fixed order: title, image card styling, the version layout, tags, click,
     * margins, accessibility text, then saturation. Every branch sets visibility, padding and
     * animator state itself, so nothing from a previous item survives on a reused holder.
     */
    override fun bindView(itemData: Data, holder: RecyclerView.ViewHolder?) {
        super.bindView(itemData, holder)
        // The nullable cast turns a null holder into null, and the whole bind below is then
        // skipped; renderData is stored so the content description step at the end can read it
        // back from the holder.
        val viewHolder = (holder as AutoSuggestGenericViewHolder?)?.apply {
            renderData = itemData
        }
        if (viewHolder != null) {
            // Stays null unless the row is lite and the card does not opt out of highlighting;
            // null sends the title through the plain text binding below instead.
            var text: SpannableString? = null
            itemData.aditionalInfo?.apply {
                if (this.version == Version.LITE) {
                    itemData.aditionalInfo?.let {
                        if (itemData.data.ignoreHighlight != true) {
                            val type = itemData.data.name?.text
                            // Passes the name text and the typed query so the matched part is
                            // marked; the color comes from the name's own color data and falls
                            // back to sushi_black when it cannot be resolved.
                            text = ViewStyleUtils.highlightSubstring(
                                (resolveColorData(viewHolder.itemView.context, itemData.data.name?.color)
                                    ?: ResourceHelper.getColor(R.color.sushi_black)),
                                type,
                                itemData.aditionalInfo?.query)
                        }
                    }
                }
            }
            // The default type is set first and then replaced if the name carries its own font, so
            // a reused holder never keeps the previous card's text style.
            viewHolder.title.setTextViewType(24)
            itemData.data.name?.font?.let { emphasis ->
                viewHolder.title.setTextViewType(emphasis.buildTextStyle())
            }
            // A spannable title must be set with the SPANNABLE buffer type to keep its spans; the
            // color is applied again with the same fallback, and visibility is forced on because a
            // reused holder may have hidden it.
            if (text != null) {
                viewHolder.title.setText(text, TextView.BufferType.SPANNABLE)
                viewHolder.title.setTextColor(resolveColorData(viewHolder.itemView.context, itemData.data.name?.color)
                    ?: ResourceHelper.getColor(R.color.sushi_black))
                viewHolder.title.visibility = View.VISIBLE
            } else {
                // Without a highlight the name goes through the shared text binding with default
                // handling.
                val textData = ZTextData.create(24, itemData.data.name)
                viewHolder.title.bindTextDataWithDefaults(textData)
            }
            // image always takes priority over image1: with image the card is transparent with
            // femto elevation, otherwise image1 is drawn on a white card with macro radius and
            // nano elevation.
            if (itemData.data.image != null) {
                viewHolder.imageCard?.cardElevation = ResourceHelper.getDimension(R.dimen.sushi_spacing_femto)
                viewHolder.imageCard?.let { card ->
                    card.setCardBackgroundColor(
                        ContextCompat.getColor(
                            card.context,
                            R.color.color_transparent
                        )
                    )
                }
                // The overlay icon comes from the same image that is used as the background, so
                // overlay and picture always match.
                ViewStyleUtils.bindOverlayIcon(
                    viewHolder.overlayView,
                    viewHolder.overlayIcon,
                    itemData.data.image?.overlayIcon
                )
                ZResCardBaseHelper.bindImageBackground(
                    viewHolder.icon,
                    itemData.data.image,
                )
            }
            else {
                viewHolder.imageCard?.radius = ResourceHelper.getDimension(R.dimen.sushi_spacing_macro)
                viewHolder.imageCard?.cardElevation = ResourceHelper.getDimension(R.dimen.sushi_spacing_nano)
                viewHolder.imageCard?.let { card ->
                    card.setCardBackgroundColor(
                        ContextCompat.getColor(
                            card.context,
                            R.color.sushi_white
                        )
                    )
                }
                ViewStyleUtils.bindOverlayIcon(
                    viewHolder.overlayView,
                    viewHolder.overlayIcon,
                    itemData.data.image1?.overlayIcon
                )
                ZResCardBaseHelper.bindImageBackground(
                    viewHolder.icon,
                    itemData.data.image1,
                )
            }

            // Lite layout: the circular icon is hidden and the regular icon shown inside the
            // container view.
            if (itemData.aditionalInfo?.version == Version.LITE) {
                viewHolder.circularIcon.visibility = View.GONE
                viewHolder.icon.visibility = View.VISIBLE
                viewHolder.containerView.visibility = View.VISIBLE
                // Subtitle is bound before any animation starts, so the text handed to the glow
                // below is this card's text and not a stale one.
                viewHolder.subtitle.bindTextDataWithDefaults(ZTextData.create(22, itemData.data.subText,
                    colorAttr = android.R.attr.textColorSecondary))
                
                // The glow runs only when the card asks for it and GlowAnimations allows the
                // "as_page_cta" key. The start time and the returned animator are stored on the
                // holder so a later bind of a different card can stop them.
                if (itemData.data.shouldAnimateSubtext == true && GlowAnimations.isGlowAllowed("as_page_cta")) {
                    viewHolder.lastUpdateTime = System.currentTimeMillis()
                    viewHolder.animatorSet = GlowAnimations.startGlowAnimation(
                        viewHolder.subtitle,
                        GlowAnimations.repeatCount,
                        GlowAnimations.inactiveDelaySeconds,
                        "as_page_cta",
                        viewHolder.subtitle.text.toString(),
                        "translationX",
                        500
                    )
                } else {
                    // Holders are recycled, so an animator started for an earlier item has its
                    // listeners dropped first (its end listener would restart it on cancel) and is
                    // then cancelled. The pending impression for the same key is cleared too.
                    GlowAnimations.clearPendingImpression("as_page_cta")
                    viewHolder.animatorSet?.removeAllListeners() 
                    viewHolder.animatorSet?.cancel()
                }
                
                viewHolder.infoText.bindTextDataWithDefaults(ZTextData.create(22, itemData.data.infoText,
                    colorAttr = android.R.attr.textColorSecondary))
                // The let covers a non-null image and the run after it covers a null one with
                // image1; both set corner radius, size, padding, border and load the URL in the
                // same order.
                itemData.data.image?.let { image ->

                    ViewStyleUtils.applyCornerRadiusForType(
                        itemData.data.image,
                        viewHolder.icon,
                        viewHolder.root.resources.getDimension(R.dimen.size_50),
                        viewHolder.root.resources.getDimension(R.dimen.sushi_spacing_macro),
                        viewHolder.root.resources.getDimension(R.dimen.size_50),
                        viewHolder.root.resources.getDimension(R.dimen.dimen_0)
                        )

                    viewHolder.setImageSize(image, R.dimen.auto_suggest_search_image_item_size_lite)
                    viewHolder.root.setPadding(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
                    // Icon padding depends on the image's background color: null or empty gives
                    // femto padding, any value gives micro padding, leaving room for the colored
                    // backdrop.
                    if (itemData.data.image?.backgroundColorHex.isNullOrEmpty()) {
                        viewHolder.icon.setPadding(
                            viewHolder.femtoSpacing,
                            viewHolder.femtoSpacing,
                            viewHolder.femtoSpacing,
                            viewHolder.femtoSpacing
                        )
                    } else {
                        viewHolder.icon.setPadding(
                            viewHolder.microSpacing,
                            viewHolder.microSpacing,
                            viewHolder.microSpacing,
                            viewHolder.microSpacing
                        )
                    }
                    // Transparent fill with a thin grey_300 stroke draws just an outline around
                    // the icon.
                    viewHolder.containerView.setRectBackgroundWithDefaults(
                        bgColor = ResourceHelper.getColor(R.color.color_transparent),
                        cornerRadius = viewHolder.icon.cornerRadius,
                        strokeColor = ResourceHelper.getColor(R.color.sushi_grey_300),
                        strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_point_five))
                    // The URL is passed as is; a card whose image has no URL hands null to the
                    // loader.
                    ZImageLoader.loadUrlInto(itemData.data.image?.url, viewHolder.icon)
                } ?: run {

                    ViewStyleUtils.applyCornerRadiusForType(
                        itemData.data.image1,
                        viewHolder.icon,
                        viewHolder.root.resources.getDimension(R.dimen.size_50),
                        viewHolder.root.resources.getDimension(R.dimen.sushi_spacing_macro),
                        viewHolder.root.resources.getDimension(R.dimen.size_50),
                        viewHolder.root.resources.getDimension(R.dimen.dimen_0)
                    )

                    viewHolder.setImageSize(itemData.data.image1,R.dimen.auto_suggest_search_image_item_size_lite)
                    viewHolder.root.setPadding(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
                    // The image1 path always uses femto icon padding, without the background color
                    // check.
                    viewHolder.icon.setPadding(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
                    viewHolder.containerView.setRectBackgroundWithDefaults(
                        bgColor = ResourceHelper.getColor(R.color.color_transparent),
                        cornerRadius = viewHolder.icon.cornerRadius,
                        strokeColor = ResourceHelper.getColor(R.color.sushi_grey_300),
                        strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_point_five))
                    ZImageLoader.loadUrlInto(itemData.data.image1?.url, viewHolder.icon)
                }

            } else {
                // Non-lite layout: only the circular icon is shown, and any running animator is
                // stopped since this layout never glows.
                viewHolder.circularIcon.visibility = View.VISIBLE
                viewHolder.icon.visibility = View.GONE
                viewHolder.containerView.visibility = View.VISIBLE
                viewHolder.animatorSet?.removeAllListeners()
                viewHolder.animatorSet?.cancel()
                // Subtitle and info text use a different text type here than in the lite branch,
                // both with the secondary text color.
                viewHolder.subtitle.bindTextDataWithDefaults(ZTextData.create(13, itemData.data.subText,
                    colorAttr = android.R.attr.textColorSecondary))
                viewHolder.infoText.bindTextDataWithDefaults(ZTextData.create(13, itemData.data.infoText,
                    colorAttr = android.R.attr.textColorSecondary))
                if (itemData.data.image != null) {
                    viewHolder.setImageSize(itemData.data.image, R.dimen.auto_suggest_search_image_size)
                    viewHolder.icon.cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_macro )
                    viewHolder.root.setPadding(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
                    // Loads into the circular view with a placeholder built from the image's
                    // placeHolderColor.
                    ZImageLoader.loadIntoGradient(
                        viewHolder.circularIcon, itemData.data.image?.url, createPlaceholderDrawableDefault(itemData.data.image?.placeHolderColor, viewHolder.icon))

                } else {
                    viewHolder.setImageSize(itemData.data.image1, R.dimen.auto_suggest_search_image_size)
                    viewHolder.icon.cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_macro )
                    viewHolder.root.setPadding(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
                    ZImageLoader.loadIntoGradient(
                        viewHolder.circularIcon, itemData.data.image1?.url, createPlaceholderDrawableDefault(itemData.data.image1?.placeHolderColor, viewHolder.icon))
                }
            }

            // Right tag and bottom tag are exclusive: a non-null right tag hides the bottom tag,
            // and the bottom tag shows only when there is no right tag.
            if (itemData.data.rightTag != null) {
                viewHolder.rightTopTag.visibility = View.VISIBLE
                viewHolder.bottomTag.visibility = View.GONE
                // A missing tag size is defaulted to the holder's sizeLabel and written back into
                // the tag object itself, so later binds of the same data already carry it.
                itemData.data.rightTag?.tagSize = itemData.data.rightTag?.tagSize ?: (viewHolder.sizeLabel)
                viewHolder.rightTopTag.bindTagData(itemData.data.rightTag, R.color.sushi_grey_100, R.color.sushi_grey_400)
                // The right tag gets micro horizontal padding, the bottom tag femto, with no
                // vertical padding on either.
                val padding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                viewHolder.rightTopTag.setPadding(padding,0,padding,0)
            } else {
                viewHolder.rightTopTag.visibility = View.GONE
                if (itemData.data.bottomTag != null) {
                    viewHolder.bottomTag.visibility = View.VISIBLE
                    itemData.data.bottomTag?.tagSize = itemData.data.bottomTag?.tagSize ?: (viewHolder.sizeLabel)
                    viewHolder.bottomTag.bindTagData(itemData.data.bottomTag, R.color.sushi_grey_100, R.color.sushi_grey_400)
                    val padding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    viewHolder.bottomTag.setPadding(padding,0,padding,0)
                } else {
                    viewHolder.bottomTag.visibility = View.GONE
                }
            }
            // A fresh listener is set on each bind, carrying this row's click action, holder and
            // data, so a reused holder never fires the previous card's action.
            viewHolder.itemView.setOnClickListener(ClickDispatchListener(itemData.data.clickAction, 8, viewHolder, itemData))
            when {
                // Keyed on the right tag's text, not the tag itself: a right tag with null text
                // still gets zero right margins on title, subtitle and info text.
                itemData.data.rightTag?.tagText == null -> {
                    viewHolder.title.setMarginsIfChangedWithDefaults(right = 0)
                    viewHolder.subtitle.setMarginsIfChangedWithDefaults(right = 0)
                    viewHolder.infoText.setMarginsIfChangedWithDefaults(right = 0)
                }
                else -> {
                    // With right tag text, all three text views get a macro right margin to keep
                    // them clear of the tag.
                    val margin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    viewHolder.title.setMarginsIfChangedWithDefaults(right = margin)
                    viewHolder.subtitle.setMarginsIfChangedWithDefaults(right = margin)
                    viewHolder.infoText.setMarginsIfChangedWithDefaults(right = margin)
                }
            }
            // Reads back the renderData stored at the start; any null along the chain clears the
            // description rather than keeping an old one.
            viewHolder.itemView.contentDescription =
                    viewHolder.renderData?.data?.contentDescription?.accessibilityTextToRead
            // Saturation 0 turns the icon grey for inactive cards; saturation 1 restores full
            // color, needed because a reused holder would otherwise stay grey.
            val colorMatrix = ColorMatrix()
            if (itemData.data.isInActive) {
                viewHolder.icon?.apply {
                    colorMatrix.setSaturation(0f)
                }?.colorFilter = ColorMatrixColorFilter(colorMatrix)
            } else {
                viewHolder.icon?.apply {
                    colorMatrix.setSaturation(1f)
                }?.colorFilter = ColorMatrixColorFilter(colorMatrix)
            }
        }
    }
}
