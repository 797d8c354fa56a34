/*
 * Binds a list row to a ZListItemData kept in the inherited data field; the row has top and bottom
 * separators, an image and two text views held as the base's primary, secondary and tertiary
 * views. setVariable registers the item for property callbacks in slot 0 and raises dirty bit 1. A
 * whole-item notification also raises bit 1, and invalidateAll raises bit 2. When either bit is
 * present, executeBindings applies every value as one group: the description goes to the primary
 * view, the image URL to the secondary view and the title to the tertiary view.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.databinding.MultiViewBinding;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public final class ListItemSeparatorBindingImpl extends MultiViewBinding {
    /**
     * Initially -1, so the first pass writes all views. It is accessed only inside synchronized
     * blocks.
     */
    public long mDirtyFlags = -1L;
    public final NitroZSeparator topSeparator;
    public final NitroZSeparator bottomSeparator;

    public ListItemSeparatorBindingImpl(DataBindingComponent dataBindingComponent, View[] views) {
        // Six slots are mapped across the root views: 0 the row layout, 1 and 5 the separators, 2
        // the image, and 3 and 4 the text views.
        this(dataBindingComponent, views, ViewDataBinding.mapBindings(dataBindingComponent, views, 6, null, null));
    }

    private ListItemSeparatorBindingImpl(DataBindingComponent dataBindingComponent, View[] views, Object[] bindings) {
        // Slot 4 becomes the primary view, slot 2 the secondary and slot 3 the tertiary. Each is
        // cast back to NitroTextView or ImageView where it is used.
        super(dataBindingComponent, views[0], (NitroTextView) bindings[4], (ImageView) bindings[2], (NitroTextView) bindings[3]);
        ((NitroTextView) this.primaryView).setTag(null);
        ((ImageView) this.secondaryView).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.topSeparator = (NitroZSeparator) bindings[1];
        this.topSeparator.setTag(null);
        this.bottomSeparator = (NitroZSeparator) bindings[5];
        this.bottomSeparator.setTag(null);
        ((NitroTextView) this.tertiaryView).setTag(null);
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ZListItemData zListItemData = (ZListItemData) this.data;
        // Given defaults here because the null-item branch leaves them unassigned, so a null item
        // yields null description text and color 0.
        CharSequence descriptionText = null;
        int descriptionColor = 0;
        long changed = dirtyFlags & 3L;
        String imageUrl;
        int bottomSeparatorVisibility;
        boolean titleCenterHorizontal;
        int titleColor;
        int topSeparatorVisibility;
        int descriptionVisibility;
        CharSequence titleText;
        // Bit 1 or bit 2 triggers the read. With neither set, the else defaults are not written,
        // since the apply block tests the same mask.
        if (changed != 0L) {
            boolean showTopSeparator;
            boolean showBottomSeparator;
            if (zListItemData != null) {
                showTopSeparator = zListItemData.isShowTopSeparator();
                titleColor = zListItemData.getTitleColor();
                titleText = zListItemData.getTitleText();
                titleCenterHorizontal = zListItemData.isTitleCenterHorizontal();
                descriptionColor = zListItemData.getDescriptionColor();
                imageUrl = zListItemData.getImageUrl();
                descriptionText = zListItemData.getDescriptionText();
                showBottomSeparator = zListItemData.isShowBottomSeparator();
                descriptionVisibility = zListItemData.getDescriptionVisibility();
            } else {
                // A null item hides both separators (visibility 8), and the description view gets
                // visibility 0 with null text.
                titleText = null;
                imageUrl = null;
                descriptionVisibility = 0;
                showTopSeparator = false;
                titleColor = 0;
                titleCenterHorizontal = false;
                showBottomSeparator = false;
            }
            if (changed != 0L) {
                dirtyFlags |= showTopSeparator ? 32L : 16L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= showBottomSeparator ? 8L : 4L;
            }
            // Maps each boolean to View.VISIBLE (0) or View.GONE (8).
            topSeparatorVisibility = showTopSeparator ? 0 : 8;
            bottomSeparatorVisibility = showBottomSeparator ? 0 : 8;
        } else {
            titleText = null;
            imageUrl = null;
            descriptionVisibility = 0;
            topSeparatorVisibility = 0;
            bottomSeparatorVisibility = 0;
            titleColor = 0;
            titleCenterHorizontal = false;
        }
        // Writes all views together. The title view also gets its horizontal centering from the
        // item, which is false for a null item.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText((NitroTextView) this.primaryView, descriptionText);
            ((NitroTextView) this.primaryView).setTextColor(descriptionColor);
            ((NitroTextView) this.primaryView).setVisibility(descriptionVisibility);
            ViewUtils2.loadImageOrHide((ImageView) this.secondaryView, imageUrl, true);
            this.topSeparator.setVisibility(topSeparatorVisibility);
            this.bottomSeparator.setVisibility(bottomSeparatorVisibility);
            TextViewBindingAdapter.setText((NitroTextView) this.tertiaryView, titleText);
            ((NitroTextView) this.tertiaryView).setTextColor(titleColor);
            ZListItemData.setLayoutCenterHorizontal((NitroTextView) this.tertiaryView, titleCenterHorizontal);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies mask 3, so the next pass rebinds from whatever item is
            // current, including null.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        // Only local field 0 is observed, and only property id 0 (the whole item) dirties it.
        // Single-property notifications return false and cause no rebind.
        if (i != 0) {
            return false;
        }
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z = false;
        if (136 == i) {
            ZListItemData zListItemData = (ZListItemData) obj;
            // The new item is registered in slot 0 before it is stored, so its later notifications
            // reach onFieldChange and a replaced item's no longer do.
            updateRegistration(0, zListItemData);
            this.data = zListItemData;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(136);
            super.requestRebind();
            z = true;
        }
        return z;
    }
}
