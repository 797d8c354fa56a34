/*
 * Binds a ButtonViewModel to a single ZUKButton and forwards its clicks. Each property change
 * reported by the view model sets its own dirty bit, and executeBindings snapshots and clears the
 * bits, then updates only the button attributes whose masks match: visibility,
 * clickable-when-disabled, enabled, gradient colour, primary text and subtext. Every mask also
 * contains bit 1 (the view model itself) and bit 128 (a full invalidation), so replacing the model
 * or calling invalidateAll refreshes all of them. Clicks reach the view model's listener through a
 * CallbackOnClickListener when that listener is a ButtonItemListener.
 */
package com.zomato.ui.android.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.buttons.viewModel.ButtonViewModel;
import com.zomato.ui.android.generated.callback.CallbackOnClickListener;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;
import com.zomato.ui.atomiclib.atom.ZUKButton;
import com.zomato.ui.atomiclib.data.button.ButtonData2;

public final class ZUKButtonBindingImpl extends ButtonViewModelBinding implements CallbackOnClickListener.ClickCallback {
    public final ZUKButton button;
    /**
     * Created once with source id 1; executeBindings attaches it only on a pass that carries bit
     * 128.
     */
    public final CallbackOnClickListener clickCallback;
    public long mDirtyFlags;

    public ZUKButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // -1 sets every bit, but invalidateAll at the end of the constructor overwrites it with
        // 128.
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.button = (ZUKButton) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        this.clickCallback = new CallbackOnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Clicks are dropped when the view model or its item is null, or when its listener is not
        // a ButtonItemListener; sourceId is not checked because only one callback exists.
        ButtonViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The item must be a ButtonData2 or null; any other type throws ClassCastException
            // here and in executeBindings.
            ButtonData2 buttonData = (ButtonData2) viewModel.item;
            if (buttonData != null) {
                com.zomato.ui.android.mvvm.viewmodel.recyclerview.CollapsibleItemViewModel.StateListener listener = viewModel.getListener();
                ButtonViewModel.ButtonItemListener stateListener;
                if (listener instanceof ButtonViewModel.ButtonItemListener) {
                    stateListener = (ButtonViewModel.ButtonItemListener) listener;
                } else {
                    stateListener = null;
                }
                if (stateListener != null) {
                    stateListener.onButtonTapped(buttonData);
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ButtonViewModel buttonViewModel = this.viewModel;
        int stateDependentAttributeVisibility;
        boolean buttonClickableWhenDisabled;
        String primaryButtonText;
        String secondaryButtonText;
        int buttonColor;
        boolean buttonEnabled;
        // Bits: 1 view model, 2 field 293, 4 field 107, 8 field 76, 16 field 219, 32 field 81, 64
        // field 79, 128 full invalidation; each mask joins one of bits 2 to 64 with 1 and 128,
        // e.g. 137 = 128 + 8 + 1 for enabled, and 255 covers them all.
        if ((255 & dirtyFlags) != 0) {
            // The button is kept in the layout but hidden while the view model is not enabled
            stateDependentAttributeVisibility = (131 & dirtyFlags) != 0 && buttonViewModel != null && !buttonViewModel.getEnabled() ? 4 : 0;
            if ((133 & dirtyFlags) != 0) {
                ButtonData2 buttonData;
                Boolean buttonClickableFlag;
                if (buttonViewModel != null && (buttonData = (ButtonData2) buttonViewModel.item) != null) {
                    buttonClickableFlag = buttonData.clickableIfDisabled;
                } else {
                    buttonClickableFlag = null;
                }
                // safeUnbox turns a missing clickableIfDisabled into false rather than throwing on
                // null.
                buttonClickableWhenDisabled = ViewDataBinding.safeUnbox(buttonClickableFlag);
            } else {
                buttonClickableWhenDisabled = false;
            }
            ButtonData2 primaryData;
            if ((161 & dirtyFlags) != 0 && buttonViewModel != null && (primaryData = (ButtonData2) buttonViewModel.item) != null) {
                primaryButtonText = primaryData.text;
            } else {
                primaryButtonText = null;
            }
            ButtonData2 secondaryData;
            if ((193 & dirtyFlags) != 0 && buttonViewModel != null && (secondaryData = (ButtonData2) buttonViewModel.item) != null) {
                secondaryButtonText = secondaryData.subText;
            } else {
                secondaryButtonText = null;
            }
            if ((145 & dirtyFlags) != 0) {
                ButtonData2 buttonData;
                Integer buttonColorValue;
                if (buttonViewModel != null && (buttonData = (ButtonData2) buttonViewModel.item) != null) {
                    buttonColorValue = buttonData.color;
                } else {
                    buttonColorValue = null;
                }
                // A null colour unboxes to 0, and that 0 is still passed to setGradientColor.
                buttonColor = ViewDataBinding.safeUnbox(buttonColorValue);
            } else {
                buttonColor = 0;
            }
            if ((137 & dirtyFlags) != 0) {
                ButtonData2 buttonData;
                Boolean localEnabled;
                if (buttonViewModel != null && (buttonData = (ButtonData2) buttonViewModel.item) != null) {
                    localEnabled = buttonData.enabled;
                } else {
                    localEnabled = null;
                }
                buttonEnabled = ViewDataBinding.safeUnbox(localEnabled);
            } else {
                buttonEnabled = false;
            }
        } else {
            buttonEnabled = false;
            stateDependentAttributeVisibility = 0;
            buttonClickableWhenDisabled = false;
            buttonColor = 0;
            primaryButtonText = null;
            secondaryButtonText = null;
        }
        // Each setter is guarded by the same mask that computed its value, so defaults from
        // skipped branches are never applied. Example: fieldId 76 sets bit 8, only mask 137
        // matches, and only setEnabled runs.
        if ((dirtyFlags & 128) != 0) {
            this.button.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 131) != 0) {
            this.button.setVisibility(stateDependentAttributeVisibility);
        }
        if ((dirtyFlags & 133) != 0) {
            this.button.setClickableIfDisabled(buttonClickableWhenDisabled);
        }
        if ((dirtyFlags & 137) != 0) {
            this.button.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 145) != 0) {
            this.button.setGradientColor(buttonColor);
        }
        if ((161 & dirtyFlags) != 0) {
            // Null or empty primary text leaves the button's earlier text and skips refreshViews,
            // while the subtext below is always written, null included.
            if (!TextUtils.isEmpty(primaryButtonText)) {
                this.button.setButtonPrimaryText(primaryButtonText);
                this.button.refreshViews();
            }
        }
        if ((193 & dirtyFlags) != 0) {
            this.button.setButtonSubText(secondaryButtonText);
        }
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
            // 128 lies in every mask, so the next pass recomputes and applies all attributes and
            // reattaches the click listener.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (759 != variableId) {
            return false;
        }
        setViewModel((ButtonViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(ButtonViewModel ViewModel) {
        // Observes the new model as local field 0, so its property ids reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ButtonViewModel buttonViewModel = (ButtonViewModel) object;
        // fieldId 0 marks the whole view model dirty; an id outside the listed ones returns false
        // and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else if (fieldId == 293) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
        } else if (fieldId == 107) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
        } else if (fieldId == 76) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
        } else if (fieldId == 219) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
        } else if (fieldId == 81) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
        } else if (fieldId != 79) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
        }
        return true;
    }
}
