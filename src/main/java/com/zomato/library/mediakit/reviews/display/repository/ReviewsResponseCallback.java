/*
 * Applies the reply to a repository's review request. On success it settles the restaurant id,
 * merges each returned section into the repository's maps and ends the refresh or reload state; on
 * failure it ends any refresh and reports an error. Listener calls go to the instance cached in
 * ReviewsRepository.instances under the current restaurant id. They are skipped when no instance
 * is cached or its listener is null.
 */
package com.zomato.library.mediakit.reviews.display.repository;

import android.text.TextUtils;

import com.zomato.commons.helpers.ListUtils;
import com.zomato.library.mediakit.ResultCallback;
import com.zomato.ui.android.snippets.network.data.ReviewSection;
import com.zomato.ui.android.snippets.network.data.ReviewsApiResponse;

import java.util.ArrayList;
import java.util.List;

public final class ReviewsResponseCallback implements ResultCallback {

    public final ReviewsRepository repository;

    public ReviewsResponseCallback(ReviewsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailure(Throwable throwable) {

        if (repository.isRefreshing) {
            repository.isRefreshing = false;
            if (!ListUtils.isNullOrEmpty((List) null)) {
                throw null;
            }
        }
        if(ReviewsRepository.instances.containsKey(repository.restaurantId) && ReviewsRepository.instances.get(repository.restaurantId
        ).listener !=
                null) {
            ReviewsRepository.instances.get(repository.restaurantId).listener.onError("");
        }
    }

    @Override
    public void onSuccess(Object data) {
        // data must be a non-null ReviewsApiResponse, since it is used with no null check.
        @SuppressWarnings("unchecked")
        ReviewsApiResponse reviewsResponse = (ReviewsApiResponse) data;
        // A restaurant from arguments wins; the reply's restaurant is used only when none was set.
        if (repository.restaurant == null) {
            repository.restaurant = reviewsResponse.getRestaurantCompact();
        }
        if (null!=repository.restaurant && repository.restaurantId != repository.restaurant.getId()){
            int previousResId = repository.restaurantId;
            repository.restaurantId = repository.restaurant.getId();
            int currentResId = repository.restaurantId;
            // Re-register the cached repository under its new restaurant id.
            if (previousResId != currentResId && ReviewsRepository.instances.containsKey(previousResId)) {
                ReviewsRepository previous = ReviewsRepository.instances.get(previousResId);
                if (previous != null) {
                    // The entry moved is whatever was cached under the old id, not necessarily
                    // this repository.
                    ReviewsRepository.instances.put(currentResId, previous);
                    ReviewsRepository.instances.remove(previousResId);
                }
            }
        }

        // A reload empties the section lists, latest pages, totals and category ids, but
        // emptyStateMessages keeps its entries until a section sends a new non-empty message.
        if (repository.reloadRequested) {
            repository.sectionReviews.clear();

            repository.latestSectionReviews.clear();

            repository.sectionTotalCounts.clear();
            repository.sectionCategoryIds.clear();
        }

        final List<ReviewSection> sections = reviewsResponse.getReviewSections().getReviewSections();
        for (ReviewSection section : sections) {
            repository.sectionCategoryIds.put(section.getName(),section.getCategoryId());
            // A known section gets the new page appended while latestSectionReviews holds just
            // that page; an unknown section is added only outside a refresh.
            if (repository.sectionReviews.containsKey(section.getName())) {
                ArrayList tmpList = (ArrayList) repository.sectionReviews.get(section.getName());
                tmpList.addAll(section.getReviews());
                repository.sectionReviews.put(section.getName(), tmpList);

                repository.latestSectionReviews.put(section.getName(), section.getReviews());
            } else if(!repository.isRefreshing) {
                repository.sectionReviews.put(section.getName(), section.getReviews());

                repository.latestSectionReviews.put(section.getName(), section.getReviews());
            }
            // Removing before putting moves the key to the end of the LinkedHashMap, so totals
            // follow the latest reply's order: old order A, B with reply B, A becomes B, A.
            if (repository.sectionTotalCounts.containsKey(section.getName())) {
                repository.sectionTotalCounts.remove(section.getName());
            }
            repository.sectionTotalCounts.put(section.getName(), section.getTotalCount());

            if (!TextUtils.isEmpty(section.getEmptyStateMessage())) {
                if (repository.emptyStateMessages.containsKey(section.getName())) {
                    repository.emptyStateMessages.remove(section.getName());
                }
                repository.emptyStateMessages.put(section.getName(),section.getEmptyStateMessage());
            }
        }

        if (repository.isRefreshing) {
            if(!ListUtils.isNullOrEmpty((List)null)) {
                throw null;
            }
            repository.isRefreshing = false;
        } else {
            // Outside a refresh the reload flag is cleared and the cached instance's listener
            // receives onCancel.
            if (repository.reloadRequested) {
                repository.reloadRequested = false;
            }
            if(ReviewsRepository.instances.containsKey(repository.restaurantId) && ReviewsRepository.instances.get(repository.restaurantId).listener !=
                    null) {
                ReviewsRepository.instances.get(repository.restaurantId).listener.onCancel();
            }
        }
    }
}
