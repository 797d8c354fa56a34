/*
 * Binds a single InterstitialRatingBlock to a RatingStreakItemViewModel, which is kept in the
 * parent's loaderButton field. It binds the block's minimum width and height, end margin, rating
 * value, and color tint and type. Bit 0x1 stands for the whole view model, bits 0x2 to 0x40 stand
 * for fields 773, 250, 329, 464, 452 and 453, and 0x80 marks a full rebind. executeBindings clears
 * the bits under the lock, recomputes only the values whose bits are set, and writes only the
 * matching setters.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RatingStreakItemViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.rating.InterstitialRatingBlock;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.data.ColorData;

public final class InterstitialRatingBinding extends ButtonWithLoaderBinding  {
    /**
     * Pending-change bit mask, guarded by this object's lock. The constructor's invalidateAll sets
     * it to 0x80.
     */
    public long mDirtyFlags = -1L;
    public final InterstitialRatingBlock mboundView0;

    public InterstitialRatingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Only one slot is mapped: index 0, the root block itself.
        Object[] objArr = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        InterstitialRatingBlock interstitialRatingBlock = (InterstitialRatingBlock) objArr[0];
        this.mboundView0 = interstitialRatingBlock;
        interstitialRatingBlock.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80. Each value mask (0x83, 0x85, 0x89, 0x91, 0xa1, 0xc1) is 0x80 plus 0x1
            // plus one field bit, so a full rebind writes every property.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 136, the same id notified below, is accepted. Other ids return false.
        if (136 != variableId) {
            return false;
        }
        RatingStreakItemViewModel rVar = (RatingStreakItemViewModel) variable;
        updateRegistration(0, rVar);
        // The parent's loaderButton field holds the view model, and executeBindings casts it back
        // to RatingStreakItemViewModel.
        this.loaderButton = rVar;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RatingStreakItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field ids map to bits as follows: 0 to 0x1, 773 to 0x2, 250 to 0x4, 329 to 0x8, 464 to 0x10,
     * 452 to 0x20 and 453 to 0x40. Unknown ids return false and schedule nothing.
     */
    private boolean onChangeViewModel(RatingStreakItemViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 773) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 250) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 329) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 464) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 452) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 453) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        float rating = 0.0F;
        RatingStreakItemViewModel viewModel = (RatingStreakItemViewModel) this.loaderButton;
        String colorType = null;
        int minHeight = 0;
        String colorTint;
        int minWidth;
        int marginEnd;
        if ((0xffL & dirtyFlags) != 0L) {
            // The last item of the row gets no margin.
            marginEnd = (dirtyFlags & 0x89L) != 0L && viewModel != null && viewModel.getPosition() != viewModel.getTotalCount() - 1
                    ? ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2) : 0;
            if ((dirtyFlags & 0x91L) != 0L && viewModel != null) {
                // The rating is cast to float for the block. It stays 0 when the view model is
                // null or its bits are clean.
                rating = (float) viewModel.getRating();
            }
            ColorData colorData;
            if ((dirtyFlags & 0xa1L) != 0L && viewModel != null && (colorData = viewModel.getColorData()) != null) {
                colorTint = colorData.getTint();
            } else {
                colorTint = null;
            }
            if ((dirtyFlags & 0x83L) != 0L && viewModel != null) {
                // For example, a screen width of 1080, horizontal padding of 40 and block padding
                // of 12 give (1080 - 40 - 96) / 8 = 118. Integer division drops any remainder.
                int blockPadding = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_4);
                // Screen width, less padding, shared by eight blocks.
                minWidth = (ViewUtils.getScreenWidth() - viewModel.getHorizontalPadding() - blockPadding * 8) / 8;
            } else {
                minWidth = 0;
            }
            if ((dirtyFlags & 0x85L) != 0L && viewModel != null) {
                // The height is a fixed dimension. It depends only on a view model being present,
                // not on any of its fields.
                minHeight = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_24);
            }
            // colorType and colorTint stay null when the view model has no ColorData.
            if ((dirtyFlags & 0xc1L) != 0L && viewModel != null) {
                ColorData typeColorData = viewModel.getColorData();
                if (typeColorData != null) {
                    colorType = typeColorData.getType();
                }
            }
        } else {
            colorType = null;
            colorTint = null;
            minHeight = 0;
            marginEnd = 0;
            minWidth = 0;
        }
        // Each setter runs only when its mask meets the dirty bits. Zero or null values from clean
        // branches are therefore never written.
        if ((dirtyFlags & 0x83L) != 0L) {
            mboundView0.setInterstitialBlockMinWidth(minWidth);
        }
        if ((dirtyFlags & 0x85L) != 0L) {
            mboundView0.setInterstitialBlockMinHeight(minHeight);
        }
        if ((dirtyFlags & 0x89L) != 0L) {
            ViewBindingAdapters.setMarginEnd(marginEnd, mboundView0);
        }
        if ((0x91L & dirtyFlags) != 0L) {
            mboundView0.setInterstitialRating(rating);
        }
        if ((0xa1L & dirtyFlags) != 0L) {
            mboundView0.setInterstitialRatingColorTint(colorTint);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            mboundView0.setInterstitialRatingColorType(colorType);
        }
    }
}
