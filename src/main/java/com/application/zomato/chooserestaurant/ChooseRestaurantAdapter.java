/*
 * Builds the rows of a restaurant list with data binding: view type 0 gives a page header and view
 * type 1 gives a restaurant row. onCreateViewHolder picks the layout and view model by type. It
 * copies the adapter's listener into each restaurant row's view model, and also into its click
 * listener field when the listener implements ItemClickListener. onBindViewHolder lets the base
 * class bind the item, then resets padding and margins on header rows. Because the listener is
 * copied at creation, it has to be assigned before rows are created.
 */
package com.application.zomato.chooserestaurant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.databinding.ChooseRestaurantBinding;
import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.databinding.NitroHeaderBinding;
import com.zomato.ui.android.nitro.header.mvvm.viewmodel.HeaderViewModel;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter;

import unnamed.ViewBuilderUtils;

public final class ChooseRestaurantAdapter extends MvvmRecyclerAdapter<RecyclerItem> {

    /**
     * A marker with no methods; ItemClickListener extends it to mark listeners that take row taps.
     */
    public interface ItemListener {
    }

    /** A listener that handles taps on the restaurant rows. */
    public interface ItemClickListener extends ItemListener {
    }

    /**
     * Read only when a restaurant row's holder is created, so replacing it later does not reach
     * rows that already exist.
     */
    public ItemListener listener;

    // View type 0 is the page header, 1 a restaurant row.
    @Override
    public BindingViewHolder onCreateViewHolder(
            RecyclerView parent,
            int viewType) {
        BindingViewHolder viewHolder;
        ChooseRestaurantItemViewModel viewModel;
        ViewDataBinding binding;
        View root;
        switch (viewType) {
            case 0:
                root = ViewBuilderUtils.inflateView(parent, R.layout.item_header_layout, parent, false);
                // The cast assumes the header layout uses data binding, so that bind returns a
                // NitroHeaderBinding.
                NitroHeaderBinding stickyBinding = (NitroHeaderBinding) DataBindingUtil.bind(root);
                HeaderViewModel headerViewModel = new HeaderViewModel();
                stickyBinding.setViewModel(headerViewModel);
                viewHolder = new BindingViewHolder<>(root, stickyBinding, headerViewModel);
                break;

            case 1:
                root = ViewBuilderUtils.inflateView(parent, R.layout.item_choose_restaurant, parent, false);
                ChooseRestaurantBinding chooseRestaurantBinding = (ChooseRestaurantBinding) DataBindingUtil.bind(root);
                viewModel = new ChooseRestaurantItemViewModel();
                viewModel.listener = listener;
                // A listener that is only an ItemListener leaves itemClickListener null on the
                // row.
                if (listener instanceof ItemClickListener) {
                    viewModel.itemClickListener = (ItemClickListener) listener;
                }
                chooseRestaurantBinding.setViewModel(viewModel);
                binding = chooseRestaurantBinding;

                viewHolder = new BindingViewHolder<>(root, binding, viewModel);
                break;

            default:
                viewHolder = null;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(
            final BindingViewHolder holder, final int position) {
        // The base class binds first, so the header adjustments below override whatever padding
        // and margins the layout or binding set.
        super.onBindViewHolder(holder, position);
        switch (holder.getItemViewType()) {
            case 0:
                final View root = holder.itemView;
                // Headers get side padding on the left and right and none at the top and bottom;
                // restaurant rows are left as bound.
                final  int padding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding);
                root.setPadding(padding, 0, padding, 0);
                LinearLayout headerRoot = root.findViewById(R.id.root_page_header);
                // Assumes the header root's parent supplies MarginLayoutParams; the top margin
                // becomes the 16 dimension and the bottom margin 0.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) headerRoot.getLayoutParams();
                params.topMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_padding_16);
                params.bottomMargin = 0;
                // Setting the params again makes the changed margins take effect; this repeats on
                // every bind of a header.
                headerRoot.setLayoutParams(params);
                break;

        }
    }
}
