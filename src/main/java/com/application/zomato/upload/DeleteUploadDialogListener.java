/*
 * Handles the two buttons of a confirmation dialog that deletes a single review upload. On confirm
 * it asks UploadDBWrapper to delete a row keyed by the upload id and the stored user id. It then
 * removes the first aero bar entry whose id equals that upload id as text, calls the optional
 * update listener and dismisses the dialog. Cancel only dismisses.
 */
package com.application.zomato.upload;


import com.application.zomato.db.UploadEntity;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.ui.android.aerobar.AeroBarData;
import com.zomato.ui.android.aerobar.AeroBarManager;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;

import java.util.List;


public final class DeleteUploadDialogListener implements CustomDialog.DialogActionListener {

    public final UploadManager.UpdateListener callback;
    public final UploadObject uploadObject;

    public DeleteUploadDialogListener(UploadObject uploadObject, UploadManager.UpdateListener callback){
        this.uploadObject = uploadObject;
        this.callback = callback;
    }

    @Override
    public final void onPositiveClick(CustomDialog dialog) {
        int uploadId = uploadObject.uploadId;
        // The entity carries the upload id and current user for the delete. It also gets the time
        // in epoch seconds, 1 and a two-byte array. The wrapper listener passes 0 in that
        // position.
        UploadEntity entity = new UploadEntity(uploadId, SharedPrefs.getInt("uid", 0), System.currentTimeMillis() / 1000, 1 ,new byte[2]);
        // removes the stored upload in a background coroutine
        UploadDBWrapper.INSTANCE.delete(entity);
        // Walks a copy, so calling removeData inside the loop does not change the list being
        // iterated. The break stops after the first matching id.
        List<AeroBarData> data = AeroBarManager.INSTANCE.getDataCopy();
        for (AeroBarData aeroBarData : data) {
            if (aeroBarData.getId().equals(String.valueOf(this.uploadObject.uploadId))) {
                AeroBarManager.INSTANCE.removeData(aeroBarData);
                break;
            }
        }

        // The callback is optional. When it is null the refresh step is skipped, but the dialog is
        // still dismissed.
        if (this.callback != null) {
            this.callback.onUpdate();
        }
        dialog.dismiss();
    }

    @Override
    public final void onNegativeClick(CustomDialog dialog) {
        dialog.dismiss();
    }
}
