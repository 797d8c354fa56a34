/*
 * Base view model for a list screen with two overlays. The progress overlay is exposed through
 * getOverlayData and announced by property notification. A second overlay object is placed as the
 * last item of the list. Subclasses build the adapter in createAdapter2; createAdapter calls it
 * once and caches the result, and every list-item overlay method goes through that cached adapter.
 */
package com.zomato.ui.android.simpleRvActivity;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener;
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseItemAdapter;
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter;
import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewViewModel;

public abstract class RecyclerOverlayViewModel<ADAPTER_TYPE extends MvvmRecyclerAdapter> extends RecyclerViewViewModel<ADAPTER_TYPE> implements RecyclerOverlayCallbacks {

    /**
     * Cached by createAdapter and cleared by onDestroy, after which the next createAdapter call
     * builds a fresh adapter.
     */
    public ADAPTER_TYPE adapter;
    public NitroOverlayData progressOverlay;
    public NitroOverlayData ncvOverlay;

    /**
     * The progress overlay starts with overlay type 0, the same type hideOverlay treats as already
     * hidden.
     */
    public RecyclerOverlayViewModel() {
        NitroOverlayData overlayData = new NitroOverlayData();
        overlayData.setOverlayType(0);
        overlayData.setSizeType(1);
        overlayData.setProgressBarType(1);
        overlayData.setBackgroundColor(ResourceHelper.getColor(R.color.color_white));

        overlayData.setNcvRefreshClickListener(new RefreshClickListener() {
            @Override
            public final void onClick(View view) {
                // Reads the progressOverlay field at click time, so it passes whichever overlay is
                // current then.
                onOverlayClick(progressOverlay);
            }
        });
        setProgressOverlay(overlayData);

        // One instance is reused by every showNcvOverlay call, which only changes its overlay type
        // and ncv type.
        ncvOverlay = new NitroOverlayData();
        ncvOverlay.setSizeType(2);
        ncvOverlay.setProgressBarType(0);
    }

    @Override
    public void onOverlayClick(NitroOverlayData overlayData) {
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public abstract ADAPTER_TYPE createAdapter2();

    @Override
    public RecyclerView.OnScrollListener createItemDecoration() {
        return null;
    }

    @Override
    public final ADAPTER_TYPE createAdapter() {
        if (adapter == null) {
            adapter = createAdapter2();
        }
        return adapter;
    }

    public final void hideOverlay() {
        // Returns early when the type is already 0, so a repeat call sends no property change.
        if (progressOverlay.getOverlayType() == 0) return;
        progressOverlay.setOverlayType(0);
        setProgressOverlay(progressOverlay);
    }

    @Override
    public void bind(RecyclerView view) {
        super.bind(view);
        view.getItemDecorationCount();
    }

    public final void removeOverlayItem() {
        BaseItemAdapter adapter = createAdapter();
        if(isLastItemOverlay()) {
            adapter.removeAt(adapter.getItemCount()-1);
        }
    }

    @Override
    public void onDestroy() {
        adapter = null;
        progressOverlay = null;
        ncvOverlay = null;
    }

    public final boolean isLastItemOverlay() {
        BaseItemAdapter itemAdapter = adapter;
        // The count check comes first, so an empty list returns false instead of reading position
        // -1.
        return adapter.getItemCount() > 0 && itemAdapter.getItems().get(itemAdapter.getItemCount()-1) instanceof NitroOverlayData;
    }

    public final void setProgressOverlay(NitroOverlayData progressOverlay) {
        this.progressOverlay = progressOverlay;
        // data binding id of the overlay data property
        notifyPropertyChanged(393);
    }

    @Override
    public final NitroOverlayData getOverlayData() {
        return progressOverlay;
    }

    public final void showNcvOverlay(int ncvType) {
        ncvOverlay.setOverlayType(1);
        ncvOverlay.setNcvType(ncvType);
        NitroOverlayData overlayData = ncvOverlay;

        BaseItemAdapter adapter = createAdapter();
        // Replaces a trailing overlay instead of adding another. With 5 items where item 4 is an
        // overlay, item 4 is set and the count stays 5.
        if(isLastItemOverlay()) {
            adapter.setItem(adapter.getItemCount()-1, overlayData);
        } else {
            adapter.addItem(adapter.getItemCount(), overlayData);
        }
    }

}
