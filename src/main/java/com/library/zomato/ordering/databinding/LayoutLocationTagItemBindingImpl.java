/*
 * Concrete binding that drives one toggle button from an AddressTagItem. It sets the label text,
 * the click listener, the gradient color from the tag's enabled LiveData and the selected state
 * from the selected-tag LiveData. Three observables feed it through numbered slots: slot 0 is the
 * enabled LiveData, slot 1 the selected-tag LiveData and slot 2 the view model. Each slot has its
 * own dirty bit. executeBindings clears the bits and recomputes only the button properties whose
 * masks match, re-registering the LiveData it reads on each pass.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.application.zomato.R;
import com.library.zomato.ordering.order.address.v2.models.AddressTag;
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithSelection;
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTagItem;
import com.zomato.commons.helpers.CommonExtensions;
import com.zomato.ui.android.buttons.ZUKToggleButton;

public class LayoutLocationTagItemBindingImpl extends LayoutLocationTagItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits: 1 for enabled changed, 2 for selected tag changed, 4 for view model set or
     * changed, 8 for full invalidation. The constructor's -1 is overwritten by invalidateAll.
     */
    private long mDirtyFlags;

    public LayoutLocationTagItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // A single slot: the root view is itself the toggle button, so there are no includes and
        // no id lookups.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewmodel(AddressTagItem viewmodel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * LiveData change callbacks arrive with field id 0, so only that id sets bit 1 here.
     */
    private boolean onChangeViewmodelEnabled(LiveData<Boolean> viewmodelEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewmodelSelectedTag(LiveData<AddressTag> viewmodelSelectedTag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AddressTagItem addressTagItem = this.mViewmodel;
        String selectedText;
        String text;
        ZUKToggleButton.ToggleButtonClickListener clickListener;
        int gradientColor;
        boolean selected;
        // Mask 15 is any bit; 12 means view model or invalidation, 13 adds enabled, 14 adds
        // selected tag. For example, an enabled emission gives j equal to 1. Only the mask-13
        // branch then matches, so only the gradient color is recomputed and applied.
        if ((j & 15) != 0) {
            if ((j & 12) != 0 && addressTagItem != null) {
                AddressTagWithSelection addressTagWithSelection = addressTagItem.getSelectedTag();
                AddressTag addressTag = addressTagWithSelection != null ? addressTagWithSelection.getAddressTag() : null;
                // The text and the selected text both come from the same tag title; a missing
                // title becomes an empty string through orEmpty.
                selectedText = CommonExtensions.orEmpty(addressTag != null ? addressTag.getTitle() : null);
                AddressTagWithSelection addressTagWithSelection2 = addressTagItem.getSelectedTag();
                AddressTag addressTag2 = addressTagWithSelection2 != null ? addressTagWithSelection2.getAddressTag() : null;
                text = CommonExtensions.orEmpty(addressTag2 != null ? addressTag2.getTitle() : null);
                clickListener = addressTagItem.getToggleListener();
            } else {
                selectedText = null;
                text = null;
                clickListener = null;
            }
            if ((j & 13) != 0) {
                AddressTagWithSelection addressTagWithSelection = addressTagItem != null ? addressTagItem.getSelectedTag() : null;
                LiveData<Boolean> enabled = addressTagWithSelection != null ? addressTagWithSelection.getEnabled() : null;
                // Slot 0 now points at the current enabled LiveData, replacing any earlier one, so
                // its emissions reach onFieldChange as local field 0.
                updateLiveDataRegistration(0, enabled);
                // safeUnbox turns a null value into false, so an unset enabled state falls through
                // to the grey color.
                boolean isEnabled = ViewDataBinding.safeUnbox(enabled != null ? enabled.getValue() : null);
                if ((j & 13) != 0) {
                    j |= isEnabled ? 32 : 16;
                }
                // Red when enabled, grey otherwise, with the color resolved against the button's
                // context.
                gradientColor = ViewDataBinding.getColorFromResource(this.toggleButton, isEnabled ? R.color.sushi_red_500 : R.color.sushi_grey_400);
            } else {
                gradientColor = 0;
            }
            if ((j & 14) != 0) {
                AddressTag addressTag;
                LiveData<AddressTag> selectedAddressTag;
                if (addressTagItem != null) {
                    AddressTagWithSelection addressTagWithSelection = addressTagItem.getSelectedTag();
                    addressTag = addressTagWithSelection != null ? addressTagWithSelection.getAddressTag() : null;
                    AddressTagWithSelection addressTagWithSelection2 = addressTagItem.getSelectedTag();
                    selectedAddressTag = addressTagWithSelection2 != null ? addressTagWithSelection2.getSelectedAddressTag() : null;
                } else {
                    selectedAddressTag = null;
                    addressTag = null;
                }
                // Slot 1 tracks the selected-tag LiveData read on this pass, so a later emission
                // sets bit 2.
                updateLiveDataRegistration(1, selectedAddressTag);
                // This is a reference comparison, so the button counts as selected only when the
                // LiveData holds this very AddressTag object. When both sides are null, for
                // example with no view model, the result is also true.
                selected = (selectedAddressTag != null ? selectedAddressTag.getValue() : null) == addressTag;
            } else {
                selected = false;
            }
        } else {
            selectedText = null;
            text = null;
            gradientColor = 0;
            selected = false;
            clickListener = null;
        }
        // Each button property is applied only when its own mask matches, so unrelated emissions
        // leave it untouched.
        if ((j & 14) != 0) {
            this.toggleButton.setSelectedState(selected);
        }
        if ((j & 12) != 0) {
            this.toggleButton.setToggleButtonClickListener(clickListener);
            this.toggleButton.setText(text);
            this.toggleButton.setSelectedText(selectedText);
        }
        if ((j & 13) != 0) {
            this.toggleButton.setGradientColor(gradientColor);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is inside masks 12, 13, 14 and 15, so every button property is rebound on the
            // next pass.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object localObservable, int fieldId) {
        // Routes by slot number: 0 is enabled, 1 the selected tag and 2 the view model; any other
        // slot returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeViewmodel((AddressTagItem) localObservable, fieldId);
            }
            return onChangeViewmodelSelectedTag((LiveData) localObservable, fieldId);
        }
        return onChangeViewmodelEnabled((LiveData) localObservable, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 762 is consumed; for any other id the method returns false.
        if (762 != variableId) {
            return false;
        }
        setViewmodel((AddressTagItem) variable);
        return true;
    }

    @Override // com.library.zomato.ordering.databinding.LayoutLocationTagItemBinding
    public void setViewmodel(@Nullable AddressTagItem viewmodel) {
        // Registers the view model in slot 2, replacing any earlier one, before setting bit 4, so
        // later change notices come through onChangeViewmodel.
        updateRegistration(2, viewmodel);
        this.mViewmodel = viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    private LayoutLocationTagItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 3 is the count of observed slots used by onFieldChange; the single mapped view is the
        // toggle button.
        super(dataBindingComponent, view, 3, (ZUKToggleButton) objArr[0]);
        this.mDirtyFlags = -1L;
        this.toggleButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
