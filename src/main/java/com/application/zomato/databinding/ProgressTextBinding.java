/*
 * Binds a ReviewHighlightViewModel, stored as the parent's mObject, to a label, a progress bar and
 * their container. setVariable for id 136 or a property change on the item sets dirty bits: 0x1
 * for the item, 0x2 for field 614, 0x4 for field 705 and 0x8 for a full refresh. executeBindings
 * derives three values under separate masks. Container visibility uses 0xb, the label text built
 * from the item's text and a percentage uses 0xd, and the progress value uses 0x9. Each view is
 * then updated only when its own mask is hit.
 */
package com.application.zomato.databinding;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewHighlightViewModel;
import com.zomato.ui.android.utils.SpannableTextUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;

import unnamed.ViewBuilderUtils;

public final class ProgressTextBinding extends ContentBinding {

    public final ConstraintLayout container;
    public long mDirtyFlags;

    public ProgressTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots with no includes or id table: 0 is the container, 1 the text view and 2 the
        // progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ProgressTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ZTextView) bindings[1]
                , (ProgressBar) bindings[2]
        );
        this.mDirtyFlags = -1L;
        ((ZTextView) this.mFirstView).setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        ((ProgressBar) this.mSecondView).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask below, so the first pass sets visibility, text and
            // progress together.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        // Only variable id 136 is accepted; the item is registered in slot 0 before it is stored,
        // so later property changes reach onChangeObject.
        if (136 == variableId) {
            ReviewHighlightViewModel item = (ReviewHighlightViewModel) variable;
            updateRegistration(0, item);
            this.mObject = item;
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
                return onChangeObject((ReviewHighlightViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObject(ReviewHighlightViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 614) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 705) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewHighlightViewModel object = (ReviewHighlightViewModel) this.mObject;
        // Starts at 0 and stays 0 when nothing is dirty; in that case no setter below runs,
        // because every mask is then zero.
        int viewVISIBLEViewGONE = 0;
        int objectProgress;
        SpannableString textText2;

        if ((dirtyFlags & 0xfL) != 0) {
            long visibilityFlags = dirtyFlags & 0xbL;
            int containerVisibility;
            if (visibilityFlags != 0) {
                // shown when there is a text or the progress is zero
                boolean showContainer = object != null && (!TextUtils.isEmpty(object.text) || object.progress == 0);
                if (visibilityFlags != 0) {
                    if (showContainer) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                containerVisibility = showContainer ? View.VISIBLE : View.GONE;
            } else {
                // Never applied, because the container setter below is guarded by the same 0xb
                // mask.
                containerVisibility = 0;
            }
            if ((dirtyFlags & 0xdL) != 0 && object != null) {
                ForegroundColorSpan span = new ForegroundColorSpan(ResourceHelper.getColor(R.color.z_color_blue));
                // The label is put together from object.text with " -" and " ", plus progress with
                // "%", and a blue ForegroundColorSpan is passed to applyStyles with the two parts.
                textText2 = SpannableTextUtils.applyStyles(ViewBuilderUtils.appendThreeAndBuild(new StringBuilder(), object.text, " -", " "),
                        ViewBuilderUtils.appendIntAndBuild(new StringBuilder(), object.progress, "%"), span);
            } else {
                textText2 = null;
            }
            if ((dirtyFlags & 0x9L) != 0 && object != null) {
                // This local briefly holds the progress value; it is copied to objectProgress and
                // then overwritten with the container visibility.
                viewVISIBLEViewGONE = object.progress;
            }
            objectProgress = viewVISIBLEViewGONE;
            viewVISIBLEViewGONE = containerVisibility;
        } else {
            objectProgress = 0;
            textText2 = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText((ZTextView) this.mFirstView, textText2);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.container.setVisibility(viewVISIBLEViewGONE);
        }
        // Progress is pushed only for a new item or a full refresh, because no property bit
        // belongs to mask 0x9 alone.
        if ((dirtyFlags & 0x9L) != 0) {
            ((ProgressBar) this.mSecondView).setProgress(objectProgress);
        }
    }
}
