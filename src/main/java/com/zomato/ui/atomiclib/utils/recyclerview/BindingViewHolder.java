package com.zomato.ui.atomiclib.utils.recyclerview;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter;

/**
 * Holder of a data-bound row: setData hands the item to the view model (when it can take items)
 * and runs the binding's pending bindings at once, so the row shows the item in this frame.
 */
public class BindingViewHolder<ITEM_T, VM> extends RecyclerView.ViewHolder implements DataSetter<ITEM_T> {

    public final ViewDataBinding binding;

    public final VM viewModel;

    public BindingViewHolder(ViewDataBinding binding, VM viewModel) {
        this(binding.getRoot(), binding, viewModel);
    }

    public BindingViewHolder(View view, VM viewModel) {
        this(view, null, viewModel);
    }

    public BindingViewHolder(View view, ViewDataBinding binding, VM viewModel) {
        super(view);
        this.binding = binding;
        this.viewModel = viewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setData(ITEM_T item) {
        if (viewModel instanceof ItemBindable) {
            ((ItemBindable<ITEM_T>) viewModel).setItem(item);
        }
        if (binding != null) {
            binding.executePendingBindings();
        }
    }
}
