/*
 * Handles the two buttons of a confirmation dialog that deletes a batch photo upload held in an
 * UploadObjectWrapper. On confirm it asks UploadDBWrapper to delete a row keyed by the wrapper's
 * upload id and the stored user id. It then removes the first aero bar entry whose id is that id
 * as text, calls the optional update listener and dismisses. Cancel only dismisses.
 */
package com.application.zomato.upload;


import com.application.zomato.data.UploadObjectWrapper;
import com.application.zomato.db.UploadEntity;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.ui.android.aerobar.AeroBarData;
import com.zomato.ui.android.aerobar.AeroBarManager;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;

import java.util.List;


public final class DeleteWrapperDialogListener implements CustomDialog.DialogActionListener {

    public final UploadManager.UpdateListener callback;
    public final UploadObjectWrapper wrapper;

    public DeleteWrapperDialogListener(UploadObjectWrapper wrapper, UploadManager.UpdateListener callback){
        this.wrapper = wrapper;
        this.callback = callback;
    }
    @Override
    public final void onPositiveClick(CustomDialog dialog) {
        int uploadId = wrapper.getUploadId();
        // Same shape as the single-upload delete, but passes 0 where that listener passes 1. The
        // timestamp is epoch seconds, for example 1700000000123 ms becomes 1700000000.
        UploadEntity entity = new UploadEntity(uploadId, SharedPrefs.getInt("uid", 0), System.currentTimeMillis() / 1000, 0 ,new byte[2]);
        // removes the stored upload in a background coroutine
        UploadDBWrapper.INSTANCE.delete(entity);
        // Iterates a copy so removeData does not alter the list being walked. Only the first entry
        // with a matching id is removed.
        List<AeroBarData> data = AeroBarManager.INSTANCE.getDataCopy();
        for (AeroBarData aeroBarData : data) {
            if (aeroBarData.getId().equals(String.valueOf(this.wrapper.getUploadId()))) {
                AeroBarManager.INSTANCE.removeData(aeroBarData);
                break;
            }
        }
        // A null callback skips the refresh, but the dialog is still dismissed.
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
