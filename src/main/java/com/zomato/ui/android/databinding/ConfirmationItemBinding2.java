/*
 * Binds one ConfirmationItemData to a vertical row of three text views, a separator and an action
 * button, and refreshes only the views whose inputs changed. Setting the data, or a
 * property-change event from it, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings
 * then takes a snapshot of the flags and clears them under the lock. It reads the needed fields
 * from item and writes only to views whose mask overlaps the snapshot. Bit 256 is the full refresh
 * from invalidateAll and bit 1 marks a replaced or wholly changed item, so every mask includes
 * both.
 */
package com.zomato.ui.android.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.confirmationitem.ConfirmationItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.ZUKButton;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public final class ConfirmationItemBinding2 extends ConfirmationItemBinding {
    /**
     * Bits: 1 item replaced or wholly changed, 2 title, 4 subtitle, 8 description, 16 button
     * visibility, 32 click listener, 64 enabled, 128 button title, 256 full refresh; each read and
     * write goes through synchronized(this).
     */
    public long mDirtyFlags;
    public final ZUKButton actionButton;
    public final NitroTextView topText;
    public final NitroTextView middleText;
    public final NitroTextView bottomText;
    public final NitroZSeparator separator;

    public ConfirmationItemBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1;
        // mapBindings collects the six bound views into an array indexed by binding position;
        // index 0 is the root LinearLayout, which is only untagged and not kept in a field.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.topText = (NitroTextView) bindings[1];
        this.topText.setTag(null);
        this.middleText = (NitroTextView) bindings[2];
        this.middleText.setTag(null);
        this.separator = (NitroZSeparator) bindings[3];
        this.separator.setTag(null);
        this.bottomText = (NitroTextView) bindings[4];
        this.bottomText.setTag(null);
        this.actionButton = (ZUKButton) bindings[5];
        this.actionButton.setTag(null);
        // setRootTag links the root view back to this binding so the library can find the binding
        // from the view.
        setRootTag(root);
        // invalidateAll replaces the starting -1 with 256, so the first executeBindings runs every
        // branch once.
        invalidateAll();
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (762 == variableId) {
            setData((ConfirmationItemData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setData(ConfirmationItemData Data) {
        // updateRegistration moves the change observer from the old item to Data before it is
        // stored, so the new item's property events reach onFieldChange as local field 0; bit 1
        // then makes every view mask match on the next pass.
        updateRegistration(0, Data);
        this.item = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered item, is observed; fieldId is the property id from
        // that item's change event.
        switch (localFieldId) {
            case 0:
                return onChangeItem((ConfirmationItemData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps each property id to the view bit it invalidates and returns true when the id is known.
     * Id 0 means the whole object changed and sets bit 1, which reaches every mask. Id 78 sets 144
     * = 128 + 16, so it refreshes the button title and the button visibility, while 84 sets only
     * 16. Unknown ids return false and leave the flags untouched.
     */
    private boolean onChangeItem(ConfirmationItemData item, int _localFieldId) {
        if (_localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (_localFieldId == 705) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (_localFieldId == 145) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (_localFieldId == 374) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (_localFieldId == 78) {
            synchronized (this) {
                this.mDirtyFlags |= 144;
            }
            return true;
        } else if (_localFieldId == 84) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (_localFieldId == 77) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (_localFieldId != 76) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String itemButtonTextandroidStringValue = null;
        // Snapshot and clear happen in one locked step, so a change that arrives during the pass
        // sets fresh bits for a later pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String itemTitleAndroidStringValue = null;
        View.OnClickListener itemClickListenerAndroidViewViewOnClickListenerValue = null;
        int itemDescriptionVisibility = 0;
        int itemTitleVisibility = 0;
        int itemSubtitleVisibility = 0;
        ConfirmationItemData item = this.item;
        boolean itemEnabled = false;
        String itemSubtitleAndroidStringValue = null;
        String itemDescriptionAndroidStringValue = null;
        int itemButtonTextVisibility = 0;
        // 511 combines every bit from 1 through 256, so the reads run on any pending change. Each
        // read also needs a non-null item; otherwise the defaults stay: null text, visibility 0
        // (View.VISIBLE) and enabled false.
        if ((511 & dirtyFlags) != 0) {
            if ((259 & dirtyFlags) != 0 && item != null) {
                itemTitleAndroidStringValue = item.title;
            }
            // Visibilities are recomputed together with their text, so a single-field change also
            // shows or hides the row.
            if ((265 & dirtyFlags) != 0 && item != null) {
                // Example: a null or empty description gives 8 (View.GONE) for the separator and
                // the bottom text; any other text gives 0.
                itemDescriptionVisibility = TextUtils.isEmpty(item.description) ? 8 : 0;
            }
            if ((259 & dirtyFlags) != 0 && item != null) {
                itemTitleVisibility = TextUtils.isEmpty(item.title) ? 8 : 0;
            }
            if ((261 & dirtyFlags) != 0 && item != null) {
                itemSubtitleVisibility = TextUtils.isEmpty(item.subtitle) ? 8 : 0;
            }
            if ((261 & dirtyFlags) != 0 && item != null) {
                itemSubtitleAndroidStringValue = item.subtitle;
            }
            if ((265 & dirtyFlags) != 0 && item != null) {
                itemDescriptionAndroidStringValue = item.description;
            }
            // 385 = 256 + 128 + 1: the button title is read on field 78, on an item change or on a
            // full refresh.
            if ((385 & dirtyFlags) != 0 && item != null) {
                itemButtonTextandroidStringValue = item.buttonText;
            }
            if ((273 & dirtyFlags) != 0 && item != null) {
                itemButtonTextVisibility = TextUtils.isEmpty(item.buttonText) ? 8 : 0;
            }
            if ((321 & dirtyFlags) != 0 && item != null) {
                itemEnabled = item.enabled;
            }
            if ((289 & dirtyFlags) != 0 && item != null) {
                itemClickListenerAndroidViewViewOnClickListenerValue = item.clickListener;
            }
        }
        if ((259 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topText, itemTitleAndroidStringValue);
            this.topText.setVisibility(itemTitleVisibility);
        }
        // Mask 257 (full refresh or item change) rewrites all four visibilities together; the
        // separator always takes the description's visibility.
        if ((257 & dirtyFlags) != 0) {
            this.topText.setVisibility(itemTitleVisibility);
            this.middleText.setVisibility(itemSubtitleVisibility);
            this.separator.setVisibility(itemDescriptionVisibility);
            this.bottomText.setVisibility(itemDescriptionVisibility);
        }
        if ((261 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.middleText, itemSubtitleAndroidStringValue);
            this.middleText.setVisibility(itemSubtitleVisibility);
        }
        if ((265 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomText, itemDescriptionAndroidStringValue);
            this.separator.setVisibility(itemDescriptionVisibility);
            this.bottomText.setVisibility(itemDescriptionVisibility);
        }
        // Button visibility depends on whether buttonText is empty but has its own bit 16, so
        // field 84 can toggle it without resetting the title.
        if ((273 & dirtyFlags) != 0) {
            this.actionButton.setVisibility(itemButtonTextVisibility);
        }
        if ((289 & dirtyFlags) != 0) {
            this.actionButton.setOnClickListener(itemClickListenerAndroidViewViewOnClickListenerValue);
        }
        if ((321 & dirtyFlags) != 0) {
            this.actionButton.setEnabled(itemEnabled);
        }
        if ((385 & dirtyFlags) != 0) {
            this.actionButton.setTitle(itemButtonTextandroidStringValue);
        }
    }
}
