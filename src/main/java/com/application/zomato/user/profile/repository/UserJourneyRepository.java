/*
 * Loads one user's journey page by page from the user profile API and turns each entry into a
 * journey list item. The journey is a dine-line, reviews, photos, blog posts or a been-there list.
 * The bundle fixes the journey type and the profile user, and the browsing user comes from
 * SharedPrefs; both ids go with every request. loadNextPage adds paging parameters,
 * addRequestParams adds the type name, and requestFeed adds locale and user ids and enqueues the
 * call with a UserJourneyCallback. After an upload, isRelevantToUser decides whether the whole
 * journey is reloaded, and clearItems prepares that reload by resetting the cursor.
 */
package com.application.zomato.user.profile.repository;

import android.os.Bundle;

import com.application.zomato.data.NewsFeed;
import com.application.zomato.user.profile.model.journey.UserJourneyBeenHereRvData;
import com.application.zomato.user.profile.model.journey.UserJourneyBlogItemRvData;
import com.application.zomato.user.profile.model.journey.UserJourneyPhotoItemRvData;
import com.application.zomato.user.profile.model.journey.UserJourneyRatingRvData;
import com.application.zomato.user.profile.model.journey.UserJourneyReviewItemRvData;
import com.application.zomato.user.profile.network.UserProfileApi;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.zdatakit.interfaces.Identifiable;
import com.zomato.zdatakit.restaurantModals.BaseReview;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.HashMap;
import java.util.Map;

public final class UserJourneyRepository extends NewsFeedRepository
{
    /**
     * Paging cursor, "0" for the first page and reset by clearItems. loadNextPage sends it as the
     * score for the dine-line and as start for the other paged types.
     */
    public String startCursor = "0";
    /**
     * Returned by hasMore; starts true.
     */
    public boolean moreAvailable = true;
    public JourneyType journeyType;
    public int browserId;
    public int userId;

    public UserJourneyRepository(Bundle extras)
    {
        // A missing type gives 0, the dine-line.
        journeyType = JourneyType.get(extras.getInt("type", 0));
        // The default argument also sets browserId to the uid from SharedPrefs, so browserId is
        // set even when USERID is present. Without USERID the journey shown is the browser's own,
        // because userId then equals browserId.
        userId = extras.getInt("USERID", browserId = SharedPrefs.getUid());
    }

    @Override
    public final void addRequestParams(Map<String, String> params)
    {
        // BEENTHERE falls to default, so its requests carry no type parameter.
        switch (journeyType)
        {
            case DINELINE:
                params.put("type", "journey");
                break;

            case REVIEWS:
                params.put("type", "reviews");
                break;

            case PHOTOS:
                params.put("type", "photos");
                break;

            case BLOGS:
                params.put("type", "blog_posts");
                break;

            default:
                break;
        }

        requestFeed(params);
    }

    @Override
    public final synchronized void requestFeed(Map params)
    {
        // The base call comes first, so the locale parameters are in the map and onRequestStart
        // has fired before the call is enqueued. The call runs asynchronously, and its result goes
        // to the UserJourneyCallback built with this repository.
        super.requestFeed(params);
        params.put("user_id", "" + userId);
        params.put("browser_id", "" + browserId);
        RetrofitHelper.createRetrofitService(UserProfileApi.class, "Zomato").getUserDetails(userId, params).enqueue(new UserJourneyCallback(this));
    }

    @Override
    public final FeedRecyclerViewData createRvData(Identifiable object)
    {
        if (object instanceof NewsFeed)
        {
            NewsFeed feed = (NewsFeed) object;
            NewsFeedRepository.DataType type = NewsFeedRepository.getDataType(feed);

            if (type == null)
            {
                return null;
            }
            switch (type)
            {
                case REVIEW:
                    return new UserJourneyReviewItemRvData(feed);

                case PHOTO:
                    return new UserJourneyPhotoItemRvData(feed);

                case BEEN_HERE:
                    return new UserJourneyBeenHereRvData(feed, browserId);

                case RATING:
                    return new UserJourneyRatingRvData(feed, browserId);

                // Expert subzone entries have no journey item; returning null makes addToList
                // leave them out of the shown rows.
                case SUBZONE_EXPERT:
                    return null;

                case BLOG:
                    return new UserJourneyBlogItemRvData(feed);

                default:
                    break;
            }
        }

        // Plain reviews and photos are mapped to the same items as feed entries of that kind, and
        // a review marked "BLOG_POST" becomes a blog item.
        if (object instanceof Review)
        {
            Review review = (Review) object;
            if ("BLOG_POST".equals(review.getReviewType()))
            {
                return new UserJourneyBlogItemRvData(review);
            }

            return new UserJourneyReviewItemRvData(review);
        }

        if (object instanceof ZPhotoDetails)
        {
            return new UserJourneyPhotoItemRvData((ZPhotoDetails) object);
        }

        return null;
    }

    @Override
    public final void clearItems()
    {
        super.clearItems();
        // Resetting the cursor makes paging after a reload start again from the first page.
        startCursor = "0";
    }

    @Override
    public final boolean hasMore()
    {
        return moreAvailable;
    }

    @Override
    public final void loadNextPage()
    {
        HashMap<String, String> params = new HashMap<>();

        // Example: REVIEWS with startCursor "10" sends count 5 and start 10, plus type reviews
        // from addRequestParams. BLOGS matches no case and sends only its type, without paging.
        switch (journeyType)
        {
            // the dine-line pages by score, the other lists by start and count
            case DINELINE:
                params.put("before", "1");
                params.put("score", startCursor);
                break;

            case REVIEWS:
                params.put("count", "5");
                params.put("start", startCursor);
                break;

            case PHOTOS:
                params.put("count", "5");
                params.put("start", startCursor);
                break;

            case BEENTHERE:
                params.put("count", "5");
                params.put("start", startCursor);
                break;

            default:
                break;
        }

        addRequestParams(params);
    }

    @Override
    public final boolean isRelevantToUser(int type, int entityTypeFor, Object object)
    {
        // Type 32, review types 100 to 102 and 800 to 802 count only when the change is to a
        // Review by the profile user. 202 always counts, and 401, 700 and 701 count only on the
        // browser's own profile. Every other type, including photo likes 203/204 and review likes
        // 103/104, returns false and is patched in place instead.
        if (type != 32)
        {
            if (type == 202)
            {
                return true;
            }
            if (type == 401 || type == 700 || type == 701)
            {
                return browserId == userId;
            }
            switch (type)
            {
                case 100:
                case 101:
                case 102:
                    break;
                default:
                    switch (type)
                    {
                        case 800:
                        case 801:
                        case 802:
                            break;
                        default:
                            return false;
                    }
                    break;
            }
        }
        if (entityTypeFor == 1 && object instanceof Review)
        {
            BaseReview review = (Review) object;
            // Example: a review by user 42 while userId is 42 makes the journey reload; the same
            // review on another user's profile does not.
            if (review.getUser() != null && review.getUser().getId() == userId)
            {
                return true;
            }
        }
        return false;
    }

    public enum JourneyType
    {
        DINELINE(0),
        REVIEWS(1),
        PHOTOS(2),
        BLOGS(3),
        BEENTHERE(4);

        public int type;

        JourneyType(int type)
        {
            this.type = type;
        }

        /**
         * Maps the bundle int to a type; values outside 0 to 4 give null.
         */
        public static JourneyType get(int ty)
        {
            switch (ty)
            {
                case 0:
                    return DINELINE;
                case 1:
                    return REVIEWS;
                case 2:
                    return PHOTOS;
                case 3:
                    return BLOGS;
                case 4:
                    return BEENTHERE;
            }
            return null;
        }

        public int getType()
        {
            return type;
        }
    }
}
