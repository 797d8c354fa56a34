/*
 * Bottom-sheet dialog that wraps its content in a coordinator layout whose sheet is driven by a
 * ViewPagerBottomSheetBehavior. Each setContentView overload goes through
 * createBottomSheetContent, which binds the behavior, the outside-touch listener, the
 * accessibility delegate and a touch consumer to the sheet. The cancelable, cancelOnTouchOutside
 * and canceledOnTouchOutsideSet fields are state shared with those helpers, so setCancelable and
 * setCanceledOnTouchOutside update them as well as the framework flags. onStart collapses the
 * sheet each time the dialog starts, once content has been set.
 */
package com.library.zomato.ordering.orderscheduling;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.application.zomato.R;
import com.zomato.ui.lib.data.bottomsheet.behaviour.ViewPagerBottomSheetBehavior;

public final class SchedulingBottomSheetDialog extends AppCompatDialog {
    /**
     * Null until setContentView has run; onStart and setCancelable skip it while it is null.
     */
    public ViewPagerBottomSheetBehavior<FrameLayout> behavior;
    /**
     * Becomes true once the outside-touch choice is known, either from setCanceledOnTouchOutside
     * or from the theme lookup in OutsideTouchListener.
     */
    public boolean canceledOnTouchOutsideSet = false;
    public boolean cancelOnTouchOutside = true;
    public boolean cancelable = true;
    public ViewPagerBottomSheetBehavior.BottomSheetCallback callback = new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
        @Override
        public final void onSlide(View view, float slideOffset) {
        }

        @Override
        public final void onStateChanged(int newState, View view) {
            // A sheet that reaches the hidden state cancels the whole dialog.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                SchedulingBottomSheetDialog.this.cancel();
            }
            // The start of a drag is answered at once by forcing the expanded state.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                SchedulingBottomSheetDialog.this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    };

    /**
     * Passes theme 0, so resolveTheme picks the sheet theme.
     */
    public SchedulingBottomSheetDialog(Context context) {
        this(context, 0);
    }

    /**
     * Wraps the given view in the sheet container. When view is null and layoutResId is non-zero, the layout
     * layoutResId is inflated instead. The behavior is rebound on every call, so onStart and setCancelable
     * act on the sheet from the latest setContentView.
     */
    public final FrameLayout createBottomSheetContent(View view, int layoutResId, ViewGroup.LayoutParams layoutParams) {
        // A new container and new listeners are built on each call, so every setContentView
        // replaces the whole sheet.
        FrameLayout frameLayout = (FrameLayout) View.inflate(getContext(), R.layout.design_view_pager_bottom_sheet_dialog, null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) frameLayout.findViewById(R.id.coordinator);
        // An explicitly passed view wins over layoutResId. Inflating against the coordinator with
        // attachToRoot false gives the view that parent's layout params without adding it there;
        // it is added to the sheet below.
        if (layoutResId != 0 && view == null) {
            view = getLayoutInflater().inflate(layoutResId, coordinatorLayout, false);
        }
        FrameLayout bottomSheet = (FrameLayout) coordinatorLayout.findViewById(R.id.design_bottom_sheet);
        ViewPagerBottomSheetBehavior<FrameLayout> sheetBehavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
        this.behavior = sheetBehavior;
        sheetBehavior.setCallback(this.callback);
        // Hideable follows cancelable, so the hidden state, and with it the cancel in the
        // callback, is reachable only for a cancelable dialog.
        sheetBehavior.setHideable(this.cancelable);
        if (layoutParams == null) {
            bottomSheet.addView(view);
        } else {
            bottomSheet.addView(view, layoutParams);
        }
        coordinatorLayout.findViewById(R.id.touch_outside).setOnClickListener(new OutsideTouchListener(this));
        ViewCompat.setAccessibilityDelegate(bottomSheet, new AccessibilityDismissDelegate(this));
        // Touches on the sheet itself are consumed, so they don't fall through to the
        // touch_outside view beneath it.
        bottomSheet.setOnTouchListener(new TouchConsumer());
        return frameLayout;
    }

    // Falls back to the bottom sheet dialog theme when no theme is given.
    private static int resolveTheme(Context context, int themeResId) {
        if (themeResId == 0) {
            TypedValue typedValue = new TypedValue();
            // With resolveRefs true, references are followed, so resourceId is the final style.
            if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, typedValue, true)) {
                return typedValue.resourceId;
            }
            return R.style.Theme_Design_Light_BottomSheetDialog;
        }
        return themeResId;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window can be null. When it exists, translucent status is cleared and the window is
        // made to fill the screen in both directions, which leaves the layout free to place the
        // sheet.
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        ViewPagerBottomSheetBehavior<FrameLayout> viewPagerBottomSheetBehavior = this.behavior;
        if (viewPagerBottomSheetBehavior != null) {
            // Each start resets the sheet to collapsed, so a dialog shown again does not keep its
            // last state.
            viewPagerBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public final void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Only a real change reaches the behavior. Before any content exists the value is just
        // stored, and createBottomSheetContent applies it when the sheet is built.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            ViewPagerBottomSheetBehavior<FrameLayout> viewPagerBottomSheetBehavior = this.behavior;
            if (viewPagerBottomSheetBehavior != null) {
                viewPagerBottomSheetBehavior.setHideable(cancelable);
            }
        }
    }

    @Override
    public final void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Turning outside-cancel on also makes the dialog cancelable; turning it off leaves
        // cancelable as it was.
        if (cancel && !this.cancelable) {
            this.cancelable = true;
        }
        this.cancelOnTouchOutside = cancel;
        // Marking the value as set stops OutsideTouchListener from overwriting this choice with
        // the theme default.
        this.canceledOnTouchOutsideSet = true;
    }

    @Override
    public final void setContentView(int layoutResID) {
        // A null view makes createBottomSheetContent inflate layoutResID.
        super.setContentView(createBottomSheetContent((View) null, layoutResID, (ViewGroup.LayoutParams) null));
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(createBottomSheetContent(view, 0, (ViewGroup.LayoutParams) null));
    }

    /**
     * The title feature is dropped through the AppCompat delegate here, because window features
     * must be requested before any content is set.
     */
    public SchedulingBottomSheetDialog(Context context, int theme) {
        super(context, resolveTheme(context, theme));
        getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(createBottomSheetContent(view, 0, layoutParams));
    }
}
