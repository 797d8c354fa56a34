/*
 * Binds a SeparatorViewModel to a single NitroZSeparator that is also the layout root. Changes to
 * the view model set bits in mDirtyFlags. executeBindings reads the separator type and the
 * left/right indent from separatorData and applies each one only when its bits are dirty.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.viewModel.SeparatorViewModel;
import com.zomato.restaurantkit.newRestaurant.models.SeperatorData;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public final class SeparatorBinding extends UserProfileBinding {
    public final NitroZSeparator separatorView;
    /**
     * Bits: 0x1 new view model, 0x2 field 552 (type), 0x4 field 50 (indent), 0x8 full refresh;
     * type uses mask 0xB and indent uses mask 0xD.
     */
    public long mDirtyFlags;

    public SeparatorBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // The layout has one tagged view, index 0, the separator.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private SeparatorBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view);
        this.mDirtyFlags = -1L;
        (this.separatorView = (NitroZSeparator) array[0]).setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SeparatorViewModel viewModel = this.viewModel;
        int zSeparatorType = 0;
        boolean leftRightIndented = false;
        // The labeled blocks work as fallbacks: break skips the reset to a default, so a missing
        // view model or separatorData yields type 0 and indent false.
        Label_0088:
        {
            if ((0xFL & mDirtyFlags) != 0x0L) {
                Label_0059: {
                    if ((mDirtyFlags & 0xBL) != 0x0L && viewModel != null) {
                        final SeperatorData separatorData = viewModel.separatorData;
                        if (separatorData != null) {
                            zSeparatorType = separatorData.getSeperatorType();
                            break Label_0059;
                        }
                    }
                    zSeparatorType = 0;
                }
                if ((mDirtyFlags & 0xDL) != 0x0L && viewModel != null) {
                    final SeperatorData separatorData2 = viewModel.separatorData;
                    if (separatorData2 != null) {
                        leftRightIndented = separatorData2.isLeftRightIndented();
                        break Label_0088;
                    }
                }
            }
            // Also reached when no bit in 0xF is set; then neither value is applied below.
            leftRightIndented = false;
        }
        // Example: a change to field 50 alone sets 0x4, which misses 0xB and hits 0xD, so only the
        // indent is reread and applied.
        if ((0xBL & mDirtyFlags) != 0x0L) {
            this.separatorView.setZSeparatorType(zSeparatorType);
        }
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            this.separatorView.setBothSideIntented(leftRightIndented);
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
            // 8 is 0x8, which both masks share, so the next pass reapplies type and indent.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                // view model: whole object or one of its bound fields changed
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                } else if (n2 == 552) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                } else if (n2 == 50) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                } else {
                    // Other field ids return false and request no rebind.
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // 759 is the only variable id accepted.
        if (759 != n) {
            return false;
        }
        this.setViewModel((SeparatorViewModel) o);
        return true;
    }

    @Override
    public final void setViewModel(final SeparatorViewModel mViewModel) {
        // Slot 0 must match case 0 in onFieldChange.
        this.updateRegistration(0, mViewModel);
        this.viewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(759);
        super.requestRebind();
    }
}
