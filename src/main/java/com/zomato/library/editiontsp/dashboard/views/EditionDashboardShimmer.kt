/*
 * Builds a loading placeholder for the dashboard as a vertical column. Its first row puts a card
 * snippet loader beside an info box loader, and a transaction shimmer fills the width below them.
 * All three loaders are created with the view and switched into their loading or shimmering state
 * in init. The placeholder therefore animates as soon as it is constructed, with no outside call
 * needed.
 */
package com.zomato.library.editiontsp.dashboard.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.library.editiontsp.dashboard.viewholders.EditionDashboardCardInfoBoxLoader
import com.zomato.library.editiontsp.dashboard.viewholders.EditionDashboardTransactionShimmerView
import com.zomato.library.editiontsp.misc.views.EditionCardSnippet2LoaderView

class EditionDashboardShimmer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val cardSnippetLoader: EditionCardSnippet2LoaderView = EditionCardSnippet2LoaderView(context)
    private val infoBoxLoader: EditionDashboardCardInfoBoxLoader = EditionDashboardCardInfoBoxLoader(context)
    private val transactionLoader = EditionDashboardTransactionShimmerView(context)

    init {
        // Despite its name, this is a horizontal row rather than a params object, and it holds the
        // two upper loaders side by side.
        val cardSnippetParams = LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            orientation = HORIZONTAL
        }
        val space = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val tagRoundedCornerRadius = context.resources.getDimensionPixelSize(R.dimen.sushi_tag_rounded_corner_radius)

        orientation = VERTICAL
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )

        addView(cardSnippetParams)

        cardSnippetParams.apply {
            addView(cardSnippetLoader)
            cardSnippetLoader.apply {
                // A zero width with weights 0.6 and 0.4 splits the row's leftover width 60 to 40
                // between the two loaders, after the info box margin is taken out.
                layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.6f)
                setLoading(true)
            }
            addView(infoBoxLoader)
            infoBoxLoader.apply {
                layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.4f).apply {
                    // The gap between the two loaders is the base spacing plus the tag corner
                    // radius.
                    leftMargin = space + tagRoundedCornerRadius
                }
                setLoading(true)
            }
        }

        addView(transactionLoader)
        transactionLoader.apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            shimmerView.startShimmerAnimation()
        }

    }
}
