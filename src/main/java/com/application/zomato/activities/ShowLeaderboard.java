/*
 * Shows a three-tab leaderboard of users ranked by review, photo and blog points for one city. The
 * pager adapter inflates one page per tab and calls loadLeaderboard, which starts a
 * LeaderboardLoadTask when online or shows a retry view when offline. Each task fetches through
 * ApiCacheManager, caches the result in the matching wrapper field under a lock on the activity,
 * and on the UI thread builds a LeaderboardAdapter through showLeaderboard. cityId, the three
 * wrappers and the three adapters are shared across these steps; a city picked in onActivityResult
 * clears the wrappers and resets the pager so every tab fetches again. Upload status callbacks
 * update follow state in whichever adapters already hold users.
 */
package com.application.zomato.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.application.zomato.R;
import com.application.zomato.app.ApiCacheManager;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.LeaderboardWrapper;
import com.application.zomato.data.User;
import com.application.zomato.upload.UploadManager;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.library.zomato.ordering.deprecated.pageHeader.PaymentPageHeader;
import com.library.zomato.ordering.deprecated.pageHeader.PaymentPageHeaderItem;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.baseClasses.AerobarActivity;
import com.zomato.ui.android.databinding.PageHeaderBinding2;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.tabs.customtablayout.ZIconFontTabLayout;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.lib.molecules.toolbar.ZToolBar;
import com.zomato.ui.lib.organisms.snippets.tabsnippet.legacy.TabData;
import com.zomato.zdatakit.upload.UploadListener;
import com.zomato.zdatakit.userModals.UserCompact;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

/**
 * Registered with UploadManager in onCreate and unregistered in onDestroy, so follow results reach
 * onUploadStatus only between those two calls.
 */
public class ShowLeaderboard extends AerobarActivity implements UploadListener {
    public NoSwipeViewPager viewPager;

    public LayoutInflater inflater;
    /**
     * Each adapter is set by showLeaderboard once its tab's users arrive and stays null until
     * then, which onUploadStatus checks before touching its users.
     */
    public LeaderboardAdapter reviewsAdapter;
    public LeaderboardAdapter photosAdapter;
    public LeaderboardAdapter blogsAdapter;
    /**
     * Per-tab results cached by LeaderboardLoadTask; a null wrapper means that tab must fetch
     * again. They are written under a lock on this activity and reset to null when the city
     * changes.
     */
    public LeaderboardWrapper reviewsWrapper;
    public LeaderboardWrapper photosWrapper;
    public LeaderboardWrapper blogsWrapper;


    /**
     * City whose leaderboard is requested. onCreate takes it from the app and then from a city_id
     * extra, and onActivityResult can replace it. Each load task compares it with its own snapshot
     * to drop results for an old city.
     */
    public int cityId = 0;
    public static final int DEFAULT_VALUE = 0;
    public ZomatoApp app;
    /**
     * Read once in onCreate. It decides whether request URLs carry the stored uid and whether the
     * points footer can appear.
     */
    public boolean loggedIn;
    public int userId;//Id of the user for whom the page is being shown

    /**
     * For the two handled event types, updates follow state in every tab that has users. On
     * success the returned User is located with indexOf, so matching depends on User equality, and
     * the listed copy takes its follow flag. On failure every listed user whose id equals the id
     * argument has its flag inverted. Any exception is logged and not rethrown.
     */
    @Override
    public final void onUploadStatus(int eventType, int status, int errCode, Object data, int id, boolean succ, String message) {
        try {
            UserCompact p;
            if (reviewsAdapter != null && reviewsAdapter.users.size() > 0) {
                if (eventType == 300 || eventType == 301) {

                    if (data instanceof User) {
                        if (succ) {
                            p = (User) data;
                            int idx = reviewsAdapter.users.indexOf(p);
                            // Writes the flag onto the listed instance the adapter renders, found
                            // by position, rather than onto p.
                            if (idx >= 0) {
                                ((User) (reviewsAdapter.users.toArray()[idx])).setFollowedByBrowser(p.getFollowedByBrowser());
                                reviewsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // The loop does not stop at the first match, so every entry with that
                            // id is flipped.
                            for (int i = 0, n = reviewsAdapter.users.size(); i < n; i++) {
                                if (id == reviewsAdapter.users.get(i).getId()) {
                                    boolean followUnfollow = reviewsAdapter.users.get(i).getFollowedByBrowser();
                                    reviewsAdapter.users.get(i).setFollowedByBrowser(!followUnfollow);
                                    reviewsAdapter.notifyDataSetChanged();
                                }
                            }

                        }
                    }
                }
            }
            if (photosAdapter != null && photosAdapter.users.size() > 0) {
                if (eventType == 300 || eventType == 301) {

                    if (succ) {
                        p = (User) data;
                        int idx = photosAdapter.users.indexOf(p);
                        if (idx >= 0) {
                            ((User) (photosAdapter.users.toArray()[idx])).setFollowedByBrowser(p.getFollowedByBrowser());
                            photosAdapter.notifyDataSetChanged();
                        }
                    } else {
                        for (int i = 0, n = photosAdapter.users.size(); i < n; i++) {
                            if (id == photosAdapter.users.get(i).getId()) {
                                boolean followUnfollow = photosAdapter.users.get(i).getFollowedByBrowser();
                                photosAdapter.users.get(i).setFollowedByBrowser(!followUnfollow);
                                photosAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                }
            }
            if (blogsAdapter != null && blogsAdapter.users.size() > 0) {
                if (eventType == 300 || eventType == 301) {
                    if (succ) {
                        p = (User) data;
                        int idx = blogsAdapter.users.indexOf(p);
                        if (idx >= 0) {
                            ((User) (blogsAdapter.users.toArray()[idx])).setFollowedByBrowser(p.getFollowedByBrowser());
                            blogsAdapter.notifyDataSetChanged();
                        }
                    } else {
                        for (int i = 0, n = blogsAdapter.users.size(); i < n; i++) {
                            if (id == blogsAdapter.users.get(i).getId()) {
                                boolean followUnfollow = blogsAdapter.users.get(i).getFollowedByBrowser();
                                blogsAdapter.users.get(i).setFollowedByBrowser(!followUnfollow);
                                blogsAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                }
            }

        } catch (Exception e) {
            CrashReporter.logException(e);
        }

    }

    public void goBack(View v) {
        onBackPressed();
    }

    @Override
    public final void onUploadResult(int eventType, int errCode, Object data) {

    }

    /**
     * Handles only its one request code. On RESULT_OK with extras it adopts the returned city,
     * shows the city name as the toolbar subtitle, clears all three cached wrappers and installs a
     * fresh pager adapter, so each page is instantiated again and fetches for the new city.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 17011) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    Bundle params = data.getExtras();
                    if (params.containsKey("city_id")) {
                        cityId = params.getInt("city_id");
                    }
                    if (params.containsKey("city_name")) {
                        String cityName = params.getString("city_name");

                    }

                    // update city tab
                    ZToolBar toolBar = getCurrentToolbar();
                    if (toolBar != null) {
                        toolBar.setSubtitleString(ResourceHelper.getString(R.string.uppercase_top_reviewers));
                        toolBar.setSubtitleString(params.getString("city_name"));
                    }
                    // Locked on the same monitor the load tasks use when storing wrappers. cityId
                    // has already changed here, so a task either stores before this clear and is
                    // wiped, or stores after it and fails its city check.
                    synchronized (this) {
                        this.reviewsWrapper = null;
                        this.photosWrapper = null;
                        this.blogsWrapper = null;
                    }
                    LeaderboardPagerAdapter leaderboardPagerAdapter = new LeaderboardPagerAdapter();
                    viewPager.setAdapter(leaderboardPagerAdapter);

                }
            }
        }
    }

    /**
     * Optional extras city_id, user_id and index override the app city, the stored uid and the
     * starting tab. The pager needs its adapter before tabs.setupWithViewPager and setCurrentItem
     * use it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_leaderboard);
        getWindow().setBackgroundDrawable(null);
        inflater = LayoutInflater.from(this);
        app = ZomatoApp.instance;

        loggedIn = AppNavigator.isLoggedIn();
        cityId = 0;
        cityId = app.cityId;
        userId = SharedPrefs.getInt("uid", 0);
        Bundle params = getIntent().getExtras();
        if (params != null && params.containsKey("city_id")) {
            cityId = params.getInt("city_id");
        }
        if (params != null && params.containsKey("user_id")) {
            userId = params.getInt("user_id");
        }
        PaymentPageHeader paymentPageHeader = new PaymentPageHeader(new PaymentPageHeaderItem(ResourceHelper.getString(R.string.leaderboard)));
        PageHeaderBinding2.bindPageHeaderLayout(this.findViewById(R.id.page_header)).setPageHeaderData(paymentPageHeader);
        showTitleToolbarWithIcon("", true, 0, new LeaderboardBackClickListener(this));
        inflater = LayoutInflater.from(this);

        viewPager = (NoSwipeViewPager) findViewById(R.id.leaderboard_tabs_pager);
        // With three pages, a limit of two keeps all of them attached, so switching tabs does not
        // destroy pages and trigger reloads.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setSwipeable(true);
        LeaderboardPagerAdapter leaderboardPagerAdapter = new LeaderboardPagerAdapter();
        viewPager.setAdapter(leaderboardPagerAdapter);
        ZIconFontTabLayout tabs = (ZIconFontTabLayout) findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);

        if (params != null && params.containsKey("index")) {
            int viewIndex = params.getInt("index");
            viewPager.setCurrentItem(viewIndex);
        }
        UploadManager.registerListener(this);
    }


    @Override
    public final void onDestroy() {
        UploadManager.unregisterListener(this);
        super.onDestroy();
    }

    /**
     * Serves three fixed tabs: position 0 reviews, 1 photos, 2 bloggers. These are the same
     * numbers the load task and the adapters use as type.
     */
    public final class LeaderboardPagerAdapter extends PagerAdapter implements TabData.TabDataProvider {

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return ResourceHelper.getString(R.string.reviews);
                case 1:
                    return ResourceHelper.getString(R.string.photos);
                case 2:
                    return ResourceHelper.getString(R.string.b_bloggers);
            }
            // Positions outside 0 to 2 get an empty title.
            return "";
        }

        public int getCount() {
            return 3;
        }

        public boolean isViewFromObject(View v, Object obj) {
            return v == obj;
        }

        /**
         * Reuses a child of the container already tagged with this position instead of inflating a
         * second one, but starts a load on every call. The tag is a boxed Integer, which
         * findViewWithTag matches by equals.
         */
        public Object instantiateItem(ViewGroup container, int position) {
            View v;
            if (container.findViewWithTag(position) == null) {
                v = inflater.inflate(R.layout.leaderboard_pager_item, null);
                v.setTag(position);
            } else
                v = container.findViewWithTag(position);

            loadLeaderboard(position, v);

            // Checked again after loading so a reused page is not added to the container twice.
            if (container.findViewWithTag(position) == null) {
                container.addView(v);
            }
            return v;
        }

        @Override
        public TabData getTabData(int position) {
            String title = (String) getPageTitle(position);
            return new TabData(position, title, "", null, null);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page; the cached wrapper survives, so the next instantiateItem for this
            // position reuses it without a request.
            container.removeView((View) object);
        }
    }


    /**
     * Online, it starts a load task on the shared thread pool, so the three tabs can load in
     * parallel, and hides the no-content view. Offline, it shows the no-content view in mode 0
     * with a refresh listener bound to this page and type, and hides the list.
     */
    public final void loadLeaderboard(int type, View v) {

        Context baseApplication = getApplicationContext();
        if (NetworkUtils.isNetworkConnected(baseApplication)) {

            try {
                LeaderboardLoadTask task = new LeaderboardLoadTask(v);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{type});

            } catch (RejectedExecutionException e) {
                // If the pool refuses the task the failure is only logged and the page keeps
                // whatever it already shows.
                CrashReporter.logException(e);
            }

            if (v.findViewById(R.id.leaderboard_nocontent).getVisibility() != View.GONE)
                v.findViewById(R.id.leaderboard_nocontent).setVisibility(View.GONE);

        } else {

            NoContentView noContentView = v.findViewById(R.id.leaderboard_nocontent);
            noContentView.setNoContentViewType(0);
            noContentView.setOnRefreshClickListener(new LeaderboardItemClickListener(this, v, type));

            noContentView.setVisibility(View.VISIBLE);
            v.findViewById(R.id.leaderboard_grid_item).setVisibility(View.GONE);
        }
    }

    /**
     * Runs in three phases: onPreExecute on the UI thread snapshots cityId and seeds wrapper,
     * doInBackground fetches or reuses the tab's wrapper, and onPostExecute decides what the page
     * shows. The raw AsyncTask type means params and result are plain Objects.
     */
    public final class LeaderboardLoadTask extends AsyncTask {

        public LeaderboardWrapper wrapper;
        public View v;
        public int type;
        /**
         * City at the moment loading started, compared with cityId both when caching and when
         * displaying.
         */
        public int taskCityId;

        public LeaderboardLoadTask(View view) {
            v = view;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final Object doInBackground(Object[] params) {
            // The single Integer passed by loadLeaderboard; onPostExecute reads it again for the
            // refresh listener and showLeaderboard.
            type = (Integer) params[0];
            try {
                // Default URL uses the review type with user 0, and stays in effect for any type
                // outside 0 to 2. When logged in, user_id is the stored uid rather than the userId
                // field. Example: uid 42 and type 1 give a query ending
                // &type=photo&network=0&user_id=42.
                String url = ZomatoNetworkHelper.getBaseUrl() + "leaderboard_v2.json?city_id=" + cityId + NetworkUtils.getLocaleQueryString() + "&type=review" + "&network=0&user_id=" + "0";
                if (loggedIn) {

                    if (type == 0) {
                        url = ZomatoNetworkHelper.getBaseUrl() + "leaderboard_v2.json?city_id=" + cityId + NetworkUtils.getLocaleQueryString() + "&type=review" + "&network=0&user_id=" + SharedPrefs.getInt("uid", 0);
                    } else if (type == 1) {

                        url = ZomatoNetworkHelper.getBaseUrl() + "leaderboard_v2.json?city_id=" + cityId + NetworkUtils.getLocaleQueryString() + "&type=photo" + "&network=0&user_id=" + SharedPrefs.getInt("uid", 0);

                    } else if (type == 2) {
                        url = ZomatoNetworkHelper.getBaseUrl() + "leaderboard_v2.json?city_id=" + cityId + NetworkUtils.getLocaleQueryString() + "&type=blog" + "&network=0&user_id=" + SharedPrefs.getInt("uid", 0);
                    }
                } else {
                    if (type == 0) {
                        url = ZomatoNetworkHelper.getBaseUrl() + "leaderboard_v2.json?city_id=" + cityId + NetworkUtils.getLocaleQueryString() + "&type=review" + "&network=0&user_id=" + "0";
                    } else if (type == 1) {

                        url = ZomatoNetworkHelper.getBaseUrl() + "leaderboard_v2.json?city_id=" + cityId + NetworkUtils.getLocaleQueryString() + "&type=photo" + "&network=0&user_id=" + "0";

                    } else if (type == 2) {
                        url = ZomatoNetworkHelper.getBaseUrl() + "leaderboard_v2.json?city_id=" + cityId + NetworkUtils.getLocaleQueryString() + "&type=blog" + "&network=0&user_id=" + "0";
                    }

                }
                // Fetches only when the tab has no cached wrapper; otherwise the cached one is
                // reused with no request, so returning to a tab shows the same data until the city
                // changes.
                if ((type == 0 && reviewsWrapper == null) || (type == 1 && photosWrapper == null) || (type == 2 && blogsWrapper == null)) {

                    // This local shadows the field. A null result leaves this.wrapper null, which
                    // onPostExecute shows as the retry view.
                    LeaderboardWrapper wrapper = (LeaderboardWrapper) ApiCacheManager.fetchCached(url, "leaderboard_wrapper");
                    this.wrapper = wrapper;
                    synchronized (ShowLeaderboard.this) {
                        // Stores only if the city is unchanged since onPreExecute; a result for an
                        // old city stays in this.wrapper but is never cached.
                        if (taskCityId == cityId) {
                            if (this.type == 0) {
                                reviewsWrapper = new LeaderboardWrapper();
                                reviewsWrapper = wrapper;
                            }
                            if (this.type == 1) {
                                photosWrapper = new LeaderboardWrapper();
                                photosWrapper = wrapper;
                            }
                            if (this.type == 2) {
                                blogsWrapper = new LeaderboardWrapper();
                                blogsWrapper = wrapper;
                            }
                        }
                    }

                } else if (type == 0) {
                    this.wrapper = reviewsWrapper;
                } else if (type == 1) {
                    this.wrapper = photosWrapper;
                } else if (type == 2) {
                    this.wrapper = blogsWrapper;
                }

            } catch (Exception e) {
                // If the fetch throws, this.wrapper keeps the empty wrapper set in onPreExecute
                // rather than becoming null.
                CrashReporter.logException(e);
            }

            return false;
        }

        @Override
        public final void onPostExecute(Object result) {
            // Results for an old city are dropped; after a city change the new pager adapter has
            // already started fresh tasks for its pages.
            if (taskCityId != cityId) {
                return;
            }
            // Null wrapper: mode 1 with a refresh listener bound to this page and type.
            if (wrapper == null) {

                NoContentView noContentView = v.findViewById(R.id.leaderboard_nocontent);
                noContentView.setNoContentViewType(1);
                noContentView.setOnRefreshClickListener(new LeaderboardItemClickListener(ShowLeaderboard.this, v, type));

                noContentView.setVisibility(View.VISIBLE);

            } else if (!wrapper.shouldShowLeaderboard()) {

                // The server says not to show the board: mode 2 with a fixed title, an empty
                // message and no refresh button.
                NoContentView noContentView = v.findViewById(R.id.leaderboard_nocontent);
                noContentView.setNoContentViewType(2);
                noContentView.setTitle(ResourceHelper.getString(R.string.leader_not_available));
                noContentView.setMessage("");
                noContentView.hideRefreshButton();
                noContentView.setVisibility(View.VISIBLE);

            } else if (wrapper.getLeaderboardUsers().size() == 0) {

                // Empty user list: mode 2 with its default texts.
                NoContentView noContentView = v.findViewById(R.id.leaderboard_nocontent);
                noContentView.setNoContentViewType(2);
                noContentView.setVisibility(View.VISIBLE);

            } else if (((ListView) v.findViewById(R.id.leaderboard_grid_item)).getAdapter() == null || ((ListView) v.findViewById(R.id.leaderboard_grid_item)).getAdapter().getCount() == 0) {
                // Reached only when the list has no adapter or an empty one, so a reused page that
                // already shows rows is left alone. The client's own entry is appended to the
                // wrapper's list itself, so it appears last.
                ArrayList<User> users = wrapper.getLeaderboardUsers();
                users.add(wrapper.getClientInfo());
                showLeaderboard(v, users, type);
            }

        }

        /**
         * Runs on the UI thread before the background fetch, so taskCityId records the city at the
         * moment loading started.
         */
        @Override
        public final void onPreExecute() {
            wrapper = new LeaderboardWrapper();
            taskCityId = cityId;
        }
    }

    /**
     * Binds users to the page's list through a new adapter kept in the matching field, where
     * onUploadStatus can find it. On the logged-in viewer's own page, when the tab's wrapper
     * reports a nonzero points requirement, a footer shows the localized message with that number
     * in bold. It reads the cached wrapper field rather than the task's, so it relies on the task
     * having stored it.
     */
    private void showLeaderboard(View view, ArrayList<User> users, int type) {
        if (users.size() > 0) {
            View footer = inflater.inflate(R.layout.leaderboard_footer, (ViewGroup) view.findViewById(R.id.leaderboard_grid_item), false);

            if (type == 0) {

                if (((ListView) view.findViewById(R.id.leaderboard_grid_item)).getHeaderViewsCount() < 1 && reviewsWrapper.getPointsRequired() != 0) {
                    if (loggedIn && userId == SharedPrefs.getInt("uid", 0)) {

                        TextView text = footer.findViewById(R.id.leaderboard_footer_text);

                        int points = reviewsWrapper.getPointsRequired();
                        String txt = ResourceHelper.getStringWithInt(R.string.new_leaderboard_review_initiate, points);
                        String startPoint = String.valueOf(points);

                        SpannableString str = new SpannableString(txt);
                        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                        // Bolds the first place the digits appear; for 150 points, startPoint is
                        // "150" and the span covers those three characters in txt.
                        str.setSpan(boldSpan, txt.indexOf(startPoint), txt.indexOf(startPoint) + startPoint.length(), 0);
                        text.setText(str);

                        ((ListView) view.findViewById(R.id.leaderboard_grid_item)).addFooterView(footer);
                    }
                }
                reviewsAdapter = new LeaderboardAdapter(getApplicationContext(), R.layout.leaderboard_individual_item, users, 0);
                ((ListView) view.findViewById(R.id.leaderboard_grid_item)).setAdapter(reviewsAdapter);


            } else if (type == 1) {

                if (((ListView) view.findViewById(R.id.leaderboard_grid_item)).getHeaderViewsCount() < 1 && photosWrapper.getPointsRequired() != 0) {
                    if (loggedIn && userId == SharedPrefs.getInt("uid", 0)) {

                        TextView text = footer.findViewById(R.id.leaderboard_footer_text);

                        int points = photosWrapper.getPointsRequired();
                        String txt = ResourceHelper.getStringWithInt(R.string.new_leaderboard_photo_initiate, points);
                        String startPoint = String.valueOf(points);

                        SpannableString str = new SpannableString(txt);
                        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                        str.setSpan(boldSpan, txt.indexOf(startPoint), txt.indexOf(startPoint) + startPoint.length(), 0);
                        text.setText(str);

                        ((ListView) view.findViewById(R.id.leaderboard_grid_item)).addFooterView(footer);
                    }
                }
                photosAdapter = new LeaderboardAdapter(getApplicationContext(), R.layout.leaderboard_individual_item, users, 1);
                ((ListView) view.findViewById(R.id.leaderboard_grid_item)).setAdapter(photosAdapter);


            } else if (type == 2) {

                if (((ListView) view.findViewById(R.id.leaderboard_grid_item)).getHeaderViewsCount() < 1 && blogsWrapper.getPointsRequired() != 0) {
                    if (loggedIn && userId == SharedPrefs.getInt("uid", 0)) {

                        TextView text = footer.findViewById(R.id.leaderboard_footer_text);

                        int points = blogsWrapper.getPointsRequired();
                        String txt = ResourceHelper.getStringWithInt(R.string.new_leaderboard_blog_initiate, points);
                        String startPoint = String.valueOf(points);

                        SpannableString str = new SpannableString(txt);
                        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                        // For blogs a failed span is logged, and the text is still set without
                        // bold.
                        try {
                            str.setSpan(boldSpan, txt.indexOf(startPoint), txt.indexOf(startPoint) + startPoint.length(), 0);
                        } catch (Throwable t) {
                            CrashReporter.logException(t);
                        }
                        text.setText(str);

                        ((ListView) view.findViewById(R.id.leaderboard_grid_item)).addFooterView(footer);
                    }
                }
                blogsAdapter = new LeaderboardAdapter(getApplicationContext(), R.layout.leaderboard_individual_item, users, 2);
                ((ListView) view.findViewById(R.id.leaderboard_grid_item)).setAdapter(blogsAdapter);
            }

            // Swaps the progress indicator for the list only when there were users to show.
            view.findViewById(R.id.leaderboard_progress_item).setVisibility(View.GONE);
            view.findViewById(R.id.leaderboard_grid_item).setVisibility(View.VISIBLE);
        }

        // Runs even for an empty list, so the no-content view is always hidden on return.
        if (view.findViewById(R.id.leaderboard_nocontent).getVisibility() != View.GONE)
            view.findViewById(R.id.leaderboard_nocontent).setVisibility(View.GONE);
    }


    /**
     * Finds number as a standalone run of digits, skipping any match that has digits directly
     * before or after it. Example: in "12 points, 2 reviews" with "2", index 1 follows '1' and is
     * skipped, and index 11 is returned.
     */
    private static int indexOfNumber(String text, String number) {
        int idx = text.indexOf(number);
        while (idx >= 0 && ((idx > 0 && Character.isDigit(text.charAt(idx - 1))) || (idx + number.length() < text.length() && Character.isDigit(text.charAt(idx + number.length()))))) {
            idx = text.indexOf(number, idx + 1);
        }
        // If every occurrence touches other digits, it falls back to the first one, and to -1 when
        // the digits are absent.
        return idx >= 0 ? idx : text.indexOf(number);
    }

    /**
     * Renders one row per user for one tab type. users is the same list given to ArrayAdapter, so
     * changes made by onUploadStatus show after notifyDataSetChanged.
     */
    public final class LeaderboardAdapter extends ArrayAdapter<User> {
        public final ShowLeaderboard outer = ShowLeaderboard.this;
        public ArrayList<User> users;
        /**
         * Overwritten on every getView, so it holds only the snippet of the most recently bound
         * row.
         */
        public NitroUserSnippet userSnippet;
        public int type;

        public LeaderboardAdapter(Context context, int viewId, ArrayList<User> users, int type) {
            super(context, viewId, users);
            this.users = users;
            this.type = type;
        }


        /**
         * Reuses convertView when it contains the row id and otherwise inflates a new row. A fresh
         * view model is built for each row: when the row is the stored uid, the follow button is
         * hidden and the user icon shown. Level number, color and label feed the snippet, and the
         * row and its follow button get listeners bound to this user.
         */
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View v;
            int clientId = SharedPrefs.getInt("uid", 0);
            if (convertView == null || convertView.findViewById(R.id.leaderboard_individual_item) == null) {
                v = inflater.inflate(R.layout.leaderboard_individual_item, parent, false);
            } else {

                v = convertView.findViewById(R.id.leaderboard_individual_item);

            }
            User info = users.get(position);
            UserSnippetViewModel userSnippetData = new UserSnippetViewModel();
            userSnippetData.userName = info.get_name();
            ResourceHelper.getString(R.string.dropdown_follow);
            userSnippetData.showTopSeparator = false;
            userSnippetData.setShowBottomSeparator(false);
            userSnippetData.userFollowingBack = info.getFollowedByBrowser();
            userSnippetData.showFollowButton = !(clientId == info.getId());
            userSnippetData.imageUrl = info.get_thumb_image();
            userSnippetData.selectedIndex = info.getLevelNum();
            userSnippetData.notifyPropertyChanged(741);
            userSnippetData.selectedOffset = AppNavigator.parseColor(info.getLevelColor());
            userSnippetData.notifyPropertyChanged(742);
            userSnippetData.placeholderText = info.getLevel();
            userSnippetData.notifyPropertyChanged(744);
            v.findViewById(R.id.user_icon_font).setVisibility(clientId == info.getId() ? View.VISIBLE : View.GONE);

            userSnippet = v.findViewById(R.id.leaderboard_user_snippet);
            RelativeLayout statSnippet = v.findViewById(R.id.leaderboard_user_stats_snippet);
            userSnippet.setCompleteSnippetData(userSnippetData);
            userSnippet.setFollowButtonClickInterface(new LeaderboardFollowListener(this, info));
            v.setOnClickListener(new LeaderboardUserClickListener(this, info));
            NitroTextView statView = v.findViewById(R.id.leaderboard_user_points);
            int points;
            int numPhotos;
            String fmtStatString;
            // Type 0 is reviews, 1 is photos and any other value is blogs; numPhotos holds the
            // item count for whichever type applies.
            if (type == 0) {
                points = info.getReviewPoints();
                numPhotos = info.getReviewsCount();
                fmtStatString = ResourceHelper.getFormattedString(R.string.leaderboard_review_points, points, numPhotos);
            } else if (type == 1) {
                points = info.getPhotoPoints();
                numPhotos = info.getPhotosCount();
                fmtStatString = ResourceHelper.getFormattedString(R.string.leaderboard_photo_points, points, numPhotos);
            } else {
                points = info.getBlogPoints();
                numPhotos = info.getBlogsCount();
                fmtStatString = ResourceHelper.getFormattedString(R.string.leaderboard_blog_points, points, numPhotos);
            }

            // The points digits are searched as a standalone number. The count is searched by the
            // first occurrence of its digits, which can land inside a different number. If the
            // digits are absent, indexOf gives -1 and setSpan throws.
            String startPoint = String.valueOf(points);
            String startReview = String.valueOf(numPhotos);
            SpannableString str = new SpannableString(fmtStatString);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            int pointIndex = indexOfNumber(fmtStatString, startPoint);
            str.setSpan(boldSpan, pointIndex, pointIndex + startPoint.length(), 0);
            boldSpan = new StyleSpan(Typeface.BOLD);
            str.setSpan(boldSpan, fmtStatString.indexOf(startReview), fmtStatString.indexOf(startReview) + startReview.length(), 0);
            statView.setText(str);

            String rank = String.valueOf(info.getLeaderboardRank());
            // The viewer's own rank is shown bare and every other rank gets a # prefix, so 7
            // becomes #7.
            rank = (clientId == info.getId()) ? rank : "#" + rank;
            ((NitroTextView) v.findViewById(R.id.leaderboard_rank)).setText(rank);
            return v;
        }
    }


}
