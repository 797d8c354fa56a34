/*
 * Renders a cashback card that holds two nested lists, a top one and a bottom one, each filled
 * through its own adapter on EditionCashbackViewHolder. The two renderer lists given to the
 * constructor are handed to that view holder when it is created. A full bind does three things: it
 * strokes the card border, maps each section's raw items into rows for its list, and paints each
 * list's background, using white whenever a model color cannot be resolved. A later rebind with
 * SliderPayload entries only swaps single rows by position, without rebuilding either list.
 */
package com.zomato.edition.onboarding.views.viewrenderers

import android.view.LayoutInflater

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.zomato.edition.onboarding.models.EditionCashbackSliderModel
import com.zomato.edition.onboarding.views.viewholders.EditionCashbackViewHolder
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
import com.zomato.library.editiontsp.misc.models.EditionSpaceData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * The renderer lists use an `in` projection, so callers can pass lists typed for broader
 * renderers; they are cast to plain List types only in createViewHolder.
 */
class CashbackSliderRenderer(
    private val topListRenderer: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    private val bottomListRenderer: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
) : ScalableViewRenderer<EditionCashbackSliderModel, EditionCashbackViewHolder>(EditionCashbackSliderModel::class.java) {
    override fun bindView(item: EditionCashbackSliderModel, viewHolder: EditionCashbackViewHolder?) {
        super.bindView(item, viewHolder)
        // Without a holder nothing past the base bind runs, so no view is touched.
        if (viewHolder == null) return
        (viewHolder.rootView.background as? GradientDrawable)?.setStroke(
            AppUtils.getPixelDimension(
                viewHolder.rootView,
                R.dimen.dpi_1,
            ),
            resolveColorData(viewHolder.rootView.context, item.strokeColor)
                ?: ContextCompat.getColor(viewHolder.rootView.context, R.color.color_white),
        )
        val topItems = item.topSection?.sectionItems
        // A missing section or null item list hides the top list. An empty list still shows it,
        // holding only the trailing space row.
        if (topItems != null) {
            viewHolder.topRecyclerView.visibility = View.VISIBLE
            viewHolder.topAdapter.apply {
                // Old rows are cleared before the mapped rows go in; the 2 given to mapSnippets is
                // passed through unchanged.
                clearItems()
                replaceItems(EditionSnippetMapper2().mapSnippets(topItems, 2))
                // Only the top list gets a trailing EditionSpaceData row; the bottom list ends
                // with its last mapped item.
                append(
                    EditionSpaceData(),
                )
            }
        } else {
            // Whether shown or hidden, the list's background is still painted below. A
            // GradientDrawable background is filled through setColor; the ?: branch runs only when
            // the cast gives null, because setColor returns Unit, and then a plain background
            // color is set.
            viewHolder.topRecyclerView.visibility = View.GONE
        }

        (viewHolder.topRecyclerView.background as? GradientDrawable)?.setColor(
            resolveColorData(viewHolder.rootView.context, item.topSection?.bgColor)
                ?: ContextCompat.getColor(viewHolder.rootView.context, R.color.color_white),
        ) ?: viewHolder.topRecyclerView.setBackgroundColor(
            resolveColorData(viewHolder.rootView.context, item.topSection?.bgColor)
                ?: ContextCompat.getColor(viewHolder.rootView.context, R.color.color_white),
        )
        val bottomItems = item.bottomSection?.sectionItems
        // Same rule as the top list: null items hide the bottom list and an empty list shows it
        // with no rows.
        if (bottomItems != null) {
            viewHolder.bottomRecyclerView.visibility = View.VISIBLE
            viewHolder.bottomAdapter.apply {
                clearItems()
                replaceItems(
                    EditionSnippetMapper2().mapSnippets(bottomItems, 2),
                )
            }
        } else {
            // The bottom background is painted after this by the same
            // GradientDrawable-or-plain-color rule as the top list.
            viewHolder.bottomRecyclerView.visibility = View.GONE
        }

        (viewHolder.bottomRecyclerView.background as? GradientDrawable)?.setColor(
            resolveColorData(viewHolder.rootView.context, item.bottomSection?.bgColor)
                ?: ContextCompat.getColor(viewHolder.rootView.context, R.color.color_white),
        ) ?: viewHolder.bottomRecyclerView.setBackgroundColor(
            resolveColorData(viewHolder.rootView.context, item.bottomSection?.bgColor)
                ?: ContextCompat.getColor(viewHolder.rootView.context, R.color.color_white),
        )
    }

    override fun createViewHolder(parent: ViewGroup): EditionCashbackViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_cashback_container, parent, false)
        // The casts drop the `in` projection to match the holder's constructor; with generic
        // erasure the element types are not checked at runtime.
        return EditionCashbackViewHolder(
            view,
            topListRenderer as List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
            bottomListRenderer as List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
        )
    }

    override fun rebindView(
        item: EditionCashbackSliderModel,
        viewHolder: EditionCashbackViewHolder?,
        payloads: MutableList<Any>,
    ) {
        super.rebindView(item, viewHolder, payloads)
        // Payloads are applied in order. For example, TopItemPayload(data, 3) replaces row 3 of
        // the top adapter. Other payload types are ignored, and a null holder skips every payload.
        payloads.forEach { payload ->
            when (payload) {
                is SliderPayload.TopItemPayload -> {
                    viewHolder?.topAdapter?.setItem(payload.position, payload.data)
                }
                is SliderPayload.BottomItemPayload -> {
                    viewHolder?.bottomAdapter?.setItem(payload.position, payload.data)
                }
                else -> {}
            }
        }
    }

    /**
     * Payload used for rebinding specific items in the cashback slider.
     */
    sealed class SliderPayload {
        /**
         * Payload for updating top list.
         * @param data new data
         * @param position position of item
         */
        class TopItemPayload(val data: UniversalRvData, val position: Int) : SliderPayload()

        /**
         * Payload for updating bottom list.
         * @param data new data
         * @param position position of item
         */
        class BottomItemPayload(val data: UniversalRvData, val position: Int) : SliderPayload()
    }
}
