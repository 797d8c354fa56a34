/*
 * Gives several views their touch behaviour, with the constructor's type choosing the branch in
 * onTouch. Type 3 makes a view act like a button. On touch-down it plays haptic feedback and shows
 * the pressed state. On touch-up it clicks and plays release feedback, but only when the finger
 * lifts inside the view's bounds. Type 4 clicks on touch-up. Because every event is consumed, both
 * branches must call performClick themselves to get a click at all.
 */
package com.application.zomato.tabbed.home;

import android.os.Build;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet;
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.ZV2ImageTextSnippetType76;

import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment;
import payments.zomato.wallet.commons.utils.ZWalletUtil;

/**
 * Shared touch listener; type picks the behaviour. consumed is never changed, so every branch returns
 * true. The event is always consumed, and the view's own onTouchEvent never sees it.
 */
public final class HomeTouchListener2 implements View.OnTouchListener {
    public final int type;

    public HomeTouchListener2(int type) {
        this.type = type;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean consumed = true;
        switch (this.type) {
            case 0:
                int i = HomeActivity.INITIAL_INDEX;
                break;
            case 1:
                int i2 = TipsCartBottomSheet.DEFAULT_VALUE;
                break;
            case 2:
                DineCheckoutCartFragment.Companion companion = DineCheckoutCartFragment.Companion;
                break;
            case 3:
                // A selected view gets no pressed state, click or feedback from this branch.
                if (!view.isSelected()) {
                    int actionMasked = motionEvent.getActionMasked();
                    // Other actions leave the pressed state as it is.
                    if (actionMasked != MotionEvent.ACTION_DOWN) {
                        if (actionMasked == MotionEvent.ACTION_UP) {
                            // The point is in view-local coordinates. For a view 200 wide, an up
                            // at x 210 counts as dragged off, so no click happens.
                            if (motionEvent.getX() >= 0.0f && motionEvent.getX() <= ((float) view.getWidth()) && motionEvent.getY() >= 0.0f && motionEvent.getY() <= ((float) view.getHeight())) {
                                view.performClick();
                                // HapticFeedbackConstants.VIRTUAL_KEY_RELEASE exists only from API
                                // 27, so older devices replay VIRTUAL_KEY instead.
                                if (Build.VERSION.SDK_INT >= 27) {
                                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY_RELEASE);
                                } else {
                                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                                }
                            }
                            // Runs whether or not the click fired, so a finger dragged off the
                            // view still clears the pressed state set on down.
                            view.setPressed(false);
                        }
                    } else {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        view.setPressed(true);
                    }
                }
                break;
            case 4:
                int i3 = ZV2ImageTextSnippetType76.INITIAL_STATE;
                // getAction is compared without masking, so a pointer-up from one finger of a
                // multi-touch gesture does not click; only the final ACTION_UP does.
                if (view != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.performClick();
                    break;
                }
                break;
            case 5:
                PaymentOptionsFragment.Companion companion2 = PaymentOptionsFragment.Companion;
                break;
            default:
                String baseUrl = ZWalletUtil.INSTANCE.getBaseUrl();
                break;
        }
        return consumed;
    }
}
