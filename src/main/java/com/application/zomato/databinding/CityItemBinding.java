/*
 * Binds the item of a SearchQueryViewModel to a single NitroTextView by setting its type, its
 * color type and its text. setViewModel and onFieldChange set bits in dirtyFlags under the object
 * lock and ask for a rebind. executeBindings takes and clears those bits together, then pushes the
 * item to the view only if any of the low three bits was set. invalidateAll sets bit 4 so that the
 * first pass always writes the view, even with no view model.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.selectCity.recyclerview.data.SearchQueryTextItem;
import com.application.zomato.selectCity.recyclerview.viewmodel.SearchQueryViewModel;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import payments.zomato.ViewBindingExtensionsKt;

public final class CityItemBinding extends SelectCityBinding {
    /**
     * Bit 1 marks a new view model, bit 2 a change to property 136 on it, and bit 4 a full
     * invalidation. The starting -1 is overwritten with 4 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final NitroTextView nitroTextView;

    public CityItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Asks mapBindings for one slot with no include or id maps, so slot 0 is the only entry,
        // and the private constructor casts it to NitroTextView.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private CityItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view);
        this.nitroTextView = (NitroTextView) bindings[0];
        this.nitroTextView.setTag(null);
        this.setRootTag(view);
        // Without this call nothing would be flagged, and the text view would stay unfilled until
        // a view model is set.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The read and the clear happen together under the lock, so any bit set by another thread
        // during this pass stays set for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchQueryViewModel searchQueryViewModel = this.mViewModel;
        int textType = 0;
        // Mask 7 covers bits 1, 2 and 4. For example, a change to property 136 leaves flags at 2,
        // changed becomes 2, and the item is read again.
        long changed = dirtyFlags & 7L;
        String query;
        int textColor;
        if (changed != 0L) {
            SearchQueryTextItem searchQueryTextItem;
            if (searchQueryViewModel != null) {
                searchQueryTextItem = searchQueryViewModel.item;
            } else {
                searchQueryTextItem = null;
            }
            if (searchQueryTextItem != null) {
                query = searchQueryTextItem.getQuery();
                textColor = searchQueryTextItem.getTextColor();
                textType = searchQueryTextItem.getTextType();
            } else {
                // With a null view model or a null item, the text becomes null and the color type
                // becomes 0. textType keeps its starting value of 0.
                query = null;
                textColor = 0;
            }
        } else {
            query = null;
            textColor = 0;
        }
        if (changed != 0L) {
            this.nitroTextView.setNitroTextViewType(textType);
            this.nitroTextView.setTextColorType(textColor);
            ViewBindingExtensionsKt.bindTextAndColor(this.nitroTextView, query, null);
        }
    }

    @Override
    public final void setViewModel(SearchQueryViewModel searchQueryViewModel) {
        // Registers the object in slot 0, so its property changes reach onFieldChange with n equal
        // to 0.
        this.updateRegistration(0, searchQueryViewModel);
        this.mViewModel = searchQueryViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Reports property 136 changed on this binding itself, the same id that setVariable
        // accepts.
        this.notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean bl = this.dirtyFlags != 0L;
            return bl;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits 1 and 2 are replaced by bit 4 alone.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        if (n != 0) {
            return false;
        }
        object = (SearchQueryViewModel)object;
        // Property 0 sets bit 1 and property 136 sets bit 2. Any other property id returns false
        // and leaves the flags unchanged.
        switch (n2) {
            default: {
                return false;
            }
            case 136: {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
        }
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Accepts only id 136. Other ids return false so the caller knows the value was not taken.
        if (136 != n) return false;
        this.setViewModel((SearchQueryViewModel)object);
        return true;
    }
}
