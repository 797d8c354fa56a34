/*
 * Keeps a restaurant's reviews grouped by section name and keeps them in step with
 * ReviewObservable notifications. fetchReviews asks the review API for ten reviews at the offset
 * held in arguments and hands the reply to ReviewsResponseCallback, which merges it into the
 * section maps and notifies the listener of the instance cached in instances under the restaurant
 * id. update patches like and follow state in place. For other changes it sets reloadRequested and
 * fetches again, so the next reply replaces the sections instead of appending to them.
 */
package com.zomato.library.mediakit.reviews.display.repository;

import android.os.Bundle;

import com.application.zomato.app.AppConfig2;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.library.mediakit.initialise.MediaKitInitializer;
import com.zomato.library.mediakit.reviews.display.network.ReviewServiceImpl;
import com.zomato.library.mediakit.reviews.display.network.RetrofitCallbackAdapter;
import com.zomato.ui.android.mvvm.repository.DataRepository;
import com.zomato.ui.android.observables.response.IndexedFlagResponse;
import com.zomato.ui.android.observables.response.IndexedSourceResponse;
import com.zomato.ui.android.observables.response.ReviewResponse;
import com.zomato.ui.android.observables.response.SourcedCountResponse;
import com.zomato.ui.android.snippets.network.observable.ObservableSourceType;
import com.zomato.ui.android.snippets.network.observable.ReviewObservable;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.Review;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public final class ReviewsRepository extends DataRepository<DataRepository.ActionListener> implements
        Observer {
    /**
     * Repositories keyed by restaurant id; fetchReviews and the response callback notify the
     * listener of the entry found here, which need not be this instance.
     */
    public static HashMap<Integer, ReviewsRepository> instances = new HashMap<>(1);
    public ReviewServiceImpl service;
    /**
     * Section name to every review loaded so far for that section; later pages are appended to the
     * same list.
     */
    public LinkedHashMap sectionReviews = new LinkedHashMap(1);
    /**
     * While true, a reply only extends sections already present and no onCancel is sent; the
     * response callback clears it.
     */
    public boolean isRefreshing;
    public LinkedHashMap latestSectionReviews = new LinkedHashMap(1);
    public LinkedHashMap sectionTotalCounts = new LinkedHashMap(1);
    public HashMap<String, String> emptyStateMessages = new HashMap(1);
    /**
     * Reviews keyed by review id; update searches these along with the section lists.
     */
    public HashMap<Integer, Review> reviewsById = new HashMap(1);
    public LinkedHashMap sectionCategoryIds = new LinkedHashMap(1);
    /**
     * Set by update before a refetch so the reply empties the section maps first; the callback
     * resets it outside a refresh.
     */
    public boolean reloadRequested = false;
    public RestaurantCompact restaurant;
    public int restaurantId;

    public ReviewsRepository(int review_id, ReviewsViewListener listener) {
        new ArrayList<>();
    }

    public ReviewsRepository(int order_id, String string, Map<String, String> paramsMap) {
        super(string, paramsMap);
        new ArrayList<>();
    }

    public ReviewsRepository(int order_id, String string, ReviewsViewObserver listener) {
        super(string, listener);
        new ArrayList<>();
    }

    /**
     * restaurantId comes from a serialized RestaurantCompact under the "restaurant" argument;
     * without one it stays 0 until a reply supplies the restaurant.
     */
    public ReviewsRepository(final int bundleId, final String bundleString, final ReviewsViewObserver listener, final Bundle bundle) {
        super(bundleString, listener,bundle);
        new ArrayList<>();
        if(arguments != null && arguments.containsKey("restaurant")){
            this.restaurant = (RestaurantCompact) arguments.getSerializable("restaurant");
            if(restaurant != null) {
                this.restaurantId = this.restaurant.getId();
            }
        }
    }

    public void fetchReviews() {
        // The cached instance for this restaurant, not necessarily this one, gets onRefresh before
        // the request goes out.
        ReviewsRepository instance = instances.get(restaurantId);
        if (instance != null && instance.listener != null) {
            instance.listener.onRefresh();
        }

        new HashMap<>(1);
        new HashMap<>(1);

        // Offset defaults to 0 and is read from arguments on each call, so the page requested
        // changes only when those arguments change.
        int offset = 0;
        if(arguments != null && arguments.containsKey("offset")){
            offset = arguments.getInt("offset");
        }
        if (service == null) {
            ((AppConfig2) MediaKitInitializer.config).getClass();
            ReviewServiceImpl.Companion.getClass();
            service = ReviewServiceImpl.Companion.getInstance();
        }

        service.getApi().getCategoryFilteredReviews(restaurantId, offset, 10,
                NetworkUtils.getLocaleParams()).enqueue(new RetrofitCallbackAdapter<>(new ReviewsResponseCallback(this)));
    }

    @Override
    public void update(Observable observable, Object object) {
        // Only non-null payloads from a ReviewObservable are handled, and each branch ignores
        // FAILURE sources.
        if (observable instanceof ReviewObservable && object != null) {
            if (object instanceof IndexedSourceResponse) {
                IndexedSourceResponse indexedSourceResponse = (IndexedSourceResponse) object;
                if(indexedSourceResponse.source == ObservableSourceType.FAILURE) {
                    return;
                }
                // position is a review id, enabled the liked flag, total the like count. For 42,
                // true, 7, the first review with id 42 in any section gets liked and count 7 and
                // the method returns, so reviewsById is touched only when no section holds that
                // id.
                int id = indexedSourceResponse.position;
                boolean subjective = indexedSourceResponse.enabled;
                int objective = indexedSourceResponse.total;

                if (this.sectionReviews != null) {
                    for (ArrayList<Review> list : (Collection<ArrayList<Review>>)this.sectionReviews.values()) {
                        if(!ListUtils.isNullOrEmpty(list)) {
                            for (Review item : list) {
                                if (item.getReviewId() == id) {
                                    item.setLikedByBrowser(subjective);
                                    item.setLikesCount(objective);
                                    return;
                                }
                            }
                        }
                    }
                }

                boolean isReviewsEmpty = reviewsById == null || reviewsById.isEmpty();
                if(!isReviewsEmpty && reviewsById.containsKey(id) && reviewsById.get(id).getReviewId() == id) {
                    reviewsById.get(id).setLikedByBrowser(subjective);
                    reviewsById.get(id).setLikesCount(objective);
                }
            } else if (object instanceof IndexedFlagResponse) {
                IndexedFlagResponse indexedFlagResponse = (IndexedFlagResponse) object;
                if(indexedFlagResponse.source == ObservableSourceType.FAILURE) {
                    return;
                }
                // position is matched against the author's user id; only the first review by that
                // user, in section order and then reviewsById, gets the new followed flag and
                // follower count.
                int id = indexedFlagResponse.position;
                boolean subjective = indexedFlagResponse.enabled;
                int objective = indexedFlagResponse.total;

                ArrayList<Review> reviews = new ArrayList<>();
                if (this.sectionReviews != null) {
                    for (ArrayList<Review> list : (Collection<ArrayList<Review>>)sectionReviews.values()) {
                        if (list == null) {
                            continue;
                        }
                        reviews.addAll(list);
                    }
                }
                if(reviewsById != null) {
                    reviews.addAll(reviewsById.values());
                }

                for (Review item : reviews) {
                    if (item.getUser() != null && item.getUser().getId() == id) {
                            item.getUser().setFollowedByBrowser(subjective);
                            item.getUser().setFollowersCount(objective);
                            break;
                        }
                    }
            } else if (object instanceof SourcedCountResponse) {
                // This and a finished ReviewResponse both set reloadRequested before fetching, so
                // the reply replaces the sections instead of appending a repeated page.
                if(((SourcedCountResponse) object).source != ObservableSourceType.FAILURE) {
                    reloadRequested = true;
                    fetchReviews();
                }

            } else if (object instanceof ReviewResponse) {
                ReviewResponse response = (ReviewResponse) object;
                if(response.source != ObservableSourceType.FAILURE &&response.type == ReviewResponse.Type.FINISHED) {
                    reloadRequested = true;
                    fetchReviews();
                }
            }
        }
    }

    public interface ReviewsViewObserver extends DataRepository.ActionListener {

    }

    public interface ReviewsViewListener extends DataRepository.ActionListener {
        void onReviewsChanged();
    }
}
