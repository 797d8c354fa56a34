/*
 * Shows one tab of the table review as a vertical list, with the adapter and Interaction supplied
 * through the constructor. onViewCreated sets up a linear layout with predictive item animations
 * and adds a spacing decoration and a gradient divider decoration. Both decorations look up the
 * adapter's item at each position. The fragment then attaches the adapter and posts animateStripIn
 * to the Interaction 100 ms later. The decorations read adapter.items on every pass, so changes to
 * the list take effect without rebuilding them.
 */
package com.library.zomato.ordering.dine.tableReview.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider

class DineTableReviewTabFragment(private val adapter: UniversalAdapter,
                               internal val interaction: DineTableReviewTabFragment.Interaction): BaseFragment() {

    private var recyclerView: RecyclerView? = null
    private val delayMillis: Long = 100L

    /**
     * Returning true lets RecyclerView lay out items that enter or leave the screen during a
     * change. Add and remove animations can then start from, or run to, the items' real positions.
     */
    private class TabLayoutManager(context: Context?): LinearLayoutManager(context) {
        override fun supportsPredictiveItemAnimations(): Boolean {
            return true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dine_table_review_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById<RecyclerView>(R.id.rv)
        recyclerView?.layoutManager = TabLayoutManager(context)
        // Item count and heights change as the adapter's content changes, so the list is
        // re-measured instead of being kept at a fixed size.
        recyclerView?.setHasFixedSize(false)
        recyclerView?.addItemDecoration(SpacingItemDecoration(object : SpacingItemDecoration.SpacingProvider {
            override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
                // Items that hold no spacing configuration get null from this provider.
                return (getItemAt(position, adapter.items) as? SpacingConfigurationHolder)?.spacingConfiguration
            }
        }))
        recyclerView?.addItemDecoration(GradientDividerDecoration(object : GradientDividerDecoration.DecorationDataProvider {
            // Only the background colour is used here; the other features stay off.
            override fun getItemData(position: Int): GradientDataProvider? = null
            override fun getTopCornerRadius(position: Int): Float? = null
            override fun getLinePosition(position: Int): String? = null
            override fun getLineColor(position: Int): Int? = null
            override fun getDecorationState(position: Int): DecorationToggle? = null
            override fun getCornerRadiusData(position: Int): CornerRadiusData? = null
            override fun getGradientStop(position: Int): Float? = null
            override fun getBottomCornerRadius(position: Int): Float? = null
            // An item's bgColor is resolved against the current context. The result is null when
            // the item isn't BgColorAware, has no bgColor, or the fragment has no context.
            override fun getBackgroundColor2(position: Int): Int? {
                val itemData = getItemAt(position, adapter.items)
                return ((itemData as? BgColorAware)?.bgColor)?.let { bgColor ->
                    context?.let { context -> resolveColorData(context, bgColor) }
                }
            }
        }))

        recyclerView?.adapter = adapter
        // Posted each time the view is created, so the strip animation is requested again whenever
        // this tab's view is rebuilt.
        recyclerView?.postDelayed({ interaction.animateStripIn() }, delayMillis)
    }

    companion object {
        const val defaultIndex: Int = 0
    }

    /**
     * The single callback this tab makes to its host, used once its list is attached.
     */
    interface Interaction {
        fun animateStripIn()
    }
}
