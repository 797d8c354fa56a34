/*
 * Binds data into a holder whose item view contains a nested RecyclerView found by id rv.
 * Construction installs a horizontal grid layout manager and viewModel's adapter. setData matches
 * the span count to RvDataHolder data before binding, then scrolls to the start. onHide passes the
 * layout manager's saved state to viewModel.restoreSavedState, and onShow restores the layout
 * manager from viewModel.getSavedStateParcel().
 */
package com.zomato.ui.android.mvvm.recyclerview;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.mvvm.data.RvDataHolder;
import com.zomato.ui.android.mvvm.data.SavedStateAdapterHolder;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener;

public final class GridRecyclerRenderer<T> extends BindingViewHolder<T, SavedStateAdapterHolder<RecyclerView.Adapter<?>, T>> implements ActionListener {
    public static final int DEFAULT_VALUE = 0;

    public GridRecyclerRenderer(ViewDataBinding binding, SavedStateAdapterHolder holder) {
        super(binding, holder);
        setupRecyclerView();
    }

    public GridRecyclerRenderer(View view, SavedStateAdapterHolder holder) {
        super(view, holder);
        setupRecyclerView();
    }

    @Override
    public final void setData(T data) {
        RecyclerView recyclerView = getRecyclerView();
        GridLayoutManager quantRecyclerViewLayoutManager = null;

        if (recyclerView != null) {
            // The cast needs the grid manager installed by setupRecyclerView; any other layout
            // manager type would throw ClassCastException here.
            quantRecyclerViewLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        }

        // Only RvDataHolder data changes the span count; other data keeps the current one.
        if(quantRecyclerViewLayoutManager != null && data instanceof RvDataHolder) {
            RvDataHolder rvDataHolder = (RvDataHolder) data;
            if(quantRecyclerViewLayoutManager.getSpanCount() != rvDataHolder.getSpanCount()) {
                quantRecyclerViewLayoutManager.setSpanCount(rvDataHolder.getSpanCount());
            }
        }
        // Spans are updated before super.setData binds the new data.
        super.setData(data);

        // Every bind scrolls back to position 0, discarding the earlier scroll offset.
        if (quantRecyclerViewLayoutManager != null)
            quantRecyclerViewLayoutManager.scrollToPosition(0);
    }

    /**
     * Method to return Recyclerview
     */
    public final RecyclerView getRecyclerView() {
        return itemView.findViewById(R.id.rv);
    }

    /**
     * Method to setup Grid Recycler View
     */
    public final void setupRecyclerView() {
        RecyclerView recyclerView = getRecyclerView();

        if(recyclerView == null) {
            return;
        }

        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(recyclerView.getContext(), DEFAULT_VALUE + 1, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(viewModel.getRvAdapter());
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public final void onShow() {
        RecyclerView recyclerView = getRecyclerView();

        if(recyclerView == null) {
            return;
        }
        // Only a missing RecyclerView is checked; the layout manager comes from setupRecyclerView.
        recyclerView.getLayoutManager().onRestoreInstanceState(viewModel.getSavedStateParcel());
    }

    @Override
    public final void onHide() {
        RecyclerView recyclerView = getRecyclerView();

        if(recyclerView == null) {
            return;
        }
        viewModel.restoreSavedState(recyclerView.getLayoutManager().onSaveInstanceState());
    }
}
