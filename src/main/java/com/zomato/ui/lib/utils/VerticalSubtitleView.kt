/*
 * Stacks three HorizontalSubtitleView rows, inflated from a layout, and fills them from a list of
 * VerticalSubtitleListingData. bindSubtitles takes entry i of the list for row i and uses only the
 * first horizontal subtitle of that entry. It passes the shared text size, colour, gravity and
 * animate flag to every row. When getItemAt yields null, the row is still bound, with null data
 * and defaultMaxLines. Each row then gets its top padding from a dimension resource.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

class VerticalSubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * These rows are bound to entries 0, 1 and 2 of the data list, so entries after the third are
     * never shown.
     */
    val firstSubtitleView: HorizontalSubtitleView
    val secondSubtitleView: HorizontalSubtitleView
    val thirdSubtitleView: HorizontalSubtitleView

    init {
        View.inflate(context, R.layout.vertical_subtitles_view, this)
        firstSubtitleView = findViewById(R.id.horizontalSubtitleView1)
        secondSubtitleView = findViewById(R.id.horizontalSubtitleView2)
        thirdSubtitleView = findViewById(R.id.horizontalSubtitleView3)
        // Width matches the parent and height wraps the three rows.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        orientation = LinearLayout.VERTICAL
    }

    /**
     * textGravity is passed on as titleFont and verticalGravity as gravity. Each row's max lines
     * come from its own subtitle, with defaultMaxLines as the fallback.
     */
    fun bindSubtitles(
        data: List<VerticalSubtitleListingData>,
        textSize: Int,
        textColor: Int,
        textGravity: Int?,
        topSpacingRes: Int?,
        defaultMaxLines: Int,
        verticalGravity: Int?,
        isMarginSet: Boolean?,
        animate: Boolean
    ) {
        // Only an explicit false collapses the spacing; null and true keep the normal spacing.
        val shouldSubtitlesCollapse = isMarginSet == false

        with(firstSubtitleView) {
            // Entry 0, first horizontal subtitle. A missing entry or an empty subtitle list leaves
            // the data null.
            val subTitlesList1 = getItemAt(0, data)?.horizontalSubtitles?.let { getItemAt(0, it) }
            bind(
                data = subTitlesList1,
                titleTextSize = textSize,
                titleColor = textColor,
                titleFont = textGravity,
                titleMaxLines = subTitlesList1?.maxLines ?: defaultMaxLines,
                gravity = verticalGravity,
                animate = animate
            )
            // When collapsing, the result is femto; otherwise it is topSpacingRes, or nano when
            // that is null. For example, isMarginSet false gives femto here, while rows two and
            // three still use topSpacingRes.
            val defaultRes = if (shouldSubtitlesCollapse) R.dimen.sushi_spacing_femto else topSpacingRes
                ?: R.dimen.sushi_spacing_nano // Keeping default spacing to nano
            // setPadding replaces all four sides, so any left, right or bottom padding from the
            // layout becomes 0.
            setPadding(0, this@VerticalSubtitleView.context.resources.getDimensionPixelSize(defaultRes), 0, 0)
        }

        with(secondSubtitleView) {
            val subTitlesList1 = getItemAt(1, data)?.horizontalSubtitles?.let { getItemAt(0, it) }
            bind(
                data = subTitlesList1,
                titleTextSize = textSize,
                titleColor = textColor,
                titleFont = textGravity,
                titleMaxLines = subTitlesList1?.maxLines ?: defaultMaxLines,
                gravity = verticalGravity,
                animate = animate
            )
            // Rows two and three ignore isMarginSet, so collapsing only tightens the gap above the
            // first row.
            val defaultRes = topSpacingRes ?: R.dimen.sushi_spacing_nano
            setPadding(0, this@VerticalSubtitleView.context.resources.getDimensionPixelSize(defaultRes), 0, 0)
        }

        with(thirdSubtitleView) {
            val subTitlesList1 = getItemAt(2, data)?.horizontalSubtitles?.let { getItemAt(0, it) }
            bind(
                data = subTitlesList1,
                titleTextSize = textSize,
                titleColor = textColor,
                titleFont = textGravity,
                titleMaxLines = subTitlesList1?.maxLines ?: defaultMaxLines,
                gravity = verticalGravity,
                animate = animate
            )
            val defaultRes = topSpacingRes ?: R.dimen.sushi_spacing_nano
            setPadding(0, this@VerticalSubtitleView.context.resources.getDimensionPixelSize(defaultRes), 0, 0)
        }
    }
}
