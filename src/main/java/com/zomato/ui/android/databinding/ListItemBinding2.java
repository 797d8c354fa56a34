/*
 * Concrete binding that fills a title text view and a description text view from a ZListItemData.
 * Setting the variable (id 136), or a whole-object change notice from the observed model, sets
 * dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings later
 * takes a snapshot of the flags, clears them under the lock and, if either bit is set, copies the
 * title, the description and the description visibility into the views. The order of the
 * mapBindings entries decides which mapped view receives which text.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.databinding.ContentBinding;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public final class ListItemBinding2 extends ContentBinding {
    public long mDirtyFlags;
    
    public ListItemBinding2(DataBindingComponent bindingComponent, View[] view) {
        // Three slots are mapped: index 0 is the root LinearLayout, and indices 1 and 2 are the
        // two text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ListItemBinding2(DataBindingComponent bindingComponent, View[] view, Object[] mapBindings) {
        // The argument order ties each mapped text view to the parent's view fields. Swapping
        // mapBindings[2] and mapBindings[1] would swap where the title and description appear.
        super(bindingComponent, view[0], 1, (NitroTextView)mapBindings[2], (NitroTextView)mapBindings[1]);
        // Every bit is set here, but invalidateAll below replaces the value with 2 before any bind
        // runs.
        this.mDirtyFlags = -1l;
        ((NitroTextView)this.mSecondView).setTag((Object)null);
        ((LinearLayout)mapBindings[0]).setTag((Object)null);
        ((NitroTextView)this.mFirstView).setTag((Object)null);
        this.setRootTag(view);
        // Queues the first full bind, so the views are filled even if setVariable is never called.
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // The flags are copied and cleared in one locked step. A change that arrives while binding
        // then sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0l;
        }
        int descriptionVisibility = 0;
        CharSequence titleText = null;
        CharSequence descriptionText = null;
        final ZListItemData mObject = (ZListItemData)super.mObject;
        // When the object is null, the defaults (visibility 0, which is VISIBLE, and null texts)
        // are still written below, so the views are cleared rather than left stale.
        if ((0x3L & mDirtyFlags) != 0x0L && mObject != null) {
            descriptionVisibility = mObject.getDescriptionVisibility();
            titleText = mObject.getTitleText();
            descriptionText = mObject.getDescriptionText();
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText((NitroTextView)this.mSecondView, descriptionText);
            ((NitroTextView)this.mSecondView).setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText((NitroTextView)this.mFirstView, titleText);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is covered by the 0x3 mask in executeBindings, so a full invalidation
            // rewrites all three view properties.
            this.mDirtyFlags = 2l;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        switch (n) {
            case 0: {
                ZListItemData data = (ZListItemData)o;
                // Only slot 0 is observed. Property id 0 means the whole object changed; a notice
                // for any individual property is ignored and returns false.
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1l;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public final boolean setVariable(int n, Object o) {
        // Only variable id 136 is handled. Returning false lets the caller know the id belongs
        // elsewhere.
        if (136 == n) {
            ZListItemData data = (ZListItemData)o;
            // Switches observation from the previous object to the new one, so its change notices
            // arrive at onFieldChange with n == 0.
            this.updateRegistration(0, data);
            this.mObject = data;
            synchronized (this) {
                this.mDirtyFlags |= 0x1l;
            }
            this.notifyPropertyChanged(136);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
