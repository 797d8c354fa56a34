/*
 * Lets accessibility services dismiss the scheduling sheet only while its dialog is cancelable,
 * and turns a dismiss action into a dialog cancel. The dialog's cancelable flag is read on every
 * call, so a change made through setCancelable shows up the next time node info is built or an
 * action arrives.
 */
package com.library.zomato.ordering.orderscheduling;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityDismissDelegate extends androidx.core.view.AccessibilityDelegateCompat {
    public final SchedulingBottomSheetDialog dialog;

    public AccessibilityDismissDelegate(SchedulingBottomSheetDialog schedulingBottomSheetDialog) {
        this.dialog = schedulingBottomSheetDialog;
    }

    /**
     * Adds both the dismiss action and the dismissable flag only when the dialog is cancelable;
     * otherwise the node is marked not dismissable and offers no dismiss action.
     */
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, androidx.core.view.accessibility.AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        if (this.dialog.cancelable) {
            nodeInfo.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
            nodeInfo.setDismissable(true);
            return;
        }
        nodeInfo.setDismissable(false);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        // A dismiss on a cancelable dialog is consumed here by cancelling it.
        if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS) {
            SchedulingBottomSheetDialog bottomSheetDialog = this.dialog;
            if (bottomSheetDialog.cancelable) {
                bottomSheetDialog.cancel();
                return true;
            }
        }
        // Every other action, and a dismiss while the dialog is not cancelable, gets the default
        // handling.
        return super.performAccessibilityAction(view, action, arguments);
    }
}
