/*
 * Loads an expert's subzone page: reload fetches the full subzone with its first reviews, and
 * loadNextPage fetches further reviews starting at reviewOffset. Both go through addRequestParams,
 * which sets a page size of 10 and hands the map to requestFeed, where feedType picks the endpoint
 * call and its callback. The callbacks write subzone, user, reviewOffset and hasMore back into
 * these public fields and pass the reviews to addToList, whose items createRvData wraps.
 */
package com.application.zomato.user.expertDetail.repository;

import android.os.Bundle;

import com.application.zomato.user.expertDetail.model.ExpertReviewData;
import com.application.zomato.user.expertDetail.network.ExpertSubzoneService;
import com.application.zomato.user.profile.repository.NewsFeedRepository;
import com.application.zomato.user.profile.repository.NewsFeedView;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.zdatakit.interfaces.Identifiable;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.userModals.ExpertSubzone;
import com.zomato.zdatakit.userModals.UserCompact;

import java.util.HashMap;
import java.util.Map;

import unnamed.CommonHelpers;

public final class ExpertDetailRepository extends NewsFeedRepository {
    public int subzoneId;
    public String expertHash;
    public UserCompact user;
    public ExpertSubzone subzone;
    /**
     * Number of reviews loaded so far; the subzone callback resets it to the size of the first
     * batch, and the reviews callback adds each page's size.
     */
    public int reviewOffset = 0;
    /**
     * True while the subzone's total review count exceeds reviewOffset, e.g. 25 in total with 20
     * loaded stays true.
     */
    public boolean hasMore;
    /**
     * Picks the call that requestFeed makes. reload and loadNextPage set it before each
     * request.
     */
    public GetType feedType = GetType.ALL;

    public interface ExpertDetailListener extends NewsFeedView {
        void onDataLoaded();
    }

    public enum GetType {
        REVIEWS, ALL
    }

    /**
     * Reads the subzone id and hash from the arguments; user is set only when the bundle has a
     * user_compact entry, and requestFeed reads its id.
     */
    public ExpertDetailRepository(Bundle args) {
        super(args);
        subzoneId = args.getInt("expertise_subzone_id");
        expertHash = args.getString("expertise_hash");
        if (args.containsKey("user_compact")) {
            user = (UserCompact) args.getSerializable("user_compact");
        }
    }

    @Override
    public final void addRequestParams(Map<String, String> map) {
        map.put("count", "10");
        requestFeed(map);
    }

    @Override
    public final void requestFeed(Map map) {
        // The base class's request logic runs before the type key is added to the same map.
        super.requestFeed(map);
        switch (feedType) {
            case ALL:
                map.put("type", "all");
                // The map passed in becomes the query map, so count, start and type all go out as
                // query parameters.
                RetrofitHelper.createRetrofitService(ExpertSubzoneService.class, "Zomato")
                        .fetchExpertSubzone(subzoneId, user.getId(), expertHash, map)
                        .enqueue(new ExpertSubzoneCallback(this));
                break;
            case REVIEWS:
                map.put("type", "reviews");
                RetrofitHelper.createRetrofitService(ExpertSubzoneService.class, "Zomato")
                        .fetchSubzoneReviews(subzoneId, user.getId(), expertHash, map)
                        .enqueue(new ExpertReviewsCallback(this));
                break;
        }
    }

    @Override
    public final FeedRecyclerViewData createRvData(Identifiable item) {
        // Only reviews become list rows; any other item gives null.
        if (item instanceof Review)
            return new ExpertReviewData((Review) item);
        else
            return null;
    }

    @Override
    public final boolean hasMore() {
        return hasMore;
    }

    @Override
    public final void loadNextPage() {
        // start is the number already loaded, so after a first batch of 10 the next page asks from
        // 10.
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("start", reviewOffset + "");
        feedType = GetType.REVIEWS;
        addRequestParams(requestParams);
    }

    @Override
    public final void reload() {
        // Reload always restarts from offset 0 with the full subzone call.
        Map<String, String> map = CommonHelpers.singletonMap("start", "0");
        feedType = GetType.ALL;
        addRequestParams(map);
    }

    @Override
    public final boolean isRelevantToUser(int from, int message, Object message1) {
        // Before the subzone has loaded, every event counts as relevant.
        if (subzone == null)
            return true;
        // Only these sources can be relevant, and only for message 1 carrying a Review whose user
        // id matches the subzone's user; any other source gives false.
        switch (from) {
            case 32:
            case 101:
            case 102:
            case 800:
            case 801:
            case 802:
                // relevant only when the review belongs to this expert
                if (message == 1 && message1 instanceof Review) {
                    Review review = (Review) message1;
                    return review.getUser() != null && subzone.getUser() != null
                            && review.getUser().getId() == subzone.getUser().getId();
                }
                return false;
        }
        return false;
    }
}
