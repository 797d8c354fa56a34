/*
 * Binds a DualTextViewModel, kept in the inherited loaderButton field, onto a LinearLayout that
 * includes two item_nitrotextview layouts. On each pass it copies the data's first value into the
 * title text model and its second value into the subtitle text model. It then hands those models
 * to the first and second included bindings and paints the root with the data's background color.
 * The subtitle and title models are observed as local fields 0 and 1 and the view model as field
 * 2, and onFieldChange turns their events into dirty bits that select which of the three updates
 * run. Lifecycle, invalidation and pending checks are all forwarded to both included bindings.
 */
package com.zomato.ui.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.databinding.ButtonWithLoaderBinding;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewViewModel;
import com.zomato.ui.android.recyclerViews.universalRV.models.IDualTextRvData;
import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.DualTextViewModel;

public final class DualTextBinding extends ButtonWithLoaderBinding {
    /**
     * Three slots: the root LinearLayout at 0 and the two included bindings at 1 and 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public final NitroTextViewBinding firstItemBinding;
    public final LinearLayout mboundView0;
    public final NitroTextViewBinding secondItemBinding;
    /**
     * Bits: 1 for the subtitle model or property 138, 2 for the title model or property 137, 4 for
     * a replaced view model, 8 for property 25, 16 for full invalidation.
     */
    public long dirtyFlags = -1L;

    static {
        String[] layouts = {"item_nitrotextview", "item_nitrotextview"};
        // Both includes sit inside slot 0 and use the same layout, so each child is cast to
        // NitroTextViewBinding.
        sIncludes.setIncludes(0, layouts, new int[]{1, 2}, new int[]{R.layout.item_nitrotextview, R.layout.item_nitrotextview});
    }

    public DualTextBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 3);
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, DualTextBinding.sIncludes, null);
        NitroTextViewBinding nitroTextViewBinding = (NitroTextViewBinding) mapBindings[1];
        this.firstItemBinding = nitroTextViewBinding;
        // Marking the child as contained lets the base class treat it as part of this binding.
        setContainedBinding(nitroTextViewBinding);
        LinearLayout linearLayout = (LinearLayout) mapBindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        NitroTextViewBinding nitroTextViewBinding2 = (NitroTextViewBinding) mapBindings[2];
        this.secondItemBinding = nitroTextViewBinding2;
        setContainedBinding(nitroTextViewBinding2);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        NitroTextViewViewModel nitroTextViewViewModel;
        NitroTextViewViewModel nitroTextViewViewModel2;
        int i;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DualTextViewModel dualTextViewModel = (DualTextViewModel) this.loaderButton;
        if ((j & 31) != 0) {
            if ((j & 21) != 0) {
                if (dualTextViewModel != null) {
                    // The subtitle model is fetched, filled with getData2 and notified before it
                    // is bound, so its observers see the new text. Null data gives it null text.
                    NitroTextViewViewModel nitroTextViewViewModel3 = dualTextViewModel.getSubtitleTextModel();
                    IDualTextRvData data = dualTextViewModel.getData();
                    nitroTextViewViewModel3.data = data != null ? data.getData2() : null;
                    nitroTextViewViewModel3.notifyChange();
                    nitroTextViewViewModel2 = dualTextViewModel.getSubtitleTextModel();
                } else {
                    nitroTextViewViewModel2 = null;
                }
                // Tracking the current subtitle model as field 0 means its own change events set
                // bit 1 and run this branch again.
                updateRegistration(0, nitroTextViewViewModel2);
            } else {
                nitroTextViewViewModel2 = null;
            }
            if ((j & 22) != 0) {
                if (dualTextViewModel != null) {
                    NitroTextViewViewModel nitroTextViewViewModel4 = dualTextViewModel.getTitleTextModel();
                    IDualTextRvData data2 = dualTextViewModel.getData();
                    nitroTextViewViewModel4.data = data2 != null ? data2.getData1() : null;
                    nitroTextViewViewModel4.notifyChange();
                    nitroTextViewViewModel = dualTextViewModel.getTitleTextModel();
                } else {
                    nitroTextViewViewModel = null;
                }
                updateRegistration(1, nitroTextViewViewModel);
            } else {
                nitroTextViewViewModel = null;
            }
            // Mask 28 is bits 16, 8 and 4. For example, onFieldChange(2, vm, 25) sets only bit 8,
            // so 8 & 28 repaints the background while 8 & 21 and 8 & 22 are zero.
            if ((j & 28) != 0) {
                if (dualTextViewModel != null) {
                    IDualTextRvData data3 = dualTextViewModel.getData();
                    // With no data the transparent color resource is used. With no view model, i
                    // stays 0, which as an ARGB int is fully transparent.
                    i = ResourceHelper.getColor(data3 != null ? data3.getItemBackgroundColor() : R.color.color_transparent);
                } else {
                    i = 0;
                }
            } else {
                i = 0;
            }
        } else {
            nitroTextViewViewModel2 = null;
            i = 0;
            nitroTextViewViewModel = null;
        }
        if ((j & 22) != 0) {
            this.firstItemBinding.setItem(nitroTextViewViewModel);
        }
        if ((j & 28) != 0) {
            this.mboundView0.setBackground(new ColorDrawable(i));
        }
        if ((j & 21) != 0) {
            this.secondItemBinding.setItem(nitroTextViewViewModel2);
        }
        // The children run after this binding's setters so they bind the items just assigned. They
        // run on every pass, even when none of this binding's own bits were dirty.
        ViewDataBinding.executeBindingsOn(this.firstItemBinding);
        ViewDataBinding.executeBindingsOn(this.secondItemBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here.
        if (this.firstItemBinding.hasPendingBindings()) {
            return true;
        }
        if (this.secondItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        // Invalidating the children too makes the next pass rebind every view, not only the root.
        this.firstItemBinding.invalidateAll();
        this.secondItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            NitroTextViewViewModel nitroTextViewViewModel = (NitroTextViewViewModel) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (i == 1) {
            NitroTextViewViewModel nitroTextViewViewModel2 = (NitroTextViewViewModel) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        if (i != 2) {
            return false;
        }
        DualTextViewModel dualTextViewModel = (DualTextViewModel) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (i2 == 25) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (i2 == 137) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i2 != 138) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding receives the owner as well.
        this.firstItemBinding.setLifecycleOwner(lifecycleOwner);
        this.secondItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 762 is accepted; any other id returns false.
        if (762 != i) {
            return false;
        }
        DualTextViewModel dualTextViewModel = (DualTextViewModel) obj;
        updateRegistration(2, dualTextViewModel);
        this.loaderButton = dualTextViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
        return true;
    }
}
