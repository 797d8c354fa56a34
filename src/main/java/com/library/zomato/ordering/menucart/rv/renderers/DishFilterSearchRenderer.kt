/*
 * Renders a dish filter and search row. bindView stores the item on the holder and styles the
 * pure-veg box. It then picks one of two layouts from the pureVeg flag and the filter count, and
 * fills the holder's adapter with one tag per filter. Colors come from the item's colorConfig and
 * fall back to fixed resource colors wherever a value does not resolve. createViewHolder inflates
 * the row and hands it the listener and renderer list this renderer was built with.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.DishFilterSearchData
import com.library.zomato.ordering.menucart.rv.viewholders.SearchFilterViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground

/**
 * Both constructor values are only passed on to each new SearchFilterViewHolder; bindView uses
 * neither of them.
 */
class DishFilterSearchRenderer(
    val interaction: SearchFilterViewHolder.SearchFilterListener,
    val filterRendererList: List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
    ) : ScalableViewRenderer<DishFilterSearchData, SearchFilterViewHolder>(DishFilterSearchData::class.java){

    override fun bindView(item: DishFilterSearchData, holder: SearchFilterViewHolder?) {
        super.bindView(item, holder)
        // Nothing is bound without a holder, though the base class call above has already run with
        // the null.
        if (holder == null) return

        holder.filterSearchData = item
        val borderColor = ContextCompat.getColor(holder.itemView.context, R.color.sushi_green_100)
        val backgroundColor = ContextCompat.getColor(holder.itemView.context, R.color.sushi_green_050)
        val radius = ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius_large)

        val cornerRadius: Float = radius.toFloat()
        // The pure-veg background is styled on every bind, even when that container ends up
        // hidden. It uses eight equal radius values so no corner differs, and passes the holder's
        // spanCount as the stroke width argument.
        holder.pureVegContainer.setStrokedRoundedBackground(
            backgroundColor,
            FloatArray(8) { cornerRadius },
            borderColor,
            holder.spanCount
        )

        // A pure-veg item shows only the pure-veg box and the menu text; otherwise the filters
        // container takes its place.
        if(item.pureVeg){
            holder.filtersContainer.setVisibility(View.GONE)
            holder.pureVegContainer.setVisibility(View.VISIBLE)
            holder.menuText.setVisibility(View.VISIBLE)
            
        }else{
            holder.filtersContainer.setVisibility(View.VISIBLE)
            holder.pureVegContainer.setVisibility(View.GONE)

            // A null filter list counts as size 0. So three filters take this branch, while two,
            // one, zero or null take the else branch and keep the menu text.
            if((item.availableFilters?.size ?: 0) > 2) {
                holder.menuText.setVisibility(View.GONE)
                // The constraints are cloned from the current root layout, changed for the filters
                // view, then applied back, so every other constraint in the layout stays as it
                // was.
                val constraintSet = ConstraintSet()
                constraintSet.clone(holder.rootLayout)
                constraintSet.connect(R.id.filters, 6, 0, 6, 0)
                constraintSet.applyTo(holder.rootLayout)
                // Only the right padding is replaced; left, top and bottom keep their current
                // values.
                holder.filtersContainer.setPadding(
                    holder.filtersContainer.paddingLeft,
                    holder.filtersContainer.paddingTop,
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    holder.filtersContainer.paddingBottom
                )
            }else{
                holder.menuText.setVisibility(View.VISIBLE)
                // The filters container width is set to 0 only in this branch and is not touched
                // in the others.
                holder.filtersContainer.layoutParams.width = 0
            }

        }
        // An empty or null filter list adds nothing, so the adapter gets an empty list rather than
        // keeping a recycled row's tags. Each filter is paired with the same colorConfig, and the
        // loop index is ignored.
        val finalList = mutableListOf<DishTypeTagVR.DishTagData>()
        item.availableFilters?.takeIf { it.isNotEmpty() }?.forEachIndexed { _, it ->
            finalList.add(
                DishTypeTagVR.DishTagData(
                    it,
                    item.colorConfig
                )
            )
        }
        holder.adapter.setItems(finalList)


        // With no colorConfig or an unresolvable bgColor, the list background falls back to
        // transparent, so a color from an earlier bind does not linger.
        holder.stickyRecyclerView.setBackgroundColor(holder.itemView.context.resolveColorData(item.colorConfig?.bgColor)
            ?: ResourceHelper.getColor(R.color.color_transparent))

        val  cornerRadiusHuge = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_corner_radius_huge)
        // Each search color is resolved separately from searchColorConfig, with a white fill and a
        // grey_300 stroke as fallbacks; all eight radius entries use the huge corner radius.
        holder.searchIconContainer.setStrokedRoundedBackground(
            bgColor = holder.itemView.context.resolveColorData(item.colorConfig?.searchColorConfig?.bgColor)
                ?: ContextCompat.getColor(holder.itemView.context, R.color.sushi_white),
            cornerRadii = FloatArray(8) { cornerRadiusHuge.toFloat() },
            strokeColor = holder.itemView.context.resolveColorData(item.colorConfig?.searchColorConfig?.borderColor)
                ?: ContextCompat.getColor(holder.itemView.context, R.color.sushi_grey_300),
            strokeWidth = holder.spanCount
        )

        // Icon and text colors fall back to red_500 and grey_600 when the search config lacks
        // them.
        holder.searchIcon.setTextColor(holder.itemView.context.resolveColorData(item.colorConfig?.searchColorConfig?.iconColor)
            ?: ResourceHelper.getColor(R.color.sushi_red_500))
        holder.searchText.setTextColor(holder.itemView.context.resolveColorData(item.colorConfig?.searchColorConfig?.textColor)
            ?: ResourceHelper.getColor(R.color.sushi_grey_600))

        // searchIconVisibility shows or removes the whole search box, which keeps the styling
        // above either way.
        if(item.searchIconVisibility){
            holder.searchIconContainer.setVisibility(View.VISIBLE)
        }else{
            holder.searchIconContainer.setVisibility(View.GONE)
        }
    }

    /**
     * Inflates item_dish_filter_search without attaching it to the parent, and passes along the
     * renderer list and listener.
     */
    override fun createViewHolder(parent: ViewGroup): SearchFilterViewHolder {
        return SearchFilterViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_dish_filter_search, parent, false),
            filterRendererList,
            interaction
        )
    }
}
