/*
 * Builds the view holders for the expert detail list by matching view type numbers. A padded
 * payment page header, a generic header, the photo row and the user snippet each get their own
 * binding, view model and holder, and any other type falls through to UserProfileAdapter. Each
 * branch creates a fresh view model and sets it on the binding before returning the holder that
 * carries both.
 */
package com.application.zomato.user.expertDetail.view;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.databinding.ExpertDetailBinding;
import com.application.zomato.user.expertDetail.model.FeedUserSnippetData;
import com.application.zomato.user.expertDetail.model.ZPhotoRowData;
import com.application.zomato.user.expertDetail.viewHolder.PhotoRowViewHolder;
import com.application.zomato.user.expertDetail.viewHolder.UserSnippetBindingViewHolder;
import com.application.zomato.user.expertDetail.viewModel.ExpertDetailVM;
import com.application.zomato.user.profile.recyclerView.UserProfileAdapter;
import com.library.zomato.ordering.databinding.PaymentPageHeaderLayoutBinding;
import com.library.zomato.ordering.deprecated.pageHeader.PaymentPageHeaderItem;
import com.library.zomato.ordering.deprecated.pageHeader.PaymentPageHeaderViewModel;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedItemListener;
import com.zomato.ui.android.databinding.LayoutUserSnippetBinding;
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions;
import com.zomato.ui.android.nitro.header.mvvm.viewholder.HeaderBindingViewHolder;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

import unnamed.ViewBuilderUtils;

public final class ExpertRecyclerViewFactory extends UserProfileAdapter {
    public ExpertRecyclerViewFactory(DeprecatedInteractions interactionListener, int horizontalPos) {
        super(interactionListener, horizontalPos);
    }

    @Override
    public final BindingViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        switch (viewType) {
            case 500: {
                // page header with bottom padding
                View v = ViewBuilderUtils.inflateView(parent, R.layout.payment_page_header_layout, parent, false);
                // Only bottom padding is kept, equal to the nitro side padding dimension; the
                // other three sides are set to 0.
                v.setPadding(0, 0, 0, ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding));
                // The header view model starts from an empty PaymentPageHeaderItem.
                PaymentPageHeaderViewModel headerViewModel = new PaymentPageHeaderViewModel(new PaymentPageHeaderItem());
                // bind attaches to the view that is already inflated instead of inflating it
                // again.
                PaymentPageHeaderLayoutBinding binding = PaymentPageHeaderLayoutBinding.bind(v);
                binding.setData(headerViewModel);
                return new BindingViewHolder<>(v, binding, headerViewModel);
            }
            case 501:
                return HeaderBindingViewHolder.create(parent);
            case ZPhotoRowData.TYPE: {
                ExpertDetailVM photoRowViewModel;
                // The photo row view model gets the interaction listener only when that listener
                // also implements FeedItemListener; otherwise it is built with null.
                if (interactionListener instanceof FeedItemListener) {
                    photoRowViewModel = new ExpertDetailVM((FeedItemListener) interactionListener);
                } else {
                    photoRowViewModel = new ExpertDetailVM(null);
                }
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Inflates layout_photo_row with the parent for layout params but without
                // attaching it, since RecyclerView attaches holder views itself.
                ExpertDetailBinding binding = (ExpertDetailBinding) DataBindingUtil.inflate(inflater,
                        R.layout.layout_photo_row, parent, false);
                binding.setViewModel(photoRowViewModel);
                return new PhotoRowViewHolder(binding, photoRowViewModel);
            }
            case FeedUserSnippetData.TYPE: {
                UserSnippetViewModel snippetViewModel = new UserSnippetViewModel<>();
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                LayoutUserSnippetBinding binding = (LayoutUserSnippetBinding) DataBindingUtil.inflate(inflater,
                        R.layout.layout_user_snippet, null, false);
                binding.setViewModel(snippetViewModel);
                return new UserSnippetBindingViewHolder<>(binding, snippetViewModel);
            }
            default:
                // Types 500, 501, 505 and 600 are handled above; every other type is left to
                // UserProfileAdapter.
                return super.onCreateViewHolder(parent, viewType);
        }
    }
}
