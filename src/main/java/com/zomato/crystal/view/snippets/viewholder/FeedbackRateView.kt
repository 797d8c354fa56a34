/*
 * Lays out a row of selectable feedback items, one child view per FeedbackRateItem, picked by the
 * type of the item's data. TagData becomes a ZTag, EmojiData and FeedbackImageItem become images,
 * and V2TagRatingData becomes a TagRatingView. setData rebuilds all children and keeps the list;
 * toggleItem flips selection, restyles each child matched to its item by index, then tracks the
 * click and notifies the ItemSelectionListener. Data of any other type adds no child and shifts
 * that index matching. Selection lives on the items themselves, so whoever holds the list sees the
 * changes.
 */
package com.zomato.crystal.view.snippets.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.application.zomato.R
import com.application.zomato.login.v2.ViewTouchListener
import com.application.zomato.utils.getEmojiImageRes
import com.library.zomato.ordering.menucart.rv.viewholders.ClickActionDispatcher
import com.library.zomato.ordering.zStories.ClickDispatcher
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.atomiclib.snippets.TagRatingView
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmojiData
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackImageItem
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem
import com.zomato.zimageloader.ZImageLoader

class FeedbackRateView : FlowLayout {

    /**
     * The same list instance passed in, whose selected flags toggleItem mutates.
     * setCurrentRateItems swaps it without rebuilding children, so positions may then no longer
     * match the views.
     */
    private var rateItems: List<FeedbackRateItem>? = null
    fun getCurrentRateItems(): List<FeedbackRateItem>? {
        return rateItems
    }

    fun setCurrentRateItems(items: List<FeedbackRateItem>?) {
        rateItems = items
    }

    /**
     * When false, selecting an item first clears every other selection; deselecting never touches
     * the other items.
     */
    var multiSelection = false
    fun setInteraction(interaction: ItemSelectionListener) {
        this.interaction = interaction
    }

    private var interaction: ItemSelectionListener? = null
    /**
     * Fallback width and height for image children whose ImageData gives no size.
     */
    var imageWidth = resources.getDimensionPixelOffset(R.dimen.size_36)
    /**
     * Padding around image children, also trimmed from the first child's width in setData.
     */
    private val itemSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    /**
     * These colors draw an unselected V2TagRatingData in bindRatingView.
     */
    private val greyColor = ColorData("grey", "500")
    private val borderColor = ColorData("grey", "500")
    private val bgColor = ColorData("white", "200")

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {}

    fun setData(feedbackRateItems: List<FeedbackRateItem>?) {
        this.rateItems = feedbackRateItems
        // Children are never reused; each call recreates every view from the list.
        removeAllViews()
        // A null list hides the view, while an empty list keeps it visible with no children.
        if (feedbackRateItems != null) {
            visibility = View.VISIBLE
            for (item in feedbackRateItems) {
                var view: View? = null
                when (val data = item.data) {
                    is TagData -> {
                        item.data.let {
                            context?.run {
                                val tag = ZTag(this)
                                this@FeedbackRateView.run {
                                    view = tag.also { v ->
                                        v.layoutParams = FlowLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                        v.setTagSize(2)
                                        styleTag(data, item, v)
                                        attachClickListeners(v, item)
                                    }
                                }
                            }

                            view?.let {
                                addView(it)
                            }
                        }
                    }
                    is EmojiData -> {
                        item.data.let {
                            context?.run {
                                // An emoji with no image resource gets a view with no image.
                                val number = getEmojiImageRes(data)
                                        ?.toInt()
                                // With null data the image gets a square imageWidth by imageWidth
                                // box.
                                val image = createImageView(this, null)
                                view = image.also { v ->
                                    number?.let { v.setImageResource(it) }
                                    // Clicks go through ClickDispatcher with this view and the
                                    // item.
                                    v.setOnClickListener(ClickDispatcher(this@FeedbackRateView, 6, item))
                                    v.setOnTouchListener(ViewTouchListener(v, 4))
                                }
                            }
                            view?.let {
                                addView(it)
                            }
                        }
                    }
                    is FeedbackImageItem -> {
                        item.data.let {
                            context?.run {
                                // The size comes from selectedData in both states, so switching
                                // the image keeps the same box.
                                val image = createImageView(this, data.selectedData)
                                image.loadImageWithDefaults(
                                    if (item.selected) data.selectedData else data.unSelectedData
                                )
                                // Requests the bitmap for the state not currently shown, with no
                                // callback.
                                val url = (if (item.selected) data.unSelectedData else data.selectedData)?.url
                                ZImageLoader.loadBitmapWithCallback(this, url, null)
                                view = image.also { v ->
                                    v.setOnClickListener(ClickDispatcher(this@FeedbackRateView, 6, item))
                                    v.setOnTouchListener(ViewTouchListener(v, 4))
                                }
                            }
                            view?.let {
                                addView(it)
                            }
                        }
                    }
                    is V2TagRatingData -> {
                        item.data.let {
                            context?.run {
                                val rating = TagRatingView(this, dimenConfig = SnippetDefaults.DEFAULT_RATING_SIZE)
                                view = rating.also { v ->
                                    v.layoutParams = FlowLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                    bindRatingView(data, item, v)
                                    attachClickListeners(v, item)
                                }
                            }
                            view?.let {
                                addView(it)
                            }
                        }
                    }
                }
            }

            // Only an image first child is adjusted: its width shrinks by itemSpacing and its left
            // padding becomes DEFAULT_VALUE. For example, a width of 100 px with itemSpacing 4 px
            // becomes 96 px with left padding 0 and 4 px on the other sides.
            getChildAt(0)?.let {
                (if (it is ZTag || it is TagRatingView) null else it)?.let { v ->
                    v.layoutParams = FlowLayout.LayoutParams((v.layoutParams.width - itemSpacing), v.layoutParams.height)
                    v.setPadding(DEFAULT_VALUE, itemSpacing, itemSpacing, itemSpacing)
                }
            }
        } else {
            visibility = View.GONE
        }
    }

    fun toggleItem(item: FeedbackRateItem) {
        // In single selection, tapping B while A is selected clears A, then B turns on; tapping an
        // already selected B only turns B off.
        if (!item.selected && !multiSelection) {
            rateItems?.run {
                forEach {
                    it.selected = false
                }
            }
        }

        item.selected = !item.selected
        // Every child is restyled, not just the toggled one, because selecting one item may have
        // cleared others.
        rateItems?.forEachIndexed { i, rateItem ->
            when (val data = rateItem.data) {
                is TagData -> (getChildAt(i) as? ZTag)?.let {
                    // return@forEachIndexed skips only this item when its data is not the expected
                    // type.
                    styleTag(rateItem.data as? TagData ?: return@forEachIndexed, rateItem, it)
                }
                is V2TagRatingData -> (getChildAt(i) as? TagRatingView)?.let {
                    bindRatingView(rateItem.data as? V2TagRatingData ?: return@forEachIndexed, rateItem, it)
                }
                is EmojiData -> (getChildAt(i) as? ImageView)?.let {
                    (rateItem.data as? EmojiData)?.isEnabled = rateItem.selected
                    (rateItem.data as? EmojiData)?.let { emoji -> getEmojiImageRes(emoji) }
                        ?.let { resId: Int -> it.setImageResource(resId) }
                }
                is FeedbackImageItem -> (getChildAt(i) as? ImageView)?.let {
                    val imageData = if (rateItem.selected) {
                        (rateItem.data as? FeedbackImageItem)?.selectedData
                    } else {
                        (rateItem.data as? FeedbackImageItem)?.unSelectedData
                    }
                    it.loadImageWithDefaults(imageData)
                }
            }
        }
        // Tracking and the listener run after all children show the new state.
        ResourceHelper.logger?.getTrackingProvider()?.trackClick(item)
        interaction?.onItemSelected(item)
    }

    private fun createImageView(context: Context, data: ImageData?): ImageView {
        // A size from ImageData is converted to pixels; a missing one falls back to imageWidth.
        val width = data?.width?.toPixels() ?: imageWidth
        val height = data?.height?.toPixels() ?: imageWidth
        return AppCompatImageView(context).apply {
            layoutParams = FlowLayout.LayoutParams(width, height)
            scaleType = ImageView.ScaleType.FIT_XY
            setPadding(itemSpacing, itemSpacing, itemSpacing, itemSpacing)
        }
    }

    /**
     * Selected items show their data unchanged. Unselected ones get a new V2TagRatingData that
     * keeps only the title text and icon code, redrawn in grey on the white background with a grey
     * border, leaving the original data untouched.
     */
    private fun bindRatingView(data: V2TagRatingData, item: FeedbackRateItem, rating: TagRatingView) {
        if (item.selected) {
            if (item.selected) {
                rating.setRatingData(data)
            }
        } else {
            val selectedData = V2TagRatingData().apply {
                titleData = TextData(text = data.titleData?.text, color = greyColor)
                iconData = IconData(code = data.iconData?.code, color = greyColor)
                bgColor = this@FeedbackRateView.bgColor
                borderColor = this@FeedbackRateView.borderColor
            }
            rating.setRatingData(selectedData)
        }
    }

    /**
     * Tags and rating views share this wiring: haptic feedback is enabled, clicks go through
     * ClickActionDispatcher, and touches go through FeedbackTouchListener.
     */
    private fun attachClickListeners(view: View, item: FeedbackRateItem) {
        view.run {
            isHapticFeedbackEnabled = true
            setOnClickListener(
                ClickActionDispatcher(
                    this@FeedbackRateView,
                    21,
                    item
                )
            )
            setOnTouchListener(FeedbackTouchListener(this, 0))
        }
    }

    interface ItemSelectionListener {
        fun onItemSelected(item: FeedbackRateItem)
    }

    companion object {

        /**
         * Selected tags pass 0 for every color resource, while unselected ones use a white
         * background, grey text and a grey border. Page-side padding is reapplied on every call,
         * after the data is set.
         */
        private fun styleTag(data: TagData, item: FeedbackRateItem, tag: ZTag) {
            tag.setZTagData(
                if (item.selected) {
                    ZTagData.build(data, bgColorRes = 0, textColorRes = 0, tagType = 3, borderColorRes = 0)
                } else {
                    ZTagData.build(data, bgColorRes = R.color.sushi_white, textColorRes = R.color.sushi_grey_400, tagType = 3, borderColorRes = R.color.sushi_grey_200, textSize = null)
                }
            )
            tag.setPaddingFromDimensWithDefaults(left = R.dimen.sushi_spacing_page_side, right = R.dimen.sushi_spacing_page_side)
        }

        /**
         * Used as the left padding of the first image child in setData.
         */
        private const val DEFAULT_VALUE = 0
    }
}
