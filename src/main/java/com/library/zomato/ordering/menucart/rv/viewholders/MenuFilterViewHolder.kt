/*
 * Renders a menu's filter strip as either a single pure-veg badge or a row of switch toggles, one
 * per available filter. bind() keeps the data in filterData, then either rebuilds every toggle or,
 * when the child count already equals the filter count, updates the existing rows in place and
 * animates rows whose hidden state flips. Each switch gets a checked-change listener built from
 * its filter item, this holder and its index. After either path the background colour is set and a
 * veg-filter tooltip may be posted once, gated by a shared-preference flag.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.SnippetClickListener
import com.library.zomato.ordering.location.search.ui.SwitchingRunnable
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData

class MenuFilterViewHolder(itemView: View,
                           val communicator: FilterListener?) : RecyclerView.ViewHolder(itemView) {

    /**
     * Holds one inflated toggle row per filter, in the same order as availableFilters; the
     * in-place update path relies on that index match.
     */
    val vegAndEggFilterContainer = itemView.findViewById<LinearLayout>(R.id.veg_and_egg_filter_container)

    val pureVegContainer = itemView.findViewById<LinearLayout>(R.id.pure_veg_container)

    /**
     * Milliseconds, used for both the alpha and translation animations of a row changing
     * visibility.
     */
    val animationDuration = 300L

    /**
     * Milliseconds to wait before posting the veg tooltip, so the row has time to lay out first.
     */
    val tooltipDelay = 700L

    var filterData: MenuFilterSearchData? = null

    init {
        // Gives the pure-veg badge rounded green corners once per holder rather than on every
        // bind.
        val color = ResourceHelper.getColor(R.color.sushi_green_600)
        val dimen = ResourceHelper.getDimension(R.dimen.zimageview_thumbnail_corner_radius)

        ViewUtils.setCornerBackground(dimen, color, pureVegContainer)
    }

    interface FilterListener: SearchBarViewHolder.SearchBarListener {
        fun onFilterChanged(itemData: FilterObject.FilterItem?)
        fun onFilterImpression(filterItems: List<FilterObject.FilterItem>?)
    }

    fun bind(data: MenuFilterSearchData) {
        this.filterData = data

        // Snapshots the current rows before any removal, so the update path can match rows by
        // their text tag.
        val previousViews = (0..<vegAndEggFilterContainer.childCount).map {
                vegAndEggFilterContainer.getChildAt(it)
            }

        // Non-null only when filters exist and their count equals the current child count; e.g. 2
        // rows with 3 filters gives null and forces a rebuild.
        val filterItems = data.availableFilters?.takeIf {
                    vegAndEggFilterContainer.childCount == it.size
                }

        // Rebuild the toggles when the filter count changed, otherwise update the existing ones in place
        if (filterItems == null) {
            vegAndEggFilterContainer.removeAllViews()

            // In pure-veg mode no toggles are built, leaving zero children, so a later bind with
            // filters will rebuild.
            if (filterData?.pureVeg == true) {
                if (filterData?.pureVeg == true) {
                    pureVegContainer.visibility = View.VISIBLE
                    vegAndEggFilterContainer.visibility = View.GONE
                } else {
                    vegAndEggFilterContainer.visibility = View.VISIBLE
                    pureVegContainer.visibility = View.GONE
                }
            } else {
                vegAndEggFilterContainer.visibility = View.VISIBLE
                pureVegContainer.visibility = View.GONE
                filterData?.availableFilters
                ?.forEachIndexed { index, filterItem ->
                    val rowLayout = LayoutInflater.from(itemView.context)
                        .inflate(R.layout.menu_filter_toggle_layout, null)

                    rowLayout.findViewById<LinearLayout>(R.id.root_ll).apply {
                        val buttonParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        buttonParams.gravity = Gravity.CENTER_VERTICAL
                        this.layoutParams = buttonParams
                        this.translationZ = this.resources.getDimensionPixelOffset(R.dimen.point_one_dp).toFloat()
                        this.elevation = this.resources.getDimensionPixelOffset(R.dimen.zerodp).toFloat()
                    }

                    filterItem.textData?.let { textData ->
                        rowLayout.findViewById<ZTextView>(com.appsflyer.R.id.title).apply {
                            bindTextDataWithDefaults(
                                this,
                                ZTextData.create(
                                    type = 23,
                                    textData = textData,
                                    color = R.color.sushi_grey_800
                                )
                            )

                            setPadding(
                                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                                resources.getDimensionPixelOffset(R.dimen.dimen_0),
                                resources.getDimensionPixelOffset(R.dimen.dimen_0),
                                resources.getDimensionPixelOffset(R.dimen.dimen_0)
                            )

                            val buttonParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )

                            buttonParams.gravity = Gravity.CENTER_VERTICAL
                            this.layoutParams = buttonParams
                        }
                    }

                    rowLayout.findViewById<ZSwitch>(R.id.zswitch).apply {
                        setHighlightColor(this.resources.getColor(R.color.sushi_red_600))
                        val color = resolveColorData(itemView.context, filterItem.colorData)
                        setControlColor(color ?: this.resources.getColor(R.color.sushi_green_500))
                        setShowText(false)
                        // Position 0 gets the smaller left padding so the first toggle sits closer
                        // to the edge.
                        applyButtonPadding(index)
                        // Checked state is set before the listener is attached, so the initial
                        // state does not fire it.
                        isChecked = filterItem.isApplied
                        setOnCheckedChangeListener(
                            FilterCheckedListener2(
                                filterItem,
                                this@MenuFilterViewHolder,
                                index
                            )
                        )

                        // Clicking anywhere on the row is routed through the switch.
                        rowLayout.setOnClickListener(SnippetClickListener(this, 24))
                    }

                    // The tag is the filter text (empty when absent); the update path compares
                    // against it case-insensitively.
                    rowLayout.tag = filterItem.textData?.text.orEmpty()
                    // Rows for temporarily hidden filters start as GONE.
                    rowLayout.visibility = if (filterItem.temporalHidden == true) View.GONE else View.VISIBLE

                    vegAndEggFilterContainer.addView(rowLayout)
                }
            }
        } else {
            data.availableFilters?.forEachIndexed { index, filterItem ->
                val view = vegAndEggFilterContainer.getChildAt(index) as? LinearLayout

                val filterText = filterItem.textData?.text ?: ""
                // Finds the earlier row whose tag equals this filter's text ignoring case, or null
                // when none matches.
                val foundView = previousViews.firstOrNull { filterText.equals(it?.tag as? String?, true) }
                val requiredVisibility =
                    if (filterItem.temporalHidden == true) View.GONE else View.VISIBLE
                // Animates only when a matching row exists and its visibility must change;
                // otherwise visibility is just set directly.
                if (foundView != null && foundView.visibility != requiredVisibility) {
                    // A filter being hidden is also un-applied; detaching the listener first keeps
                    // this programmatic uncheck from reaching it.
                    if (requiredVisibility == View.GONE) {
                        filterItem.isApplied = false
                        val zSwitch = foundView.findViewById<ZSwitch>(R.id.zswitch)
                        zSwitch?.setOnCheckedChangeListener(null)
                        zSwitch?.isChecked = filterItem.isApplied
                        zSwitch?.setOnCheckedChangeListener(
                            FilterCheckedListener(
                                filterItem,
                                this@MenuFilterViewHolder,
                                index
                            )
                        )
                    }

                    val alpha = if (requiredVisibility == View.VISIBLE) 1f else 0f
                    // Visible rows and the first row slide to 0; other rows being hidden slide
                    // left by the size18 offset, e.g. index 2 moves to -size18.
                    val translatedDimenOffset = if (requiredVisibility == View.VISIBLE || index == 0)
                        0f else (-ResourceHelper.getDimensionPixelOffset(R.dimen.size18)).toFloat()

                    val alphaAnimation = view?.animate()?.alpha(alpha)?.setDuration(animationDuration)
                    // Both calls return the view's single animator, so alpha and translation run
                    // together, and the listener receives the view and its target visibility.
                    val animation = view?.animate()?.translationX(translatedDimenOffset)?.setDuration(animationDuration)?.setListener(
                        VisibilityAnimatorListener(
                            view,
                            requiredVisibility
                        )
                    )

                    alphaAnimation?.start()
                    animation?.start()
                } else {
                    view?.visibility = requiredVisibility
                }

                // Assumes the row's first child is the switch and the second the title, as in the
                // inflated toggle layout.
                val zSwitch = view?.getChildAt(0) as? ZSwitch
                val title = view?.getChildAt(1) as? ZTextView

                // Re-syncs only on a mismatch, again detaching the listener so the programmatic
                // change does not reach it; with no switch the calls are skipped.
                if (zSwitch == null || filterItem.isApplied != zSwitch.isChecked) {
                    zSwitch?.setOnCheckedChangeListener(null)
                    zSwitch?.isChecked = filterItem.isApplied
                    zSwitch?.setOnCheckedChangeListener(
                        FilterCheckedListener(
                            filterItem,
                            this@MenuFilterViewHolder,
                            index
                        )
                    )
                }

                // Updates the title only when it already shows text and that text differs.
                if (title?.text != null && title.text != filterItem.textData?.text) {
                    title.text = filterItem.textData?.text
                }
            }
        }

        itemView.setBackgroundColor(
            resolveColorData(itemView.context, data.colorConfig?.bgColor) ?: itemView.resources.getColor(data.defaultBgColorInt)
        )

        val vegFilterTooltipText = filterData?.vegFilterTooltipText
        val hasBeenShownPersistent = SharedPrefs.getBoolean("show_menu_veg_filter_tour", false)

        // Index of the first filter whose menuItemFilters contain "veg", or -1 when none do.
        val vegIndex = filterData?.availableFilters?.indexOfFirst {
            it.menuItemFilters?.contains("veg") ?: false
        }
        // An index of -1 or out of range yields no child, which suppresses the tooltip.
        val vegChild = vegAndEggFilterContainer.getChildAt(vegIndex ?: -1)

        // The flag is cleared before posting, so the tooltip is scheduled at most once while the
        // flag stays false.
        if (vegFilterTooltipText.isNullOrEmpty().not() && hasBeenShownPersistent && vegChild != null) {
            SharedPrefs.putBoolean("show_menu_veg_filter_tour", false)
            vegChild.postDelayed(SwitchingRunnable(vegChild, 2, vegFilterTooltipText),
                tooltipDelay
            )
        }
    }

    companion object {
        const val DEFAULT_OFFSET = 0

        @JvmStatic
        fun CompoundButton.applyButtonPadding(position: Int) {
            val marginPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
            setPadding(
                when(position) {
                            DEFAULT_OFFSET -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_10)
                            else -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16)
                       },
                marginPadding,
                marginPadding,
                marginPadding
            )
        }
    }

}
