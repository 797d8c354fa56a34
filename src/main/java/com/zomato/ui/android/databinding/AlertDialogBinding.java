/*
 * Binds AlertViewModel text to the title and both buttons, and routes button clicks back to the
 * view model's listener. Setters and field-change callbacks OR bits into dirtyFlags and request a
 * rebind. executeBindings then takes a snapshot of those bits and clears them under the lock, and
 * updates only the views whose mask overlaps the snapshot. Clicks go through two
 * CallbackOnClickListener instances, whose source ids 1 and 2 pick the branch in
 * _internalCallbackOnClick.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.android.dialogs.ZCustomAlertDialog;
import com.zomato.ui.android.generated.callback.CallbackOnClickListener;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class AlertDialogBinding extends AlertDialogBaseBinding implements CallbackOnClickListener.ClickCallback {


    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll replaces
     * it. The bits are 0x1 for the whole model, 0x2, 0x4 and 0x8 for field ids 337, 363 and 429,
     * and 0x10 for a full refresh.
     */
    public long dirtyFlags = -1;
    public final CallbackOnClickListener positiveClickCallback;
    public final CallbackOnClickListener negativeClickCallback;

    public AlertDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // The views are mapped before the superclass constructor receives them.
    private AlertDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ZTextView) bindings[1], (ZButton) bindings[2]
        , (ZButton) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.setRootTag(root);
        // listeners
        positiveClickCallback = new CallbackOnClickListener(this, 1);
        // The ids 1 and 2 given here are the sourceId values that _internalCallbackOnClick
        // switches on, so they must stay in step.
        negativeClickCallback = new CallbackOnClickListener(this, 2);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so earlier partial bits are dropped; 0x10 alone is
                // enough because every mask in executeBindings includes it.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model slot registered by updateRegistration(0, ...) in
                // setViewModel.
                return onChangeViewModel((ZCustomAlertDialog.AlertViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ZCustomAlertDialog.AlertViewModel ViewModel, int fieldId) {
        // Field id 0 signals a change to the whole object and maps to the same 0x1 bit that
        // setViewModel sets.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 337) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 363) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 429) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            java.lang.String viewModelNegativeText = null;
            java.lang.String viewModelMessage = null;
            java.lang.String viewModelPositiveText = null;
            ZCustomAlertDialog.AlertViewModel viewModel = mViewModel;


            // 0x1f covers all five bits, so the getters are read once per pass whenever anything
            // is dirty; with a null view model the three strings stay null and the views are given
            // null text.
            if ((dirtyFlags & 0x1fL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.negativeText
                        viewModelNegativeText = viewModel.getNegativeText();
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                        // read viewModel.positiveText
                        viewModelPositiveText = viewModel.getPositiveText();
                    }


            }
// 0x10L
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full refresh (0x10), which the constructor's
            // invalidateAll guarantees on the first pass.
            this.positiveButton.setOnClickListener(positiveClickCallback);
            this.negativeButton.setOnClickListener(negativeClickCallback);
        }
// 0x13L
        if ((dirtyFlags & 0x13L) != 0) {

            // Example: a change to field 337 sets 0x2, and 0x2 & 0x13 is nonzero while 0x2 & 0x15
            // and 0x2 & 0x19 are zero, so this is the only field-specific setText that runs.
            TextViewBindingAdapter.setText(this.titleView, viewModelMessage);
        }
// 0x15L
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.positiveButton, viewModelNegativeText);
        }
// 0x19L
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.negativeButton, viewModelPositiveText);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (759 == variableId) {
            setViewModel((ZCustomAlertDialog.AlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void setViewModel(ZCustomAlertDialog.AlertViewModel ViewModel) {
        // Registering first means later property changes on the new model reach onChangeViewModel,
        // and it replaces the previous model's registration in slot 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

	// callback impl
	@Override
	public final void _internalCallbackOnClick(final int sourceId , final android.view.View callbackArg_0) {
		switch(sourceId) {
			case 1: {
					ZCustomAlertDialog.AlertViewModel viewModel = mViewModel;
					// A null view model or null listener makes the click do nothing; the listener
					// is passed null rather than the clicked view.
					if (viewModel != null) {
						// read viewModel.listener
						ZCustomAlertDialog.Listener viewModelListener = viewModel.listener;
						if (viewModelListener != null) {
							viewModelListener.onPositiveClicked(null);
						}
					}

				break;
            }
			case 2: {
					ZCustomAlertDialog.AlertViewModel viewModel = mViewModel;
					if (viewModel != null) {
						// read viewModel.listener
						ZCustomAlertDialog.Listener viewModelListener = viewModel.listener;
						if (viewModelListener != null) {
							viewModelListener.onNegativeClicked(null);
						}
					}

				break;
            }
        }
    }
}
