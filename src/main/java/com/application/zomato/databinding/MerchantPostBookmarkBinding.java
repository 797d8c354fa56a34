/*
 * Binds a merchant post bookmark row: a circular button plus title and subtitle texts whose
 * strings, icon, colour and background switch on whether the view model's bookmark data is
 * bookmarked. Each observed view-model property owns one bit of dirtyFlags, and executeBindings
 * recomputes and applies only the values whose masks meet the set bits. setViewModel,
 * onFieldChange and invalidateAll set bits and request a rebind, and executeBindings clears them
 * all at once under a lock.
 */
package com.application.zomato.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.adapters.MerchantPostAdapter;
import com.application.zomato.newRestaurant.viewmodel.BookmarkViewModel;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.BookmarkIcons;
import com.zomato.ui.android.buttons.FloatingCircularButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import payments.zomato.ViewBindingExtensionsKt;

public final class MerchantPostBookmarkBinding extends NewRestaurantBinding {

    public final FloatingCircularButton bookmarkButton;

    public final NitroTextView titleText;

    public final NitroTextView subtitleText;
    /**
     * Bits: 1 for view model replaced or field 0, 2 for field 382, 4 for field 257, 8 for field
     * 24, 16 for field 711, 32 for field 667, and 64 for a full invalidate.
     */
    public long dirtyFlags;

    public MerchantPostBookmarkBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view);
        this.dirtyFlags = -1L;
        // Four slots: the root, then the button, title and subtitle. No includes or id map are
        // needed.
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null);

        ((LinearLayout) mapBindings[0]).setTag(null);
        this.bookmarkButton = (FloatingCircularButton) mapBindings[1];
        this.bookmarkButton.setTag(null);
        this.titleText = (NitroTextView) mapBindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (NitroTextView) mapBindings[3];
        this.subtitleText.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BookmarkViewModel bookmarkViewModel = this.mViewModel;
        int iconColor = 0;
        String title;
        String buttonText;
        String buttonIcon;
        String subtitle;
        Drawable background;
        View.OnClickListener onClickListener;

        // 127 is the union of all seven bits. With none set, every value stays null or zero and no
        // setter below runs.
        if ((flags & 127) != 0) {
            // Mask 81 is bits 1, 16 and 64. Missing bookmark data counts as not bookmarked, so the
            // plain title string is chosen.
            title = (flags & 81) != 0 && bookmarkViewModel != null
                    ? ResourceHelper.getString(bookmarkViewModel.bookmarkData != null && bookmarkViewModel.bookmarkData.isBookmarked
                    ? R.string.merchant_post_bookmark_title_after_bookmark : R.string.merchant_post_bookmark_title)
                    : null;

            if ((flags & 65) != 0 && bookmarkViewModel != null) {
                // With a view model present, the button shows an empty label next to the icon;
                // without one, both are null.
                buttonText = "";
                MerchantPostAdapter.MerchantPostBookmarkItemData bookmarkData = bookmarkViewModel.bookmarkData;
                // Null data and an unbookmarked item both give the outline icon; only a bookmarked
                // item gets the filled one.
                buttonIcon = bookmarkData == null ? BookmarkIcons.bookmarkIcon
                        : bookmarkData.isBookmarked ? BookmarkIcons.filledBookmarkIcon
                        : BookmarkIcons.bookmarkIcon;
            } else {
                buttonText = null;
                buttonIcon = null;
            }

            subtitle = (flags & 97) != 0 && bookmarkViewModel != null
                    ? ResourceHelper.getString(bookmarkViewModel.bookmarkData != null && bookmarkViewModel.bookmarkData.isBookmarked
                    ? R.string.merchant_pst_bookmark_subtitle_after_bookmark : R.string.merchant_pst_bookmark_subtitle)
                    : null;

            background = (flags & 73) != 0 && bookmarkViewModel != null
                    ? ResourceHelper.getDrawable(bookmarkViewModel.bookmarkData != null && bookmarkViewModel.bookmarkData.isBookmarked
                    ? R.drawable.nitro_round_button_z_pink_separator : R.drawable.nitro_round_button)
                    : null;

            // A bookmarked item pairs color_white with the z_pink_separator background chosen
            // above; otherwise new_z_pink_separator goes with the plain round button. iconColor
            // stays 0 when the mask misses or there is no view model.
            if ((flags & 69) != 0 && bookmarkViewModel != null) {
                iconColor = ResourceHelper.getColor(bookmarkViewModel.bookmarkData != null && bookmarkViewModel.bookmarkData.isBookmarked ? R.color.color_white
                        : R.color.new_z_pink_separator);
            }

            if ((flags & 67) != 0 && bookmarkViewModel != null) {
                onClickListener = bookmarkViewModel.bookmarkClickListener;
            } else {
                onClickListener = null;
            }
        } else {
            onClickListener = null;
            title = null;
            buttonText = null;
            background = null;
            iconColor = 0;
            subtitle = null;
            buttonIcon = null;
        }

        // Each setter runs only when its own bit, bit 1 or bit 64 is set. For example, field 711
        // alone gives flags 16, which meets mask 81 but not 97, so the title is rebound and the
        // subtitle, button and listener are left as they are.
        if ((flags & 67) != 0) {
            this.bookmarkButton.setOnButtonClickListener(onClickListener);
        }
        if ((flags & 65) != 0) {
            this.bookmarkButton.setButtonIcon(buttonIcon);
            this.bookmarkButton.setButtonText(buttonText);
        }
        if ((flags & 69) != 0) {
            this.bookmarkButton.setButtonIconColor(iconColor);
        }
        // View.setBackground exists only from API 16, so older builds skip it.
        if ((flags & 73) != 0 && ViewDataBinding.getBuildSdkInt() >= 16) {
            this.bookmarkButton.setBackground(background);
        }
        if ((flags & 81) != 0) {
            ViewBindingExtensionsKt.bindTextAndColor(this.titleText, title, null);
        }
        if ((flags & 97) != 0) {
            ViewBindingExtensionsKt.bindTextAndColor(this.subtitleText, subtitle, null);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable 759, the id that setViewModel announces, is accepted.
        if (759 == variableId) {
            this.setViewModel((BookmarkViewModel) variable);
            return true;
        }

        return false;
    }

    @Override
    public final void setViewModel(BookmarkViewModel viewModel) {
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings here, so only this binding's own bits decide.
            if (this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags with bit 64 alone, which is part of every mask, so the
            // next pass refreshes every view.
            this.dirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }

        BookmarkViewModel bookmarkViewModel = (BookmarkViewModel) object;

        // Each recognised field sets its own bit and returns true so that a rebind follows.
        // Unknown fields and other slots return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 382) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 257) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 711) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 667) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            return true;
        }

        return false;
    }
}
