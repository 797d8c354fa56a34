/*
 * Binds an address tag view model to a layout made of an included tag row and a text input field,
 * and shows the field only while the row's tag equals the currently selected tag. setViewmodel and
 * the onChange handlers set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock, recomputes only the values whose bits are set, and pushes
 * them into tagLayout and textLayout. Observables are registered by local field id (0 selected-tag
 * LiveData, 1 tagLayout, 2 tag model, 3 view model, 4 text model), and each id maps to one dirty
 * bit; the included row's own bindings are executed at the end of every pass.
 */
package com.library.zomato.ordering.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.application.zomato.R;
import com.application.zomato.login.v2.FocusChangeHandler;
import com.library.zomato.ordering.order.address.v2.models.AddressTag;
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithSelection;
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTagTextViewModel;
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTagItem;
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTextFieldViewModel;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

public class LayoutLocationTagItemWithTextBindingImpl extends LayoutLocationTagItemWithTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit set of pending work: 1 selected-tag LiveData, 2 tagLayout, 4 tag model, 8 view model, 16
     * text model, 32 full invalidation; every read and write is under synchronized(this), since
     * observer callbacks may set bits while a pass runs.
     */
    private long mDirtyFlags;

    static {
        // Three binding slots: 0 the root ConstraintLayout, 1 the text field, 2 the included tag
        // row; the include is declared on the root view (index 0) and its binding lands in slot 2.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_location_tag_item"}, new int[]{2}, new int[]{R.layout.layout_location_tag_item});
        sViewsWithIds = null;
    }

    public LayoutLocationTagItemWithTextBindingImpl(DataBindingComponent bindingComponent, View v) {
        // mapBindings walks the inflated view tree once and fills the three slots that the private
        // constructor casts below.
        this(bindingComponent, v, mapBindings(bindingComponent, v, 3, sIncludes, sViewsWithIds));
    }

    private LayoutLocationTagItemWithTextBindingImpl(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        // Five local fields are reserved, matching the five ids dispatched in onFieldChange; slot
        // 2 becomes tagLayout and slot 1 becomes textLayout.
        super(bindingComponent, v, 5, (LayoutLocationTagItemBinding) bindings[2], (ZTextInputField) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included row as a child binding of this one.
        setContainedBinding(this.tagLayout);
        this.textLayout.setTag(null);
        setRootTag(v);
        // Replaces the all-ones start value with only the full-invalidation bit, so the first pass
        // recomputes every value.
        invalidateAll();
    }

    /**
     * Field ids other than 0 are ignored and return false; id 0 marks the whole object as changed,
     * here by setting bit 2, and the other handlers follow the same pattern with their own bit.
     */
    private boolean onChangeTagLayout(LayoutLocationTagItemBinding layoutLocationTagItemBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewmodel(AddressTagTextViewModel viewmodel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewmodelTagModel(AddressTagItem addressTagItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Runs when the observed selected-tag LiveData emits; bit 1 is in masks 61 and 45 only, so the
     * pass recomputes the text field's visibility and leaves its text values alone.
     */
    private boolean onChangeViewmodelTagModelSelectedTag(LiveData<AddressTag> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewmodelTextModel(AddressTextFieldViewModel addressTextFieldViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a change arriving during the pass
        // sets fresh bits and causes another rebind instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AddressTagTextViewModel viewModel = this.mViewmodel;
        AddressTagItem model = null;
        int viewVisibility = 0;
        String hint = null;
        String textFieldText = null;
        FocusChangeHandler textFieldFocusListener = null;
        TextWatcher textWatcher = null;
        boolean hintEnabled = false;
        // 61 = 32|16|8|4|1, every bit that feeds a computed value; a change of tagLayout alone
        // (bit 2) skips all recomputation and only re-executes the included row at the end.
        if ((61 & dirtyFlags) != 0) {
            // 45 = 32|8|4|1 covers everything the visibility depends on: the view model, its tag
            // model and the selected-tag LiveData.
            if ((45 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    model = viewModel.tagModel;
                }
                // Re-registering local field 2 on each pass moves the observer from the old tag
                // model to the current one; a null model leaves nothing registered.
                updateRegistration(2, model);
                LiveData<AddressTag> selectedAddressTag = null;
                AddressTag addressTag = null;
                if (model != null) {
                    AddressTagWithSelection tagWithSelection = model.getSelectedTag();
                    if (tagWithSelection != null) {
                        selectedAddressTag = tagWithSelection.getSelectedAddressTag();
                    }
                    AddressTagWithSelection tagWithSelection2 = model.getSelectedTag();
                    if (tagWithSelection2 != null) {
                        addressTag = tagWithSelection2.getAddressTag();
                    }
                }
                // Observing the LiveData here is what later triggers
                // onChangeViewmodelTagModelSelectedTag; the observation uses the lifecycle owner
                // that setLifecycleOwner also hands to the tag row.
                updateLiveDataRegistration(0, selectedAddressTag);
                AddressTag selectedAddressTag2 = selectedAddressTag != null ? selectedAddressTag.getValue() : null;
                // A null tag gives false. A tag equal to the LiveData's current value gives true
                // and visibility 0 (View.VISIBLE); otherwise visibility is 8 (View.GONE).
                boolean equals = addressTag != null ? addressTag.equals(selectedAddressTag2) : false;
                if ((dirtyFlags & 45) != 0) {
                    dirtyFlags |= equals ? 128 : 64;
                }
                viewVisibility = equals ? 0 : 8;
            }
            // 56 = 32|16|8: the text field values depend only on the view model and its text
            // model; with a null text model they stay null or false and are still applied below.
            if ((dirtyFlags & 56) != 0) {
                AddressTextFieldViewModel textModel = null;
                if (viewModel != null) {
                    textModel = viewModel.textModel;
                }
                updateRegistration(4, textModel);
                if (textModel != null) {
                    hint = textModel.getHint();
                    textFieldText = textModel.getText();
                    textFieldFocusListener = textModel.getFocusListener();
                    textWatcher = textModel.getTextWatcher();
                    hintEnabled = textModel.isHintEnabled();
                }
            }
        }
        // 44 = 32|8|4: the row receives the tag model when the model or the view model changes,
        // but not on selected-tag emissions.
        if ((dirtyFlags & 44) != 0) {
            this.tagLayout.setViewmodel(model);
        }
        // All five text-field values are written together whenever bit 8, 16 or 32 is set, so a
        // missing text model clears hint, text, listener and watcher at once.
        if ((56 & dirtyFlags) != 0) {
            this.textLayout.setHint(hint);
            this.textLayout.setHintEnabled(hintEnabled);
            this.textLayout.setEditTextFocusListener(textFieldFocusListener);
            this.textLayout.setTextWatcher(textWatcher);
            this.textLayout.setTextWithSelection(textFieldText);
        }
        if ((dirtyFlags & 45) != 0) {
            this.textLayout.setVisibility(viewVisibility);
        }
        // Runs the included row's own pending bindings inside this pass, which is the only work
        // done when just bit 2 was set.
        ViewDataBinding.executeBindingsOn(this.tagLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Pending when this binding has dirty bits or when the included row reports its own
        // pending work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.tagLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Setting only bit 32 selects every branch in executeBindings, because each mask contains
        // 32; the included row is invalidated as well.
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.tagLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewmodelTagModelSelectedTag((LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeTagLayout((LayoutLocationTagItemBinding) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewmodelTagModel((AddressTagItem) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewmodel((AddressTagTextViewModel) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onChangeViewmodelTextModel((AddressTextFieldViewModel) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner to the included row so any LiveData it observes follows the same
        // lifecycle.
        this.tagLayout.setLifecycleOwner(owner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 762 is handled, the same id setViewmodel reports through
        // notifyPropertyChanged; any other id returns false.
        if (762 != variableId) {
            return false;
        }
        setViewmodel((AddressTagTextViewModel) variable);
        return true;
    }

    @Override // com.library.zomato.ordering.databinding.LayoutLocationTagItemWithTextBinding
    public void setViewmodel(@Nullable AddressTagTextViewModel Viewmodel) {
        // Registers the new view model as local field 3, dropping the observer on the previous
        // one, before storing it and setting bit 8.
        updateRegistration(3, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }
}
