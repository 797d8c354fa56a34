/*
 * Cancels the scheduling dialog when the area outside the sheet is clicked. It does so only while
 * the dialog is cancelable, showing and set to cancel on outside touch.
 */
package com.library.zomato.ordering.orderscheduling;

import android.content.res.TypedArray;
import android.view.View;

public final class OutsideTouchListener implements View.OnClickListener {
    public final SchedulingBottomSheetDialog dialog;

    public OutsideTouchListener(SchedulingBottomSheetDialog schedulingBottomSheetDialog) {
        this.dialog = schedulingBottomSheetDialog;
    }

    @Override
    public final void onClick(View v) {
        SchedulingBottomSheetDialog bottomSheetDialog = this.dialog;
        if (bottomSheetDialog.cancelable && bottomSheetDialog.isShowing()) {
            // If setCanceledOnTouchOutside was never called, the default is read once from the
            // theme attribute, true when absent, and cached in the dialog. Marking it set means
            // later clicks skip the lookup.
            if (!bottomSheetDialog.canceledOnTouchOutsideSet) {
                TypedArray obtainStyledAttributes = bottomSheetDialog.getContext().obtainStyledAttributes(new int[]{16843611});
                bottomSheetDialog.cancelOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                // The styled attribute array has to be recycled once its value is read.
                obtainStyledAttributes.recycle();
                bottomSheetDialog.canceledOnTouchOutsideSet = true;
            }
            if (bottomSheetDialog.cancelOnTouchOutside) {
                this.dialog.cancel();
            }
        }
    }
}
