/*
 * Binds a ResBeenHereViewModel to a row made of one IconFont and two NitroTextViews. setVariable
 * or an observed field change sets bits in dirtyFlags, and executeBindings later reads and clears
 * those bits, then updates only the views those bits affect. Bit 1 stands for the whole view
 * model, and bits 2, 4 and 8 mark single observed fields that feed the title, the subtitle and the
 * icon colour. Bit 16 asks for the one-time click listener setup. The view model is stored in the
 * inherited data field and observed through local slot 0.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;
import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.newRestaurant.models.ResBeenHereData;
import com.application.zomato.newRestaurant.viewmodel.ResBeenHereViewModel;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.IconFont;
import payments.zomato.ViewBindingExtensionsKt;

public final class BeenHereBinding extends MultiViewBinding implements CallbackClickListener.ClickCallback {
    /**
     * Pending-change bitmask, read and read-and-cleared under the instance lock by
     * hasPendingBindings and executeBindings.
     */
    public long dirtyFlags;
    public final CallbackClickListener clickListener;

    public BeenHereBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings with 4 slots and no id table returns the root at index 0 and the three
        // content views at indexes 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    // The mapped views are needed before the superclass is constructed.
    private BeenHereBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes primaryView (the icon), slot 2 becomes secondaryView (the subtitle) and
        // slot 1 becomes tertiaryView (the title); slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, (IconFont) bindings[3], (NitroTextView) bindings[2], (NitroTextView) bindings[1]);
        // Starts at -1, but invalidateAll at the end of the constructor replaces it with 16 before
        // any binding pass.
        this.dirtyFlags = -1;
        ((IconFont) this.primaryView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((NitroTextView) this.secondaryView).setTag(null);
        ((NitroTextView) this.tertiaryView).setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick; this listener is attached to
        // primaryView only when bit 16 is processed.
        this.clickListener = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is set. The next executeBindings therefore attaches the click listener,
            // and it also recomputes the title, subtitle and colour, because the masks 19
            // (16+2+1), 21 (16+4+1) and 25 (16+8+1) all include 16.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 762 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (762 != variableId) {
            return false;
        }
        ResBeenHereViewModel viewModel = (ResBeenHereViewModel) variable;
        // Registers the model in local slot 0, so its property changes come back through
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.data = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed. Field 0 sets bit 1, which all three value masks share. Fields
        // 705, 644 and 32 set bits 2, 4 and 8. For example, field 644 sets bit 4: 4 & 21 is
        // nonzero but 4 & 19 and 4 & 25 are zero, so only the subtitle is rebound.
        if (localFieldId != 0) {
            return false;
        }
        ResBeenHereViewModel viewModel = (ResBeenHereViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 705) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 644) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 32) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during the pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResBeenHereViewModel data = (ResBeenHereViewModel) this.data;
        int textColor = 0;
        String title;
        String subTitle;
        // 31 covers all five bits. With none set, title and subtitle stay null and no view is
        // touched below.
        if ((dirtyFlags2 & 31) != 0) {
            // A missing beenHereData or a null title becomes an empty string. A null model leaves
            // title null, and that null is still bound whenever mask 19 matches.
            if ((dirtyFlags2 & 19) != 0 && data != null) {
                ResBeenHereData beenHereData = data.getBeenHereData();
                if (beenHereData != null) {
                    title = beenHereData.getTitle();
                    if (title == null) {
                        title = "";
                    }
                } else {
                    title = "";
                }
            } else {
                title = null;
            }
            if ((dirtyFlags2 & 21) != 0 && data != null) {
                ResBeenHereData beenHereData = data.getBeenHereData();
                if (beenHereData != null) {
                    subTitle = beenHereData.getSubTitle();
                    if (subTitle == null) {
                        subTitle = "";
                    }
                } else {
                    subTitle = "";
                }
            } else {
                subTitle = null;
            }
            if ((dirtyFlags2 & 25) != 0 && data != null) {
                ResBeenHereData beenHereData = data.getBeenHereData();
                boolean beenHereMarked = false;
                if (beenHereData != null) {
                    beenHereMarked = beenHereData.isBeenHereMarked();
                }
                // A marked entry uses the green colour and an unmarked one the disabled colour; a
                // null model leaves textColor at 0, which is still applied under mask 25.
                textColor = ResourceHelper.getColor(beenHereMarked ? R.color.sushi_color_green : R.color.sushi_color_disabled);
            }
        } else {
            title = null;
            subTitle = null;
        }
        if ((dirtyFlags2 & 16) != 0) {
            ((IconFont) this.primaryView).setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags2 & 25) != 0) {
            ((IconFont) this.primaryView).setTextColor(textColor);
        }
        if ((dirtyFlags2 & 21) != 0) {
            ViewBindingExtensionsKt.bindTextAndColor((NitroTextView) this.secondaryView, subTitle, null);
        }
        if ((dirtyFlags2 & 19) != 0) {
            ViewBindingExtensionsKt.bindTextAndColor((NitroTextView) this.tertiaryView, title, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ResBeenHereViewModel data = (ResBeenHereViewModel) this.data;
        if (data != null) {
            data.getClass();
        }
    }
}
