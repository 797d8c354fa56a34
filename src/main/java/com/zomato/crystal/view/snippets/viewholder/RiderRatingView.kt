/*
 * Shows a rider-rating card that takes a rating either from a star bar or from a row of rate
 * items, then lists the feedback tags filtered for that rating in a wrapping flex list. Both input
 * paths lead into applyRating. It writes the rating back into the snippet data, sets the subtitle
 * from the rating's title map, stores selectedRating and clears the reported tags through
 * interaction. The tag renderers call back into submitSelectedTags, which gathers the selected
 * tags and reports them with selectedRating. setData also sends one impression event per data
 * object, guarded by its isTracked flag.
 */
package com.zomato.crystal.view.snippets.viewholder

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.zomato.crystal.data.ResourceHelper
import com.zomato.crystal.view.snippets.viewrenderer.RatingTagRenderer
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingData
import com.zomato.ui.atomiclib.utils.FlexBoxManager
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingTagData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RiderRatingSnippetData

class RiderRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<RiderRatingSnippetData>, RatingTagsSubmitter {

    /**
     * Receives every rating and tag change; when it is null, changes are not reported.
     */
    var interaction: RatingInteraction? = null
    private var title: ZTextView? = null
    private var ratingBar: FeedbackRatingBar? = null
    private var tagList: ZTouchInterceptRecyclerView? = null
    private var rateView: FeedbackRateView? = null
    private var subtitle: ZTextView? = null
    /**
     * The last applied rating; it is 0 before any rating and after a rate item is deselected, and
     * submitSelectedTags reports it with the tags.
     */
    private var selectedRating: Int = 0

    private val adapter = UniversalAdapter(
        listOf(
            // callback for submitting the tags is sent to this view
            RatingTagRenderer(this)
        )
    )

    init {

        inflate(context, R.layout.layout_crystal_rider_rating_v2, this)
        // Forces full width and content height, whatever params the parent would otherwise give.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        title = findViewById(R.id.title)
        ratingBar = findViewById(R.id.start_rating_bar)
        tagList = findViewById(R.id.riderFeedbackFlexLayout)
        rateView = findViewById(R.id.ratingView)
        subtitle = findViewById(R.id.subtitle)

        val manager = FlexBoxManager(context)
        manager.flexWrap = 1
        // Update the layout setting and relayout only when it changes
        if (manager.justifyContent != 1) {
            manager.justifyContent = 1
            manager.requestLayout()
        }
        tagList?.layoutManager = manager
        tagList?.adapter = adapter

        // The star bar starts at 0 until setData supplies a stored value.
        ratingBar?.setData(
            FeedbackRatingData(
                0,
                spacing = R.dimen.sushi_spacing_page_side
            )
        )
    }

    private fun applyRating(
        data: RiderRatingSnippetData,
        rating: Int,
        list: ZTouchInterceptRecyclerView?,
        subtitle: ZTextView?
    ) {
        // An existing RatingData is updated in place, and a new one is created only when none
        // exists, so the titleMap and tag data on an existing object are kept.
        data.rating?.value = rating
        if (data.rating == null) {
            data.rating = RatingData(rating)
        }

        // Ratings 1 to 5 pick the matching titleMap entry; any other rating, or a missing map,
        // gives null text.
        val ratingTitle = data.rating?.let { r ->
            when (rating) {
                1 -> r.titleMap?.ratingTitle1
                2 -> r.titleMap?.ratingTitle2
                3 -> r.titleMap?.ratingTitle3
                4 -> r.titleMap?.ratingTitle4
                5 -> r.titleMap?.ratingTitle5
                else -> null
            }
        }
        subtitle?.bindTextDataWithDefaults(
            ZTextData.create(
                type = 24,
                textData = ratingTitle,
                colorResId = R.color.sushi_grey_900,
            )
        )
        // The list is made visible again because deselecting a rate item hides it.
        list?.visibility = VISIBLE
        selectedRating = rating
        // A new rating resets the reported tags to null text and an empty id list before the tags
        // for that rating are shown.
        interaction?.onSelectionChanged(null, arrayListOf(), rating)

        // Replacing the adapter items drops any tags shown for the previous rating.
        val filteredList = ChatErrorHelper.filterRatingTags(rating, data.rating)
        adapter.replaceItems(filteredList)
    }

    /**
     * Called by the tag renderers. It appends each selected tag's title followed by ", ", so tags
     * A and B give "A, B, ". Ids that do not parse as Int are left out of tagIdList, but their
     * title is still appended.
     */
    override fun submitSelectedTags() {
        val tagTextList = StringBuilder()
        val tagIdList = arrayListOf<Int>()
        for (item in adapter.items.orEmpty()) {
            // Items that are not RatingTagData are skipped.
            val tagItem = item as? RatingTagData
            if (tagItem?.isSelected == true) {
                tagTextList.append(tagItem.title)
                tagTextList.append(", ")
                tagItem.id?.toIntOrNull()?.let {
                    tagIdList.add(it)
                }
            }
        }

        interaction?.onSelectionChanged(
            if (tagTextList.isEmpty()) {
                null
            } else {
                tagTextList.toString()
            },
            tagIdList,
            selectedRating
        )
    }

    override fun setData(data: RiderRatingSnippetData?) {
        data ?: return

        title?.bindTextDataWithDefaults(
            ZTextData.create(
                type = 24,
                textData = data.title,
                colorAttr = android.R.attr.textColorPrimary
            )
        )

        // Type "star" uses the star bar; any other or missing type uses the rate item view.
        if (data.rating?.type == "star") {
            ratingBar?.visibility = VISIBLE
            rateView?.visibility = GONE
            // A stored rating above 0 is shown and applied at once. A rating of 0, a negative one
            // or a missing one resets the bar to 0 without touching the tag list.
            data.rating?.value?.takeIf { it > 0 }
                ?.also { rating ->
                    ratingBar?.updateRating(rating)
                    applyRating(data, rating, tagList, subtitle)
                }
                ?: ratingBar?.updateRating(0)

            // Each star change reruns applyRating on the same data object, so the chosen value
            // persists in data.rating.
            ratingBar?.setOnRatingChangeListener { rating: Int ->
                applyRating(data, rating, tagList, subtitle)
            }
        } else {
            ratingBar?.visibility = GONE
            rateView?.visibility = VISIBLE

            rateView?.setData(data.rateItems)
            rateView?.setInteraction(object : FeedbackRateView.ItemSelectionListener {
                override fun onItemSelected(item: FeedbackRateItem) {

                    // Deselecting hides the tags and subtitle with a transition and reports rating
                    // 0 with no tags.
                    if (!item.selected) {
                        tagList?.let { TransitionManager.beginDelayedTransition(it, null) }
                        tagList?.visibility = GONE
                        subtitle?.visibility = GONE
                        selectedRating = 0
                        interaction?.onSelectionChanged(null, arrayListOf(), 0)
                    } else {
                        // postKey is parsed as the rating, and a non-numeric key is ignored.
                        item.postKey?.toIntOrNull()?.let { rating ->
                            applyRating(data, rating, tagList, subtitle)
                        }
                    }
                }
            })
            // Restores a stored rating by clicking the child at index rating minus 1; for example,
            // rating 3 clicks the third item. A value with no such child does nothing. This runs
            // after setInteraction, so the click happens with the listener already set.
            data.rating?.value?.also { rating ->
                val ratingView = rateView?.getChildAt(rating - 1)
                ratingView?.callOnClick()
            }
        }

        // This is a one time call.
        if (!data.isTracked) {
            val identifierMap = HashMap<String, String>()
            // var4 carries the rating at bind time, or an empty string when there is none.
            val detailString = data.rating?.value?.toString() ?: ""
            identifierMap["var4"] = detailString
            ResourceHelper.logger
                ?.trackingProvider
                ?.trackEvent(
                    data,
                    "impression",
                    identifierMap
                )

            // The flag lives on the data object, so rebinding the same data does not log again.
            data.isTracked = true
        }
    }
}
