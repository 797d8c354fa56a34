package com.application.zomato.user.profile.viewModel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.application.zomato.newRestaurant.editorialReview.viewModel.ViewClickListener;
import com.application.zomato.user.profile.model.FeedNitroOverlayData;
import com.application.zomato.user.profile.recyclerView.UserProfileAdapter;
import com.application.zomato.user.profile.repository.NewsFeedRepository;
import com.application.zomato.user.profile.repository.UserJourneyListener;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;
import com.zomato.zdatakit.restaurantModals.ReviewTag;

import java.util.ArrayList;
import java.util.List;

/**
 * View model of a feed list page (a user's journey, an expert's stories). It asks the repository
 * for the first page when built, appends each page to the adapter, asks for the next page when the
 * list is scrolled near its end, and shows loading / error / empty states either over the whole
 * page (FULL_SCREEN, overlayData) or as the list's last row (RV, ncvOverlayData).
 */
public class FeedListFragmentViewModel extends BaseFeedViewModel<UserProfileAdapter>
        implements SwipeRefreshLayout.OnRefreshListener, DeprecatedInteractions, UserJourneyListener {

    /**
     * What the hosting fragment does for the feed. FeedListFragment implements it.
     */
    public interface FragmentHost extends BaseFeedViewModel.DeeplinkListener {
        boolean isUserProfile();

        void onRetry();

        void onReviewSelected(int reviewId);

        void onReviewTagSelected(int reviewId, ReviewTag tag);
    }

    public enum OverlayType {
        FULL_SCREEN, RV
    }

    /**
     * Asks for the next page once the last visible row is within a few rows of the end, while more
     * pages exist and no request is running.
     */
    public static final class LoadMoreListener extends RecyclerView.OnScrollListener {
        public final FeedListFragmentViewModel outer;

        public LoadMoreListener(FeedListFragmentViewModel outer) {
            this.outer = outer;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                return;
            }
            int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            int count = recyclerView.getAdapter() != null ? recyclerView.getAdapter().getItemCount() : 0;
            if (!outer.loading && !outer.loadFailed && outer.repository != null && outer.repository.hasMore()
                    && lastVisible >= count - LOAD_MORE_THRESHOLD) {
                outer.loading = true;
                recyclerView.post(new FeedListRefreshRunnable(this));
            }
        }
    }

    private static final int LOAD_MORE_THRESHOLD = 3;

    public FragmentHost host;

    /**
     * Handed to the adapter as the rows' interaction listener.
     */
    public final DeprecatedInteractions owner;

    /**
     * The profile's user id; the adapter passes it on to the review rows.
     */
    public final int feedType;

    public final NitroOverlayData overlayData = new NitroOverlayData();
    public final FeedNitroOverlayData ncvOverlayData = new FeedNitroOverlayData();

    /**
     * True while a swipe refresh is running (the swipe layout's spinner).
     */
    public boolean pendingRefresh;

    /**
     * True after a failed or empty load; scrolling then asks for no more pages until a retry.
     */
    public boolean loadFailed;

    private boolean loading;
    private boolean alive = true;
    private final LoadMoreListener loadMoreListener = new LoadMoreListener(this);

    public FeedListFragmentViewModel(FragmentHost host, ViewModel.State state, NewsFeedRepository repository, int userId) {
        super(state, repository);
        this.host = host;
        this.owner = this;
        this.feedType = userId;
        overlayData.setSizeType(1);
        overlayData.setNcvRefreshClickListener(view -> new ViewClickListener(this, 2).onClick(view));
        ncvOverlayData.setNcvRefreshClickListener(view -> new ViewClickListener(this, 2).onClick(view));
        setLoadingOverlay(OverlayType.FULL_SCREEN, true);
        if (repository != null) {
            repository.mListener = this;
            repository.reload();
        }
    }

    public boolean isAlive() {
        return alive;
    }

    public String getTriggerPage() {
        return "";
    }

    public String getTriggerIdentifier() {
        return "";
    }

    /**
     * Shows (visible) or hides the progress state of the chosen overlay.
     */
    public void setLoadingOverlay(OverlayType overlayType, boolean visible) {
        if (overlayType == OverlayType.FULL_SCREEN) {
            overlayData.setOverlayType(visible ? 2 : 0);
            notifyChange();
        } else if (visible) {
            ncvOverlayData.setOverlayType(2);
            createAdapter().setNitroOverlay(ncvOverlayData);
        } else {
            createAdapter().removeNitroOverlay();
        }
    }

    /**
     * Shows the no-content state of the chosen overlay with the given no-content type.
     */
    public void showOverlay(OverlayType overlayType, int ncvType) {
        NitroOverlayData data = overlayType == OverlayType.FULL_SCREEN ? overlayData : ncvOverlayData;
        data.setOverlayType(1);
        data.getNoContentViewData().type = ncvType;
        if (overlayType == OverlayType.FULL_SCREEN) {
            notifyChange();
        } else {
            createAdapter().setNitroOverlay(ncvOverlayData);
        }
    }

    /**
     * The no-content view's retry was tapped: loads again, from the start when nothing is shown
     * yet, otherwise the next page.
     */
    public void updateOverlayState(NitroOverlayData nitroOverlayData) {
        if (repository == null) {
            return;
        }
        loadFailed = false;
        if (nitroOverlayData == overlayData || createAdapter().getItems().isEmpty()) {
            setLoadingOverlay(OverlayType.FULL_SCREEN, true);
            repository.reload();
        } else {
            setLoadingOverlay(OverlayType.RV, true);
            loading = true;
            repository.loadNextPage();
        }
    }

    @Override
    public void onRefresh() {
        if (repository == null) {
            return;
        }
        pendingRefresh = true;
        loadFailed = false;
        notifyChange();
        repository.reload();
    }

    public void onRetry() {
        if (host != null) {
            host.onRetry();
        }
    }

    public void fireDeeplink(String deeplink) {
        if (host != null) {
            host.fireDeeplink(deeplink);
        }
    }

    @Override
    public void onRequestStart() {
        loading = true;
    }

    @Override
    public void onDataReceived() {
        loading = false;
        loadFailed = false;
    }

    @Override
    public void onError(String message) {
        loading = false;
        loadFailed = true;
        pendingRefresh = false;
        if (createAdapter().getItems().isEmpty()) {
            showOverlay(OverlayType.FULL_SCREEN, 1);
        } else {
            showOverlay(OverlayType.RV, 1);
        }
        notifyChange();
    }

    /**
     * Appends a page: the full-page loader goes, the rows follow the current ones, and a loading row
     * stays at the end while the repository has more pages.
     */
    @Override
    public void showItems(ArrayList items) {
        pendingRefresh = false;
        setLoadingOverlay(OverlayType.FULL_SCREEN, false);
        UserProfileAdapter feedAdapter = createAdapter();
        feedAdapter.removeNitroOverlay();
        if (items != null) {
            for (Object item : items) {
                feedAdapter.addItem(feedAdapter.getItems().size(), (FeedRecyclerViewData) item);
            }
        }
        if (repository != null && repository.hasMore()) {
            setLoadingOverlay(OverlayType.RV, true);
        }
        notifyChange();
    }

    @Override
    public void onItemsCleared() {
        createAdapter().clearItems();
    }

    /**
     * Replaces the row with the same id (for example after a like).
     */
    @Override
    public void updateItem(FeedRecyclerViewData vd) {
        if (vd == null || vd.getId() == null) {
            return;
        }
        UserProfileAdapter feedAdapter = createAdapter();
        List<FeedRecyclerViewData> items = feedAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (vd.getId().equals(items.get(i).getId())) {
                feedAdapter.setItem(i, vd);
                return;
            }
        }
    }

    @Override
    public UserProfileAdapter createAdapter() {
        if (adapter == null) {
            adapter = new UserProfileAdapter(owner, feedType);
        }
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public RecyclerView.OnScrollListener createItemDecoration() {
        return loadMoreListener;
    }

    @Override
    public void onDestroy() {
        alive = false;
        if (repository != null && repository.mListener == this) {
            repository.mListener = null;
        }
        super.onDestroy();
    }
}
