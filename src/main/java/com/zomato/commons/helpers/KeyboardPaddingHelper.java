package com.zomato.commons.helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.zomato.commons.logging.CrashReporter;

import java.lang.ref.WeakReference;

/**
 * Pads the bottom of the content view by the height the soft keyboard covers, so the content stays
 * above it.
 */
public final class KeyboardPaddingHelper {
    public View rootView;
    public KeyboardLayoutListener layoutListener;

    /** Told when the keyboard opens or closes, as seen by the layout listener. */
    public interface KeyboardVisibilityListener {
        void onKeyboardVisibilityChanged(boolean isOpen);
    }

    public static final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public WeakReference<View> anchorView;
        public WeakReference<View> contentView;
        public KeyboardVisibilityListener visibilityListener;
        // The last state reported to visibilityListener; it is told only of changes.
        public boolean isKeyboardOpen;

        @Override
        public final void onGlobalLayout() {
            WeakReference<View> contentRef;
            WeakReference<View> anchorRef = this.anchorView;
            // Does nothing once either view has been collected.
            if (anchorRef != null && anchorRef.get() != null && (contentRef = this.contentView) != null && contentRef.get() != null) {
                Rect rect = new Rect();
                this.contentView.get().getWindowVisibleDisplayFrame(rect);
                // Height hidden below the visible frame, i.e. the keyboard
                int keyboardHeight = this.contentView.get().getContext().getResources().getDisplayMetrics().heightPixels - rect.bottom;
                // For example, heightPixels 2400 and rect.bottom 1600 give 800 px of padding. When
                // nothing is hidden the value is 0 and the padding is cleared.
                if (keyboardHeight != 0) {
                    // Sets padding only when it changes. setPadding triggers another layout pass
                    // and so another call here. This also overwrites left, top and right with 0.
                    if (this.anchorView.get().getPaddingBottom() != keyboardHeight) {
                        this.anchorView.get().setPadding(0, 0, 0, keyboardHeight);
                    }
                } else if (this.anchorView.get().getPaddingBottom() != 0) {
                    this.anchorView.get().setPadding(0, 0, 0, 0);
                }
                notifyVisibility(keyboardHeight > 0);
            }
        }

        void notifyVisibility(boolean isOpen) {
            if (isOpen != this.isKeyboardOpen) {
                this.isKeyboardOpen = isOpen;
                if (this.visibilityListener != null) {
                    this.visibilityListener.onKeyboardVisibilityChanged(isOpen);
                }
            }
        }
    }

    public KeyboardPaddingHelper(Activity activity, View view) {
        // The window's decor view is measured as the root.
        this(activity.getWindow().getDecorView(), view);
    }

    public static void hideKeyboard(Context context, View view) {
        try {
            ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getRootView().getWindowToken(), 0);
        } catch (Exception e) {
            // The app's communicator (ZomatoApp.logAndPrintException) reports to CrashReporter.
            CrashReporter.logException(e);
        }
    }

    /** The activity form: hides the keyboard of the activity's focused view. */
    public static void hideKeyboard(Activity act) {
        hideKeyboardForActivity(act);
    }

    public static void hideKeyboardForActivity(Activity act) {
        if (act != null && act.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) act.getSystemService("input_method");
            // Hides only when the IME is accepting text and the focused view is attached to a
            // window.
            if (inputMethodManager.isAcceptingText() && act.getCurrentFocus() != null && act.getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /** Shows the keyboard for the activity's focused view, the counterpart of hideKeyboardForActivity. */
    public static void showKeyboardForActivity(Activity act) {
        if (act != null && act.getCurrentFocus() != null) {
            showKeyboard(act.getCurrentFocus());
        }
    }

    public static void toggleKeyboard(Activity act) {
        if (act != null && act.getCurrentFocus() != null) {
            ((InputMethodManager) act.getSystemService("input_method")).toggleSoftInput(0, 0);
        }
    }

    public static void showKeyboard(View inputElement) {
        if (inputElement != null) {
            ((InputMethodManager) inputElement.getContext().getSystemService("input_method")).showSoftInput(inputElement, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public final void registerListener() {
        View view = this.rootView;
        if (view != null) {
            // Removing before adding means repeated calls leave exactly one registration.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }
        if (view != null && this.layoutListener != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        }
    }

    /** As registerListener(), and {@code listener} is told each time the keyboard opens or closes. */
    public final void registerListener(KeyboardVisibilityListener listener) {
        if (this.layoutListener != null) {
            this.layoutListener.visibilityListener = listener;
        }
        registerListener();
    }

    /** Stops following the keyboard; the padding stays as it was last set. */
    public final void removeListener() {
        if (this.rootView != null && this.layoutListener != null) {
            this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }
    }

    /**
     * Sets the padded view's bottom padding (left, top and right become 0, as in the listener).
     * With {@code notifyListener} the visibility listener is told the matching state (open for a
     * positive padding); a listener that resets the padding itself passes false.
     */
    public final void setPadding(int bottomPadding, boolean notifyListener) {
        View anchor = this.layoutListener != null && this.layoutListener.anchorView != null
                ? this.layoutListener.anchorView.get() : null;
        if (anchor != null) {
            anchor.setPadding(0, 0, 0, bottomPadding);
        }
        if (notifyListener && this.layoutListener != null) {
            this.layoutListener.notifyVisibility(bottomPadding > 0);
        }
    }

    public KeyboardPaddingHelper(View rootView, View contentView) {
        this.rootView = rootView;
        KeyboardLayoutListener keyboardLayoutListener = new KeyboardLayoutListener();
        this.layoutListener = keyboardLayoutListener;
        // The padded view (anchorView) is the contentView argument, and the measured view is
        // rootView. Weak references keep the listener from holding either view alive.
        keyboardLayoutListener.anchorView = new WeakReference<>(contentView);
        this.layoutListener.contentView = new WeakReference<>(rootView);
    }
}
