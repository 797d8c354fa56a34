/*
 * Binds an icon font item, kept in the inherited loaderButton field, to a linear layout that holds
 * a rounded icon font view and a label. setVariable stores the item and raises dirty bit 1, and
 * invalidateAll raises bit 2. executeBindings consumes both bits under the lock and, when either
 * is set, writes the item's glyph, name and two int values to the two views. A null item writes
 * null text and 0 for both ints.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.databinding.ButtonWithLoaderBinding;
import com.zomato.ui.android.iconFonts.IconFontItem;
import com.zomato.ui.android.iconFonts.RoundedIconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public final class IconFontBindingImpl extends ButtonWithLoaderBinding {
    /**
     * Begins at -1, so the first pass runs before anything is set. It is only accessed while
     * holding this object's lock.
     */
    public long dirtyFlags = -1L;
    public final RoundedIconFont iconFont;
    public final NitroTextView labelText;

    public IconFontBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Three slots are mapped: 0 is the root layout, 1 the icon view and 2 the label.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private IconFontBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.iconFont = (RoundedIconFont) bindings[1];
        this.iconFont.setTag(null);
        this.labelText = (NitroTextView) bindings[2];
        this.labelText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        IconFontItem iconFontItem = (IconFontItem) this.loaderButton;
        int iconColor = 0;
        String iconText = null;
        // Nonzero when bit 1 (a new item) or bit 2 (invalidateAll) is set. For example, flags 2
        // give 2 & 3 = 2, so all four view setters run.
        long changed = dirtyFlags & 3L;
        String label;
        int labelColorType;
        // The item is read only when this pass will apply values and the item exists. Otherwise
        // the text stays null and both ints stay 0.
        if (changed != 0L && iconFontItem != null) {
            iconText = iconFontItem.glyph;
            label = iconFontItem.name;
            labelColorType = iconFontItem.colorResId;
            iconColor = iconFontItem.sizeResId;
        } else {
            label = null;
            labelColorType = 0;
        }
        // Skipped when neither bit is set, so the views keep what the previous pass wrote.
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.iconFont, iconText);
            this.iconFont.setTextColor(iconColor);
            TextViewBindingAdapter.setText(this.labelText, label);
            this.labelText.setTextColorType(labelColorType);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 2 alone. A pending bit 1 is dropped, but mask 3 still
            // matches, so the next pass reads the current item anyway.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z;
        // Only id 136 is recognised. Passing an object that is not an IconFontItem for this id
        // throws ClassCastException at the cast.
        if (136 == i) {
            this.loaderButton = (IconFontItem) obj;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(136);
            super.requestRebind();
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so a field change never dirties this binding.
        return false;
    }
}
