/*
 * Shows a two-step in-app rating prompt once counted user actions reach set counts and a cooldown
 * has passed. recordEvent raises a per-action counter in shared preferences and calls
 * showRatingDialog on chosen counts. showRatingDialog inflates the dialog, stores the dialog,
 * title and buttons in fields, and wires the first-step listeners. Those listeners and the
 * second-step ones read and change the same fields through the shared instance. Each second-step
 * listener ends in dismissDialog. A weak context reference lets the single instance outlive the
 * screen that last called getInstance.
 */
package com.application.zomato.appRating;

import android.app.AlertDialog;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.application.zomato.R;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.ZUKButton;

import java.lang.ref.WeakReference;

public final class AppRatingManager {

    public static final String CARD_APP_RATING = "app_rating_manager";
    /**
     * Cooldown in days; shouldShowRating multiplies it by DateUtils.DAY_IN_MILLIS.
     */
    private static final int APP_RATING_TRIGGER_TIME = 14;
    private static final String REVIEWS_COUNT_RATING = "reviews_count_rating";
    private static final String PHOTOS_COUNT_RATING = "photos_count_rating";
    private static final String BOOKMARKS_COUNT_RATING = "bookmarks_count_rating";
    /**
     * Key for the time of the last attempt to show the dialog.
     */
    private static final String APP_RATING_VALIDITY = "app_rating_validity";
    public static final String RATING_FEEDBACK_GIVEN = "rating_feedback_given";
    /**
     * Key for the app version stored when the user opens the store; while it equals the current
     * version, no prompt is shown.
     */
    public static final String APP_RATING_DISMISSED_VERSION = "app_rating_dismiss_version";

    // static variable instance of type AppRatingManager
    public static volatile AppRatingManager instance;

    /**
     * Weak, so the held context can be collected; getContext then returns null.
     */
    public WeakReference<Context> contextRef;

    public AlertDialog dialog;
    public NitroTextView titleView;
    public ZUKButton positiveButton;
    public ZUKButton negativeButton;

    /**
     * Trigger from the latest recordEvent call, passed by the listeners to analytics.
     */
    public String trigger;

    public AppRatingManager(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }

    /**
     * Does nothing once the context is gone, so the dialog is dismissed and the field cleared only
     * while the context is still alive.
     */
    public static void dismissDialog(AppRatingManager ratingManager) {
        if (ratingManager.getContext() != null) {
            if (ratingManager.dialog != null) {
                ratingManager.dialog.dismiss();
            }
            ratingManager.dialog = null;
        }
    }

    public static boolean shouldShowRating() {

        // True once more than 14 days have passed since the stored attempt time. With nothing
        // stored, the default 0 makes it true on first use.
        boolean width = (System.currentTimeMillis() - SharedPrefs.getLong(APP_RATING_VALIDITY, 0L)) > (APP_RATING_TRIGGER_TIME * DateUtils.DAY_IN_MILLIS);
        // Blocks the prompt for the whole app version in which the store was opened.
        boolean versionCheck = SharedPrefs.getInt(APP_RATING_DISMISSED_VERSION, 0) == ZomatoNetworkHelper.getAppVersion();
        return width && !versionCheck;
    }

    //Static method to create instance of Singleton class
    public static AppRatingManager getInstance(Context context) {

        // The first call creates the instance. Later calls keep it and replace only the context
        // reference, so dialog fields and trigger carry over between screens.
        if (instance == null) {
            instance = new AppRatingManager(new WeakReference<>(context));
        } else {
            instance.contextRef = new WeakReference<>(context);
        }
        return instance;
    }

    public final Context getContext() {
        return contextRef != null ? contextRef.get() : null;
    }

    public final void showRatingDialog() {
        if (!shouldShowRating()) {
            return;
        }
        try {
            // Saved before anything is built, so the cooldown restarts even if the context is gone
            // or building the dialog throws.
            SharedPrefs.putLong(APP_RATING_VALIDITY, System.currentTimeMillis());
            Context context = getContext();

            if (context != null) {
                View popupView = LayoutInflater.from(context).inflate(R.layout.app_rating_popup, null);

                // An earlier dialog is closed before its reference is replaced.
                if (dialog != null) {
                    dialog.dismiss();
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                        .setView(popupView).setCancelable(false);
                dialog = builder.create();

                titleView = popupView.findViewById(R.id.app_rating_title);
                positiveButton = popupView.findViewById(R.id.app_rating_positive_button);
                negativeButton = popupView.findViewById(R.id.app_rating_negative_button);

                titleView.setText(context.getResources().getString(R.string.base_app_rating_manager_enjoying_zomato));
                positiveButton.setButtonPrimaryText(context.getResources().getString(R.string.base_app_rating_manager_yes_with_exclamation));
                // Looks the button up again by the same id, giving the same view as
                // positiveButton. A later setOnClickListener on that field replaces this listener.
                popupView.findViewById(R.id.app_rating_positive_button).setOnClickListener(new RateUsClickListener(this));
                negativeButton.setButtonPrimaryText(context.getResources().getString(R.string.base_app_rating_manager_not_really));
                popupView.findViewById(R.id.app_rating_negative_button).setOnClickListener(new ImproveClickListener(this));
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } catch (Exception ex) {
            // Any failure is logged, such as a view missing from the layout. The dialog fields may
            // then be left partly set.
            CrashReporter.logException(ex);
        }
    }

    /**
     * Type 1 counts bookmarks, 2 reviews and 3 photos, each in its own preference. Type 4 goes
     * straight to showRatingDialog. Other types do nothing. Every path that shows the dialog is
     * still gated by shouldShowRating inside showRatingDialog.
     */
    public final void recordEvent(int type, String trigger) {

        this.trigger = trigger;
        int photosCount;
        int reviewsCount;
        int bookmarksCount;
        switch (type) {
            case 1: //book mark
                bookmarksCount = SharedPrefs.getInt(BOOKMARKS_COUNT_RATING, 0);
                bookmarksCount++;
                // putInt takes the value first and the key second. The counter is read back after
                // the write.
                SharedPrefs.putInt(bookmarksCount, BOOKMARKS_COUNT_RATING);
                bookmarksCount = SharedPrefs.getInt(BOOKMARKS_COUNT_RATING, 0);
                // Prompts on the 2nd bookmark and then every 10 after it: 2, 12, 22. For example,
                // 12 gives (12 - 2) % 10 == 0, while 11 gives 9.
                if (bookmarksCount == 2 || ((bookmarksCount - 2) % 10 == 0 && bookmarksCount != 0)) {
                    showRatingDialog();
                }
                break;
            case 2: //review
                reviewsCount = SharedPrefs.getInt(REVIEWS_COUNT_RATING, 0);
                reviewsCount++;
                SharedPrefs.putInt(reviewsCount, REVIEWS_COUNT_RATING);
                reviewsCount = SharedPrefs.getInt(REVIEWS_COUNT_RATING, 0);
                // Prompts at count 2 and at every multiple of 3: 2, 3, 6, 9. For example, 4
                // matches neither.
                if (reviewsCount == 2 || (reviewsCount % 3 == 0 && reviewsCount != 0)) {
                    showRatingDialog();
                }
                break;
            case 3: //photo
                photosCount = SharedPrefs.getInt(PHOTOS_COUNT_RATING, 0);
                photosCount++;
                SharedPrefs.putInt(photosCount, PHOTOS_COUNT_RATING);
                photosCount = SharedPrefs.getInt(PHOTOS_COUNT_RATING, 0);
                // Prompts at 2 and at every multiple of 10: 2, 10, 20, 30.
                if (photosCount == 2 || (photosCount % 10 == 0 && photosCount != 0)) {
                    showRatingDialog();
                }
                break;
            case 4:
                showRatingDialog();
                break;
            default:
                break;
        }
    }
}
