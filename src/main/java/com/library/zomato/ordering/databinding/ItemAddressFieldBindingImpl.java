/*
 * Keeps an address text field in step with an AddressTextFieldContract. setData, or a change
 * notice from the data, sets a dirty bit and requests a rebind. executeBindings then copies the
 * hint, hint state, focus listener, text watcher, text and hint label onto the views. A click on
 * the overlay view goes through one ClickCallbackListener to the data's onClicked. mDirtyFlags is
 * shared by the setter, change callbacks and rebind, and is guarded by the object's monitor.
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

import com.application.zomato.login.v2.FocusChangeHandler;
import com.library.zomato.ordering.generated.callback.ClickCallbackListener;
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTextFieldContract;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;
import payments.zomato.ViewBindingExtensionsKt;

public class ItemAddressFieldBindingImpl extends ItemAddressFieldBinding implements ClickCallbackListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * The single click listener, source id 1, created once in the constructor and attached to
     * disabledView only on a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Bit 0x1 marks a data change and 0x2 a full refresh; -1 starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public ItemAddressFieldBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected: index 0 rootLayout, 1 the text field, 2 the hint label and 3
        // the disabled overlay, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAddressFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: only the data object is observed, in slot 0.
        super(bindingComponent, root, 1
            , (View) bindings[3]
            , (ZTextInputField) bindings[1]
            , (ZTextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.disabledView.setTag(null);
        this.editTextOtherAddress.setTag(null);
        this.hintView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, yet the 0x3 mask in executeBindings also matches it, so a full
                // refresh both reattaches the click listener and reapplies every data-driven
                // value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 136 is consumed, by routing it to setData; any other id returns false.
        if (136 == variableId) {
            setData((AddressTextFieldContract) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable AddressTextFieldContract Data) {
        // Observes the new data in slot 0, replacing any earlier registration, so its change
        // notices reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((AddressTextFieldContract) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(AddressTextFieldContract Data, int fieldId) {
        // Field id 0 means the whole object changed; other field ids return false and trigger
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets changes made during the view
            // updates schedule a new pass.
            mDirtyFlags = 0;
        }
        boolean dataHintEnabled = false;
        String dataTextHint = null;
        TextWatcher dataTextWatcher = null;
        FocusChangeHandler dataFocusListener = null;
        String dataHint = null;
        String dataText = null;
        AddressTextFieldContract data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data every local keeps its default: hint, text and label null,
                // hintEnabled false, and no focus listener or text watcher, so the views are
                // reset.
                if (data != null) {
                    // read data.textHint
                    dataTextHint = data.getTextHint();
                    // read data.hintEnabled
                    dataHintEnabled = data.isHintEnabled();
                    // read data.hint
                    dataHint = data.getHint();
                    // read data.focusListener
                    dataFocusListener = data.getFocusListener();
                    // read data.text
                    dataText = data.getText();
                    // read data.textWatcher
                    dataTextWatcher = data.getTextWatcher();
                }
        }
        // Only a full refresh reattaches the listener; it does not depend on data, because the
        // click reads mData at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.disabledView.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.editTextOtherAddress.setHint(dataHint);
            this.editTextOtherAddress.setHintEnabled(dataHintEnabled);
            this.editTextOtherAddress.setEditTextFocusListener(dataFocusListener);
            this.editTextOtherAddress.setTextWatcher(dataTextWatcher);
            this.editTextOtherAddress.setTextWithSelection(dataText);
            ViewBindingExtensionsKt.bindTextAndColor(this.hintView, dataTextHint, null);
        }
    }

    /**
     * Every click reaches this method, whatever sourceId it carries, and is forwarded to the
     * data's onClicked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        AddressTextFieldContract data = mData;

        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {

            data.onClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
