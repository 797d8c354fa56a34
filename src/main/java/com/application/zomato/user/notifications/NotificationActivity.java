/*
 * Shows the signed-in user's notification list and keeps it in step with follow and mark-read
 * uploads. onCreate reads the user id and the source extra, registers for upload callbacks, builds
 * the repository with a NotificationDataCallback, and wires a RecyclerView with a paging scroll
 * listener and the adapter before it fetches page 0. NotificationDataCallback receives each loaded
 * page and fills adapter.cells. The upload callbacks here find rows in those cells by identity,
 * because repository.notifications can hold entries that have no cell. PaginationScrollListener
 * shares page with this class and increments it before each further load.
 */
package com.application.zomato.user.notifications;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.data.User;
import com.application.zomato.tabbed.home.HomeActivity;
import com.application.zomato.upload.UploadManager;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.notifications.permission.NotificationPermissionFragment;
import com.zomato.notifications.permission.NotificationPermissionUtils;
import com.zomato.ui.android.baseClasses.AerobarActivity;
import com.zomato.zdatakit.common.ZNotification;
import com.zomato.zdatakit.upload.UploadListener;
import com.zomato.zdatakit.userModals.UserCompact;

import java.util.ArrayList;

public class NotificationActivity extends AerobarActivity implements UploadListener {
    public static final int DEFAULT_OFFSET = 0;
    public NotificationsAdapter adapter;
    public NotificationRepository repository;
    public int userId;
    public String source;
    /**
     * A zero-based page index sent with each request. At 0, NotificationDataCallback replaces the
     * cells; at any other value it appends to them.
     */
    public int page = 0;


    /**
     * Stays true until the first successful load builds the toolbar with the mark-as-read action,
     * so later pages keep that toolbar.
     */
    public boolean showMarkAllAction = true;

    /**
     * A null, MePage or UserPage source, and any source not named here, simply goes back. A
     * "zpush" source opens HomeActivity instead. When the task must be recreated, it builds the
     * parent stack with TaskStackBuilder; otherwise it brings an existing HomeActivity forward
     * with CLEAR_TOP and SINGLE_TOP and finishes this screen.
     */
    public static void navigateBack(NotificationActivity activity) {
        String source = activity.source;
        if (source == null || source.equals("MePage") || source.equals("UserPage")) {
            activity.onBackPressed();
        } else if (source.equals("zpush")) {
            Intent i = new Intent(activity.getApplicationContext(), HomeActivity.class);
            if (androidx.core.app.NavUtils.shouldUpRecreateTask(activity, i)) {
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(activity);
                stackBuilder.addNextIntentWithParentStack(i);
                stackBuilder.startActivities();
            } else {
                //back stack already built, simply call finish()
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(i);
                activity.finish();
            }
        } else {
            activity.onBackPressed();
        }
    }

    /**
     * Uploads with id 300 set the browser as following and 301 set it as not following, since
     * setBrowserFollowing gets uploadPairId == 300. Every notification whose subject id matches is
     * updated, so several rows about one user change together. A subject id that is not numeric is
     * logged and skipped, and the loop goes on.
     */
    @Override
    public final void onUploadResult(int uploadPairId, int subjectId, Object result) {
        if(uploadPairId == 300 || uploadPairId == 301 ) {
            ArrayList<ZNotification> notifications = repository.notifications;
            if (!ListUtils.isNullOrEmpty(notifications)) {
                for (ZNotification notif : notifications) {
                    try {
                        if(!TextUtils.isEmpty(notif.getSubjectId()) && Integer.parseInt(notif.getSubjectId()) == subjectId) {
                            int index = cellIndexOf(notif);
                            notif.setBrowserFollowing(uploadPairId == 300);
                            // The index is -1 when the notification has no cell because its
                            // summary was empty. In that case only the model is updated.
                            if(adapter != null && index != -1) {
                                adapter.setCellSelected(index, uploadPairId == 300, false);
                            }
                        }
                    } catch (NumberFormatException e) {
                        CrashReporter.logException(e);
                    }
                }
            }
        }
    }

    /**
     * Id 1451 is the mark-all-read result. It greys and disables the toolbar action, clears the
     * flag on the cell of each unread notification, passing errorOccurred along, and dismisses
     * every notification the app has shown. Ids 300 and 301 carry a user after a follow change.
     * Any exception is logged so that a failed UI update does not crash the screen.
     */
    @Override
    public final void onUploadStatus(int actionId, int taskId, int pairedTaskId, Object responseData, int explicitId, boolean errorOccurred, String text) {
        if(actionId == 1451) {
            try {
                if(getCurrentToolbar() != null) {
                    getCurrentToolbar().setActionStringColor(ResourceHelper.getColor(R.color.z_color_grey));
                    getCurrentToolbar().rightActionView.setEnabled(false);
                }
                NotificationRepository repo = this.repository;
                // An empty list stands in when the repository is null, so the isNullOrEmpty check
                // skips the loop.
                ArrayList<ZNotification> notifications = repo != null ? repo.notifications : new ArrayList<>();
                if (adapter != null && !ListUtils.isNullOrEmpty(notifications)) {
                    // Mark all notifications as read
                    int index;
                    for(ZNotification notification : notifications) {
                        if(!notification.isUnread()) continue;
                        index = cellIndexOf(notification);
                        adapter.clearCellFlag(index, errorOccurred);
                    }
                }

                // Clear all notifications
                NotificationManager manager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
                manager.cancelAll();
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
        } else if(actionId == 300 || actionId == 301) {
            try {
                NotificationRepository repo = this.repository;
                ArrayList<ZNotification> notifications = repo != null ? repo.notifications : new ArrayList<>();

                // Only FOLLOW rows whose subject id equals the returned user's id take that user's
                // followedByBrowser value. A subject id that fails to parse jumps to the catch
                // block and ends the loop for the remaining rows.
                if(!ListUtils.isNullOrEmpty(notifications) && responseData instanceof User) {
                    UserCompact user = (UserCompact) responseData;
                    for(ZNotification notification: notifications) {
                        if(notification.getAction().equalsIgnoreCase("FOLLOW") && Integer.parseInt(notification.getSubjectId()) == user.getId()) {
                            int index = cellIndexOf(notification);
                            notification.setBrowserFollowing(user.getFollowedByBrowser());
                            if(adapter != null)
                                adapter.setCellSelected(index, user.getFollowedByBrowser(), errorOccurred);
                        }
                    }
                }
            } catch (Exception e) {
                CrashReporter.logException(e);
            }

        }
    }

    /**
     * Position of the notification's row in the adapter's cells, or -1. Rows without a summary
     * get no cell, so this need not match its index in repository.notifications.
     */
    private int cellIndexOf(ZNotification notification) {
        if (adapter != null) {
            for (int i = 0; i < adapter.cells.size(); i++) {
                // Compares references, so it finds only the exact object the cell was built from,
                // not an equal copy.
                if (adapter.cells.get(i).notification == notification) return i;
            }
        }
        return -1;
    }

    @Override
    public final Integer getContentViewId() {
        return R.id.aerobar_container;
    }

    /**
     * For zpush or DeepLinkRouter sources, HomeActivity is started or its stack rebuilt first, and
     * then super.onBackPressed still runs. navigateBack sends DeepLinkRouter arrivals here, so
     * they also reach HomeActivity.
     */
    @Override
    public final void onBackPressed() {
        if("zpush".equals(source) || "DeepLinkRouter".equals(source)){
            Intent i = new Intent(this.getApplicationContext(), HomeActivity.class);
            if(androidx.core.app.NavUtils.shouldUpRecreateTask(this, i)){
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntentWithParentStack(i);
                stackBuilder.startActivities();
            } else {
                //back stack already built, simply call finish()
                i.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                finish();
            }

        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nitro_notifications_layout);

        // Falls back to 0 when no uid is stored.
        userId = SharedPrefs.getInt("uid", 0);

        // Registered before any load or upload starts, so that follow and mark-read results reach
        // onUploadResult and onUploadStatus.
        UploadManager.registerListener(this);

        if (getIntent() != null
                && getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("source")) {
            // Decides how back navigation behaves. It stays null without the extra, and
            // navigateBack treats null as a plain back.
            source = getIntent().getExtras().getString("source");
        }

        // Must exist before loadNotifications runs and before the scroll listener fires, since
        // both dereference the repository.
        this.repository = new NotificationRepository(userId, new NotificationDataCallback(this));

        // A temporary title toolbar. NotificationDataCallback replaces it after the first
        // successful load.
        showTitleToolbarWithIcon("", true, 0, new NavigateBackListener(this));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        try {
            // If attaching fails, the error is logged and the list simply does not load further
            // pages on scroll.
            recyclerView.addOnScrollListener(new PaginationScrollListener(this));
        } catch(Exception e) {
            CrashReporter.logException(e);
        }

        // Created before loadNotifications so that the asynchronous response finds
        // activity.adapter already set.
        adapter = new NotificationsAdapter(new NotificationAdapterListener(this));
        recyclerView.setAdapter(adapter);

        loadNotifications();

        if(NotificationPermissionUtils.isNotificationPermissionDenied()) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            NotificationPermissionFragment.Companion.showIfNotShown(supportFragmentManager, null);
        }
    }

    /**
     * Requests the current page for repository.userId, along with the constant 1 and the locale
     * params. It stores the call in repository.notificationsCall before enqueueing it, and
     * NotificationsResponseCallback handles the response. It does nothing when the repository is
     * null. It does not change page, so callers advance page beforehand.
     */
    public final void loadNotifications() {
        NotificationRepository repository = this.repository;
        if (repository != null) {
            int page = this.page;
            (repository.notificationsCall = RetrofitHelper.createRetrofitService(NotificationRepository.NotificationService.class, "Zomato")
                    .getNotifications(repository.userId, 1, NetworkUtils.getLocaleParams(), page))
                    .enqueue(new NotificationsResponseCallback(repository));
        }
    }
}
