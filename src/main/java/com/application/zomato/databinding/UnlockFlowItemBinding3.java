/*
 * Model changes are tracked per property: setVariable stores the model in extraView and observes
 * it in slot 0, and properties 436, 439, 440 and 441 each set their own dirty bit. executeBindings
 * then reads and writes only the values whose masks match. A full invalidation (bit 0x20) also
 * installs outline clipping on two views.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.nitro.unlockflow.viewModel.RatingViewModel;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.android.mvvm.viewmodel.ClipOutlineProvider;
import com.zomato.ui.atomiclib.atom.ZTextView;
import payments.zomato.ViewBindingExtensionsKt;

/**
 * Binds a RatingViewModel, kept in the inherited extraView field, to an image, a frame and the
 * title text view, which takes the title's text color.
 */
public final class UnlockFlowItemBinding3 extends MultiViewBinding2 {

    /**
     * Bits: 0x1 whole model, 0x2 property 441, 0x4 property 436, 0x8 property 440, 0x10 property
     * 439, 0x20 full invalidation; -1 marks everything until invalidateAll.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout container;

    public UnlockFlowItemBinding3(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots: 0 the root ConstraintLayout; the superclass receives slots 2, 1, 4, 3 in
        // that order.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private UnlockFlowItemBinding3(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] objectArray) {
        super(dataBindingComponent, view, ((ImageView) objectArray[2]), ((FrameLayout) objectArray[1]), ((ZTextView) objectArray[4]), ((ZTextView) objectArray[3]));
        this.mDirtyFlags = -1;
        this.container = ((ConstraintLayout) objectArray[0]);
        this.container.setTag((java.lang.Object) null);
        this.thirdView.setTag((java.lang.Object) null);
        this.fourthView.setTag((java.lang.Object) null);
        this.firstView.setTag((java.lang.Object) null);
        this.secondView.setTag((java.lang.Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // No included bindings exist, so the own flags are the whole answer.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only bit 0x20 is set, and every mask tested in executeBindings contains it.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int beatId, @Nullable Object viewModel) {
        boolean variableSet = false;
        if (759 == beatId) {
            // A wrong object type fails at the cast; null is accepted and clears slot 0.
            RatingViewModel ratingViewModel = (RatingViewModel) viewModel;
            this.updateRegistration(0, ratingViewModel);
            // Kept in the inherited field, which executeBindings reads back with a cast.
            this.extraView = ratingViewModel;
            synchronized(this) {
                this.mDirtyFlags |= 0x1;
            }
            this.notifyPropertyChanged(759);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only slot 0 is ever registered here, so other slots are ignored.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeViewModel((RatingViewModel) object, fieldId);
        }
    }

    private boolean onChangeViewModel(RatingViewModel viewModel, int fieldId) {
        boolean changed = false;
        // Field id 0 marks the whole model, and bit 0x1 is in every read mask, so everything is
        // re-read.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            changed = true;
        } else {
            if (fieldId == 441) {
                synchronized(this) {
                    this.mDirtyFlags |= 2;
                }
            } else if (fieldId == 436) {
                synchronized(this) {
                    this.mDirtyFlags |= 4;
                }
            } else if (fieldId == 440) {
                synchronized(this) {
                    this.mDirtyFlags |= 8;
                }
            } else {
                // Any other property id leaves the flags untouched and reports no change.
                if (fieldId != 439) {
                    return changed;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 0x10;
                }
            }
            changed = true;
        }

        return changed;
    }

    @Override
    public final void executeBindings() {
        long flags = 0;
        synchronized(this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String ratingTitleTextColor = null;
        float viewModelRating = 0F;
        String viewModelRatingTitle = null;
        String  viewModelRatingBackgroundUrl = null;
        RatingViewModel extraViewModel = (RatingViewModel) this.extraView;

        if ((flags & 0x3fL) != 0L) {
            // Each read has its own mask: 0x39 (title and its text color, properties 439 and 440),
            // 0x25 (background url, 436), 0x23 (rating, 441). Each also includes 0x20 and 0x1.
            if ((flags & 0x39L) != 0L) {
                if (extraViewModel != null) {
                    // read extraViewModel.getRatingTitle()
                    viewModelRatingTitle = extraViewModel.getRatingTitle();
                }
            }
            if ((flags & 0x25L) != 0L) if (extraViewModel != null) {
                // read extraViewModel.getRatingBackgroundUrl()
                viewModelRatingBackgroundUrl = extraViewModel.getRatingBackgroundUrl();
            }
            if ((flags & 0x39L) != 0L) {
                if (extraViewModel != null) {
                    // read extraViewModel.getRatingTitleTextColor()
                    ratingTitleTextColor = extraViewModel.getRatingTitleTextColor();
                }
            }
            if ((flags & 0x23L) != 0L) if (extraViewModel != null) {
                // read extraViewModel.getRating()
                viewModelRating = extraViewModel.getRating();
            }
        }

        // The rating is written as the root's alpha: getRating() returning 0.5 leaves the
        // container half transparent, and with no model the alpha becomes 0.
        if ((flags & 0x23L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                container.setAlpha(viewModelRating);
            }
        }
        // The outline providers do not depend on the model, so they are installed only on full
        // invalidation.
        if ((flags & 0x20L) != 0L) {
            ClipOutlineProvider outlineProvider = new ClipOutlineProvider();

            this.thirdView.setOutlineProvider(outlineProvider);
            this.thirdView.setClipToOutline(true);

            ClipOutlineProvider outlineProvider1 = new ClipOutlineProvider();
            this.fourthView.setOutlineProvider(outlineProvider1);
            this.fourthView.setClipToOutline(true);
        }
        if ((flags & 0x25L) != 0L) {
            // With no model the URL passed is null.
            ViewUtils2.loadImageOrHide((ImageView) this.thirdView, viewModelRatingBackgroundUrl, true);
        }
        if ((flags & 0x39L) != 0L) {
            // Title and its color are written together, so a change to either property rewrites
            // both.
            ViewBindingExtensionsKt.bindTextAndColor((ZTextView) this.firstView, viewModelRatingTitle, ratingTitleTextColor);
        }
    }

}
