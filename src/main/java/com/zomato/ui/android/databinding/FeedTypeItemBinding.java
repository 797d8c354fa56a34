/*
 * Binds one feed type row, an icon font glyph plus a label, to an observed FeedTypeViewModel held
 * in mFeedTypeData. setFeedTypeData or a field-0 change on the model sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings clears these bits under the lock. When either bit is
 * set, it resolves the glyph string, label string and color from data.feedType through
 * ResourceHelper and applies all three.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.ui.android.snippets.feed.FeedTypeView;
import com.zomato.ui.atomiclib.atom.IconFont;

public final class FeedTypeItemBinding extends FeedTypeViewBinding {

    /**
     * The initial -1L is replaced with 0x2 by the constructor's invalidateAll, so the first pass
     * binds everything.
     */
    public long dirtyFlags = -1L;

    public final IconFont iconView;

    public final NitroTextView textView;

    public FeedTypeItemBinding(DataBindingComponent bindingComponent, View rootView) {
        // Three views: index 0 is the root LinearLayout, 1 the IconFont and 2 the NitroTextView.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 3, null, null));
    }

    private FeedTypeItemBinding(DataBindingComponent bindingComponent, View rootView,
                                Object[] bindings) {
        super(bindingComponent, rootView);
        ((LinearLayout) bindings[0]).setTag(null);
        this.iconView = (IconFont) bindings[1];
        this.iconView.setTag(null);
        this.textView = (NitroTextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock keeps bits set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FeedTypeView.FeedTypeViewModel feedTypeData = mFeedTypeData;

        int feedTypeDataDataFeedTypeColorGetColor = 0;
        String feedTypeDataDataFeedTypeImgTextIdGetString = null;
        String feedTypeDataDataFeedTypeTextResourceGetString = null;

        // A null view model, data or feedType leaves both strings null and the color at 0, a fully
        // transparent ARGB value. The icon text and label are therefore set to null rather than
        // keeping earlier values.
        if ((dirtyFlags & 0x3L) != 0 && feedTypeData != null) {
                // read feedTypeData.data.feedType.color
                FeedTypeView.FeedTypeData feedTypeDataData = feedTypeData.data;
                if (feedTypeDataData != null) {
                    FeedType feedTypeDataDataFeedType = feedTypeDataData.feedType;
                    if (feedTypeDataDataFeedType != null) {
                        feedTypeDataDataFeedTypeColorGetColor = ResourceHelper.getColor(feedTypeDataDataFeedType.color);
                    }
                }
                // read feedTypeData.data.feedType.textResource
                FeedTypeView.FeedTypeData feedTypeDataData1 = feedTypeData.data;
                FeedType feedTypeDataDataFeedType1;
                if (feedTypeDataData1 != null && (feedTypeDataDataFeedType1 = feedTypeDataData1.feedType) != null) {
                    feedTypeDataDataFeedTypeTextResourceGetString = ResourceHelper.getString(feedTypeDataDataFeedType1.textResource);
                }
                // read feedTypeData.data.feedType.imgTextId
                FeedTypeView.FeedTypeData feedTypeDataData2 = feedTypeData.data;
                if (feedTypeDataData2 != null) {
                    FeedType feedTypeDataDataFeedType2 = feedTypeDataData2.feedType;
                    if (feedTypeDataDataFeedType2 != null) {
                        feedTypeDataDataFeedTypeImgTextIdGetString = ResourceHelper.getString(feedTypeDataDataFeedType2.imgTextId);
                    }
                }
        }
        // All three setters share mask 0x3, so any change rebinds the whole row.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.iconView, feedTypeDataDataFeedTypeImgTextIdGetString);
            this.iconView.setTextColor(feedTypeDataDataFeedTypeColorGetColor);
            TextViewBindingAdapter.setText(this.textView, feedTypeDataDataFeedTypeTextResourceGetString);
        }
    }

    @Override
    public final void setFeedTypeData(FeedTypeView.FeedTypeViewModel feedTypeData) {
        updateRegistration(0, feedTypeData);
        this.mFeedTypeData = feedTypeData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses id 759, the id that setVariable maps to setFeedTypeData.
        notifyPropertyChanged(759);
        super.requestRebind();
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
            // 0x2 is inside the 0x3 mask, so this alone forces a full rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        FeedTypeView.FeedTypeViewModel feedTypeData = (FeedTypeView.FeedTypeViewModel) object;
        // Only field 0 of slot 0 marks the row dirty; any other field id returns false with the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (759 == variableId) {
            setFeedTypeData((FeedTypeView.FeedTypeViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
