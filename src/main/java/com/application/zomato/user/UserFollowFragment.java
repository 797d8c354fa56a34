/*
 * Shows one follow list as a RecyclerView with an overlay for loading, offline and empty states,
 * fed by a FollowListPresenter whose state is a BaseFollowList pager. onCreateView builds the
 * overlay, adapter and scroll listener. onActivityCreated runs after it, picks the pager from the
 * type argument and requests page 0. The pager's upload handling edits rows through
 * insertItemAtTop, removeItemById, updateItem and showEmptyState, while FollowPaginationListener
 * loads further pages. onDestroy cancels the request, unregisters the pager from UploadManager and
 * breaks the links between presenter, pager and fragment.
 */
package com.application.zomato.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.red.screens.commons.OverlayViewHolder;
import com.application.zomato.upload.UploadManager;
import com.zomato.android.zcommons.baseClasses.BaseFragment;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.android.zcommons.nocontentview.NoContentViewResources;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.atomiclib.data.interfaces.ClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

public class UserFollowFragment extends BaseFragment implements FollowView {

    public static final int DEFAULT_TYPE = 0;

    public FollowListAdapter adapter;
    public RecyclerView recyclerView;
    public FollowListPresenter presenter;
    public OverlayViewHolder loadingOverlay;
    public FollowPaginationListener scrollListener;
    public FollowActionListener actionListener;
    public int type = DEFAULT_TYPE;

    /**
     * Callbacks to the hosting screen: the empty-state buttons call onFindFoodiesClicked and
     * onAddFollowerClicked, and the pager reports the new list size through onCountUpdated.
     */
    public interface FollowActionListener {
        void onFindFoodiesClicked();

        void onCountUpdated(int count);

        void onAddFollowerClicked();
    }

    /**
     * Clears the loading and empty overlays and puts data first unless a row with the same userId
     * is already listed. It scrolls to the top either way.
     */
    public final void insertItemAtTop(final UserListRecyclerViewData data) {
        showLoadingState(false);
        showEmptyState(false, false);
        loadingOverlay.setLoading(false);
        loadingOverlay.setBlocking(false);
        FollowListAdapter followListAdapter = adapter;
        // skip the insert if the user is already listed
        boolean alreadyListed = false;
        Iterator<CustomRecyclerViewData> iterator = followListAdapter.getItems().iterator();
        while (iterator.hasNext()) {
            if (((UserListRecyclerViewData) iterator.next()).userId == data.userId) {
                alreadyListed = true;
                break;
            }
        }
        if (!alreadyListed) {
            if (followListAdapter.items == null) {
                followListAdapter.items = new ArrayList<>();
            }
            followListAdapter.items.add(0, data);
            followListAdapter.notifyItemInserted(0);
        }
        recyclerView.scrollToPosition(0);
    }

    /**
     * Removes the first row whose userId matches, then stops; an id that is not listed leaves the
     * adapter unchanged.
     */
    public final void removeItemById(int id) {
        SexyAdapter sexyAdapter = adapter;
        int size = sexyAdapter.getItems().size();
        for (int i = 0; i < size; i++) {
            if (((UserListRecyclerViewData) sexyAdapter.getItems().get(i)).userId == id) {
                sexyAdapter.removeItem(i);
                break;
            }
        }
    }

    /**
     * Called with true when the first load finds no network, and with false to clear that state on
     * retry or on insert.
     */
    public final void showLoadingState(boolean show) {
        loadingOverlay.setLoading(show);
        loadingOverlay.noContentView.setNoContentViewType(1);
        loadingOverlay.setOverlayVisible(show);
    }

    public final void showEmptyState(boolean show, boolean followers) {
        loadingOverlay.setLoading(show);
        loadingOverlay.setOverlayVisible(show);
        loadingOverlay.noContentView.setNoContentViewType(-1);

        loadingOverlay.noContentView.resetViews();
        // Type 5 gets a likes message and returns early, so an action button is never added or
        // removed for it.
        if (type == 5) {
            loadingOverlay.noContentView.setImageDrawable(NoContentViewResources.nothingHereIcon);
            loadingOverlay.noContentView.setMessage(ResourceHelper.getString(R.string.no_like_for_this_post_yet));
            return;
        }
        loadingOverlay.noContentView.setImageDrawable(NoContentViewResources.offlineIcon);
        // followers chooses between the followers and following texts. A button added while
        // showing routes its click through FollowEmptyClickListener to actionListener.
        loadingOverlay.noContentView.setMessage(followers ?
                ResourceHelper.getString(R.string.no_followers) :
                ResourceHelper.getString(R.string.no_following));
        if (show) {
            loadingOverlay.noContentView.setActionButton(followers ?
                            ResourceHelper.getString(R.string.add_follower_now_link) :
                            ResourceHelper.getString(R.string.find_foodies_to_follow),
                    new FollowEmptyClickListener(this, followers));
        } else {
            // When hiding, an action button that is not already GONE is hidden and then cleared.
            NoContentView noContentView = loadingOverlay.noContentView;
            View actionButtonView = noContentView.getActionButton();
            if (actionButtonView != null && actionButtonView.getVisibility() != View.GONE) {
                noContentView.getActionButton().setVisibility(View.GONE);
                noContentView.setActionButton(null);
            }
        }

    }

    /**
     * Refreshes the first row with the same userId by copying only isFollowed, followersCount and
     * reviewsCount, then redraws that row. Name and image stay as they were, and an unlisted user
     * changes nothing.
     */
    public final void updateItem(UserListRecyclerViewData data) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            UserListRecyclerViewData item = (UserListRecyclerViewData) adapter.getItems().get(i);
            if (item.userId != data.userId) continue;
            item.isFollowed = data.isFollowed;
            item.followersCount = data.followersCount;
            item.reviewsCount = data.reviewsCount;
            adapter.notifyItemChanged(i);
            break;
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BaseFollowList pager;
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            // Types 4 and 5 get a FollowPresenter and every other type gets a FollowListLoader;
            // with no arguments a FollowListLoader is built from null.
            pager = type == 4 || type == 5 ? new FollowPresenter(getArguments())
                    : new FollowListLoader(getArguments());
        } else {
            pager = new FollowListLoader(getArguments());
        }
        presenter = new FollowListPresenter(this, pager);
        // When online, the overlay blocks the list while page 0 loads. When offline, the overlay
        // stays until the retry button finds a connection.
        if (NetworkUtils.isNetworkConnected(getContext())) {
            loadingOverlay.setLoading(true);
            loadingOverlay.setBlocking(true);
            presenter.state.loadPage(0);
        } else {
            showLoadingState(true);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_follow, container, false);
        loadingOverlay = new OverlayViewHolder(view.findViewById(R.id.overlay_viewholder));
        // The retry action does nothing offline or before the presenter exists. Otherwise it
        // clears the overlay state, empties the rows and reloads page 0.
        ClickListener retryClickListener = new ClickListener() {

            @Override
            public void onClick(View v) {
                if (presenter == null) return;
                if (NetworkUtils.isNetworkConnected(getContext())) {
                    FollowListPresenter followListPresenter = presenter;
                    ((UserFollowFragment) followListPresenter.view).showLoadingState(false);
                    UserFollowFragment followView = (UserFollowFragment) followListPresenter.view;
                    followView.loadingOverlay.setLoading(true);
                    followView.loadingOverlay.setBlocking(true);
                    FollowListAdapter followListAdapter = ((UserFollowFragment) followListPresenter.view).adapter;
                    List items = followListAdapter.items;
                    if (items == null) {
                        followListAdapter.items = new ArrayList<>();
                    } else {
                        items.clear();
                        followListAdapter.notifyDataSetChanged();
                    }
                    followListPresenter.state.loadPage(0);
                }
            }
        };
        loadingOverlay.noContentView.setOnRefreshClickListener(retryClickListener);
        recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter exists before onActivityCreated runs, and both the first page's results and
        // the upload handlers write into it.
        adapter = new FollowListAdapter(new UserFollowFragmentCallback(this));
        recyclerView.setAdapter(adapter);
        // The scroll listener reaches the presenter through this fragment, so paging works only
        // between onActivityCreated and onDestroy.
        scrollListener = new FollowPaginationListener(this, layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        return view;
    }

    @Override
    public final void onDestroy() {
        FollowListPresenter followListPresenter = presenter;
        BaseFollowList pager = (BaseFollowList) followListPresenter.state;
        Call request = pager.request;
        // A request that has already been executed is cancelled, so its result does not arrive
        // after the screen is gone.
        if (request != null && request.isExecuted()) {
            pager.request.cancel();
        }
        // Undoes the registration made in the BaseFollowList constructor. Setting pager.presenter
        // to null also makes any event already on its way return early in onUploadStatus.
        UploadManager.unregisterListener(pager);
        pager.presenter = null;
        followListPresenter.state = null;
        followListPresenter.view = null;
        actionListener = null;
        presenter = null;
        super.onDestroy();
    }
}
