/*
 * Binds a label item view model to a row with a circular image and two texts. Setting the model,
 * or a whole-model change, sets bit 1 of mDirtyFlags. Changes to field ids 235, 248 and 638 set
 * bits 2, 4 and 8, and invalidateAll sets bit 16. executeBindings reads the model's data object
 * and updates each view only when its own field bit, the model bit or the full-refresh bit is set,
 * so a change to one field touches one view.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.red.screens.search.recyclerview.viewmodel.LabelViewModel;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class RedSearchItemBinding2 extends MultiViewBinding2 {
    public long mDirtyFlags = -1;

    public RedSearchItemBinding2(DataBindingComponent bindingComponent, View root) {
        // No id map is used, so all four slots come from the layout's binding tags, with slot 0 as
        // the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private RedSearchItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in the order 2, 1, 0, 3: firstView is slot 2, thirdView slot
        // 1, fourthView the root and secondView slot 3. The tag clears below follow those fields.
        super(bindingComponent, root, (ZTextView) bindings[2], (ZCircularImageView) bindings[1], (RelativeLayout) bindings[0], (ZTextView) bindings[3]);
        ((ZTextView) this.firstView).setTag(null);
        ((ZCircularImageView) this.thirdView).setTag(null);
        ((RelativeLayout) this.fourthView).setTag(null);
        ((ZTextView) this.secondView).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is the bit above the four per-field bits, and every mask in executeBindings
            // includes it.
            this.mDirtyFlags = 16;
        }
        requestRebind();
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
        if (759 != variableId) {
            return false;
        }
        LabelViewModel ExtraView = (LabelViewModel) variable;
        // Registering in slot 0 routes the model's property changes into onFieldChange.
        updateRegistration(0, ExtraView);
        this.extraView = ExtraView;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeExtraView((LabelViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeExtraView(LabelViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 235) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 248) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 638) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        String extraViewDataImageTitle = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LabelViewModel extraView = (LabelViewModel) this.extraView;
        String extraViewDataTagName = null;
        String extraViewDataImageLeftImagePlaceholder = null;
        // Mask 19 is 16 | 2 | 1. Example: a change to field 235 gives flags 2; 2 & 19 = 2 reloads
        // the image, while 2 & 25 and 2 & 21 are 0, so neither text is reset.
        if ((dirtyFlags & 19) != 0 && extraView != null) {
            extraViewDataImageLeftImagePlaceholder = extraView.getData().leftImagePlaceholder;
            // Null fields become empty strings, so each view gets a non-null value whenever the
            // model is present; a null model leaves them null instead.
            if (extraViewDataImageLeftImagePlaceholder == null) {
                extraViewDataImageLeftImagePlaceholder = "";
            }
        }
        // Mask 25 is 16 | 8 | 1, which selects the title bit.
        if ((dirtyFlags & 25) != 0 && extraView != null) {
            extraViewDataImageTitle = extraView.getData().imageTitle;
            if (extraViewDataImageTitle == null) {
                extraViewDataImageTitle = "";
            }
        }
        // Mask 21 is 16 | 4 | 1, which selects the tag-name bit.
        if ((dirtyFlags & 21) != 0 && extraView != null) {
            extraViewDataTagName = extraView.getData().tagName;
            if (extraViewDataTagName == null) {
                extraViewDataTagName = "";
            }
        }
        if ((dirtyFlags & 21) != 0) {
            TextViewBindingAdapter.setText((ZTextView) this.firstView, extraViewDataTagName);
        }
        if ((dirtyFlags & 19) != 0) {
            ViewUtils2.loadImage(extraViewDataImageLeftImagePlaceholder, (ZCircularImageView) this.thirdView);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText((ZTextView) this.secondView, extraViewDataImageTitle);
        }
    }
}
