/*
 * Builds a paged list of collection cards on top of RecyclerOverlayViewModel. The constructor
 * reads the source and tracking data from the bundle, wires a retry listener, a load listener and
 * a paging listener into a CollectionsRepository, and then requests the first page straight away.
 * While the user scrolls, the scroll listener asks the repository for the next page, starting at
 * the number of collections already loaded, until totalCount is reached; after that it appends a
 * single footer item. The public fields are shared with the listener classes, which read and
 * update the overlay and the adapter through this object.
 */
package com.application.zomato.collections;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.data.UserCollection;
import com.application.zomato.tabbed.data.TrackingData;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.footer.data.FooterData2;
import com.zomato.ui.android.footer.viewmodel.FooterViewModel;
import com.zomato.ui.android.simpleRvActivity.RecyclerOverlayViewModel;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseItemAdapter;
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter;

import java.util.ArrayList;

public final class CollectionsActivity extends RecyclerOverlayViewModel<CollectionsAdapter> {

    /**
     * Holds the loaded collections and totalCount. The scroll listener, the load listener, the
     * retry listener and onDestroy all work on this same instance.
     */
    public CollectionsRepository dataLoader;
    public CollectionsCallbacks callbacks;
    public TrackingData trackingData;
    public String source;

    /**
     * While isLoading is true, the scroll listener requests no further page. footerAdded makes
     * sure the footer is appended at most once.
     */
    public boolean isLoading = false;
    public boolean footerAdded = false;

    /**
     * The host supplies network status through this interface and is told about loaded cards and
     * pages. Footer actions arrive through the inherited FooterViewModel.ActionListener.
     */
    public interface CollectionsCallbacks extends FooterViewModel.ActionListener {
        boolean isNetworkAvailable();

        void onCollectionCardsLoaded(NitroCollectionCardData data);

        void onPageLoaded();
    }

    /**
     * If the bundle is null, source and trackingData stay null. The default "collection_tab"
     * applies only when a bundle is present but has no "source" key. The listeners are created
     * first because the repository receives them in its constructor, and the load is started only
     * after that.
     */
    public CollectionsActivity(@Nullable Bundle bundle,
                               CollectionsCallbacks callbacks) {
        this.callbacks = callbacks;
        if (bundle != null) {
            source = bundle.getString("source", "collection_tab");
            trackingData = bundle.getParcelable("TRACKING_DATA_BUNDLE_KEY");
        }
        progressOverlay.setNcvRefreshClickListener(new RetryClickListener(this));
        CollectionsPagingListener pagingListener = new CollectionsPagingListener(this);
        CollectionsLoadListener loadListener = new CollectionsLoadListener(this);
        dataLoader = new CollectionsRepository(bundle, loadListener, pagingListener);
        // The first page starts at offset 0 and passes false. The scroll listener passes true when
        // it requests later pages.
        dataLoader.loadCollections(0, false);
    }

    /**
     * When the overlay is shown, the ncv type is 0 only if callbacks exist and report no network;
     * otherwise it is 1, including when callbacks is null. Overlay type 1 shows the overlay and 0
     * hides it. The changed object is then handed back through setProgressOverlay.
     */
    public static void updateOverlayState(CollectionsActivity activity, boolean showOverlay) {
        final NitroOverlayData progressOverlay = activity.progressOverlay;
        if (showOverlay) {
            if (activity.callbacks != null && !activity.callbacks.isNetworkAvailable()) {
                progressOverlay.setNcvType(0);
            } else {
                progressOverlay.setNcvType(1);
            }
            progressOverlay.setOverlayType(1);
        } else {
            progressOverlay.setOverlayType(0);
        }
        activity.setProgressOverlay(progressOverlay);
    }

    @Override
    @NonNull
    public final RecyclerView.OnScrollListener createItemDecoration() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The cast assumes the RecyclerView uses a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // Load the next page once the list is scrolled to within three items of its end
                if (callbacks.isNetworkAvailable() && !isLoading && totalItemCount
                        <= (lastVisibleItemPosition + 3)) {
                    // Null collections count as 0. For example, with 20 of 45 loaded, the next
                    // request is loadCollections(20, true). The return skips the footer check on
                    // this scroll event.
                    ArrayList<UserCollection> collections = dataLoader.collections;
                    int loadedCount = collections == null ? 0 : collections.size();
                    if (loadedCount < dataLoader.totalCount) {
                        dataLoader.loadCollections(dataLoader.collections.size(), true);
                        return;
                    }
                }
                // This check is also reached when there is no network or a load is running. The
                // footer is added once loadedCount reaches totalCount, including the case where
                // totalCount is 0 and nothing is loaded.
                if (!footerAdded) {
                    ArrayList<UserCollection> collections = dataLoader.collections;
                    int loadedCount = collections != null ? collections.size() : 0;
                    if (loadedCount >= dataLoader.totalCount) {
                        CollectionsAdapter adapter = createAdapter();
                        adapter.append(new FooterData2());
                        footerAdded = true;
                    }
                }
            }
        };
    }

    /**
     * Item width is the screen width minus the side padding on both sides; for example, a 1080 px
     * screen with 48 px padding gives 984. Footer clicks are forwarded through
     * RepositoryFooterForwarder.
     */
    @Override
    public final CollectionsAdapter createAdapter2() {
        int width = ViewUtils.getScreenWidth()
                    - (ResourceHelper.getDimensionAsInt(R.dimen.nitro_side_padding) * 2);
        return new CollectionsAdapter(width, new RepositoryFooterForwarder(this));
    }

    /**
     * Clears both repository listener fields and the loaded list, so the repository keeps no
     * references back to this object's listeners. It also marks the repository destroyed before
     * the parent's own teardown runs.
     */
    @Override
    public final void onDestroy() {
        // Release the repository's listeners and loaded collections
        CollectionsRepository dataLoader = this.dataLoader;
        dataLoader.listener = null;
        dataLoader.collectionsListener = null;
        ArrayList<UserCollection> collections = dataLoader.collections;
        if (collections != null) {
            collections.clear();
        }
        dataLoader.isDestroyed = true;
        super.onDestroy();
    }
}
