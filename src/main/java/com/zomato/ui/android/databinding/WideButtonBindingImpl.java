/*
 * Binds a WideButton.WideButtonState to a wide button layout: an icon font text, title and
 * subtitle texts, a progress view and an inner layout inside a frame container. The dirty bits are
 * only 1, for a new or changed state object, and 2, for a full invalidate. executeBindings takes
 * and clears them under the lock; when either is set, it recomputes and writes every view at once.
 * Colours come from the button data when it is enabled, and from the state's grey or accent colour
 * when it is not.
 */
package com.zomato.ui.android.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.buttons.WideButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public final class WideButtonBindingImpl extends WideButtonBinding {
    public long dirtyFlags;
    public final RelativeLayout mboundView1;

    public WideButtonBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Six view slots found by tag; slot 0 is the root frame used as the container.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private WideButtonBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (ZIconFontTextView) mapBindings[2], (ZProgressView) mapBindings[5], (ZTextView) mapBindings[4], (ZTextView) mapBindings[3], (FrameLayout) mapBindings[0]);
        // Replaced by 2 when invalidateAll runs at the end, so the first pass writes all views.
        this.dirtyFlags = -1;
        this.iconView.setTag(null);
        this.mboundView1 = (RelativeLayout) mapBindings[1];
        this.mboundView1.setTag(null);
        this.progressView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WideButton.WideButtonState wideButtonState = this.mWideButtonData;
        int progressVisibility = 8;
        String iconText = null;
        // Values 1 and 2 are the only bits this class sets, so any pending change passes this
        // test.
        long changed = flags & 3;
        int titleColor;
        int subtitleVisibility;
        int iconColor;
        int subtitleColor;
        String title;
        String subtitle;
        // With a state present, the progress view stays hidden (8). Without one, texts become null
        // and colours 0, and progressVisibility 0 shows the progress view.
        if (changed != 0 && wideButtonState != null) {
            WideButton.WideButtonData wideButtonData = wideButtonState.data;
            subtitle = wideButtonData.subtitle;
            // A disabled button uses greyColor for title and subtitle and accentColor for the
            // icon. For example, enabled false gives titleColor = greyColor, whatever
            // data.titleColor is.
            titleColor = wideButtonData.enabled ? wideButtonData.titleColor : wideButtonState.greyColor;
            title = wideButtonData.title;
            // An empty or null subtitle hides the subtitle view (8).
            subtitleVisibility = TextUtils.isEmpty(wideButtonState.data.subtitle) ? 8 : 0;
            WideButton.WideButtonData wideButtonData2 = wideButtonState.data;
            iconText = wideButtonData2.titleIcon;
            boolean enabled = wideButtonData2.enabled;
            iconColor = enabled ? wideButtonData2.iconColor : wideButtonState.accentColor;
            subtitleColor = enabled ? wideButtonData2.subtitleColor : wideButtonState.greyColor;
        } else {
            subtitle = null;
            title = null;
            subtitleVisibility = 0;
            titleColor = 0;
            subtitleColor = 0;
            progressVisibility = 0;
            iconColor = 0;
        }
        if (changed != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconView, iconText);
            this.iconView.setTextColor(iconColor);
            // The inner layout is set visible on every pass, whatever the state.
            this.mboundView1.setVisibility(0);
            this.progressView.setVisibility(progressVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setTextColor(subtitleColor);
            this.subtitleView.setVisibility(subtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setTextColor(titleColor);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; 2 alone passes the flags & 3 test.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local id 0, the state, is observed, and only its whole-object change (field id 0)
        // marks it dirty. Other field ids return false.
        if (i != 0) {
            return false;
        }
        WideButton.WideButtonState wideButtonState = (WideButton.WideButtonState) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // com.zomato.ui.android.databinding.WideButtonBinding
    public final void setWideButtonData(WideButton.WideButtonState wideButtonState) {
        // Observe the new state before storing it and flagging value 1.
        updateRegistration(0, wideButtonState);
        this.mWideButtonData = wideButtonState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 762 is accepted.
        if (762 != i) {
            return false;
        }
        setWideButtonData((WideButton.WideButtonState) obj);
        return true;
    }
}
