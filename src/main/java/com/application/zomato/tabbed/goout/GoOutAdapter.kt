/*
 * Paged adapter that builds its own view holders. The footer view type gets a data-bound footer
 * whose actions reach the optional footerListener, and every other type gets a bare empty view.
 * Binding, item count and view types come unchanged from NetworkStatePagedAdapter. They are final,
 * so subclasses cannot change them, but subclasses can still override createViewHolder.
 */
package com.application.zomato.tabbed.goout

import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.application.zomato.tabbed.ui.NetworkStatePagedAdapter
import com.zomato.android.zcommons.recyclerview.DiffableItem
import com.zomato.ui.android.databinding.FooterBinding
import com.zomato.ui.android.footer.viewmodel.FooterViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

open class GoOutAdapter<ITEM_TYPE : DiffableItem>(
    val footerListener: FooterViewModel.ActionListener? = null
) : NetworkStatePagedAdapter<ITEM_TYPE>() {
    final override fun onBindViewHolder(holder: BindingViewHolder<*, *>, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    final override fun getItemCount(): Int {
        return super.getItemCount()
    }

    final override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun createViewHolder(parent: RecyclerView, viewType: Int): BindingViewHolder<*, *> {
        return when (viewType) {
            // Footer view type
            999 -> {
                // attachToParent is false because the RecyclerView attaches holder views itself.
                val footerBinding: FooterBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_home_footer,
                    parent,
                    false,
                    null
                )
                // The unchecked cast lets the forwarder reach footerListener whatever ITEM_TYPE
                // is. The forwarder reads only that property.
                @Suppress("UNCHECKED_CAST")
                val footerViewModel = FooterViewModel(GoOutFooterForwarder(this as GoOutAdapter<DiffableItem>))
                footerBinding.setViewModel(footerViewModel)
                BindingViewHolder<Any, FooterViewModel>(footerBinding, footerViewModel)
            }
            else -> {
                // Any other view type gets a plain View with no binding and no view model.
                BindingViewHolder<Any, Any?>(View(parent.context), null, null)
            }
        }
    }
}
