/*
 * Renders a restaurant section header from RestaurantSectionHeaderRendererData. Creation inflates
 * the header layout, binds a RestaurantFormBinding and attaches a SectionHeaderViewModel holding
 * the interaction hub. Binding then styles the views directly on top of the data-bound values. It
 * sets the row background from the header colour data, fixed paddings on the title, and icon text
 * around the action button from the disclosure's prefix and suffix icon codes. The title and
 * action views are looked up by id on every bind and skipped when absent.
 */
package com.application.zomato.newRestaurant.viewrenderers

import androidx.databinding.DataBindingUtil
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.RestaurantFormBinding
import com.application.zomato.newRestaurant.interactions.RestaurantInteractionHub
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionHeaderRendererData
import com.application.zomato.newRestaurant.viewmodel.SectionHeaderViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.sushilib.utils.widgets.CompoundDrawableProvider.CompoundDrawableHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer
import com.zomato.ui.atomiclib.utils.resolveColorData

class RestaurantSectionHeaderRenderer(interaction: RestaurantInteractionHub) : DataBindingViewRenderer<RestaurantSectionHeaderRendererData, BindingViewHolder<RestaurantSectionHeaderRendererData, SectionHeaderViewModel>>(RestaurantSectionHeaderRendererData::class.java) {

    private val interaction = interaction

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<RestaurantSectionHeaderRendererData, SectionHeaderViewModel> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_res_section_header, parent, false)
        val binding = DataBindingUtil.bind<RestaurantFormBinding>(view)!!
        val headerViewModel = SectionHeaderViewModel(interaction)
        binding.setViewModel(headerViewModel)
        return BindingViewHolder(binding, headerViewModel)
    }

    override fun bindView(item: RestaurantSectionHeaderRendererData, holder: BindingViewHolder<RestaurantSectionHeaderRendererData, SectionHeaderViewModel>?) {
        // The base bind comes first, so the direct view changes below are applied after it.
        super.bindView(item, holder)

        val headerTitle: ZTextView? = holder?.itemView?.findViewById(R.id.headerTitle)
        val actionItem: ZButton? = holder?.itemView?.findViewById(R.id.actionItem)

        // With no header colour the row is set transparent, clearing any colour a recycled holder
        // showed for an earlier section. With a colour, the context resolves it and applies it
        // only when the result is non-null.
        val headerBgColor = item.restaurantSectionHeaderData?.headerBgColor
        if (headerBgColor != null) {
            val color = holder?.itemView?.context?.resolveColorData(headerBgColor)
            color?.let { holder?.itemView?.setBackgroundColor(it) }
        } else {
            holder?.itemView?.setBackgroundColor(Color.TRANSPARENT)
        }

        headerTitle?.apply {
            compoundDrawablePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            // Left, top and bottom use the femto spacing and right uses the mini spacing.
            // getDimensionPixelSize rounds and keeps a nonzero size at least one pixel, while
            // getDimensionPixelOffset truncates.
            setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
        }

        actionItem?.apply {
            // The icon codes come through a chain of safe calls, so missing header data,
            // disclosure or icon passes null to the helper.
            CompoundDrawableHelper.setEndText(this,
                    this, item.restaurantSectionHeaderData?.disclosure?.suffixIcon?.code)
            // This gap applies to the compound drawables on both sides of the button, and it is
            // the micro spacing rather than the macro spacing used on the title.
            compoundDrawablePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            CompoundDrawableHelper.setStartText(this, this,
                    item.restaurantSectionHeaderData?.disclosure?.prefixIcon?.code)
        }
    }
}
