/*
 * Binds a rating row, made of a RatedView, a NitroTextView and a title NitroTextView, to an
 * observed Snippet that setVariable stores in mObject. The first two views are handed to
 * ContentBinding as mFirstView and mSecondView. Replacing the snippet sets bit 0x1, and changes to
 * fields 465, 450, 703 and 512 set 0x2 through 0x10. invalidateAll sets 0x20. executeBindings
 * clears the bits under the lock and calls only the getters whose masks match.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.databinding.ContentBinding;
import com.zomato.ui.android.nitro.snippets.Snippet;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.rating.RatedView;

public final class RatedTextBinding extends ContentBinding {

    public long dirtyFlags = -1L;

    public final NitroTextView titleView;

    public RatedTextBinding(DataBindingComponent bindingComponent, View rootView) {
        // Four views: 0 is the root LinearLayout, 1 the RatedView stored as mFirstView, 2 the
        // NitroTextView stored as mSecondView and 3 titleView.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4, null, null));
    }

    private RatedTextBinding(DataBindingComponent bindingComponent, View rootView,
                             Object[] bindings) {
        super(bindingComponent, rootView, 1, (RatedView) bindings[1], (NitroTextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView = (NitroTextView) bindings[3];
        this.titleView.setTag(null);
        ((RatedView) mFirstView).setTag(null);
        ((NitroTextView) mSecondView).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int objectGetLayoutResId = 0;
        float objectGetRating = 0f;
        Snippet object = (Snippet) this.mObject;
        CharSequence objectGetTitleText = null;
        CharSequence objectGetSubtitleText = null;

        // Each getter runs only for its own bit plus 0x1 and 0x20. Field 465 refreshes
        // layoutResId, 450 the rating, 703 the title text and 512 the subtitle text. With a null
        // snippet the rating stays 0f and both texts stay null.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x23L) != 0 && object != null) {
                    // read object.layoutResId
                    objectGetLayoutResId = object.getLayoutResId();
                }
                if ((dirtyFlags & 0x29L) != 0 && object != null) {
                    // read object.titleText
                    objectGetTitleText = object.getTitleText();
                }
                if ((dirtyFlags & 0x25L) != 0 && object != null) {
                    // read object.rating
                    objectGetRating = object.getRating();
                }
                if ((dirtyFlags & 0x31L) != 0 && object != null) {
                    // read object.subtitleText
                    objectGetSubtitleText = object.getSubtitleText();
                }
        }
        // titleView receives getSubtitleText, while mSecondView further down receives
        // getTitleText.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, objectGetSubtitleText);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            ((RatedView) this.mFirstView).setVisibility(objectGetLayoutResId);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            ((RatedView) this.mFirstView).setRating(objectGetRating);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText((NitroTextView) this.mSecondView, objectGetTitleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask, so this forces all four values to be reread.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        Snippet snippet = (Snippet) object;
        // Other field ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 465) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
        } else if (fieldId == 450) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
        } else if (fieldId == 703) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
        } else {
            if (fieldId != 512) {
                return false;
            }
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        // No separate setter exists here: id 759 registers the snippet in slot 0, stores it, sets
        // 0x1, notifies and requests a rebind inline.
        if (759 == variableId) {
            Snippet object = (Snippet) variable;
            updateRegistration(0, object);
            this.mObject = object;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(759);
            super.requestRebind();
            handled = true;
        }
        return handled;
    }
}
