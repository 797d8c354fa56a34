/*
 * Searches users as the query is typed and lists them with follow buttons. The text watcher
 * records each new query and marks the user as typing until a short timer clears it. Queries of at
 * least two characters start a Retrofit search, or, while one is in flight, a SearchUserTask that
 * searches again only if its query is still current. Results reach the static onSearchResult,
 * which chooses among the list, a no-results text and a no-internet view. The activity also
 * listens to UploadManager for follow results and patches the matching rows; the listener is
 * registered in onCreate and removed in onDestroy.
 */
package com.application.zomato.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.application.zomato.R;
import com.application.zomato.app.GsonParser;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.User;
import com.application.zomato.helpers.UserPrefsHelper;
import com.application.zomato.upload.UploadManager;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.commons.helpers.KeyboardPaddingHelper;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.android.nitro.editText.SecondarySearchEditText;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.zdatakit.upload.UploadListener;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.RejectedExecutionException;

import retrofit2.Call;
import retrofit2.Response;

public class SearchUser extends ToolbarActivity implements UploadListener {

    public static final int DEFAULT_PAGE = 0;
    /**
     * The latest text in the field; refresh and SearchUserTask compare against it to skip stale
     * queries.
     */
    public String query = null;
    /**
     * Set when a request starts and cleared at the end of onSearchResult on paths that do not
     * return early; while set, new queries are deferred through SearchUserTask.
     */
    public boolean isSearching;
    /**
     * Replaced on each text change and cancelled on the next keystroke, so only the last change
     * can clear isTyping.
     */
    public Timer debounceTimer;
    public ArrayList<SearchUserTask> searchTasks = new ArrayList<>();
    /**
     * Alternates between 0 and 1 for each deferred task and resets to 0 when the query is cleared.
     */
    public int searchSequence = 0;
    public boolean isQueryEmpty = false;
    /**
     * While true, a successful result is not shown in the list.
     */
    public boolean isTyping = false;
    public SecondarySearchEditText searchEditText;

    /**
     * Sets the loader row height: a 1080 px wide screen gives 1080 / 5 = 216 px.
     */
    public int screenWidth;
    /**
     * Time in milliseconds after the last change before isTyping is cleared.
     */
    public long debounceDelayMs = 10L;
    public UserAdapter adapter;

    public ZomatoApp app;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_user);
        showTitleToolbar("");
        searchEditText = (SecondarySearchEditText) findViewById(R.id.search_edit_text);

        app = ZomatoApp.instance;
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        getWindowManager().getDefaultDisplay().getHeight();
        // The first list holds a single placeholder with id -1, which UserAdapter draws as a
        // spinner row.
        ArrayList<User> users = new ArrayList<>();
        User loader = new User();
        loader.setId(-1);
        users.add(loader);
        adapter = new UserAdapter(this, R.layout.search_user, users, 0);
        ((ListView) findViewById(R.id.user_search_list)).setAdapter(adapter);

        searchEditText.setTextWatcher(textWatcher);
        // The list stays hidden until a successful result shows it.
        findViewById(R.id.user_search_list).setVisibility(View.GONE);
        findViewById(R.id.user_search_list).setVisibility(View.GONE);
        this.noContentView = (NoContentView) findViewById(R.id.no_content_view);
        this.noContentView.setOnRefreshListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Retry only with a non-blank query; "   " trims to length 0 and is ignored.
                if (query != null && !query.equals("") && query.trim().length() > 0) {
                    searchUsers(query);
                }
            }
        });
        this.noContentView.setVisibility(View.GONE);
        // Rows whose id equals this id get no follow button.
        currentUserId = UserPrefsHelper.getUid2();
        searchFailText = (ZTextView) findViewById(R.id.search_fail_text);
        // Paired with the unregister call in onDestroy.
        UploadManager.registerListener(this);
    }

    @Override
    public final void onUploadStatus(int opcode, int state, int nid, Object data, int errorCode, boolean success, String errorMsg) {
        try {
            if (this.adapter != null && this.adapter.users.size() > 0) {
                if ((opcode == 300 || opcode == 301) && (data instanceof User)) {
                    if (!success) {
                        if (data != null) {
                            User user = (User) data;
                            // Rows are matched through indexOf, so matching depends on
                            // User.equals.
                            int index = this.adapter.users.indexOf(user);
                            if (index >= 0) {
                                user = this.adapter.users.get(index);
                                // On failure, the stored row's follow flag is flipped and its
                                // follower count is moved by one to match the restored flag.
                                user.setFollowedByBrowser(!user.getFollowedByBrowser());
                                // For example, a row flipped from followed with 10 followers to
                                // unfollowed ends at 9.
                                user.setFollowersCount(user.getFollowersCount() + (user.getFollowedByBrowser() ? 1 : -1));
                                this.adapter.notifyDataSetChanged();
                            }
                        }
                        // Refreshes the list even when no stored row matched.
                        this.adapter.notifyDataSetChanged();
                        return;
                    }
                    User user2 = (User) data;
                    if (user2 != null) {
                        int index2 = this.adapter.users.indexOf(user2);
                        if (index2 >= 0) {
                            // On success, the payload replaces the stored row so the list shows
                            // the returned state.
                            this.adapter.users.set(index2, user2);
                            this.adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    @Override
    public final void onUploadResult(int opcode, int status, Object data) {
    }

    public NoContentView noContentView;
    public ZTextView searchFailText;

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // Cancels the pending timer so it cannot clear isTyping while keys are still arriving.
            SearchUser.this.isTyping = true;
            if (SearchUser.this.debounceTimer != null) {
                SearchUser.this.debounceTimer.cancel();
            }
        }

        @Override
        public final void afterTextChanged(Editable s) {
            SearchUser.this.query = s.toString();
            final String mQuery = SearchUser.this.query;
            // The timer task runs on the Timer's own thread and only clears isTyping.
            SearchUser.this.debounceTimer = new Timer();
            SearchUser.this.debounceTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isTyping = false;
                }
            }, debounceDelayMs);

            // Stops unless the field still holds the captured text.
            if (!SearchUser.this.searchEditText.getText().equals(mQuery)) {
                return;
            }
            // Two or more characters search, exactly one does nothing, and zero clears everything.
            if (mQuery.length() >= 2) {
                SearchUser.this.isQueryEmpty = false;
                // While a request is in flight, a SearchUserTask searches again only if the query
                // has not changed in the meantime.
                if (SearchUser.this.isSearching) {
                    SearchUserTask sTask = new SearchUserTask(mQuery, searchSequence);
                    try {
                        // If the pool rejects the task, this deferred search is dropped without
                        // notice.
                        sTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } catch (RejectedExecutionException re) {

                    }
                    // For example, 0 becomes 1 and 1 becomes 0.
                    SearchUser.this.searchSequence = (SearchUser.this.searchSequence + 1) % 2;
                    return;
                }
                SearchUser.this.searchUsers(mQuery);
            } else if (mQuery.length() == 0) {
                SearchUser.this.isQueryEmpty = true;
                // Each pending task is cancelled with interruption before the list is emptied.
                if (SearchUser.this.searchTasks != null && !SearchUser.this.searchTasks.isEmpty()) {
                    for (int i = 0; i < SearchUser.this.searchTasks.size(); i++) {
                        SearchUser.this.searchTasks.get(i).cancel(true);
                    }
                    SearchUser.this.searchTasks.clear();
                    SearchUser.this.searchSequence = 0;
                }
                if (SearchUser.this.adapter != null) {
                    SearchUser.this.adapter.clear();
                    SearchUser.this.adapter.notifyDataSetChanged();
                }
                // All three result views are hidden, so an empty field shows nothing.
                try {
                    findViewById(R.id.user_search_list).setVisibility(View.GONE);
                    noContentView.setVisibility(View.GONE);
                    SearchUser.this.searchFailText.setVisibility(View.GONE);
                } catch (Exception e) {
                    CrashReporter.logException(e);
                }
            }
        }
    };
    public int currentUserId;

    /**
     * URL-encodes the query as UTF-8, so "a b" is sent as "a+b", then passes it with the app's
     * cityId and the locale parameters.
     */
    public final void searchUsers(String query) {
        this.isSearching = true;
        try {
            String q = URLEncoder.encode(query, StandardCharsets.UTF_8.name());
            int offset = this.app.cityId;
            HashMap<String, String> queryParams = NetworkUtils.getLocaleParams();

            RetrofitHelper.createRetrofitService(UserSearchService.class, "Zomato")
                    .searchUsers(q, offset, queryParams).enqueue(new BaseRetrofitCallback<GsonParser.UsersContainer>() {
                @Override
                public void onResponseImpl(Call<GsonParser.UsersContainer> call, Response<GsonParser.UsersContainer> response) {
                    // Hands the parsed users to onSearchResult as a success.
                    ArrayList<User> users = response.body().getUsers();
                    SearchUser.onSearchResult(SearchUser.this, true, users);
                }
                @Override
                public void onFailureImpl(Call<GsonParser.UsersContainer> call, Throwable t) {
                    SearchUser.onSearchResult(SearchUser.this, false, null);
                }
            });
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * Hides the search progress first, then chooses the view. An empty success shows the
     * no-results text, and a success after the field was cleared hides everything. Any other
     * success is listed only when the user is not typing. A failure shows the no-results text when
     * the device is online and the no-internet view when it is not.
     */
    public static void onSearchResult(SearchUser activity, Boolean success, ArrayList<User> users) {
        activity.searchEditText.finalHolder.progressView.setVisibility(View.GONE);
        if (success) {
            if (users != null && users.isEmpty()) {
                activity.findViewById(R.id.user_search_list).setVisibility(View.GONE);
                activity.noContentView.setNoContentViewType(2);
                activity.noContentView.setMessage(ResourceHelper.getFormattedString(R.string.no_results_user, activity.query));
                activity.noContentView.setVisibility(View.GONE);
                activity.searchFailText.setText(ResourceHelper.getFormattedString(R.string.no_results_user, activity.query));
                activity.searchFailText.setVisibility(View.VISIBLE);
                return;
            } else if (activity.isQueryEmpty) {
                activity.findViewById(R.id.user_search_list).setVisibility(View.GONE);
                activity.noContentView.setVisibility(View.GONE);
                activity.searchFailText.setVisibility(View.GONE);
                return;
            } else if (!activity.isTyping) {
                ListView matchText = (ListView) activity.findViewById(R.id.user_search_list);
                if (matchText != null) {
                    matchText.setVisibility(View.VISIBLE);
                    // Each successful result gets a new adapter; a success that arrives while the
                    // user is typing leaves the old list as it was.
                    activity.adapter = activity.new UserAdapter(activity, R.layout.user_snippet_new, users, 0);
                    matchText.setAdapter(activity.adapter);
                    matchText.setItemsCanFocus(true);
                }
            }
        } else if (NetworkUtils.isNetworkConnected(activity.getBaseContext())) {
            activity.noContentView.setNoContentViewType(2);
            activity.noContentView.setMessage(ResourceHelper.getFormattedString(R.string.no_results_user, activity.query));
            activity.noContentView.setVisibility(View.GONE);
            activity.searchFailText.setText(ResourceHelper.getFormattedString(R.string.no_results_user, activity.query));
            activity.searchFailText.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.user_search_list).setVisibility(View.GONE);
        } else {
            // Only this branch shows noContentView, whose refresh listener retries the current
            // query.
            activity.noContentView.setNoContentViewType(0);
            activity.noContentView.setMessage(ResourceHelper.getString(R.string.no_internet_message));
            activity.noContentView.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.user_search_list).setVisibility(View.GONE);
        }
        activity.isSearching = false;
    }

    @Override
    public final void onBackPressed() {
        try {
            // A failure to hide the keyboard is logged and does not block going back.
            KeyboardPaddingHelper.hideKeyboardForActivity(this);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        UploadManager.unregisterListener(this);
    }

    /**
     * A deferred re-check: in the background it tests whether its query still equals the
     * activity's latest query, and it searches only if so.
     */
    public final class SearchUserTask extends AsyncTask<Void, Void, Object> {
        public String query;

        public SearchUserTask(String query, int sequence) {
            this.query = query;
        }

        @Override
        public final void onPreExecute() {
            SearchUser.this.searchTasks.size();
            System.currentTimeMillis();
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(Void... arg0) {
            if (this.query == null) {
                return Boolean.valueOf(false);
            }
            // For example, a task for "ab" after the user typed "abc" returns false, so no request
            // is sent.
            return Boolean.valueOf(this.query.equals(SearchUser.this.query));
        }

        @Override
        public final void onPostExecute(Object updateView) {
            // The length check repeats the two-character minimum that afterTextChanged uses.
            if (((Boolean) updateView).booleanValue() && this.query.length() >= 2) {
                SearchUser.this.searchUsers(this.query);
            }
        }
    }

    public final class UserAdapter extends ArrayAdapter<User> {
        public final SearchUser outer = SearchUser.this;
        /**
         * Overwritten by every getView call, so these hold only the last row that was bound.
         */
        public NitroUserSnippet userSnippet;
        public UserSnippetData userSnippetData;
        /**
         * The same list given to the superclass, which onUploadStatus reads and patches by index.
         */
        public ArrayList<User> users;

        public UserAdapter(Context context, int textViewResourceId, ArrayList<User> users, int pageNumber) {
            super(context, textViewResourceId, users);
            this.users = users;
        }

        @Override
        public final View getView(final int pos, View convertView, ViewGroup parent) {
            // Reuses a recycled view when one is given, and otherwise creates a new
            // NitroUserSnippet.
            if (convertView == null) {
                convertView = new NitroUserSnippet(parent.getContext());
            }
            // Padding is reset on other rows because a recycled view may still carry the first
            // row's top padding.
            if (pos == 0) {
                convertView.setPadding(0, ResourceHelper.getDimensionPixelOffset(R.dimen.height16), 0, 0);
            } else {
                convertView.setPadding(0, 0, 0, 0);
            }
            this.userSnippet = (NitroUserSnippet) convertView;
            final User user = this.users.get(pos);
            this.userSnippetData = new UserSnippetData(user);
            this.userSnippetData.setShowTopSeparator(true);
            this.userSnippetData.setTopSeparatorType(0);
            this.userSnippetData.setBottomSeparatorType(0);
            // Only the last row shows a bottom separator; with 5 rows that is position 4.
            this.userSnippetData.setShowBottomSeparator(pos == this.users.size() - 1);
            this.userSnippet.setUserSnippetData(this.userSnippetData);
            // Rows with a positive id get a profile click, and a follow button unless the row is
            // the current user.
            if (!(user == null || user.getId() <= 0 || this.userSnippet == null)) {
                if (user.getId() != SearchUser.this.currentUserId) {
                    this.userSnippet.setFollowButtonClickInterface(new SearchUserFollowListener(this, user));
                }
                this.userSnippet.setSnippetClickListener(new SearchUserProfileClickListener(this, user, pos));
            } else if (user != null && user.getId() == -1) {
                LinearLayout linearLayout = new LinearLayout(SearchUser.this);
                linearLayout.setBackgroundResource(R.color.color_white);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        SearchUser.this.screenWidth / 5);
                linearLayout.setLayoutParams(params);
                linearLayout.setGravity(Gravity.CENTER);
                ProgressBar progressBar = new ProgressBar(SearchUser.this, null, android.R.attr.progressBarStyleSmallInverse);
                linearLayout.addView(progressBar);
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                progressBar.setLayoutParams(lparams);
                convertView = linearLayout;
            }
            return convertView;
        }
    }
}
