/*
 * Binds an editorial review view model to one button: executeBindings turns the model's button
 * data into a title and a gradient color, and clicks go back to the model's interactor with the
 * button type. In mDirtyFlags, bit 1 marks a new or changed view model and bit 2 a full
 * invalidation. Setters and change callbacks set these bits under the object lock, and the rebind
 * that requestRebind schedules takes and clears them in executeBindings.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.newRestaurant.editorialReview.model.EditorialButtonData;
import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialButtonViewModel;
import com.zomato.ui.atomiclib.atom.ZUKButton;

public final class EditorialReviewButtonBinding extends EditorialReviewBinding5 implements CallbackClickListener.ClickCallback {
    public final ZUKButton button;
    public long mDirtyFlags = -1;
    public final CallbackClickListener mCallback1;

    public EditorialReviewButtonBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects two bound views: index 0 is the root frame and index 1 is the
        // button.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private EditorialReviewButtonBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view);
        ((FrameLayout) mapBindings[0]).setTag(null);
        this.button = (ZUKButton) mapBindings[1];
        this.button.setTag(null);
        setRootTag(view);
        // The callback reads viewModel at click time, so it follows model changes without being rebound.
        this.mCallback1 = new CallbackClickListener(this, 1);
        // Sets bit 2, so the first pass installs the click listener as well as the title and
        // color.
        invalidateAll();
    }

    /**
     * Only property id 0, a change of the whole observable, marks bit 1; any other id returns
     * false and requests no rebind.
     */
    private boolean onChangeVm(EditorialButtonViewModel viewModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The callback id and view are ignored; the interactor runs only when the view model, its
        // button data and its interactor are all non-null.
        EditorialButtonViewModel binding = this.viewModel;
        boolean z = false;
        if (binding != null) {
            z = true;
        }
        if (z) {
            EditorialButtonData vmButtonData = binding.getButtonData();
            if (!(vmButtonData == null)) {
                EditorialButtonViewModel.EditorialButtonInteractor vmInteractor = binding.getInteractor();
                if (!(vmInteractor == null)) {
                    vmInteractor.onButtonClicked(vmButtonData.getButtonType());
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        String str = null;
        int i = 0;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EditorialButtonViewModel viewModel = this.viewModel;
        // Either bit refreshes title and color; with a null view model they get the defaults,
        // gradient color 0 and a null title.
        long dirtyViewModel = j & 3;
        if (dirtyViewModel != 0 && viewModel != null) {
            EditorialButtonData editorialButtonData = viewModel.getButtonData();
            EditorialButtonData.EditorialButtonType editorialButtonType = editorialButtonData != null ? editorialButtonData.getButtonType() : null;
            // ACCEPT keeps the default gradient color 0
            if (editorialButtonType != EditorialButtonData.EditorialButtonType.ACCEPT) {
                // REJECT gives 2, and any other type, including a null type from missing button
                // data, gives 5; REJECT data with text Decline yields color 2 and title Decline.
                if (editorialButtonType == EditorialButtonData.EditorialButtonType.REJECT) {
                    i = 2;
                } else {
                    i = 5;
                }
            }
            if (editorialButtonData != null) {
                str = editorialButtonData.getText();
            }
            if (str == null) {
                str = "";
            }
        }
        // The listener is set only on full invalidation, since the callback object is final and
        // never changes.
        if ((j & 2) != 0) {
            this.button.setOnClickListener(this.mCallback1);
        }
        if (dirtyViewModel != 0) {
            this.button.setGradientColor(i);
            this.button.setTitle(str);
        }
    }

    @Override
    public final void setViewModel(EditorialButtonViewModel viewModel) {
        // Registers the model in observer slot 0 so its change notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending bit 1; the title and color are still
            // refreshed because executeBindings treats bit 2 the same way for them.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeVm((EditorialButtonViewModel) obj, i2);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable 762 is accepted; it is the same id notified in setViewModel.
        if (762 != i) {
            return false;
        }
        setViewModel((EditorialButtonViewModel) obj);
        return true;
    }
}
