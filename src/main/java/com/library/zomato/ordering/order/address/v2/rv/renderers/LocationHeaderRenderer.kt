/*
 * Renders the location header row from a shared AddressHeaderContract view model. Each inflated
 * header layout is bound to that view model and the lifecycle owner, and the view model's close
 * event is observed once per holder. The nested holder class only wraps the root view, so the
 * row's behavior comes from the binding and the view model.
 */
package com.library.zomato.ordering.order.address.v2.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.databinding.LayoutLocationHeaderV2Binding
import com.library.zomato.ordering.newpromos.view.SwitchingObserver
import com.library.zomato.ordering.order.address.v2.models.LocationHeaderV2Data
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressHeaderContract
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class LocationHeaderRenderer(private val viewModel: AddressHeaderContract, private val owner: LifecycleOwner) :
    ScalableViewRenderer<LocationHeaderV2Data, LocationHeaderRenderer.LocationHeaderViewHolder>(LocationHeaderV2Data::class.java) {

    /**
     * Adds nothing to the base binding; the header content comes from the data-bound view model
     * rather than from the item.
     */
    override fun bindView(item: LocationHeaderV2Data, holder: LocationHeaderViewHolder?) {
        super.bindView(item, holder)
    }

    override fun createViewHolder(parent: ViewGroup): LocationHeaderRenderer.LocationHeaderViewHolder =
        LayoutLocationHeaderV2Binding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            it.viewmodel = viewModel
            it.lifecycleOwner = owner
            // One observer is added for each created holder and stays attached until the owner is
            // destroyed. If several headers exist, each reacts to the same close event.
            viewModel.getCloseEvent().observe(owner, SwitchingObserver(it, 3))
            LocationHeaderViewHolder(it.root)
        }

    class LocationHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
