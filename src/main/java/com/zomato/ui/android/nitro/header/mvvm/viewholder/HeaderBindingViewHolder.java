/*
 * Builds a recycler view holder for a header row: it inflates the header layout, binds a
 * NitroHeaderBinding to it, and gives one header view model to both the binding and the holder.
 */
package com.zomato.ui.android.nitro.header.mvvm.viewholder;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.databinding.NitroHeaderBinding;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderItemData;
import com.zomato.ui.android.nitro.header.mvvm.viewmodel.HeaderViewModel;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

import unnamed.ViewBuilderUtils;

public final class HeaderBindingViewHolder<T extends HeaderItemData> extends
        BindingViewHolder<T, HeaderViewModel<T>> {
    public HeaderBindingViewHolder(ViewDataBinding viewDataBinding, HeaderViewModel<T> headerViewModel) {
        super(viewDataBinding, headerViewModel);
    }

    public static HeaderBindingViewHolder create(RecyclerView recyclerView) {
        // The final false inflates against the list's layout parameters without adding the view;
        // the list attaches it itself.
        View itemView = ViewBuilderUtils.inflateView(recyclerView, R.layout.item_header_layout, recyclerView, false);
        NitroHeaderBinding nitroHeaderBinding = NitroHeaderBinding.bind(itemView);
        final View root = nitroHeaderBinding.getRoot();
        // Only left and right padding are replaced, with the side padding dimension; top and
        // bottom keep the layout's values.
        root.setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding), root.getPaddingTop(),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding),
                        root.getPaddingBottom());
        // The cast picks the listener constructor over the item one, since a bare null fits both.
        // With no listener, the model's click handler does nothing.
        HeaderViewModel headerViewModel = new HeaderViewModel<>((HeaderViewModel.HeaderItemClickListener) null);
        nitroHeaderBinding.setViewModel(headerViewModel);
        return new HeaderBindingViewHolder(nitroHeaderBinding, headerViewModel);
    }
}
