/*
 * Builds a card from two stacked vertical lists, each fed by its own UniversalAdapter made from
 * the given renderers. The init block paints the whole card with a white, rounded, stroked
 * background. It then rounds only the top list's upper corners and the bottom list's lower corners
 * with the same radius, so the two lists read as one card. Each list asks its adapter item for
 * spacing through a SpacingItemDecoration, and items that are not SpacingConfigurationHolder get
 * no configured spacing. Callers fill the lists through topAdapter and bottomAdapter.
 */
package com.zomato.edition.onboarding.views.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.login.v2.LoginHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground

class EditionCashbackViewHolder(
    view: View,
    topListRenderers: List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    bottomListRenderers: List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
) :
    RecyclerView.ViewHolder(view) {
    val rootView = view
    val topRecyclerView: RecyclerView = view.findViewById(R.id.rv_edition_cashback_top)
    val bottomRecyclerView: RecyclerView = view.findViewById(R.id.rv_edition_cashback_bottom)
    val topAdapter = UniversalAdapter(topListRenderers)
    val bottomAdapter = UniversalAdapter(bottomListRenderers)

    init {
        // One radius, in pixels, is used for every rounded corner in this card.
        val pixel = view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        // The eight values are the x and y radii of the four corners. Fill and stroke are both
        // white, with a one-dp stroke width.
        view.setStrokedRoundedBackground(
            ContextCompat.getColor(view.context, R.color.color_white),
            floatArrayOf(pixel, pixel, pixel, pixel, pixel, pixel, pixel, pixel),
            ContextCompat.getColor(view.context, R.color.color_white),
            AppUtils.getPixelDimension(view, R.dimen.dpi_1)
        )

        topRecyclerView.adapter = topAdapter
        topRecyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        // With nested scrolling off, this inner list does not scroll on its own, and the outer
        // list scrolls the card as a whole.
        topRecyclerView.isNestedScrollingEnabled = false
        // Top list gets only its upper corners rounded
        setRoundedBackground(
            ContextCompat.getColor(view.context, R.color.color_white),
            topRecyclerView,
            floatArrayOf(pixel, pixel, pixel, pixel, 0f, 0f, 0f, 0f)
        )
        // The lambda looks up the item at the decorated position on each call, so spacing follows
        // the adapter's current data.
        topRecyclerView.addItemDecoration(
            SpacingItemDecoration { position, _, _ ->
                val snippetData = topAdapter.getItem(position)
                if (snippetData is SpacingConfigurationHolder) {
                    (snippetData as? SpacingConfigurationHolder)?.spacingConfiguration
                } else null
            }
        )

        bottomRecyclerView.adapter = bottomAdapter
        bottomRecyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        bottomRecyclerView.isNestedScrollingEnabled = false
        // Bottom list gets only its lower corners rounded
        setRoundedBackground(
            ContextCompat.getColor(view.context, R.color.color_white),
            bottomRecyclerView,
            floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, pixel, pixel, pixel, pixel)
        )
        // The bottom list uses the same spacing rule, read from the bottom adapter.
        bottomRecyclerView.addItemDecoration(
            SpacingItemDecoration { position, _, _ ->
                val snippetData = bottomAdapter.getItem(position)
                if (snippetData is SpacingConfigurationHolder) {
                    (snippetData as? SpacingConfigurationHolder)?.spacingConfiguration
                } else null
            }
        )
    }
}
