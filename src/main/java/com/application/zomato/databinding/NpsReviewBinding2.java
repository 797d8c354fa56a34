/*
 * Binds an NpsRatingViewModel to an NPS review screen with a primary and a secondary button.
 * setViewModel observes the model and marks it dirty, and onFieldChange marks property 213
 * separately. executeBindings then enables the primary button from getSelected() and, on a full
 * rebind only, attaches two click callbacks. _internalCallbackOnClick sends each click to the view
 * model's interaction by callback id.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.npsreview.viewmodel.NpsRatingViewModel;
import com.zomato.ui.atomiclib.atom.ZButton;

public final class NpsReviewBinding2 extends NpsReviewFragmentBinding implements CallbackClickListener.ClickCallback {
    /**
     * Lists views that have ids but no binding expressions (scroll view in slot 3, items container
     * in slot 4), so mapBindings can find them by id.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CallbackClickListener onCloseCallback;
    public final CallbackClickListener onSubmitCallback;
    public long dirtyFlags;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Source id 1, which the secondary button uses, calls onSecondaryButtonClicked; source id
        // 2, which the primary button uses, calls onPrimaryButtonClicked(null). With no view
        // model, a click does nothing.
        boolean hasViewModel = true;
        if (sourceId != 1) {
            if (sourceId == 2) {
                NpsRatingViewModel npsRatingViewModel = this.viewModel;
                if (npsRatingViewModel == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    npsRatingViewModel.getInteraction().onPrimaryButtonClicked(null);
                }
            }
        } else {
            NpsRatingViewModel npsRatingViewModel = this.viewModel;
            if (npsRatingViewModel == null) {
                hasViewModel = false;
            }
            if (hasViewModel) {
                npsRatingViewModel.getInteraction().onSecondaryButtonClicked();
            }
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.items_container, 4);
    }

    public NpsReviewBinding2(@Nullable DataBindingComponent dataBindingComponent, View view) {
        // Maps 5 slots: the root, the two buttons and the two id-only views from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private NpsReviewBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ZButton) bindings[2], (LinearLayout) bindings[4], (ScrollView) bindings[3], (ZButton) bindings[1]);
        this.dirtyFlags = -1;
        this.primaryButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(view);
        // The ids 1 and 2 are the source ids that _internalCallbackOnClick switches on.
        this.onSubmitCallback = new CallbackClickListener(this, 1);
        this.onCloseCallback = new CallbackClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit; bit 1 is the view model, and bit 2 is property 213.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Only variable id 759 is accepted; any other id returns false.
        if (759 != variableId) {
            return false;
        }
        setViewModel((NpsRatingViewModel) object);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable NpsRatingViewModel npsRatingViewModel) {
        // Observes the model under local id 0, which is the only id onFieldChange accepts.
        updateRegistration(0, npsRatingViewModel);
        this.viewModel = npsRatingViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((NpsRatingViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(NpsRatingViewModel npsRatingViewModel, int fieldId) {
        // Field id 0 marks the whole model dirty (bit 1); 213 sets bit 2, and any other id returns
        // false without a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 213) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean selected;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NpsRatingViewModel npsRatingViewModel = this.viewModel;
        // Mask 7 matches any change, so the enabled state is recomputed on every pass; with no
        // view model the primary button is disabled.
        if ((flags & 7) != 0) {
            if (npsRatingViewModel != null) {
                selected = npsRatingViewModel.getSelected();
            } else {
                selected = false;
            }
            this.primaryButton.setEnabled(selected);
        }
        // Listeners are attached only on a full rebind, so property changes never re-register
        // them.
        if ((flags & 4) != 0) {
            this.primaryButton.setOnClickListener(this.onCloseCallback);
            this.secondaryButton.setOnClickListener(this.onSubmitCallback);
        }
    }
}
