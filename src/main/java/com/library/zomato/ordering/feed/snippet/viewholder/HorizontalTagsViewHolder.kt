/*
 * Shows review tags in two wrapping rows, a positive one and a negative one, each a RecyclerView
 * with a FlexboxLayoutManager and its own UniversalAdapter. buildTagItems turns tag containers
 * into white, grey-bordered SingleTagSnippetData items and can cap them with an overflow count
 * tag. A tap on the positive layout, or a tag tap arriving through onSingleTagItemClicked, goes to
 * HorizontalTagsListener together with snippetData's feed post tracking list. Both snippetData and
 * the listener are read only when the tap happens, so taps are ignored while either is null.
 */
package com.library.zomato.ordering.feed.snippet.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.feed.snippet.model.BaseSnippetData2
import com.library.zomato.ordering.feed.snippet.model.HorizontalTagsSnippetData
import com.library.zomato.ordering.feed.snippet.model.SingleTagSnippetDataContainer
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SingleTagSnippetData
import com.zomato.ui.lib.utils.rv.viewrenderer.SingleTagSnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ImageTagViewHolder.ImageTagListener

class HorizontalTagsViewHolder : RecyclerView.ViewHolder, ImageTagListener {

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Maps every tag to one item, keeping input order, so an empty list gives an empty result.
         * The click action depends on postKey: a tag with a postKey gets review_tag_search
         * carrying its own data, and any other tag gets open_post_detail with no data.
         */
        fun buildTagItems(
            tags: List<SingleTagSnippetDataContainer>,
            shouldHaveOverflowItem: Boolean
        ): ArrayList<SingleTagSnippetData> {
            // A tag whose data is null still yields an item, with null text and color, and falls
            // into the open_post_detail branch because postKey is then read as null.
            val tagItems = tags.map { tag ->
                val background = ColorData(
                    "grey",
                    "200",
                )
                SingleTagSnippetData(
                    tagData = ZTagData.build(
                        data = TagData(
                            tagText = TextData(
                                text = tag.data?.text,
                                color = tag.data?.textColor
                            ),
                            tagColorData = ColorData(
                                "white",
                                "500",
                            ),
                            borderColor = background
                        ),
                        layoutConfigData = LayoutConfigData(
                            paddingStart = R.dimen.sushi_spacing_micro,
                            paddingEnd = R.dimen.sushi_spacing_micro,
                            paddingTop = R.dimen.sushi_spacing_nano,
                            paddingBottom = R.dimen.sushi_spacing_nano,
                        ),
                        textColorRes = R.color.sushi_grey_900
                    ),
                    clickAction = if (tag.data?.postKey != null) {
                        ActionItemData(
                            actionType = "review_tag_search",
                            actionData = tag.data
                        )
                    } else {
                        ActionItemData("open_post_detail")
                    }
                )
            }.toCollection(
                ArrayList()
            )

            // Only the first two tags are kept, followed by a "+N" tag for the rest.
            return when {
                // Example: five tags with the flag true give tags one and two followed by a "+3"
                // tag. Exactly two tags, or the flag false, return every built item unchanged.
                shouldHaveOverflowItem && tags.size > 2 -> {
                    // The overflow tag looks the same as the others but always opens the post
                    // detail, whatever postKeys the hidden tags have.
                    val overflowTag = SingleTagSnippetData(
                        tagData = ZTagData.build(
                            data = TagData(
                                tagText = TextData(
                                    "+${tags.size - 2}"
                                ),
                                tagColorData = ColorData(
                                    "white",
                                    "500",
                                ),
                                borderColor = ColorData(
                                    "grey",
                                    "200",
                                )
                            ),
                            layoutConfigData = LayoutConfigData(
                                paddingStart = R.dimen.sushi_spacing_micro,
                                paddingEnd = R.dimen.sushi_spacing_micro,
                                paddingTop = R.dimen.sushi_spacing_nano,
                                paddingBottom = R.dimen.sushi_spacing_nano,
                            ),
                            textColorRes = R.color.sushi_grey_900
                        ),
                        clickAction = ActionItemData("open_post_detail")
                    )
                    // take(2) builds a new list, so in this branch the full tagItems list is
                    // discarded.
                    tagItems.take(2).toCollection(ArrayList()).apply {
                        add(overflowTag)
                    }
                }

                else -> {
                    tagItems
                }
            }
        }
    }

    val positiveLayout: LinearLayout = itemView.findViewById(R.id.horizontalTagsLayoutPositive)
    val positiveIcon : ZIconFontTextView = itemView.findViewById(R.id.iconPositive)
    val positiveRecyclerView : RecyclerView = itemView.findViewById(R.id.horizontalTagsRvPositive)
    /**
     * Each adapter gets its own renderer instance, and both renderers are given this holder as
     * their listener, so taps in either row reach onSingleTagItemClicked.
     */
    val positiveAdapter = UniversalAdapter(
        listOf(SingleTagSnippetViewRenderer(this))
    )

    val negativeLayout: LinearLayout = itemView.findViewById(R.id.horizontalTagsLayoutNegative)
    val negativeIcon : ZIconFontTextView = itemView.findViewById(R.id.iconNegative)
    val negativeRecyclerView : RecyclerView = itemView.findViewById(R.id.horizontalTagsRvNegative)
    val negativeAdapter = UniversalAdapter(
        listOf(SingleTagSnippetViewRenderer(this))
    )
    var snippetData: HorizontalTagsSnippetData? = null
    var listener: HorizontalTagsListener? = null

    constructor(itemView: View) : super(itemView)
    constructor(itemView: View, listener: HorizontalTagsListener?) : super(itemView) {
        this.listener = listener
        // Only the positive layout gets a click handler for the whole layout.
        positiveLayout.setOnClickListener {
            snippetData?.let { snippet ->
                this.listener?.onHorizontalTagsSnippetLayoutClicked(
                    snippet,
                    snippet.feedPostTrackingDataList
                )
            }
        }
        positiveRecyclerView.run {
            // FlexWrap.WRAP lets tags flow onto further lines instead of scrolling sideways.
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = positiveAdapter
        }
        negativeRecyclerView.run {
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = negativeAdapter
        }
    }

    /**
     * The action item received from the renderer is passed on unchanged, with the current snippet
     * and its tracking list.
     */
    override fun onSingleTagItemClicked(actionItemData: ActionItemData) {
        snippetData?.let {
            listener?.onHorizontalTagItemClicked(
                it,
                actionItemData,
                it.feedPostTrackingDataList
            )
        }
    }

    interface HorizontalTagsListener {
        fun onHorizontalTagsSnippetLayoutClicked(
            snippet: BaseSnippetData2,
            clickTrackingDataList: List<TrackingData>?
        )

        fun onHorizontalTagItemClicked(
            snippet: BaseSnippetData2,
            actionItemData: ActionItemData,
            clickTrackingDataList: List<TrackingData>?
        )
    }
}
