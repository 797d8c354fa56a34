/*
 * Reacts to events on the aero bar entry for a single review upload. Tapping the view points
 * UploadManager at the application context and starts the upload service for this object. The
 * cross opens the delete-review dialog over the top activity with no update listener. Opening or
 * tapping the body loads the saved draft for the restaurant and experience. It then opens the
 * write-review screen with that draft's rating and review id, when a live top activity exists.
 */
package com.application.zomato.upload;

import android.app.Activity;

import com.application.zomato.app.AppConfig2;
import com.application.zomato.app.ZomatoApp;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.library.mediakit.initialise.MediaKitConfig;
import com.zomato.library.mediakit.initialise.MediaKitInitializer;
import com.zomato.library.mediakit.model.Draft;
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity;
import com.zomato.ui.android.aerobar.AeroBarData;
import com.zomato.ui.android.aerobar.AeroBarListener;
import com.zomato.ui.android.aerobar.AeroBarManager;
import com.zomato.ui.android.aerobar.AeroBarView;
import com.zomato.zdatakit.utils.AppIntentUtils;

import java.util.ArrayList;

public final class UploadObjectAeroBarListener implements AeroBarListener {

    public final UploadObject uploadObject;

    public UploadObjectAeroBarListener(UploadObject uploadObject) {
        this.uploadObject = uploadObject;
    }

    @Override
    public final void onShown(AeroBarData aeroBarData, boolean shownAfresh) {
        //no-op
    }

    @Override
    public final void onViewClicked(AeroBarData aeroBarData) {
        final UploadObject uploadObject = this.uploadObject;
        // Uses the application context for both calls, so they do not depend on which activity is
        // on top.
        UploadManager.setContext(ZomatoApp.instance.getApplicationContext());
        UploadManager.startUploadService(ZomatoApp.instance.getApplicationContext(), uploadObject);
    }

    @Override
    public final void onCrossClicked(AeroBarData aeroBarData) {
        final Activity activity = AeroBarManager.INSTANCE.getTopActivity();
        // The top activity may be null (onBodyClicked checks for that) and is passed on as is. The
        // null third argument means no update listener.
        UploadManager.showDeleteReviewDialog(this.uploadObject, activity, null);
    }

    @Override
    public final void onItemsLoaded(ArrayList arrayList, int position, com.zomato.ui.android.aerobar.CollapseDismissListener collapseDismissListener) {
        //no-op
    }

    @Override
    public final void onRated(AeroBarData aeroBarData, int stars) {
        //no-op
    }

    @Override
    public final void onOpened(AeroBarData aeroBarData) {
        // Opening is handled exactly like a body tap.
        onBodyClicked(aeroBarData);
    }

    @Override
    public final void onBodyClicked(AeroBarData aeroBarData) {
        Activity topActivity = AeroBarManager.INSTANCE.getTopActivity();
        MediaKitConfig config = MediaKitInitializer.config;
        final UploadObject uploadObject = this.uploadObject;
        // The cast requires MediaKitInitializer.config to be an AppConfig2, or it throws
        // ClassCastException. The draft is read before the activity check, and its rating and
        // review id are used below, so getDraft must return non-null.
        final Draft draft = ((AppConfig2) config).getDraft(uploadObject.resId, uploadObject.getExperience());
        // Skips the launch when there is no top activity or AppIntentUtils reports it gone.
        // "bottom_aero_bar" is passed as the launch source.
        if (topActivity != null && !AppIntentUtils.isActivityGone(topActivity)) {
            WriteReviewActivity.startWriteReview(topActivity, this.uploadObject.resId, draft.getRating(), draft.getRevId(), "bottom_aero_bar");
        }
    }
}
