/*
 * Loads user collections one page at a time and feeds them to the screen. loadCollections starts a
 * FetchCollectionsTask whose callbacks run on the main thread, as AsyncTask's onPreExecute and
 * onPostExecute do. A first load (loadMore false) calls listener.onRefresh at the start, then
 * replaces collections and calls onCancel, or calls onError when there is no response. A next-page
 * load appends a loading row to the activity's adapter, appends the new collections, inserts cards
 * only for them and toggles the activity's isLoading. collectionsListener is cast to
 * CollectionsPagingListener, isDestroyed stops late results, and getCards turns the whole list
 * into numbered cards.
 */
package com.application.zomato.collections;

import android.os.AsyncTask;
import android.os.Bundle;

import com.application.zomato.data.UserCollection;
import com.application.zomato.data.UserCollectionWrapper;
import com.application.zomato.helpers.UserPrefsHelper;
import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.mvvm.repository.DataRepository;

import unnamed.ViewBuilderUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CollectionsRepository extends DataRepository {

    public interface CollectionsListener {

    }

    /**
     * Null until the first successful load; a first load replaces it and each later page appends
     * to it.
     */
    public ArrayList<UserCollection> collections;
    public CollectionsListener collectionsListener;
    public String type = "featured";
    /**
     * Updated from every non-null response, for the repository's current type.
     */
    public int totalCount;
    public String userId;
    public String cityId;
    /**
     * Set by CollectionsActivity.onDestroy once it has released this repository.
     */
    public boolean isDestroyed;

    public CollectionsRepository(Bundle arguments, ActionListener listener, CollectionsListener collectionsListener) {
        super(arguments);
        this.listener = listener;
        this.collectionsListener = collectionsListener;
        // Defaults: the stored user id, the "featured" type and an empty city id, which makes the
        // task take the city from the location controller.
        userId = arguments.getString("USER_ID", String.valueOf(UserPrefsHelper.getUid()));
        type = arguments.getString("type", "featured");
        cityId = arguments.getString("city_id", "");
    }

    /**
     * start is the offset of the first collection to fetch; each call asks for 10 collections.
     */
    public void loadCollections(final int start, final boolean loadMore) {

        final FetchCollectionsTask fetchCollectionsTask = new FetchCollectionsTask() {

            @Override
            public void onLoadStart() {
                // A next-page load adds a LoadingItem only when the adapter's last item is not
                // already a loading row, so repeated calls do not stack rows; an empty adapter
                // gets none, but isLoading is still set.
                if (loadMore) {
                    if (collectionsListener != null) {
                        CollectionsPagingListener pgl = (CollectionsPagingListener) collectionsListener;
                        CollectionsAdapter mAdapter = pgl.activity.createAdapter();
                        if (!ListUtils.isNullOrEmpty(mAdapter.getItems())) {
                            final RecyclerItem recyclerItem = ViewBuilderUtils.getFromEnd(mAdapter.getItems(), -1);
                            if (recyclerItem.getType() != 2) {
                                mAdapter.getItems().add(new LoadingItem());
                                mAdapter.notifyItemInserted(mAdapter.getItems().size() - 1);
                            }
                       }
                        pgl.activity.isLoading = true;
                    }
                } else {
                    // A first load reports the start of a refresh instead of showing a loading
                    // row.
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }

            }

            @Override
            public void onCollectionsLoaded(UserCollectionWrapper response, String type) {
                // Once the activity has released the repository, results are dropped without
                // touching the adapter or any listener.
                if (isDestroyed) {
                    return;
                }

                // A null response means the task produced no data: a failed next page removes its
                // loading row and clears isLoading, while a failed first load reports an error
                // with an empty message.
                if (response == null) {
                    if (loadMore) {
                        if (collectionsListener != null) {
                            CollectionsPagingListener pgl = (CollectionsPagingListener) collectionsListener;
                            CollectionsAdapter mAdapter = pgl.activity.createAdapter();
                            mAdapter.removeLoadingFooter();
                            pgl.activity.isLoading = false;
                        }
                    } else {
                        if (listener != null) {
                            listener.onError("");
                        }
                    }
                    return;
                }
                totalCount = response.getTotalAvailableCollections(type);
                if (loadMore) {
                    // Needs collections set by an earlier first load; appending to a null list
                    // would throw.
                    collections.addAll(response.getUserCollections(type));
                    if (collectionsListener != null) {
                        CollectionsPagingListener pgl = (CollectionsPagingListener) collectionsListener;
                        CollectionsAdapter mAdapter = pgl.activity.createAdapter();
                        mAdapter.removeLoadingFooter();

                        mAdapter = pgl.activity.createAdapter();
                        // Cards for the newly loaded page only, numbered from its offset.
                        CollectionsRepository repository = pgl.activity.dataLoader;
                        List list;
                        if (ListUtils.isNullOrEmpty(repository.collections)) {
                            list = Collections.emptyList();
                        } else {
                            // Cards start at the page offset and number from 1: with 10
                            // collections already shown and start 10, a page of 10 more makes the
                            // size 20, so the loop turns indices 10 to 19 into cards numbered 11
                            // to 20.
                            int index = start;
                            ArrayList cards = new ArrayList<>(repository.collections.size() - index);
                            int size = repository.collections.size();
                            while (index < size) {
                                UserCollection collection = repository.collections.get(index);
                                cards.add(new NitroCollectionCardData(collection, ++index));
                            }
                            list = cards;
                        }
                        // New cards go after the existing items, and the range notification covers
                        // exactly the inserted count.
                        int insertAt = mAdapter.getItems().size();
                        mAdapter.getItems().addAll(list);
                        mAdapter.notifyItemRangeInserted(insertAt, list.size());
                        pgl.activity.isLoading = false;
                    }
                } else {
                    int totalAvailableCollections = response.getTotalAvailableCollections(type);
                    if (collections == null) {
                        collections = new ArrayList<>(totalAvailableCollections);
                    }
                    // The first page replaces the list with the response's collections for this
                    // type.
                    collections = response.getUserCollections(type);
                    if (listener != null) {
                        // The success path of a first load ends by calling onCancel.
                        listener.onCancel();
                    }
                }


            }
        };
        // The task reads these fields on its worker thread, so they are set before it executes.
        fetchCollectionsTask.start = start;
        fetchCollectionsTask.type = this.type;
        fetchCollectionsTask.count = 10;
        fetchCollectionsTask.userId = this.userId;
        fetchCollectionsTask.cityId = this.cityId;

        try {
            // Running on the thread pool executor lets this fetch run beside other AsyncTasks
            // instead of queueing on the default serial executor; any throwable while starting it
            // is logged and not rethrown.
            fetchCollectionsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Throwable throwable) {
            CrashReporter.logException(throwable);
        }

    }

    /**
     * Numbers cards from 1 in list order: three collections give positions 1, 2 and 3. A null or
     * empty list gives an immutable empty list.
     */
    public List<Object> getCards() {
        if (ListUtils.isNullOrEmpty(collections)) {
            return Collections.emptyList();
        } else {
            final List<Object> repoData = new ArrayList<>(collections.size());
            for (int i = 0, size = collections.size(); i < size; i++) {
                repoData.add(new NitroCollectionCardData(collections.get(i), i + 1));
            }
            return repoData;
        }
    }
}
