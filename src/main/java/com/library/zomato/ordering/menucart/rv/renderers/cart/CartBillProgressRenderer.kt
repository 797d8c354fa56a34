/*
 * Renders a loader row in the cart bill. createViewHolder gives the inflated progress layout full
 * width and a height taken from the constructor's dimension resource. bindView then applies each
 * item's own height and background color through LoaderUtils and the data's fields.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillProgressData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.view.LoaderUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * loaderHeight is a dimension resource ID, not pixels. It is resolved only when a holder is
 * created.
 */
class CartBillProgressRenderer(
    private val loaderHeight: Int = R.dimen.cart_bill_progress_height
) : ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartBillProgressData::class.java) {

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val item = data as CartBillProgressData
        super.bindView(item, holder)
        holder?.itemView?.let {
            // The item's loaderHeight is applied on every bind, on top of the height set at
            // creation.
            LoaderUtils.setViewHeight(item.loaderHeight, it)
            it.setBackgroundColor(item.loaderBgColor)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.progress_view_holder_layout, parent, false)
        // The inflated layout's params are replaced: width matches the parent and height is the
        // pixel offset resolved from loaderHeight.
        val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
            ResourceHelper.getDimensionPixelOffset(loaderHeight))
        view.layoutParams = layoutParams
        return ProgressViewHolder(view)
    }

    /**
     * A plain holder with no fields; binding works directly on itemView.
     */
    class ProgressViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
