/*
 * Binds the save-address layout to an AddressSearchContract view model. It finds the layout's
 * views, watches three LiveData values from the model, and redraws the save button and its
 * progress view when they change. setViewmodel and onFieldChange only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. A click on the save button goes through mCallback5 to
 * _internalCallbackOnClick, which calls onResume on the current model.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import com.library.zomato.ordering.generated.callback.ClickCallbackListener;

public class LayoutSaveAddressBindingImpl extends LayoutSaveAddressBinding implements ClickCallbackListener.ClickCallback {

    /**
     * There are no included layouts. sViewsWithIds puts ten views found by id into slots 4 to 13
     * of the bindings array, while slots 0 to 3 hold the tagged views whose tags the constructor
     * clears.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.application.zomato.R.id.header, 4);
        sViewsWithIds.put(com.application.zomato.R.id.main_layout, 5);
        sViewsWithIds.put(com.application.zomato.R.id.mapless_toolbar, 6);
        sViewsWithIds.put(com.application.zomato.R.id.mapless_toolbar_close, 7);
        sViewsWithIds.put(com.application.zomato.R.id.mapless_toolbar_text, 8);
        sViewsWithIds.put(com.application.zomato.R.id.recycler_view, 9);
        sViewsWithIds.put(com.application.zomato.R.id.button_layout, 10);
        sViewsWithIds.put(com.application.zomato.R.id.seperator, 11);
        sViewsWithIds.put(com.application.zomato.R.id.saveShine, 12);
        sViewsWithIds.put(com.application.zomato.R.id.save_address_shimmer_view, 13);
    }
    /**
     * One click listener is built per binding, and executeBindings attaches it to the save button.
     */
    private final android.view.View.OnClickListener mCallback5;

    public LayoutSaveAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots, indexes 0 to 13, cover the highest index in sViewsWithIds and every cast
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutSaveAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: LiveData registrations 0, 1 and 2, used by
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.zomato.ui.atomiclib.atom.ZButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[7]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[8]
            , (com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zomato.ui.atomiclib.molecules.ShimmerView) bindings[13]
            , (android.view.View) bindings[12]
            , (com.zomato.ui.lib.snippets.separatornew.NitroZSeparator) bindings[11]
            );
        // The binding tags on these four views are cleared once mapBindings has found them.
        this.buttonSaveAddress.setTag(null);
        this.constraintLayout.setTag(null);
        this.progress.setTag(null);
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is passed to the listener, but _internalCallbackOnClick does not look at it.
        mCallback5 = new com.library.zomato.ordering.generated.callback.ClickCallbackListener(this, 1);
        // Marks every input dirty so the first pass reads all three LiveData values and fills
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 falls inside each mask executeBindings tests (0x1f, 0x19, 0x1e, 0x1c),
                // so every branch runs. It replaces pending bits rather than adding to them,
                // including the -1 start value.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 762 is accepted; it is the same id setViewmodel reports to
        // notifyPropertyChanged. A value of another type fails the cast with ClassCastException,
        // and any other id returns false with nothing stored.
        if (762 == variableId) {
            setViewmodel((com.library.zomato.ordering.order.address.v2.viewmodels.AddressSearchContract) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(com.library.zomato.ordering.order.address.v2.viewmodels.AddressSearchContract Viewmodel) {
        // The field is written first, then bit 0x8 sends the rebind through all three LiveData
        // branches, so each registration is switched to the new model's LiveData.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot used in executeBindings: 0 is buttonState, 1 is
        // saveButton and 2 is showButtonLoader. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelButtonState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelSaveButton((androidx.lifecycle.LiveData<com.zomato.ui.atomiclib.data.button.ButtonData>) object, fieldId);
            case 2 :
                return onChangeViewmodelShowButtonLoader((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelButtonState(androidx.lifecycle.LiveData<java.lang.Boolean> Viewmodel, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the binding dirty; any
        // other id returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSaveButton(androidx.lifecycle.LiveData<com.zomato.ui.atomiclib.data.button.ButtonData> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowButtonLoader(androidx.lifecycle.LiveData<java.lang.Boolean> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared in one locked step, so a change that arrives during the
            // update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.library.zomato.ordering.order.address.v2.viewmodels.AddressSearchContract viewmodel = mViewmodel;
        int buttonColor;
        boolean viewmodelShowButtonLoaderGetValueBoolean0;
        int progressVisibility;
        boolean buttonClickable;

        // 0x1f covers the five input bits: the three LiveData changes (0x1, 0x2, 0x4), a new model
        // (0x8) and a full refresh (0x10).
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means buttonState changed, the model was replaced, or a full refresh; a
            // saveButton or loader change alone leaves the colour as it is.
            long buttonStateDirtyFlags = dirtyFlags & 0x19L;
            if (buttonStateDirtyFlags != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelButtonState = null;
                if (viewmodel != null) {
                    // read viewmodel.buttonState
                    viewmodelButtonState = viewmodel.getPinVisibility();
                }
                // Registering slot 0 even with null detaches the observer from a previous model's
                // LiveData.
                updateLiveDataRegistration(0, viewmodelButtonState);
                // read viewmodel.buttonState.getValue().booleanValue()
                boolean viewmodelButtonStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelButtonState != null ? viewmodelButtonState.getValue() : null);
                if (buttonStateDirtyFlags != 0) {
                    dirtyFlags |= viewmodelButtonStateGetValue ? 0x40L : 0x20L;
                }
                // sushi_red_500 while buttonState is true, sushi_grey_200 otherwise.
                buttonColor = viewmodelButtonStateGetValue ? androidx.databinding.ViewDataBinding.getColorFromResource(this.buttonSaveAddress, com.application.zomato.R.color.sushi_red_500) : androidx.databinding.ViewDataBinding.getColorFromResource(this.buttonSaveAddress, com.application.zomato.R.color.sushi_grey_200);
            }
            else {
                buttonColor = 0;
            }
            // 0x1e includes the saveButton bit 0x2 because the button text below depends on the
            // loader value read in this branch.
            long showButtonLoaderDirtyFlags = dirtyFlags & 0x1eL;
            if (showButtonLoaderDirtyFlags != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowButtonLoader = null;
                if (viewmodel != null) {
                    // read viewmodel.showButtonLoader
                    viewmodelShowButtonLoader = (androidx.lifecycle.LiveData<java.lang.Boolean>) viewmodel.getShimmerTrigger();
                }
                updateLiveDataRegistration(2, viewmodelShowButtonLoader);
                // read viewmodel.showButtonLoader.getValue().booleanValue()
                viewmodelShowButtonLoaderGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowButtonLoader != null ? viewmodelShowButtonLoader.getValue() : null);
                if (showButtonLoaderDirtyFlags != 0) {
                    // 0x80 records that the loader is hidden, which is the only case in which the
                    // button text is read below; 0x100 records that it is shown.
                    if (viewmodelShowButtonLoaderGetValueBoolean0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= viewmodelShowButtonLoaderGetValueBoolean0 ? 0x400L : 0x200L;
                }
                // 0x1c means the loader changed, the model was replaced, or a full refresh; a
                // saveButton-only change skips this step. For example, a loader value of true
                // gives VISIBLE for the progress view and false for buttonClickable.
                if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewmodelShowButtonLoader ? View.VISIBLE : View.GONE
                    progressVisibility = viewmodelShowButtonLoaderGetValueBoolean0 ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read !viewmodelShowButtonLoader
                    buttonClickable = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewmodelShowButtonLoaderGetValueBoolean0));
                }
                else {
                    progressVisibility = 0;
                    buttonClickable = false;
                }
            }
            else {
                buttonClickable = false;
                viewmodelShowButtonLoaderGetValueBoolean0 = false;
                progressVisibility = 0;
            }
        }
        else {
            buttonColor = 0;
            buttonClickable = false;
            viewmodelShowButtonLoaderGetValueBoolean0 = false;
            progressVisibility = 0;
        }
        java.lang.String viewmodelSaveButtonGetValueGetText;
        // For example, a saveButton change (0x2) while the loader is false sets 0x80 above, so
        // getText is read here and shown on the button.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.lifecycle.LiveData<com.zomato.ui.atomiclib.data.button.ButtonData> viewmodelSaveButton = null;
            if (viewmodel != null) {
                // read viewmodel.saveButton
                viewmodelSaveButton = viewmodel.getButtonData();
            }
            // Slot 1 is re-registered only when this branch runs, that is, while the loader is
            // hidden.
            updateLiveDataRegistration(1, viewmodelSaveButton);
            com.zomato.ui.atomiclib.data.button.ButtonData viewmodelSaveButtonGetValue = null;
            if (viewmodelSaveButton != null) {
                // read viewmodel.saveButton.getValue()
                viewmodelSaveButtonGetValue = viewmodelSaveButton.getValue();
            }
            if (viewmodelSaveButtonGetValue != null) {
                // read viewmodel.saveButton.getValue().getText()
                viewmodelSaveButtonGetValueGetText = viewmodelSaveButtonGetValue.getText();
            }
            else {
                viewmodelSaveButtonGetValueGetText = null;
            }
        }
        else {
            viewmodelSaveButtonGetValueGetText = null;
        }
        long textDirtyFlags = dirtyFlags & 0x1eL;
        // the button shows no text while the loader is visible
        if (textDirtyFlags == 0 || viewmodelShowButtonLoaderGetValueBoolean0) {
            viewmodelSaveButtonGetValueGetText = null;
        }
        // Without a 0x1e bit the current text is kept. With the loader true, null clears the text.
        if (textDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSaveAddress, viewmodelSaveButtonGetValueGetText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The colour is written only for 0x19 bits, so a loader change keeps the current
            // colour.
            this.buttonSaveAddress.setButtonColor(buttonColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The listener and the clickable flag are set together, so while the loader shows, the
            // button keeps mCallback5 but is not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.buttonSaveAddress, mCallback5, buttonClickable);
            this.progress.setVisibility(progressVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // The model is read once into a local, so the null check and the call use the same
        // reference. With no model, a click does nothing.
        com.library.zomato.ordering.order.address.v2.viewmodels.AddressSearchContract viewmodel = mViewmodel;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.onResume();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
