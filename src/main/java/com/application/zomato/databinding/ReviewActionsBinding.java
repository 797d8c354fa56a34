/*
 * Binds a TagViewModel to a tag chip. The container gets the item's background, the text view gets
 * its text and colour, and the icon view is shown only while the item is checked. Two
 * CallbackClickListeners with source ids 1 and 2 send clicks back through
 * _internalCallbackOnClick: a container click calls onTagAdded and an icon click calls
 * onTagRemoved, both on the item's listener. Bit 0x1 marks a whole-object change, bits 0x2 to 0x10
 * mark single properties, and 0x20 marks invalidation.
 */
package com.application.zomato.databinding;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.review.display.viewmodel.TagViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ReviewActionsBinding extends ReviewBindingBase implements CallbackClickListener.ClickCallback {

    public long mDirtyFlags = -1L;
    public final LinearLayout container;
    /**
     * Source id 1 is attached to the container, so its clicks reach case 1.
     */
    public final CallbackClickListener mCallback32;
    /**
     * Source id 2 is attached to the icon view, so its clicks reach case 2.
     */
    public final CallbackClickListener mCallback33;

    public ReviewActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ReviewActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observation slot is reserved, and it is used by the item in slot 0.
        super(bindingComponent, root, 1
                , (ZIconFontTextView) bindings[2], (ZTextView) bindings[1]);
        ((ZIconFontTextView) this.mFirstView).setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        ((ZTextView) this.mSecondView).setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new CallbackClickListener(this, 1);
        // Both listeners exist before invalidateAll, so the first bind attaches non-null
        // listeners.
        mCallback33 = new CallbackClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 attaches the click listeners, because they do not depend on the
                // item.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        // Only id 136 is accepted; the item is stored in mObject and is read back both when
        // binding and when a click arrives.
        if (136 == variableId) {
            TagViewModel Item = (TagViewModel) variable;
            updateRegistration(0, Item);
            this.mObject = Item;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(136);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObject((TagViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field ids map to bits and masks as follows: 24 to 0x2 (background, mask 0x23), 686 to 0x4
     * (text, 0x25), 688 to 0x8 (text colour, 0x29) and 578 to 0x10 (checked, 0x31).
     */
    private boolean onChangeObject(TagViewModel Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 686) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 688) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 578) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null item leaves checked false, so the icon is GONE; the text and background stay null
        // and the colour stays 0.
        boolean Item__checked = false;
        int Item__textColor = 0;
        TagViewModel Item = (TagViewModel) mObject;
        String Item__text = null;
        GradientDrawable Item__background = null;
        int Item__checkedViewVISIBLEViewGONE = 0;

        // 0x3f covers the item and property bits plus the invalidation bit.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0 && Item != null) {
                // read Item.textColor
                Item__textColor = Item.getTextColor();
            }
            if ((dirtyFlags & 0x25L) != 0 && Item != null) {
                // read Item.text
                Item__text = Item.getText();
            }
            if ((dirtyFlags & 0x23L) != 0 && Item != null) {
                // read Item.background
                Item__background = Item.background;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (Item != null) {
                    // read Item.checked
                    Item__checked = Item.checked;
                }
                if(Item__checked) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read !Item.checked ? View.GONE : View.VISIBLE
                Item__checkedViewVISIBLEViewGONE = ((!Item__checked) ? (View.GONE) : (View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            ((ZIconFontTextView) this.mFirstView).setOnClickListener(mCallback33);
            this.container.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ((ZIconFontTextView) this.mFirstView).setVisibility(Item__checkedViewVISIBLEViewGONE);
        }
        // A null item passes a null background to the container.
        if ((dirtyFlags & 0x23L) != 0) {
            this.container.setBackground(Item__background);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText((ZTextView) this.mSecondView, Item__text);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ((ZTextView) this.mSecondView).setTextColor(Item__textColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to the CallbackClickListener when it was created.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                TagViewModel Item = (TagViewModel) mObject;

                boolean Item__nonNull = (Item != null);
                if (Item__nonNull) {
                    TagViewModel.TagActionListener listener = Item.getListener();
                    if (listener != null) {
                        listener.onTagRemoved(Item);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                TagViewModel Item = (TagViewModel) mObject;

                boolean Item__nonNull = (Item != null);
                if (Item__nonNull) {
                    TagViewModel.TagActionListener listener = Item.getListener();
                    if (listener != null) {
                        listener.onTagAdded(Item);
                    }
                }
                break;
            }
        }
    }
}
