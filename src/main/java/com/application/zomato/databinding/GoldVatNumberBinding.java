/*
 * Binds a GoldVATNumberVM to a layout that has an error text and a VAT input field. setVariable
 * and onFieldChange record what changed as bits in mDirtyFlags. executeBindings takes and clears
 * those bits under the lock, then updates only the views that depend on them. Bit 1 marks a new
 * view model or a whole-object change, bit 2 a change to field 172, and bit 4 the full refresh set
 * by invalidateAll.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.application.zomato.gold.newgold.cart.models.GoldVATNumberVM;
import com.application.zomato.gold.newgold.cart.models.GoldVatNumberTextWatcher;
import com.application.zomato.red.data.VatNumberModel;
import com.google.android.material.textfield.TextInputLayout;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;
import payments.zomato.ViewBindingExtensionsKt;

public final class GoldVatNumberBinding extends ButtonWithLoaderBinding {
    /**
     * Guarded by synchronized(this). Setters and change callbacks write it, and executeBindings
     * reads and resets it.
     */
    public long mDirtyFlags;
    public final ZTextView errorText;
    public final ZTextInputField vatInput;

    public GoldVatNumberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, null);
        // invalidateAll a few lines down overwrites this with 4, so the first pass runs every
        // update.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.errorText = (ZTextView) bindings[1];
        this.errorText.setTag(null);
        this.vatInput = (ZTextInputField) bindings[2];
        this.vatInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 759 is handled. Returning false tells data binding this layout has no
        // such variable.
        if (759 != variableId) {
            return false;
        }
        GoldVATNumberVM LoaderButton = (GoldVATNumberVM) variable;
        // Registers the model in observed slot 0, so its property changes arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, LoaderButton);
        this.loaderButton = LoaderButton;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GoldVATNumberVM viewModel = (GoldVATNumberVM) this.loaderButton;
        // 7 covers all three bits. If none is set, nothing is computed and every local stays null.
        long changedMask = 7L & dirtyFlags;
        GoldVatNumberTextWatcher textWatcher;
        String title;
        String errorMessage;
        if (changedMask != 0L) {
            // The watcher and title are rebuilt only for bits 1 or 4. For example, dirtyFlags 2
            // (only field 172 changed) skips this block and the later watcher update, so only the
            // error state is refreshed.
            if ((dirtyFlags & 5L) != 0L && viewModel != null) {
                textWatcher = new GoldVatNumberTextWatcher(viewModel);
                GoldVATNumberVM.Companion.VATNumberData data = viewModel.getVatNumberData();
                if (data != null) {
                    VatNumberModel model = data.getModel();
                    if (model != null) {
                        title = model.getTitle();
                        // Any missing link in the data → model → title chain yields an empty title
                        // rather than null.
                        if (title == null) {
                            title = "";
                        }
                    } else {
                        title = "";
                    }
                } else {
                    title = "";
                }
            } else {
                textWatcher = null;
                title = null;
            }
            if (viewModel != null) {
                GoldVATNumberVM.Companion.VATNumberData data = viewModel.getVatNumberData();
                // The error is shown only when the current state equals 200. Any other state, or
                // missing data, leaves the message empty.
                boolean hasError = data != null && data.getCurrentState() == 200;
                errorMessage = "";
                if (hasError) {
                    GoldVATNumberVM.Companion.VATNumberData currentData = viewModel.getVatNumberData();
                    if (currentData != null) {
                        VatNumberModel model = currentData.getModel();
                        if (model != null) {
                            String message = model.getErrorMessage();
                            if (message != null) {
                                errorMessage = message;
                            }
                        }
                    }
                }
            } else {
                // With no view model the message stays null, which the setError step treats the
                // same as an empty message.
                errorMessage = null;
            }
        } else {
            textWatcher = null;
            title = null;
            errorMessage = null;
        }
        if ((dirtyFlags & 5L) != 0L) {
            ViewBindingExtensionsKt.bindText(this.errorText, title, null);
            ZTextInputField input = vatInput;
            // A null watcher (no view model) skips setTextWatcher, so the input keeps whatever
            // watcher it had.
            if (input != null && textWatcher != null) {
                input.setTextWatcher(textWatcher);
            }
        }
        if (changedMask != 0L) {
            TextInputLayout input = vatInput;
            if (input != null) {
                // Null and empty messages both clear the error by passing an empty string.
                if (errorMessage == null || errorMessage.isEmpty()) {
                    input.setError("");
                } else {
                    input.setError(errorMessage);
                }
            }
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
            // Bit 4 alone satisfies both the 7 and 5 masks, so every view is rebound.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        GoldVATNumberVM viewModel = (GoldVATNumberVM) object;
        // Field id 0 is the data-binding id for a whole-object change, and it sets the same bit as
        // a new view model.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else {
            // Changes to any other field return false and trigger no rebind.
            if (fieldId != 172) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
        }
        return true;
    }
}
