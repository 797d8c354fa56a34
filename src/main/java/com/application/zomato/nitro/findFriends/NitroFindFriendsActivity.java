/*
 * Find-friends screen. onCreate builds a fixed set of header rows (page title, search header,
 * search row, a suggested header naming the city, and a loading overlay), then records their count
 * as the adapter's userOffset. It then starts a SuggestedUsersLoader for the current city. Upload
 * status events that carry a follow change update the matching user row in place. The loader, the
 * adapter callbacks and the click listeners reach back into this activity through its public
 * presenter and adapter fields.
 */
package com.application.zomato.nitro.findFriends;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.User;
import com.application.zomato.upload.UploadManager;
import com.library.zomato.ordering.deprecated.pageHeader.PageHeaderData;
import com.library.zomato.ordering.location.LocationController;
import com.library.zomato.ordering.location.model.City;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.baseClasses.AerobarActivity;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.zdatakit.upload.UploadListener;
import com.zomato.zdatakit.userModals.UserCompact;

import java.util.ArrayList;

public class NitroFindFriendsActivity extends AerobarActivity implements UploadListener {

    public RecyclerView recyclerView;
    /**
     * Created at the end of onCreate; its users list is kept in the same order as the user rows,
     * and the retry listener reads it from here.
     */
    public SuggestedUsersLoader presenter;
    /**
     * Holds the header rows first, followed by user rows starting at userOffset.
     */
    public FindFriendsAdapter adapter;
    public View rootView;

    @Override
    public final void onUploadStatus(int type, int totalValue, int progressValue, Object source,final int requestId,final boolean isDataSynced,final String serverReponse) {
        try{
            SexyAdapter sexyAdapter = adapter;
            if (sexyAdapter != null && (sexyAdapter.items.size() > 0)) {

            if ((type == 300 || type == 301)) {

                if (source instanceof User) {
                    UserCompact user = (UserCompact) source;
                        if (user != null) {
                            if (isDataSynced && presenter != null) {
                                // The row is found by the user's index in presenter.users, which
                                // must stay aligned with adapter.items. A user not in the list
                                // (index -1) is ignored.
                                int index = presenter.users.indexOf(user);
                                if (index >= 0) {
                                    boolean followedByBrowser = user.getFollowedByBrowser();
                                    int followersCount = user.getFollowersCount();
                                    int reviewsCount = user.getReviewsCount();
                                    int blogsCount = user.getBlogsCount();
                                    // user rows come after the header rows
                                    int position = adapter.userOffset + index;
                                    // Example: with userOffset 5, the user at index 3 of
                                    // presenter.users maps to adapter position 8.
                                    if (!ListUtils.isNullOrEmpty(adapter.items) && index < adapter.items.size()) {
                                        UserSnippetRvData data = adapter.items.get(index);
                                        data.isFollowed = followedByBrowser;
                                        data.updateCounts(reviewsCount, followersCount, blogsCount);
                                        adapter.notifyItemChanged(position);
                                    }

                                    // Removing and re-inserting at the same index keeps the list
                                    // order but stores the received object; indexOf matches by
                                    // equals, so the old entry and the received one can be
                                    // different instances.
                                    presenter.users.remove(user);
                                    ((ArrayList) presenter.users).add(index, user);
                                }
                            }
                        }
                }
            }
        }
        }catch ( Exception ex){
            CrashReporter.logException(ex);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = LayoutInflater.from(this).inflate(R.layout.new_find_friends,null);
        // Registered before the views exist; onUploadStatus checks adapter and presenter for null
        // because both are assigned later in this method.
        UploadManager.registerListener(this);

        setContentView(rootView);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {

            if (extras.containsKey("fromShowNotification")) {
                extras.getBoolean("fromShowNotification");
            }


            if (extras.get("source") != null) {
                extras.getString("source");
            }
        }

        recyclerView = rootView.findViewById(R.id.recycler_view);

        // Stays empty unless the location helper returns a city; an empty name selects the plain
        // suggested-foodies title.
        String cityName = "";
        showTitleToolbar("");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // FindFriendsCallback wraps this activity so the adapter's click listeners can cast back
        // to it.
        adapter = new FindFriendsAdapter(new FindFriendsCallback(this));
        recyclerView.setAdapter(adapter);

        FindFriendsAdapter friendsAdapter = (FindFriendsAdapter) recyclerView.getAdapter();
        ArrayList items = new ArrayList<>(5);

        String pageTitle = ResourceHelper.getString(R.string.find_foodies_to_follow);
        CustomRecyclerViewData pageHeader = new PageHeaderData(pageTitle, "");
        pageHeader.setType(2);
        items.add(pageHeader);

        HeaderRvData searchHeader = new HeaderRvData();
        searchHeader.title = ResourceHelper.getString(R.string.search_header);
        searchHeader.setType(1);
        items.add(searchHeader);

        ZListItemData searchItem = new ZListItemData();
        searchItem.setShowRightArrow(true);
        searchItem.setShowTopSeparator(false);
        searchItem.setShowBottomSeparator(true);
        searchItem.setIconFontColor(ResourceHelper.getColor(R.color.color_text_grey));
        searchItem.setTitleColorType(0);
        searchItem.setTitleText(ResourceHelper.getString(R.string.search_on_zomato));
        searchItem.setIconFontSource(ResourceHelper.getString(R.string.iconfont_search));
        // Sets the top separator to true, overriding the false set a few lines above.
        searchItem.setShowTopSeparator(true);
        items.add(new ZListItemRvData(searchItem, 0));

        HeaderRvData suggestedHeader = new HeaderRvData();
        suggestedHeader.setType(5);
        City city = LocationController.LocationHelper.getCity();
        if (city != null) {
            cityName = city.getName();
        }
        suggestedHeader.title = TextUtils.isEmpty(cityName) ? ResourceHelper.getString(R.string.suggested_foodies)
                : ResourceHelper.getFormattedString(R.string.suggested_foodies_to_follow_small, cityName);
        items.add(suggestedHeader);

        // The overlay row sits after the headers, so it is counted in userOffset; its refresh
        // listener asks the loader to fetch again.
        friendsAdapter.overlayData = new NitroOverlayData(3);
        friendsAdapter.overlayData.setSizeType(3);
        friendsAdapter.overlayData.setOverlayType(2);
        friendsAdapter.overlayData.setNcvRefreshClickListener(new FindFriendsRetryClickListener(friendsAdapter));
        items.add(friendsAdapter.overlayData);
        // Five rows come before the users here, so userOffset is 5 and the first user row lands at
        // adapter position 5.
        friendsAdapter.userOffset = items.size();
        friendsAdapter.setData(items);


        // The loader is created only after the adapter is populated, and fetchUsers loads users
        // for the app's current city id.
        int cityId = ZomatoApp.instance.cityId;
        presenter = new SuggestedUsersLoader(cityId, new FindFriendsRequestListener(this));
        presenter.fetchUsers();
    }

    @Override
    public final void onUploadResult(int type, int requestId, Object source) {
    }
}
