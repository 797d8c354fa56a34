package com.library.zomato.ordering.orderscheduling;

import android.os.Bundle;
import android.view.View;

/**
 * Shows the sheet to accessibility services as dismissable only while the dialog is cancelable,
 * and routes the dismiss action to cancel().
 */
public final class AccessibilityDismissDelegate extends androidx.core.view.a {
    public final SchedulingBottomSheetDialog dialog;

    public AccessibilityDismissDelegate(SchedulingBottomSheetDialog schedulingBottomSheetDialog) {
        this.dialog = schedulingBottomSheetDialog;
    }

    @Override
    public final void d(View view, androidx.core.view.accessibility.c nodeInfo) {
        this.a_5.onInitializeAccessibilityNodeInfo(view, nodeInfo.a_5);
        if (this.dialog.cancelable) {
            // 1048576 is the accessibility dismiss action
            nodeInfo.a(1048576);
            nodeInfo.a_5.setDismissable(true);
            return;
        }
        nodeInfo.a_5.setDismissable(false);
    }

    @Override
    public final boolean g(View view, int i, Bundle bundle) {
        // Other actions, and a dismiss request while not cancelable, fall through to the default
        // handling.
        if (i == 1048576) {
            SchedulingBottomSheetDialog bottomSheetDialog = this.dialog;
            if (bottomSheetDialog.cancelable) {
                bottomSheetDialog.cancel();
                return true;
            }
        }
        return super.g(view, i, bundle);
    }
}
