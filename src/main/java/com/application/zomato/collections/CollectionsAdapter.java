/*
 * Builds the collection list rows: footers (type 999), loading rows (type 2) and collection cards
 * (type 1). Each card's image frame is sized from the adapter's width, and footer taps travel
 * through AdapterFooterForwarder to the listener field. CollectionsRepository appends a
 * LoadingItem while it fetches the next page, then calls removeLoadingFooter when that page
 * arrives or the fetch fails.
 */
package com.application.zomato.collections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.databinding.ListItemBinding;
import com.application.zomato.nitro.home.listfragment.rv.viewmodel.HomeSmallCardViewModel;
import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.databinding.FooterBinding;
import com.zomato.ui.android.footer.viewmodel.FooterViewModel;
import com.zomato.ui.android.mvvm.viewmodel.TopRoundedOutlineProvider;
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.ReviewLoaderData;
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.ReviewLoaderViewHolder;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter;

public final class CollectionsAdapter extends MvvmRecyclerAdapter<RecyclerItem> {

    public interface FooterListener extends FooterViewModel.ActionListener {
    }

    /**
     * Computed once in the constructor and used as the top and bottom padding of loading rows.
     */
    public final int padding;

    /**
     * Read only when a card holder is created, so changing it affects only cards created
     * afterwards.
     */
    public int width;

    /**
     * May be null; AdapterFooterForwarder checks it before forwarding.
     */
    public FooterListener listener;

    public CollectionsAdapter(final int width, final FooterListener listener) {
        this.width = width;
        this.padding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_16);
        this.listener = listener;
    }

    // View types: 1 collection card, 2 loading row, 999 footer.
    @Override
    public BindingViewHolder onCreateViewHolder(
            RecyclerView parent,
            int viewType) {
        BindingViewHolder viewHolder;
        HomeSmallCardViewModel viewModel;
        ViewDataBinding binding;
        switch (viewType) {
            case 999:
                FooterBinding footerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_home_footer,
                        parent,
                        false,
                        null);
                // The footer view model reports actions through a forwarder that holds this
                // adapter.
                footerBinding.setViewModel(new FooterViewModel(new AdapterFooterForwarder(this)));
                // Built from the view model just set on the binding, so the holder and the layout
                // share one footer view model.
                viewHolder = new BindingViewHolder<>(footerBinding, footerBinding.mViewModel);
                break;

            case 2:
                final ReviewLoaderData photoLoaderData = new ReviewLoaderData();
                final ReviewLoaderViewHolder holder = ReviewLoaderViewHolder.create(parent, photoLoaderData);
                // Loading rows take the home grid background color and the vertical padding
                // computed in the constructor.
                holder.itemView.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_color_home_grid));
                holder.itemView.setPadding(0, padding, 0, padding);
                viewHolder = holder;
                break;

            case 1:
                ListItemBinding binding2 = DataBindingUtil.inflate(LayoutInflater.from(
                    parent.getContext()), R.layout.item_home_small_card_bottom_title, parent, false, null);
                // Half the adapter width, truncated: a width of 1080 gives a frame height of 540,
                // and a width of 1081 also gives 540.
                int cardWidth = (int) (width * 0.5);

                // Self adjustment:
                View contentFrame = binding2.contentFrame;
                ViewGroup.LayoutParams params = contentFrame.getLayoutParams();
                // A freshly inflated frame may have no params; it then gets match-parent width and
                // the card height, and otherwise only the height changes.
                if (params == null) {
                    params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cardWidth);
                } else {
                    params.height = cardWidth;
                }
                contentFrame.setLayoutParams(params);
                View view = binding2.headerView;

                final float cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_micro);
                // Rounds only the top corners of the header view, and only when the view exists
                // and the radius is non-zero; clipping to the outline makes its content follow
                // those corners.
                if (view != null && cornerRadius != 0) {
                    view.setOutlineProvider(new TopRoundedOutlineProvider(cornerRadius));
                    view.setClipToOutline(true);
                }
                // Self adjustment ends.

                viewModel = new HomeSmallCardViewModel(new CollectionCardListener(this));
                binding2.setViewModel(viewModel);
                binding = binding2;
                // The holder keeps the card view model so the base adapter can hand each item to
                // it.
                viewHolder = new BindingViewHolder<>(binding.getRoot(), binding, viewModel);

                break;

            default:
                viewHolder = null;
        }
        return viewHolder;
    }

    public void removeLoadingFooter() {
        // A null or empty list is left alone.
        if (!ListUtils.isNullOrEmpty(getItems())) {
            int index = getItems().size() - 1;
            // Only the last item is checked, and it is removed only when it is a loading row (type
            // 2); notifying the exact index keeps RecyclerView in step with the list.
            if (getItems().get(index).getType() == 2) {
                getItems().remove(index);
                notifyItemRemoved(index);
            }
        }
    }
}
