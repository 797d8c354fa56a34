/*
 * Builds and binds the restaurant header section of a RecyclerView list. createViewHolder inflates
 * the basic-info layout, fills its rating ViewStub with one of two rating snippet layouts chosen
 * by layoutType, and hands both views, the listener and style to a RestaurantBasicInfoViewHolder.
 * bindView runs the base renderer's binding and stores the item on the holder. It then branches
 * mostly on the holder's viewType to choose title styling, trailing-block click listeners,
 * padding, and whether the rating, cost, call, location and link views are shown. Timings text is
 * joined from an open-now part and a timing-description part into one spannable, and feature grid
 * items are inflated again on every bind.
 */
package com.library.zomato.ordering.restaurant.viewrenderer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.library.zomato.ordering.restaurant.viewholder.BasicInfoCallClickListener
import com.library.zomato.ordering.restaurant.viewholder.LinkButtonClickListener
import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder
import com.library.zomato.ordering.restaurant.viewholder.RestaurantViewHolderClickListener
import com.library.zomato.ordering.restaurant.viewholder.ReviewCountClickListener
import com.library.zomato.ordering.restaurant.viewholder.SwitchedActionRunnable
import com.library.zomato.ordering.restaurant.viewholder.TimingDetailsSpan
import com.library.zomato.ordering.restaurant.viewholder.TrailingBlockClickListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.zimageloader.ZImageLoader
import java.util.Locale

/**
 * Only layoutType 0 changes the inflated rating layout; any other value, including the default 1,
 * uses res_section_rating_snippet. style is only passed through to the view holder.
 */
class RestaurantBasicInfoRenderer(
    private val listener: RestaurantBasicInfoViewHolder.RestaurantBasicInfoListener? = null,
    private val layoutType: Int = 1,
    private val style: Int = 1,
) : ScalableViewRenderer<RestaurantBasicInfoRendererData, RestaurantBasicInfoViewHolder>(
    RestaurantBasicInfoRendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RestaurantBasicInfoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.res_section_basic_info, parent, false)
        // layout type 0 uses the horizontal rating snippet
        val layout = if (layoutType == 0) R.layout.snippet_rating_type_horizontal else R.layout.res_section_rating_snippet
        val ratingSnippetStub = view.findViewById<ViewStub>(R.id.ratingLayout)
        // The layout resource must be set before inflate(). A ViewStub replaces itself in the
        // hierarchy when inflated, so each new holder inflates its own stub exactly once.
        ratingSnippetStub.layoutResource = layout
        val inflatedView = ratingSnippetStub.inflate()
        // The holder receives both the section root and the inflated rating snippet view, so it
        // can reach the snippet without looking it up again.
        return RestaurantBasicInfoViewHolder(view,listener, inflatedView, style)
    }


    override fun bindView(
        item: RestaurantBasicInfoRendererData,
        holder: RestaurantBasicInfoViewHolder?
    ) {
        super.bindView(item, holder)

        // The holder is nullable, and when it is null the whole binding is skipped. The viewHolder
        // label lets the grid loop below refer to the holder while `this` is an inflated View.
        holder?.apply viewHolder@{
            // The item is replaced on every bind, so a recycled holder always carries the data it
            // is currently showing.
            rendererData = item

            val ratingSnippetData = item.restaurantBasicInfoData?.headerData?.data?.ratingSnippet
            // viewType 1 always hides the rating snippet, even when snippet data exists. Other
            // types show the snippet only when ratingSnippetData is non-null, and otherwise the
            // elvis branch hides it.
            if (viewType == 1) {
                ratingSnippet?.visibility = View.GONE
            } else {
                ratingSnippetData?.let {
                    ratingSnippet?.visibility = View.VISIBLE
                    // The as? casts change only data of the matching type. These changes are made
                    // on the item's own data objects before setRatingSnippetItem, so they remain
                    // on the item for later binds.
                    if (it.ratingType == RATING_SNIPPET_ITEM_TYPE.tag.name) {
                        (it.ratingData as? TagData)?.tagSize = "tiny"
                    }
                    // underline the rating text
                    (it.ratingData as? RatingData)?.shouldUnderline = true
                    ratingSnippet?.setRatingSnippetItem(it)
                } ?: ratingSnippet?.run {
                    visibility = View.GONE
                }
            }

            // Only viewType 1, 2 and 3 are handled here. Any other value leaves title styling,
            // trailing-block listeners and padding as the layout or an earlier bind set them.
            when (viewType) {
                2 -> {
                    bindTextDataWithDefaults(
                        titleView,
                        ZTextData.create(
                            textSizeType = 26,
                            textData = item.restaurantBasicInfoData?.headerData?.title,
                            textColorAttr = android.R.attr.textColorPrimary
                        )
                    )
                    // In viewType 2 the trailing block root and its background image get
                    // ReviewCountClickListener and BasicInfoCallClickListener. Types 1 and 3 use
                    // TrailingBlockClickListener and LinkButtonClickListener instead. Each
                    // listener is built with the holder and 0.
                    ratingTrailingBlock?.findViewById<FrameLayout>(R.id.trailing_block_root)?.setOnClickListener(
                        ReviewCountClickListener(this, 0)
                    )
                    ratingTrailingBlock?.findViewById<ZRoundedImageView>(R.id.bg_image)
                        ?.setOnClickListener(BasicInfoCallClickListener(this, 0))
                    // Right padding is 0 in every branch. The bottom padding is sushi_spacing_mini
                    // here and sushi_spacing_extra for types 1 and 3.
                    basicInfoParent.setPadding(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                        0,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    )
                }
                1, 3 -> {
                    bindTextDataWithDefaults(
                        titleView,
                        ZTextData.create(
                            textSizeType = 28,
                            colorRes = R.color.sushi_black,
                            textData = item.restaurantBasicInfoData?.headerData?.title
                        )
                    )
                    ratingTrailingBlock?.findViewById<FrameLayout>(R.id.trailing_block_root)?.setOnClickListener(
                        TrailingBlockClickListener(this, 0)
                    )
                    ratingTrailingBlock?.findViewById<ZRoundedImageView>(R.id.bg_image)
                        ?.setOnClickListener(LinkButtonClickListener(this, 0))
                    basicInfoParent.setPadding(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                        0,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    )
                }
            }
            if (!item.shouldHideRating) {
                ratingTrailingBlock?.visibility = View.VISIBLE
                // A new main-looper Handler replaces trailingHandler on every bind. View.post then
                // queues the runnable on the UI thread, where it runs after the view is attached.
                trailingHandler = Handler(Looper.getMainLooper())
                ratingTrailingBlock?.post(SwitchedActionRunnable(this, 0, item))
            } else {
                ratingTrailingBlock?.visibility = View.GONE
            }

            val extraData = item.restaurantBasicInfoData?.headerData?.data
            val title: TextData? = item.restaurantBasicInfoData?.headerData?.subtitle

            // The maxLines passed below reads the view's current value. For types other than 2 it
            // is whatever the layout or an earlier bind left on typeView.
            if (viewType == 2) {
                typeView.maxLines = 1
            }

            bindTextDataWithDefaults(
                typeView,
                ZTextData.create(
                    textSizeType =  13,
                    colorRes = R.color.sushi_grey_800,
                    textData = title,
                    maxLines = typeView.maxLines
                )
            )

            loadImageAndToggleVisibilityDefault(
                headerImage,
                item.restaurantBasicInfoData?.headerData?.image,
                null
            )

            // timingsDesc1 holds the open-now text plus a separator, and timingsDesc2 holds the
            // timing description. Each gets its own span before both are joined into timings.
            val timings = SpannableStringBuilder("")
            val timingsDesc1 = SpannableStringBuilder("")
            val timingsDesc2 = SpannableStringBuilder("")

            // For open now
            extraData?.openNow?.let { openNow ->
                timingsDesc1.append(openNow.text ?: "")

                // Show separator based on text length
                openNow.text?.let { text ->
                    if (text.isNotEmpty()) {
                        // This is separator
                        timingsDesc1.append(" \u2013 ")
                    }
                }

                // The colour is built from the open-now colour together with sushi_grey_700 as
                // colorRes, then resolved against the item view's context.
                val openNowColor =
                    ZColorData.create(
                        colorRes = R.color.sushi_grey_700,
                        colorData = extraData.openNow?.color
                    )
                        .getColor(itemView.context)
                // The span covers the whole of timingsDesc1, separator included. For example,
                // "Open now" gives "Open now – ", 11 characters, so the span is 0 to 11.
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later outside the span.
                timingsDesc1.setSpan(
                    ForegroundColorSpan(openNowColor),
                    0,
                    timingsDesc1.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // For timings
            extraData?.timingDesc?.let { timingsDesc ->
                timingsDesc2.append(timingsDesc.text ?: "")

                // This is separator
                timingsDesc.text?.let {
                    // The extra character is appended before setSpan, so it falls inside the
                    // TimingDetailsSpan range.
                    if (it.isNotEmpty()) timingsDesc2.append("$")
                }

                // TimingDetailsSpan receives the holder, the whole extraData and the timing
                // colour, and it covers all of timingsDesc2.
                timingsDesc2.setSpan(
                    TimingDetailsSpan(this, extraData, timingsDesc.color),
                    0,
                    timingsDesc2.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Appending one SpannableStringBuilder to another carries its spans along. The
            // open-now part always comes first and the timing description second.
            timings.append(timingsDesc1)
            timings.append(timingsDesc2)

            // The text is empty when both parts are absent or have empty text, and then the
            // timings row is hidden.
            if (TextUtils.isEmpty(timings)) {
                timingsView.visibility = View.GONE
            } else {
                // LinkMovementMethod lets clickable spans inside the timings text receive taps.
                timingsView.movementMethod = LinkMovementMethod.getInstance()

                // Bind Text
                timingsView.setIconText(
                    timings,
                    arrayOf(
                        timingsView.context.getString(
                            R.string.icon_font_down_triangle_small
                        )
                    ),
                    null,
                    null
                )
                timingsView.visibility = View.VISIBLE
            }


            // The cost line is shown only for viewType 1 and 3 and is limited to one line.
            if (viewType == 1 || viewType == 3) {
                costView.visibility = View.VISIBLE
                bindTextDataWithDefaults(
                    costView,
                    ZTextData.create(
                        textSizeType =  13,
                        colorRes = R.color.sushi_grey_700,
                        textData = item.restaurantBasicInfoData?.headerData?.data?.costForDetails,
                        maxLines = 1
                    )
                )
            } else {
                costView.visibility = View.GONE
            }

            // ratingLayout is hidden on every bind, whatever the viewType or data.
            ratingLayout.visibility = View.GONE

            // The call button needs both viewType 1 and callData. Its text colour comes from
            // callData.bgColor and falls back to sushi_red_400 when resolveColorData yields null.
            // Its text is the suffix icon code.
            if (viewType == 1 && extraData?.callData != null) {
                callButton.visibility = View.VISIBLE
                callButton.setTextColor(
                    callButton.context.resolveColorData(
                        extraData?.callData?.bgColor
                    ) ?: ContextCompat.getColor(callButton.context, R.color.sushi_red_400)
                )
                callButton.text = extraData?.callData?.suffixIcon?.code
            } else {
                callButton.visibility = View.GONE
            }

            // viewType 1 shows the location text. viewType 2 puts timingData into the same view at
            // size 23 in sushi_grey_500. Every other type hides the view.
            when (viewType) {
                1 -> {
                    bindTextDataWithDefaults(
                        locationView,
                        ZTextData.create(
                            textSizeType =  13,
                            colorRes = R.color.sushi_grey_800,
                            textData = item.restaurantBasicInfoData?.headerData?.data?.location
                        )
                    )
                }
                2 -> {
                    bindTextDataWithDefaults(
                        locationView,
                        ZTextData.create(
                            textSizeType = 23,
                            colorRes = R.color.sushi_grey_500,
                            textData = item.restaurantBasicInfoData?.timingData
                        )
                    )
                }
                else -> {
                    locationView.visibility = View.GONE
                }
            }

            // The link button is shown only when its text is non-empty. When linkButtonData itself
            // is null, the button is hidden.
            item.restaurantBasicInfoData?.headerData?.data?.linkButtonData?.let { linkButtonData ->
                if (!linkButtonData.text.isNullOrEmpty() && linkButtonData.text?.length ?: 0 > 0) {
                    // One resolved colour is used for both the link text and its underline.
                    val linkButtonColor = ZColorData.create(
                        colorData = linkButtonData.color
                    ).getColor(linkButton.context)
                    linkButton.setLinkColor(linkButtonColor)
                    linkButton.setLinkUnderlineColor(linkButtonColor)
                    linkButton.setLinkText(linkButtonData.text ?: "")
                    linkButton.visibility = View.VISIBLE
                } else {
                    linkButton.visibility = View.GONE
                }
            } ?: run {
                linkButton.visibility = View.GONE
            }

            // The container is cleared first so that a recycled holder does not pile up feature
            // items from earlier binds. When grids is null, the container stays empty.
            coreFeaturesLayout.removeAllViews()
            item.restaurantBasicInfoData?.grids?.forEach {
                // If the inflater cannot be obtained, view is null and that grid item is skipped.
                val layoutInflater =
                    itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
                val view =
                    layoutInflater?.inflate(R.layout.item_res_features_menu, coreFeaturesLayout, false)
                view?.apply {
                    val icoImgView = findViewById<ZCircularImageView>(R.id.image)
                    val titleTv = findViewById<ZTextView>(R.id.title)
                    // The title is lowercased and then capitalized with the default locale, so
                    // "PURE VEG" becomes "Pure veg".
                    titleTv.text = it.title?.lowercase(Locale.getDefault())?.capitalize(Locale.getDefault())
                    ZImageLoader.loadUrlInto(it.imageUri?.url, icoImgView)
                    // this@viewHolder passes the holder rather than the inflated View. The
                    // listener is built with 1 and the grid item.
                    setOnClickListener(RestaurantViewHolderClickListener(this@viewHolder, 1, it))
                    coreFeaturesLayout.addView(this)
                }
            }

            // The background is set on every bind and falls back to transparent when bgColor
            // cannot be resolved, so a recycled holder does not keep an old colour.
            val backgroundColor = itemView.context?.resolveColorData(item.restaurantBasicInfoData?.bgColor) ?: ResourceHelper.getColor(R.color.color_transparent)
            itemView.setBackgroundColor(backgroundColor)

            item.restaurantBasicInfoData?.apply {
                // ddtTitleView is always bound with o2DdtObject first. When that is null and
                // o2Runnerobject exists, ddtTitleView is bound again with the runner object and
                // runnerTitleView is left untouched. Otherwise runnerTitleView gets
                // o2Runnerobject, even when it is null.
                RestaurantBasicInfoViewHolder.bindText(ddtTitleView, item.restaurantBasicInfoData?.o2DdtObject)
                if (item.restaurantBasicInfoData?.o2DdtObject == null && item.restaurantBasicInfoData?.o2Runnerobject != null) {
                    RestaurantBasicInfoViewHolder.bindText(ddtTitleView, item.restaurantBasicInfoData?.o2Runnerobject)
                } else {
                    RestaurantBasicInfoViewHolder.bindText(runnerTitleView, item.restaurantBasicInfoData?.o2Runnerobject)
                }
            }
        }
    }

    companion object
}
