/*
 * Creates row views for the drafts list. View type 0 is a page header and view type 2 is a draft
 * row bound to a DraftItemViewModel through data binding. A draft row's view model gets the
 * adapter's listener only when that listener also implements DraftItemListener, so the row can
 * call onEditDraft and onDeleteDraft on it. Otherwise the row has no listener. Binding items to
 * holders is left to MvvmRecyclerAdapter.
 */
package com.application.zomato.review.drafts.view;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.databinding.ReviewDraftsBinding;
import com.application.zomato.review.drafts.viewHolder.DraftViewHolder;
import com.application.zomato.review.drafts.viewModel.DraftItemViewModel;
import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.databinding.PageHeaderBinding2;
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter;

import unnamed.ViewBuilderUtils;

public final class DraftsAdapter extends MvvmRecyclerAdapter<RecyclerItem> {
    /**
     * DraftsViewModel passes itself here from createAdapter2.
     */
    public DeprecatedInteractions listener;

    public DraftsAdapter(DeprecatedInteractions listener) {
        this.listener = listener;
    }

    @Override
    public final BindingViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {

        if (viewType == 0) {
            View inflateView = ViewBuilderUtils.inflateView(recyclerView, R.layout.page_header_layout, recyclerView, false);
            // Only bottom padding is set, using nitro_side_padding.
            inflateView.setPadding(0, 0, 0, ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding));
            PageHeaderViewModel pageHeaderViewModel = new PageHeaderViewModel();
            PageHeaderBinding2 pageHeaderBinding = PageHeaderBinding2.bindPageHeaderLayout(inflateView);
            pageHeaderBinding.setPageHeaderData(pageHeaderViewModel);
            return new BindingViewHolder<>(inflateView, pageHeaderBinding, pageHeaderViewModel);
        }
        else if (viewType == 2) {
            DeprecatedInteractions deprecatedInteractions = this.listener;
            // Inflated with a null parent and no attaching; the RecyclerView adds the view itself.
            ReviewDraftsBinding binding = (ReviewDraftsBinding) DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.layout_review_draft_item, null, false);
            DraftItemViewModel draftItemViewModel = deprecatedInteractions instanceof DraftItemViewModel.DraftItemListener ? new DraftItemViewModel((DraftItemViewModel.DraftItemListener) deprecatedInteractions) : new DraftItemViewModel(null);
            binding.setViewModel(draftItemViewModel);
            return new DraftViewHolder(binding, draftItemViewModel);
        }
        // Any other view type yields null, so every item in the list must report type 0 or 2.
        return null;
    }

}
