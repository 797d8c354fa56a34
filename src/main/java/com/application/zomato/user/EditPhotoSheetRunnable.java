/*
 * Builds and shows a bottom sheet of profile-photo actions on the activity's BottomSheetLayout
 * each time it runs. Any sheet already showing is dismissed first, then the action layout is
 * inflated and shown, and each row is wired up. Tapping the blank area or cancel closes the sheet.
 * Delete opens a confirmation dialog handled by DeletePhotoDialogListener, and change launches the
 * media picker for a result. Each action closes the sheet after doing its work.
 */
package com.application.zomato.user;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.application.zomato.R;
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource;
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.internal.bottomsheet.internal.BottomSheetLayout;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;

public final class EditPhotoSheetRunnable implements Runnable {
    public final EditProfileActivity activity;

    public EditPhotoSheetRunnable(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Closing an open sheet first lets the freshly inflated view replace whatever sheet is
        // already up.
        if (activity.binding.bottomSheet.isSheetShowing()) {
            activity.binding.bottomSheet.dismissSheet();
        }
        activity.binding.bottomSheet.interceptContentTouch = true;
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.user_profile_bottom_sheet_layout, activity.binding.bottomSheet, false);
        // The blank area works as an outside-tap dismiss zone, and the isSheetShowing check makes
        // a tap after dismissal do nothing.
        view.findViewById(R.id.blank_view)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (activity.binding.bottomSheet.isSheetShowing()) {
                            activity.binding.bottomSheet.dismissSheet();
                        }
                    }
                });
        BottomSheetLayout bottomSheet = activity.binding.bottomSheet;
        // A failure while showing is logged to CrashReporter and swallowed, so the row listeners
        // below are still attached.
        try {
            bottomSheet.showWithSheetView(view);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
        view.findViewById(R.id.bottom_delete_photo)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The dialog uses the activity as its context, and its confirm and cancel
                        // buttons go to DeletePhotoDialogListener.
                        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(activity);
                        builder.setTitle(R.string.remove_picture);
                        builder.setMessage(R.string.delete_photo_message);
                        builder.setPositiveText(R.string.remove);
                        builder.setNegativeText(R.string.cancel);
                        builder.setActionListener(new DeletePhotoDialogListener(activity));
                        builder.show();
                        // The sheet is dismissed after the dialog is shown, so the dialog replaces
                        // the sheet on screen.
                        activity.binding.bottomSheet.dismissSheet();
                    }
                });
        view.findViewById(R.id.bottom_change_photo)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Intent intent = new Intent(activity, SelectMediaActivity.class);
                        // The "source" extra tells SelectMediaActivity that the request comes from
                        // profile editing.
                        intent.putExtra("source", SelectMediaSource.EDIT_PROFILE);
                        // The activity's onActivityResult receives the picked media under request
                        // code 850.
                        activity.startActivityForResult(intent, 850);
                        activity.binding.bottomSheet.dismissSheet();
                    }
                });
        view.findViewById(R.id.bottom_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        activity.binding.bottomSheet.dismissSheet();
                    }
                });
    }
}
