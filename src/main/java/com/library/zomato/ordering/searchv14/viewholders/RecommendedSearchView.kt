/*
 * Builds a vertical block in code: a title view, then a container that setData refills with one
 * horizontal row per item. Each row shows an icon and text limited to maxLines. A tap goes to the
 * interaction provider, as a deeplink when the action's data is a string and as the whole click
 * action otherwise.
 */
package com.library.zomato.ordering.searchv14.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.searchv14.renderers.RecommendedSearchViewRendererData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconFontData

/**
 * The recent searches block: an optional title, then one row per item (icon + text). A tap on a
 * row opens the item's deeplink; recent searches store it as the action's data.
 */
class RecommendedSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: BaseSnippetInteractionProvider? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<RecommendedSearchViewRendererData> {

    /**
     * This is sushi_spacing_base in pixels. It serves as the side padding and the title's top
     * margin, and it is halved for row vertical padding and the icon gap, so 16px gives 8px.
     */
    private val padding = getDimenPixels(R.dimen.sushi_spacing_base, context)
    private val titleView = ZTextView(context)
    private val itemsContainer = LinearLayout(context)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        setPadding(padding, 0, padding, 0)
        itemsContainer.orientation = VERTICAL
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, padding, 0, 0)
        })
        addView(itemsContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Null data, or data without its inner block, returns early and leaves the earlier rows in
     * place.
     */
    override fun setData(data: RecommendedSearchViewRendererData?) {
        val searchData = data?.data ?: return
        bindTextDataWithDefaults(titleView, ZTextData.create(24, textData = searchData.titleData, colorRes = R.color.sushi_black))
        // Clearing first keeps rebinding from stacking rows; rows are rebuilt on every bind, not
        // reused.
        itemsContainer.removeAllViews()
        searchData.data?.forEach { item ->
            val row = LinearLayout(context).apply {
                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(0, padding / 2, 0, padding / 2)
            }
            val titleData = item.recentSearchData?.title
            val icon = ZIconFontTextView(context)
            // The item's own prefix icon, else the block's icon text.
            if (titleData?.prefixIcon?.code.isNullOrEmpty()) {
                // A block without iconText gets an empty icon rather than a stale one.
                icon.text = searchData.iconText ?: ""
                icon.setTextColor(context.getColor(R.color.sushi_grey_500))
            } else {
                icon.setIconFontData(titleData?.prefixIcon, defaultColor = context.getColor(R.color.sushi_grey_500))
            }
            row.addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                marginEnd = padding / 2
            })
            val text = ZTextView(context)
            bindTextDataWithDefaults(
                text,
                ZTextData.create(22, text = titleData?.text, colorRes = R.color.sushi_grey_800, maxLines = searchData.maxLines ?: 2)
            )
            // Zero width with weight 1 lets the text take all the width the icon leaves.
            row.addView(text, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            row.setOnClickListener {
                // A row without a click action ignores taps.
                val clickAction = item.clickAction ?: return@setOnClickListener
                val deeplink = clickAction.actionData as? String
                // String action data is fired as a deeplink; any other data hands over the whole
                // action. With no interaction provider, nothing happens.
                if (deeplink != null) interaction?.fireDeeplink(deeplink) else interaction?.handleClickAction(clickAction)
            }
            itemsContainer.addView(row)
        }
    }
}
