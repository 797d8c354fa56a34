/*
 * Drives a restaurant search screen from a RestaurantSearchViewModel. It covers the edit text's
 * query watcher and search mode, the suggestion loader, the results list, an error message, a
 * progress view and an included page header. The view model is observed as local field 1 and the
 * header data it returns as local field 0, so changes to either set bits that executeBindings
 * turns into view updates. Each pass hands header data to the included binding and then runs it,
 * and invalidation, pending-state checks and the lifecycle owner are forwarded to it as well.
 */
package com.application.zomato.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.chooserestaurant.RestaurantSearchViewModel;
import com.zomato.ui.android.databinding.PageHeaderBinding2;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.editText.SecondarySearchEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public final class SearchBinding extends SearchPlaceBinding {
    /**
     * There are six binding slots, and index 5 holds the included page header layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    /**
     * Bit 0x1 marks the page header data as changed and 0x2 the view model as replaced or fully
     * changed. Bits 0x4, 0x8 and 0x10 mark properties 527, 370 and 318, and 0x20 marks a full
     * invalidation.
     */
    public long dirtyFlags = -1L;
    public final PageHeaderBinding2 pageHeaderBinding;
    public final NitroTextView messageTextView;
    public final ZProgressView progressView;

    static {
        // the page header layout is included at binding index 5
        String[] layouts = {"page_header_layout"};
        sIncludes.setIncludes(0, layouts, new int[]{5}, new int[]{R.layout.page_header_layout});
    }

    public SearchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, null));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index 1 is the search field and index 3 the results list. The root linear layout at
        // index 0 only has its tag cleared.
        super(bindingComponent, view, (SecondarySearchEditText) bindings[1], (RecyclerView) bindings[3]);
        searchEditText.setTag(null);
        pageHeaderBinding = (PageHeaderBinding2) bindings[5];
        setContainedBinding(pageHeaderBinding);
        ((LinearLayout) bindings[0]).setTag(null);
        messageTextView = (NitroTextView) bindings[2];
        messageTextView.setTag(null);
        progressView = (ZProgressView) bindings[4];
        progressView.setTag(null);
        recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RestaurantSearchViewModel viewModel = this.viewModel;
        TextWatcher textWatcher;
        int progressVisibility;
        PageHeaderViewModel pageHeaderData;
        boolean loaderVisible;
        int messageVisibility;
        if ((0x3fL & dirtyFlags) != 0L) {
            // Mask 0x32 ties the progress view to property 318. isLoading true gives visibility 0
            // (VISIBLE) and false gives 8 (GONE), and a null view model counts as not loading.
            long progressFlags = dirtyFlags & 0x32L;
            if (progressFlags != 0L) {
                boolean progressVisible;
                if (viewModel != null) {
                    progressVisible = viewModel.isLoading();
                } else {
                    progressVisible = false;
                }
                if (progressFlags != 0L) {
                    dirtyFlags |= progressVisible ? 128L : 64L;
                }
                if (!progressVisible) {
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
            // The text watcher and the results list depend only on the view model object, so they
            // are rebound only when it is replaced or on a full invalidation.
            textWatcher = (dirtyFlags & 0x22L) != 0L && viewModel != null ? viewModel.getQueryWatcher() : null;
            if ((dirtyFlags & 0x26L) != 0L && viewModel != null) {
                loaderVisible = viewModel.isSuggestionLoading();
            } else {
                loaderVisible = false;
            }
            // This reads the current header from the view model and re-registers it as local field
            // 0, so the observer follows whichever header object is current and its changes set
            // bit 0x1. A null view model registers null.
            if ((dirtyFlags & 0x23L) != 0L) {
                if (viewModel != null) {
                    pageHeaderData = viewModel.getPageHeader();
                } else {
                    pageHeaderData = null;
                }
                updateRegistration(0, pageHeaderData);
            } else {
                pageHeaderData = null;
            }
            // Mask 0x2a ties the error message to property 370. An error shows it (0), and
            // otherwise it is hidden (8).
            long messageFlags = dirtyFlags & 0x2aL;
            if (messageFlags != 0L) {
                boolean messageVisible;
                if (viewModel != null) {
                    messageVisible = viewModel.isError();
                } else {
                    messageVisible = false;
                }
                if (messageFlags != 0L) {
                    dirtyFlags |= messageVisible ? 512L : 256L;
                }
                messageVisibility = messageVisible ? 0 : 8;
            } else {
                messageVisibility = 0;
            }
        } else {
            pageHeaderData = null;
            textWatcher = null;
            messageVisibility = 0;
            progressVisibility = 0;
            loaderVisible = false;
        }
        if ((0x26L & dirtyFlags) != 0L) {
            searchEditText.setLoaderVisible(loaderVisible);
        }
        if ((0x20L & dirtyFlags) != 0L) {
            // Search mode is switched on only on a full invalidation, since only that sets bit
            // 0x20.
            searchEditText.setSearchMode(true);
        }
        if ((0x22L & dirtyFlags) != 0L) {
            ZEditTextFinal editText = searchEditText;
            editText.setTextWatcher(textWatcher);
            editText.hasTextWatcher = true;
            ViewBindingAdapters.bindRecyclerViewModel(recyclerView, viewModel);
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            // The header data is handed to the included binding, which then updates its own views.
            pageHeaderBinding.setPageHeaderData(pageHeaderData);
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            messageTextView.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            progressView.setVisibility(progressVisibility);
        }
        // The included binding's pending work runs in this pass even when no bit of this binding
        // was set.
        ViewDataBinding.executeBindingsOn(pageHeaderBinding);
    }

    @Override
    public final void setViewModel(RestaurantSearchViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // 762 is the binding variable id of the view model
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included header also counts, because executeBindings runs it.
        if (pageHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        // Invalidating the header binding too makes the next pass redraw the header in full, not
        // just hand it new data.
        pageHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // local field 0 is the page header data, 1 the view model
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            RestaurantSearchViewModel viewModel = (RestaurantSearchViewModel) object;
            // Property 0 of the view model means all properties changed and is treated like a
            // replaced view model. Properties 527, 370 and 318 map to the loader, message and
            // progress bits, and unknown ids return false.
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
            } else if (fieldId == 527) {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
            } else if (fieldId == 370) {
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
            } else {
                if (fieldId != 318) {
                    return changed;
                }
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
            }
            return true;
        }
        PageHeaderViewModel pageHeaderData = (PageHeaderViewModel) object;
        // For the header, only the all-properties notification is tracked. It sets 0x1, which
        // makes the next pass call setPageHeaderData again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both bindings share one owner.
        pageHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (762 == variableId) {
            setViewModel((RestaurantSearchViewModel) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
