/*
 * Reacts to aero bar events for a batch photo upload wrapper. Tapping the view asks UploadManager
 * to retry the whole wrapper. The cross opens the delete-photo dialog on the top activity with no
 * update listener. The other five events have empty bodies, so opening or tapping the body does
 * nothing, unlike the single-review listener.
 */
package com.application.zomato.upload;

import android.app.Activity;

import com.application.zomato.data.UploadObjectWrapper;
import com.zomato.ui.android.aerobar.AeroBarData;
import com.zomato.ui.android.aerobar.AeroBarListener;
import com.zomato.ui.android.aerobar.AeroBarManager;
import com.zomato.ui.android.aerobar.AeroBarView;

import java.util.ArrayList;

public final class UploadObjectWrapperAeroBarListener implements AeroBarListener {

    public final UploadObjectWrapper wrapper;

    public UploadObjectWrapperAeroBarListener(UploadObjectWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onShown(AeroBarData aeroBarData, boolean shownAfresh) {

    }

    @Override
    public final void onViewClicked(AeroBarData aeroBarData) {
        UploadManager.retryUpload(wrapper);
    }

    @Override
    public final void onCrossClicked(AeroBarData aeroBarData) {
        final Activity activity = AeroBarManager.INSTANCE.getTopActivity();
        // The top activity may be null and is passed through unchanged; null as the third argument
        // means no update listener.
        UploadManager.showDeletePhotoDialog(this.wrapper, activity, null);
    }

    @Override
    public final void onItemsLoaded(ArrayList arrayList, int position, com.zomato.ui.android.aerobar.CollapseDismissListener collapseDismissListener) {

    }

    @Override
    public final void onRated(AeroBarData aeroBarData, int stars) {

    }

    @Override
    public final void onOpened(AeroBarData aeroBarData) {

    }

    @Override
    public final void onBodyClicked(AeroBarData aeroBarData) {

    }
}
