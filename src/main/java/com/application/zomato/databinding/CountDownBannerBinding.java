/*
 * Binds a SuspendedPlanViewModel's banner data (heading, subheading, title, subtitle, action
 * button and countdown timer) onto a banner layout through Android data binding. setVariable
 * stores and observes the view model, and onFieldChange turns each property id the view model
 * reports into one bit of dirtyFlags. requestRebind later leads to executeBindings, which takes
 * and clears those bits and reads and applies only the values whose mask matches. invalidateAll
 * sets a separate bit that every mask includes, so it forces a full rebind. The action button's
 * clicks come back through _internalCallbackOnClick.
 */
package com.application.zomato.databinding;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.nitro.home.timer.CountDownTimerView;
import com.application.zomato.red.data.ActionButton;
import com.application.zomato.red.screens.search.recyclerview.viewmodel.SuspendedPlanViewModel;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.ZUKButton;

import payments.zomato.ViewBindingExtensionsKt;

public final class CountDownBannerBinding extends RedSearchBindingBase implements CallbackClickListener.ClickCallback {
    /**
     * Timer view taken from slot 4 of the mapped bindings; executeBindings gives it the view
     * model's timer data and hides it when there is none.
     */
    public final CountDownTimerView mboundView3;
    public final ZUKButton mboundView5;
    public final CallbackClickListener onClickCallback;
    /**
     * Pending-change bits, guarded by synchronized(this): bit 1 is the view model itself, bits 2
     * to 1024 are single properties, and 2048 means rebind everything.
     */
    public long dirtyFlags;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The view model lives in dataBindingListener, which setVariable assigns.
        SuspendedPlanViewModel suspendedPlanViewModel = (SuspendedPlanViewModel) this.dataBindingListener;
        if (suspendedPlanViewModel != null) {
            // The view model takes no action on this click.
        }
    }

    public CountDownBannerBinding(@Nullable DataBindingComponent dataBindingComponent, View view) {
        // Maps 7 view slots out of the layout; the two nulls mean no included layouts and no extra
        // id-only views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, null));
    }

    private CountDownBannerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (NitroTextView) bindings[1], (NitroTextView) bindings[2], (NitroTextView) bindings[6], (LinearLayout) bindings[0], (NitroTextView) bindings[3]);
        // The -1 is overwritten straight away by invalidateAll, which leaves only the 2048 bit
        // set.
        this.dirtyFlags = -1;
        this.leftView.setTag(null);
        this.mboundView3 = (CountDownTimerView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ZUKButton) bindings[5];
        this.mboundView5.setTag(null);
        this.iconView.setTag(null);
        this.rightView.setTag(null);
        this.titleView.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(view);
        // Source id 1 is passed back to _internalCallbackOnClick, which does not check it.
        this.onClickCallback = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so any earlier pending bits are dropped; this is safe
            // because every mask in executeBindings contains 2048.
            this.dirtyFlags = 2048;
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
        // Only variable id 759 belongs to this binding; returning false lets the caller know the
        // id was not used.
        if (759 != variableId) {
            return false;
        }
        SuspendedPlanViewModel suspendedPlanViewModel = (SuspendedPlanViewModel) object;
        // Observes the new view model under local field id 0, so its property changes come back
        // through onFieldChange with that id.
        updateRegistration(0, suspendedPlanViewModel);
        this.dataBindingListener = suspendedPlanViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes only one object, so any other local id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((SuspendedPlanViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(SuspendedPlanViewModel suspendedPlanViewModel, int fieldId) {
        // Field id 0 sets bit 1, which every mask in executeBindings includes, so every value is
        // read again.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 248) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 249) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 651) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 652) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 713) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 719) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 80) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 84) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 670) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId != 674) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reads and clears the bits under the lock, so a change that arrives during this pass sets
        // fresh bits for the next pass and is not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SuspendedPlanViewModel suspendedPlanViewModel = (SuspendedPlanViewModel) this.dataBindingListener;
        int headingVisibility = 0;
        int buttonVisibility;
        int titleVisibility;
        String buttonTitle;
        int subheadingVisibility;
        CountDownTimerView.TimerData2 timerData;
        int timerVisibility;
        String subheading;
        int subtitleVisibility;
        String subtitle;
        String heading;
        String title;
        // 4095 covers all twelve bits; when none is set, every value falls back to null or 0, and
        // no view is touched because each setter below also needs its own bit.
        if ((4095 & flags) != 0) {
            // 2081 is 2048 | 32 | 1: a full rebind, a new view model or a title change; a null
            // title becomes "" when a view model is present.
            if ((flags & 2081) != 0 && suspendedPlanViewModel != null) {
                title = suspendedPlanViewModel.bannerItem.data.getTitle();
                if (title == null) {
                    title = "";
                }
            } else {
                title = null;
            }
            // Mask 2305 (2048 | 256 | 1): the button is GONE (8) only when a view model exists and
            // its banner has no action button; otherwise it is VISIBLE (0).
            buttonVisibility = (2305 & flags) != 0 && suspendedPlanViewModel != null && suspendedPlanViewModel.bannerItem.data.getActionButton() == null ? 8 : 0;
            if ((2113 & flags) != 0 && suspendedPlanViewModel != null) {
                String rawTitle = suspendedPlanViewModel.bannerItem.data.getTitle();
                // Null and empty titles are both treated as empty, so the title view becomes GONE.
                if (TextUtils.isEmpty(rawTitle == null ? "" : rawTitle)) {
                    titleVisibility = 8;
                } else {
                    titleVisibility = 0;
                }
            } else {
                titleVisibility = 0;
            }
            if ((2177 & flags) != 0 && suspendedPlanViewModel != null) {
                ActionButton actionButton = suspendedPlanViewModel.bannerItem.data.getActionButton();
                if (actionButton != null) {
                    buttonTitle = actionButton.getTitle();
                } else {
                    buttonTitle = null;
                }
                if (buttonTitle == null) {
                    buttonTitle = "";
                }
            } else {
                buttonTitle = null;
            }
            if ((flags & 2065) != 0 && suspendedPlanViewModel != null) {
                String rawSubheading = suspendedPlanViewModel.bannerItem.data.getSubheading();
                if (TextUtils.isEmpty(rawSubheading == null ? "" : rawSubheading)) {
                    subheadingVisibility = 8;
                } else {
                    subheadingVisibility = 0;
                }
            } else {
                subheadingVisibility = 0;
            }
            // Mask 2049 is only a full rebind or a new view model, so the timer is never refreshed
            // by a single property change.
            if ((2049 & flags) != 0 && suspendedPlanViewModel != null) {
                timerData = suspendedPlanViewModel.getTimerData();
                if (suspendedPlanViewModel.getTimerData() == null) {
                    timerVisibility = 8;
                } else {
                    timerVisibility = 0;
                }
            } else {
                timerData = null;
                timerVisibility = 0;
            }
            if ((flags & 2057) != 0 && suspendedPlanViewModel != null) {
                subheading = suspendedPlanViewModel.bannerItem.data.getSubheading();
                if (subheading == null) {
                    subheading = "";
                }
            } else {
                subheading = null;
            }
            if ((flags & 3073) != 0 && suspendedPlanViewModel != null) {
                String rawSubtitle = suspendedPlanViewModel.bannerItem.data.getSubtitle();
                if (TextUtils.isEmpty(rawSubtitle == null ? "" : rawSubtitle)) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitleVisibility = 0;
            }
            // headingVisibility keeps its initial 0 unless a view model is present and the heading
            // is null or empty.
            if ((flags & 2053) != 0 && suspendedPlanViewModel != null) {
                String rawHeading = suspendedPlanViewModel.bannerItem.data.getHeading();
                if (TextUtils.isEmpty(rawHeading == null ? "" : rawHeading)) {
                    headingVisibility = 8;
                }
            }
            if ((flags & 2561) != 0 && suspendedPlanViewModel != null) {
                subtitle = suspendedPlanViewModel.bannerItem.data.getSubtitle();
                if (subtitle == null) {
                    subtitle = "";
                }
            } else {
                subtitle = null;
            }
            if ((flags & 2051) != 0 && suspendedPlanViewModel != null) {
                heading = suspendedPlanViewModel.bannerItem.data.getHeading();
                if (heading == null) {
                    heading = "";
                }
            } else {
                heading = null;
            }
        } else {
            heading = null;
            timerVisibility = 0;
            subheading = null;
            subtitleVisibility = 0;
            buttonTitle = null;
            subheadingVisibility = 0;
            subtitle = null;
            buttonVisibility = 0;
            timerData = null;
            title = null;
            titleVisibility = 0;
            headingVisibility = 0;
        }
        // Each view update checks the same mask as its value. Example: with flags = 16 (property
        // 652 only), 4095 & 16 is non-zero, but only mask 2065 matches, so only iconView's
        // visibility changes.
        if ((flags & 2053) != 0) {
            ((NitroTextView) this.leftView).setVisibility(headingVisibility);
        }
        if ((2051 & flags) != 0) {
            ViewBindingExtensionsKt.setTextAndColor((NitroTextView) this.leftView, heading, null);
        }
        if ((2049 & flags) != 0) {
            this.mboundView3.setVisibility(timerVisibility);
            this.mboundView3.setData(timerData);
            // Passing null clears any countdown callback the timer view held from an earlier bind.
            this.mboundView3.setCountDownCallback(null);
        }
        if ((2177 & flags) != 0) {
            ZUKButton actionButtonView = this.mboundView5;
            GradientDrawable.Orientation orientation = ZUKButton.gradientOrientation;
            // An empty button title leaves the button's current text in place and skips
            // refreshViews.
            if (!TextUtils.isEmpty(buttonTitle)) {
                actionButtonView.setButtonPrimaryText(buttonTitle);
                actionButtonView.refreshViews();
            }
        }
        // The click listener is attached only on a full rebind (bit 2048), not on property
        // changes.
        if ((2048 & flags) != 0) {
            this.mboundView5.setOnClickListener(this.onClickCallback);
        }
        if ((2305 & flags) != 0) {
            this.mboundView5.setVisibility(buttonVisibility);
        }
        if ((flags & 2065) != 0) {
            ((NitroTextView) this.iconView).setVisibility(subheadingVisibility);
        }
        if ((flags & 2057) != 0) {
            ViewBindingExtensionsKt.setTextAndColor((NitroTextView) this.iconView, subheading, null);
        }
        if ((flags & 3073) != 0) {
            ((NitroTextView) this.rightView).setVisibility(subtitleVisibility);
        }
        if ((flags & 2561) != 0) {
            ViewBindingExtensionsKt.setTextAndColor((NitroTextView) this.rightView, subtitle, null);
        }
        if ((2113 & flags) != 0) {
            ((NitroTextView) this.bodyText).setVisibility(titleVisibility);
        }
        if ((flags & 2081) != 0) {
            ViewBindingExtensionsKt.setTextAndColor((NitroTextView) this.bodyText, title, null);
        }
    }
}
