/*
 * Binds a RatingStreakViewModel to a restaurant rating-streak block: a dismissible tip header, a
 * title and a footer of streak rows. setViewModel observes the model, and onFieldChange maps
 * properties 705, 346 and 466 to separate bits of dirtyFlags. executeBindings applies only what
 * changed, and sets up the title background, attach listener and header click once, on a full
 * rebind. Clicking the header stores a dismissal flag in SharedPrefs and fires property 346 on the
 * model, which leads back through onFieldChange to a rebind that hides the header.
 */
package com.application.zomato.databinding;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.data.AppUtils;
import com.application.zomato.generated.callback.BindingCallbackAdapter;
import com.application.zomato.generated.callback.CallbackClickListener;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RatingStreakViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResRatingStreakData;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;

import java.util.ArrayList;

import payments.zomato.ViewBindingExtensionsKt;

public final class RatingStreakTipBinding extends RestaurantHeaderBinding2 implements CallbackClickListener.ClickCallback, BindingCallbackAdapter.BindingCallbackListener {
    /**
     * Image view from slot 4; its only binding is the attach listener set in executeBindings.
     */
    public final AppCompatImageView mboundView1;
    public final ZTextView ratingStreakTitleView;
    public final BindingCallbackAdapter onAttachCallback;
    public final CallbackClickListener onClickCallback;
    /**
     * Bits: 1 view model, 2 property 705 (title), 4 property 346 (tip visibility), 8 property 466
     * (streak rows), 16 full rebind.
     */
    public long dirtyFlags;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        RatingStreakViewModel ratingStreakViewModel = this.viewModel;
        if (ratingStreakViewModel != null) {
            // Example: with the pref now true, notifyPropertyChanged(346) sets bit 4, mask 21
            // matches, tipVisibility becomes 8 and headerContainer is hidden. With no view model
            // the click is ignored and nothing is stored.
            SharedPrefs.putBoolean("rating_streak_tip_disabled", true);
            ratingStreakViewModel.notifyPropertyChanged(346);
        }
    }

    public RatingStreakTipBinding(@Nullable DataBindingComponent dataBindingComponent, View view) {
        // Maps 6 view slots; no included layouts or id-only views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private RatingStreakTipBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (LinearLayout) bindings[2], (ZTextView) bindings[1], (LinearLayout) bindings[5]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.ratingStreakTitleView = (ZTextView) bindings[3];
        this.ratingStreakTitleView.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[4];
        this.mboundView1.setTag(null);
        this.headerContainer.setTag(null);
        this.titleText.setTag(null);
        this.footerContainer.setTag(null);
        setRootTag(view);
        this.onClickCallback = new CallbackClickListener(this, 1);
        // Source id 2 goes to the BindingCallbackAdapter used for the image's attach event; id 1
        // is the header click.
        this.onAttachCallback = new BindingCallbackAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 16, which every mask in executeBindings includes.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Only variable id 762 is accepted; any other id returns false.
        if (762 != variableId) {
            return false;
        }
        setViewModel((RatingStreakViewModel) object);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable RatingStreakViewModel ratingStreakViewModel) {
        // Registers the model under local id 0, the only id onFieldChange handles.
        updateRegistration(0, ratingStreakViewModel);
        this.viewModel = ratingStreakViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((RatingStreakViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(RatingStreakViewModel ratingStreakViewModel, int fieldId) {
        // Field 0 sets bit 1, which every mask includes, so all values are read again.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 705) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 346) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 466) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        int tipVisibility;
        String ratingStreakTitle;
        ArrayList streakItems;
        synchronized (this) {
            // Snapshot-and-clear under the lock, so changes made during this pass queue a new one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RatingStreakViewModel ratingStreakViewModel = this.viewModel;
        if ((31 & flags) != 0) {
            // Mask 19 (16 | 2 | 1). A missing streak data object or title gives "", while a
            // missing view model gives null.
            if ((flags & 19) == 0 || ratingStreakViewModel == null) {
                ratingStreakTitle = null;
            } else {
                ResRatingStreakData streakData = ratingStreakViewModel.getStreakData();
                if (streakData != null) {
                    ratingStreakTitle = streakData.getRatingStreakTitle();
                    if (ratingStreakTitle == null) {
                        ratingStreakTitle = "";
                    }
                } else {
                    ratingStreakTitle = "";
                }
            }
            if ((flags & 21) == 0 || ratingStreakViewModel == null) {
                tipVisibility = 0;
            } else {
                // Example: pref false and streakVisibility 8 gives 0 (VISIBLE); a true pref or any
                // other streakVisibility gives 8 (GONE).
                boolean tipDisabled = SharedPrefs.getBoolean("rating_streak_tip_disabled", false);
                tipVisibility = 8;
                // Shown only when the tip was not dismissed and the streak view is gone.
                if (!tipDisabled && ratingStreakViewModel.streakVisibility == 8) {
                    tipVisibility = 0;
                }
            }
            if ((flags & 25) == 0 || ratingStreakViewModel == null) {
                streakItems = null;
            } else {
                streakItems = ratingStreakViewModel.getStreakItems();
            }
        } else {
            tipVisibility = 0;
            ratingStreakTitle = null;
            streakItems = null;
        }
        // Runs only on a full rebind: a grey background rounded by corner_radius_small, the attach
        // listener and the header click listener.
        if ((flags & 16) != 0) {
            View titleView = this.ratingStreakTitleView;
            int colorFromResource = ViewDataBinding.getColorFromResource(titleView, R.color.sushi_grey_200);
            float dimension = this.ratingStreakTitleView.getResources().getDimension(R.dimen.corner_radius_small);
            GradientDrawable drawable = AppUtils.createGradientDrawable(0, colorFromResource);
            // The corner radius is applied only when the dimension is positive, so a zero value
            // leaves square corners.
            if (dimension > 0.0F) {
                drawable.setCornerRadius(dimension);
            }
            titleView.setBackground(drawable);
            View imageView = this.mboundView1;
            BindingCallbackAdapter attachCallback = this.onAttachCallback;
            View.OnAttachStateChangeListener attachListener;
            if (attachCallback == null) {
                attachListener = null;
            } else {
                attachListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        attachCallback.onViewAttachedToWindow(v);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                };
            }
            // Swap the tracked attach listener for the new one.
            Object previousTag = imageView.getTag(R.id.onAttachStateChangeListener);
            // The listener is kept in a view tag so the next full rebind can find and remove it,
            // which stops listeners piling up on the image view.
            imageView.setTag(R.id.onAttachStateChangeListener, attachListener);
            View.OnAttachStateChangeListener previousListener = (View.OnAttachStateChangeListener) previousTag;
            if (previousListener != null) {
                imageView.removeOnAttachStateChangeListener(previousListener);
            }
            if (attachListener != null) {
                imageView.addOnAttachStateChangeListener(attachListener);
            }
            this.headerContainer.setOnClickListener(this.onClickCallback);
        }
        if ((flags & 21) != 0) {
            this.headerContainer.setVisibility(tipVisibility);
        }
        if ((19 & flags) != 0) {
            ViewBindingExtensionsKt.setTextAndColor(this.titleText, ratingStreakTitle, null);
        }
        if ((25 & flags) != 0) {
            // Mask 25 (16 | 8 | 1): hands the streak items, or null without a view model, and the
            // row layout to bindChildViews for the footer.
            ViewBindingAdapters.bindChildViews(this.footerContainer, streakItems, R.layout.item_res_interstial_rating_block);
        }
    }
}
