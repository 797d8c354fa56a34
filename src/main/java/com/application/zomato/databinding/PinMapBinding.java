/*
 * Binds a place-search screen with a map pin. A SearchPlaceViewModel drives the search field (text
 * watcher, hint, clear icon), the results list (adapter, touch listener), the visibility of the
 * container, the progress view, the results frame and the action button, plus an included page
 * header. The view model is observed in slot 1 and its page header in slot 0. Each property id
 * reported through onFieldChange becomes one or more dirty bits, and executeBindings touches only
 * the views whose mask overlaps the dirty snapshot. Every mask contains 0x10000 (full
 * invalidation) and 0x2 (view model replaced). At the end, the included header binding is executed
 * in the same pass.
 */
package com.application.zomato.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.activities.searchplace.SearchPlaceViewModel;
import com.application.zomato.activities.searchplace.recyclerview.LocationListAdapter;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.android.databinding.PageHeaderBinding2;
import com.zomato.ui.android.nitro.editText.SecondarySearchEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.atomiclib.atom.ZUKButton;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public final class PinMapBinding extends SearchPlaceBinding2 {

    /**
     * Declares one included layout, the page header, under the view in slot 1 and stores its
     * binding in slot 9.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views have ids but no binding expressions; they get slots 10 to 12 so mapBindings
     * captures them, but no field here holds them.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // 13 matches the total slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"page_header_layout"}, new int[]{9}, new int[]{R.layout.page_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pin_map_map_desc_container, 10);
        sViewsWithIds.put(R.id.pin_map_map_desc, 11);
        sViewsWithIds.put(R.id.pin_map_pin, 12);
    }
    public final PageHeaderBinding2 mboundView11;
    public final RecyclerView mboundView2;
    public final FrameLayout mboundView5;

    public PinMapBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private PinMapBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 4, 6, 7, 2 and 8 go to the parent's frame, no-content view, progress view, search
        // field and button; the list is taken from slot 3 further down.
        super(bindingComponent, view, (FrameLayout) bindings[4], (NoContentView) bindings[6],
                (ZProgressView) bindings[7], (SecondarySearchEditText) bindings[2], (ZUKButton) bindings[8]);
        mDirtyFlags = -1L;
        frameLayout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        mboundView11 = (PageHeaderBinding2) bindings[9];
        // Marks this binding as the container of the header binding.
        setContainedBinding(mboundView11);
        mboundView2 = (RecyclerView) bindings[3];
        mboundView2.setTag(null);
        mboundView5 = (FrameLayout) bindings[5];
        mboundView5.setTag(null);
        noContentView.setTag(null);
        progressView.setTag(null);
        searchEditText.setTag(null);
        button.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchPlaceViewModel viewModel = this.viewModel;
        int progressViewVisibility;
        int containerVisibility;
        String viewModelHint;
        int mboundView5Visibility;
        TextWatcher viewModelTextWatcher;
        View.OnTouchListener viewModelTouchListener;
        boolean viewModelSearching;
        LocationListAdapter viewModelAdapter;
        View.OnClickListener viewModelClickListener;
        PageHeaderViewModel pageHeaderViewModel;
        int buttonVisibility;

        // 0x1ffff covers all 17 bits, so the values are computed whenever anything is dirty. In
        // the else branch every view update below is also gated, so those defaults are never
        // applied.
        if ((dirtyFlags & 0x1ffffL) != 0L) {
            buttonVisibility = View.GONE;
            // Each value is read from the view model only when its own mask is dirty. For example,
            // id 591 sets 0x500, and 0x500 & 0x10802 = 0, so the ternary falls back to VISIBLE;
            // the same mask also gates setVisibility below, so that fallback is never applied. A
            // null view model makes each gated view VISIBLE.
            progressViewVisibility = (dirtyFlags & 0x10802L) != 0L && viewModel != null && !viewModel.resultsVisible ? View.GONE : View.VISIBLE;
            containerVisibility = (dirtyFlags & 0x10082L) != 0L && viewModel != null && !viewModel.locationReady ? View.GONE : View.VISIBLE;
            viewModelHint = (dirtyFlags & 0x10012L) != 0L && viewModel != null ? viewModel.hint : null;
            mboundView5Visibility = (dirtyFlags & 0x10102L) != 0L && viewModel != null && !viewModel.resultsVisible ? View.GONE : View.VISIBLE;
            viewModelTextWatcher = (dirtyFlags & 0x10006L) != 0L && viewModel != null ? viewModel.textWatcher : null;
            if ((dirtyFlags & 0x10042L) != 0L && viewModel != null) {
                viewModelTouchListener = viewModel.touchListener;
            } else {
                viewModelTouchListener = null;
            }
            // searching falls back to false, so a null view model hides the clear icon.
            viewModelSearching = (dirtyFlags & 0x1000aL) != 0L && viewModel != null ? viewModel.searching : false;
            viewModelAdapter = (dirtyFlags & 0x10022L) != 0L && viewModel != null ? viewModel.adapter : null;
            viewModelClickListener = (dirtyFlags & 0x11002L) != 0L && viewModel != null ? viewModel.clickListener : null;
            // Starts as GONE and becomes VISIBLE unless the mask is dirty, a view model exists and
            // locationReady is false; so the button hides only while the location is not ready.
            if ((dirtyFlags & 0x12002L) == 0L || viewModel == null || viewModel.locationReady) {
                buttonVisibility = View.VISIBLE;
            }
            // The header is re-registered in slot 0 whenever the header bit or the view-model bit
            // is set, so replacing the view model moves the observer to the new header; a null
            // header drops the registration.
            if ((dirtyFlags & 0x10003L) != 0L) {
                if (viewModel != null) {
                    pageHeaderViewModel = viewModel.pageHeader;
                } else {
                    pageHeaderViewModel = null;
                }
                updateRegistration(0, pageHeaderViewModel);
            } else {
                pageHeaderViewModel = null;
            }
        } else {
            pageHeaderViewModel = null;
            progressViewVisibility = 0;
            containerVisibility = 0;
            buttonVisibility = 0;
            viewModelHint = null;
            viewModelTouchListener = null;
            viewModelSearching = false;
            mboundView5Visibility = 0;
            viewModelTextWatcher = null;
            viewModelAdapter = null;
            viewModelClickListener = null;
        }

        if ((dirtyFlags & 0x10082L) != 0L) {
            frameLayout.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x10003L) != 0L) {
            this.mboundView11.setPageHeaderData(pageHeaderViewModel);
        }
        if ((dirtyFlags & 0x10022L) != 0L) {
            this.mboundView2.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x10042L) != 0L) {
            View recyclerView = this.mboundView2;
            // A null listener clears one set earlier from the list.
            if (recyclerView != null) {
                recyclerView.setOnTouchListener(viewModelTouchListener);
            }
        }
        if ((dirtyFlags & 0x10102L) != 0L) {
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        // The refresh listener and the connectivity flag are constants. They are written only on
        // full invalidation, on a view model change, or after id 384 (0x200) or id 591 (0x500,
        // which includes 0x400).
        if ((dirtyFlags & 0x10202L) != 0L) {
            noContentView.setOnRefreshListener(null);
        }
        if ((dirtyFlags & 0x10402L) != 0L) {
            NoContentView.setConnectivityVisibility(noContentView, false);
        }
        if ((dirtyFlags & 0x10802L) != 0L) {
            progressView.setVisibility(progressViewVisibility);
        }
        if ((dirtyFlags & 0x10006L) != 0L) {
            ZEditTextFinal editText = this.searchEditText;
            editText.setTextWatcher(viewModelTextWatcher);
        }
        // Bit 0x8 (id 605) or a view model change shows or hides the clear icon according to the
        // searching flag.
        if ((dirtyFlags & 0x1000aL) != 0L) {
            ZEditTextFinal editText = this.searchEditText;
            if (viewModelSearching) {
                editText.showClearIcon();
            } else {
                editText.hideClearIcon();
            }
        }
        if ((dirtyFlags & 0x10012L) != 0L) {
            this.searchEditText.setHint(viewModelHint);
        }
        if ((dirtyFlags & 0x11002L) != 0L) {
            button.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x12002L) != 0L) {
            button.setVisibility(buttonVisibility);
        }
        // Runs the header binding's own pending work right away, within this pass.
        ViewDataBinding.executeBindingsOn(mboundView11);
    }

    @Override
    public final void setViewModel(SearchPlaceViewModel viewModel) {
        // Registers the new view model in slot 1 so its property changes reach onChangeViewModel;
        // this replaces the previous registration.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, because this binding executes it.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only 0x10000 is set, and every update mask contains it, so the next pass rebinds
            // every view; the header is invalidated as well.
            mDirtyFlags = 0x10000L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView111((PageHeaderViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((SearchPlaceViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Header id 0 sets 0x1, which matches mask 0x10003, so the same header object is passed to the
     * included binding again.
     */
    private boolean onChangeMboundView111(PageHeaderViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Turns each property id into dirty bits. Id 0 (the whole object changed) sets 0x2, the same
     * bit a new view model sets. Some ids set two bits: 327 sets 0x2080, refreshing both container
     * visibility (0x80) and button visibility (0x2000); 199 sets 0x900 for the progress view and
     * the results frame. Unknown ids return false and schedule nothing.
     */
    private boolean onChangeViewModel(SearchPlaceViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 398) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 529) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 605) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 525) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 520) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 521) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 326) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 327) {
            synchronized(this) {
                    mDirtyFlags |= 0x2080L;
            }
            return true;
        }
        else if (fieldId == 355) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 591) {
            synchronized(this) {
                    mDirtyFlags |= 0x500L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x900L;
            }
            return true;
        }
        else if (fieldId == 384) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 442) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner on, so the header binding's LiveData observers follow
        // this binding's lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 762, the same id sent to notifyPropertyChanged, is accepted; any other id
        // returns false.
        if (762 == variableId) {
            setViewModel((SearchPlaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
