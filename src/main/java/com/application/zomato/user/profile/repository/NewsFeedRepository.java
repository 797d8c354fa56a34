/*
 * Keeps an ordered list of feed entries, reviews or photos for a paged screen, and patches those
 * items in place when an upload action reports its result. The action can be a photo like, review
 * like, expert follow or wishlist change. Subclasses fetch pages and turn each data object into a
 * FeedRecyclerViewData; addToList appends a page to the shared list and hands the converted items
 * to the NewsFeedView. onUploadStatus maps the upload type to an entity kind, then either clears
 * and reloads the whole list when the subclass calls the change relevant, or finds each item
 * holding the changed object, updates its like, follow or wishlist state and asks the view to
 * redraw it. Requests pass through addRequestParams and requestFeed, which add locale parameters
 * and signal the start before a subclass sends them.
 */
package com.application.zomato.user.profile.repository;

import android.os.Bundle;

import com.application.zomato.data.FeedObject;
import com.application.zomato.data.NewsFeed;
import com.application.zomato.data.Restaurant;
import com.application.zomato.upload.UploadManager;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.ui.android.mvvm.repository.BasePaginatedRepository;
import com.zomato.zdatakit.interfaces.Identifiable;
import com.zomato.zdatakit.restaurantModals.BaseReview;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.upload.UploadListener;
import com.zomato.zdatakit.userModals.ExpertSubzone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Repository that holds a list of feed items (news feed entries, reviews or photos) and keeps
 * them in sync with the results of upload actions such as likes, follows and saves.
 * It talks to the view only through the {@link NewsFeedView} listener.
 */
public abstract class NewsFeedRepository extends BasePaginatedRepository<NewsFeedView>
        implements UploadListener {

    // list of data objects provided by the repository
    public CopyOnWriteArrayList<Identifiable> list = new CopyOnWriteArrayList<>();

    /**
     * Every constructor registers with UploadManager, because upload results reach this list only
     * through onUploadStatus.
     */
    public NewsFeedRepository(String url, Map<String, String> params) {
        super(url, params);
        UploadManager.registerListener(this);
    }

    /**
     * Sends action 203 for a like and 204 for an unlike. On failure, onUploadStatus reverts by
     * these codes: a failed 203 leaves the photo not liked.
     */
    public static void updateExpertPhotoLike(ZPhotoDetails pd, String expertId, boolean isLike) {
        UploadManager.likePhoto(isLike ? 203 : 204, pd.getId(), expertId);
    }

    /**
     * Classifies a feed entry by its action string and returns null for a null feed, a null action
     * or an action not listed here. Example: "PHOTO_ADDED" gives PHOTO, "RATE" gives RATING, and
     * "REVIEW" gives BLOG when the first object's review type is "BLOG_POST", otherwise REVIEW.
     */
    public static DataType getDataType(NewsFeed feed) {
        if (feed != null && feed.getAction() != null) {
            if (!feed.getAction().equals("REVIEW") && !feed.getAction().equals("USER_TAGGED")) {
                if (!feed.getAction().equals("PHOTO_ADDED") && !feed.getAction().equals("USER_TAGGED_PHOTO")) {
                    if (feed.getAction().equals("VISITED")) {
                        return DataType.BEEN_HERE;
                    }
                    if (feed.getAction().equals("RATE")) {
                        return DataType.RATING;
                    }
                    feed.getAction();
                    if (feed.getAction().equals("SUBZONEEXPERT")) {
                        return DataType.SUBZONE_EXPERT;
                    }
                    // Callers treat null as an entry with no view item:
                    // UserJourneyRepository.createRvData returns null for it, and addToList then
                    // leaves it out of the shown items.
                    return null;
                }
                return DataType.PHOTO;
            }
            // Only the first object decides between BLOG and REVIEW; an entry with no objects is a
            // REVIEW.
            if (!ListUtils.isNullOrEmpty(feed.getObjects())
                    && "BLOG_POST".equals(feed.getObjects().get(0).getReview().getReviewType())) {
                return DataType.BLOG;
            }
            return DataType.REVIEW;
        }
        return null;
    }

    /**
     * The base version adds no parameters of its own. reload calls it with an empty map, so a
     * subclass that overrides it decides what a fresh request carries.
     */
    public void addRequestParams(Map<String, String> requestParams) {
        requestFeed(requestParams);
    }

    /**
     * Puts the locale parameters into the caller's map, changing it in place, and tells the
     * listener a request has started. No request is sent here; UserJourneyRepository calls this
     * first and then sends the request itself.
     */
    public void requestFeed(Map requestParams) {
        requestParams.putAll(NetworkUtils.getLocaleParams());
        if (mListener != null) {
            mListener.onRequestStart();
        }
    }

    // interface methods for upload callbacks
    @Override
    public final void onUploadStatus(int type, int statusCode, int entityId, Object response, int extraCode,
            boolean success, String idString) {
        // kind of object the upload type touches:
        // 0 not handled, 1 review, 2 photo, 3 expert subzone, 4 restaurant, 5 other
        int entityType;
        // Runs in three stages: resolve the upload type to an entity kind and the changed object's
        // id, collect a FeedItemRef for each list item that holds that object, then update each
        // one and send it to the view again. Mapping examples: 32, 100 to 104 and 800 to 802 give
        // 1; 202 to 204 give 2; 150 and 151 give 3; 600 and 601 give 4; 400, 401, 700 and 701 give
        // 5; anything else, say 999, gives 0.
        resolveType: {
            if (type != 32) {
                if (type != 150 && type != 151) {
                    if (type != 400 && type != 401) {
                        if (type == 600 || type == 601) {
                            entityType = 4;
                        } else if (type != 700 && type != 701) {
                            // The labelled breaks pick the kind: review types leave reviewTypes
                            // and land on entityType = 1, while photo types and unknown types
                            // leave resolveType directly with 2 or 0.
                            reviewTypes: switch (type) {
                                case 100:
                                case 101:
                                case 102:
                                case 103:
                                case 104:
                                    break;
                                default:
                                    switch (type) {
                                        case 202:
                                        case 203:
                                        case 204:
                                            entityType = 2;
                                            break resolveType;
                                        default:
                                            switch (type) {
                                                case 800:
                                                case 801:
                                                case 802:
                                                    break reviewTypes;
                                                default:
                                                    entityType = 0;
                                                    break resolveType;
                                            }
                                    }
                            }
                            entityType = 1;
                        } else {
                            entityType = 5;
                        }
                    } else {
                        entityType = 5;
                    }
                } else {
                    entityType = 3;
                }
            } else {
                entityType = 1;
            }
        }
        // Types outside the table are ignored, so no reload, no lookup and no view update happen.
        if (entityType == 0) {
            return;
        }
        // A relevant successful change is not patched item by item. Instead the list is emptied,
        // the view is told to clear, and the first page is requested again. Without a listener
        // nothing is cleared or reloaded, yet the method still returns, so no item is patched
        // either.
        if (success && isRelevantToUser(type, entityType, response)) {
            // the change affects the list itself, so load it again
            if (mListener != null) {
                // clearItems runs before reload so the list is empty before the new request
                // starts; in UserJourneyRepository it also resets the paging cursor.
                clearItems();
                mListener.onItemsCleared();
                reload();
            }
            return;
        }

        String targetId;
        // Photo likes (203/204) and expert follows (150/151) take the id from idString, which is
        // compared with photo ids and subzone unique ids. Every other type turns entityId into
        // text, so 5123 becomes "5123"; both branches for those types give the same string.
        resolveId: {
            if (type != 150 && type != 151 && type != 203 && type != 204) {
                if (type != 802) {
                    switch (type) {
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                            break;
                        default:
                            targetId = String.valueOf(entityId);
                            break resolveId;
                    }
                }
                targetId = "" + entityId;
            } else {
                targetId = idString;
            }
        }

        // collect the items referencing the changed object
        ArrayList refList;
        // An empty list yields no refs and so no view updates.
        if (ListUtils.isNullOrEmpty(list)) {
            refList = null;
        } else {
            Identifiable first = list.get(0);
            boolean isFeedList;
            boolean isMatchingList;
            // The first element decides how every item is read. Feed items are cast to NewsFeed,
            // so the list must hold a single class. A Review list matches review and photo uploads,
            // and a photo list matches only photo uploads. Types 3, 4 and 5 never match outside feed
            // lists.
            if (first instanceof NewsFeed) {
                isFeedList = true;
                isMatchingList = false;
            } else if (entityType != 1
                    ? entityType == 2 && (first instanceof ZPhotoDetails || first instanceof Review)
                    : first instanceof Review) {
                isFeedList = false;
                isMatchingList = true;
            } else {
                isFeedList = false;
                isMatchingList = false;
            }
            refList = new ArrayList<>();
            // Loops by index because each ref stores the position that the update stage later
            // reads back with list.get to rebuild the view item.
            for (int position = 0; position < list.size(); position++) {
                Identifiable item = list.get(position);

                // validate data
                if (item == null) {
                    // Null entries are skipped but keep their index, so positions of later items
                    // still match the list.
                    continue;
                }
                if (isFeedList) {
                    NewsFeed feed = (NewsFeed) item;

                    // Where a photo sits depends on the entry kind: inside the review for REVIEW,
                    // inside the expert subzone for SUBZONE_EXPERT, otherwise in the entry's
                    // single photo.
                    boolean isReview = getDataType(feed) == DataType.REVIEW;
                    boolean isExpertSubzone = !isReview && getDataType(feed) == DataType.SUBZONE_EXPERT;

                    // Only the first FeedObject of an entry is searched; later objects in
                    // getObjects are not matched.
                    FeedObject feedObject = ListUtils.isNullOrEmpty(feed.getObjects())
                            ? null
                            : feed.getObjects().get(0);

                    if (entityType == 1) {
                        if (feedObject != null && feedObject.getReview() != null
                                && targetId.equals(feedObject.getReview().getId())) {
                            refList.add(new FeedItemRef(feedObject, feedObject.getReview(), position));
                        }
                    } else if (entityType == 2) {
                        if (feedObject != null) {
                            if (isReview) {
                                BaseReview baseReview = feedObject.getReview();
                                if (baseReview != null && baseReview.getPhotos() != null) {
                                    for (int j = 0; j < baseReview.getPhotos().size(); j++) {
                                        ZPhotoDetails baseZomatoImage = baseReview.getPhotos().get(j);
                                        if (baseZomatoImage != null && targetId.equals(baseZomatoImage.getId())) {
                                            // j indexes the review's photo list, which the update
                                            // stage reads again to reach the same photo. One entry
                                            // yields several refs if the same photo id appears
                                            // more than once.
                                            refList.add(new FeedItemRef(feedObject, baseReview, position, j));
                                        }
                                    }
                                }
                            } else if (isExpertSubzone) {
                                ExpertSubzone expertSubzone = feedObject.getExpertSubzone();
                                if (expertSubzone != null && expertSubzone.getPhotos() != null) {
                                    for (int j = 0; j < expertSubzone.getPhotos().size(); j++) {
                                        ZPhotoDetails baseZomatoImage = expertSubzone.getPhotos()
                                                .get(j);
                                        if (baseZomatoImage != null && targetId.equals(baseZomatoImage.getId())) {
                                            refList.add(new FeedItemRef(feedObject, expertSubzone, position, j));
                                        }
                                    }
                                }
                            } else if (feedObject.getPhoto() != null
                                    && targetId.equals(feedObject.getPhoto().getId())) {
                                refList.add(new FeedItemRef(feedObject, feedObject.getPhoto(), position));
                            }
                        }
                    } else if (entityType == 3) {
                        if (feedObject != null && feedObject.getExpertSubzone() != null
                                && targetId.equals(feedObject.getExpertSubzone().getUniqueId())) {
                            // The ref holds the whole feed entry with index 0, the feed object the
                            // update stage replaces. The loop stops at the first match, so at most
                            // one entry is changed per follow upload.
                            refList.add(new FeedItemRef(null, feed, position, 0));
                            break;
                        }
                    } else if (entityType == 4) {
                        // look in actors, then in subjects
                        RestaurantCompact iResCompact;
                        // Both the first actor and the first subject are checked, so one entry can
                        // yield two refs and be sent to the view twice. Restaurant ids are turned
                        // into text before comparing, so id 18 matches targetId "18".
                        iResCompact = ListUtils.isNullOrEmpty(feed.getActors())
                                ? null
                                : feed.getActors().get(0).getRestaurant();
                        if (iResCompact != null && String.valueOf(iResCompact.getId()).equals(targetId)) {
                            refList.add(new FeedItemRef(feed.getActors().get(0), iResCompact, position, 0));
                        }
                        iResCompact = ListUtils.isNullOrEmpty(feed.getSubjects())
                                ? null
                                : feed.getSubjects().get(0).getRestaurant();
                        if (iResCompact != null && String.valueOf(iResCompact.getId()).equals(targetId)) {
                            refList.add(new FeedItemRef(feed.getSubjects().get(0), iResCompact, position, 0));
                        }
                    }
                } else if (isMatchingList) {
                    // An item whose own id equals targetId gets photoIndex -1, meaning the item
                    // itself changed; a Review that only contains the photo gets that photo's
                    // index instead.
                    if (item.getId() != null && item.getId().equals(targetId)) {
                        refList.add(new FeedItemRef(null, item, position));
                    } else if (item instanceof Review && entityType == 2) {
                        BaseReview baseReview = (Review) item;
                        if (baseReview.getPhotos() != null) {
                            for (int j = 0; j < baseReview.getPhotos().size(); j++) {
                                ZPhotoDetails baseZomatoImage = baseReview.getPhotos().get(j);
                                if (baseZomatoImage != null && targetId.equals(baseZomatoImage.getId())) {
                                    refList.add(new FeedItemRef(null, baseReview, position, j));
                                }
                            }
                        }
                    }
                }
            }
        }

        // update the referencing items
        if (refList != null) {
            // Each ref is updated according to type, and then its list item is converted and sent
            // to the view whether or not its state changed. The labelled block lets a missing
            // photo, a short photo list or a response of the wrong class skip the change but still
            // reach the view update.
            for (FeedItemRef ref : (ArrayList<FeedItemRef>) refList) {
                update: {
                    if (ref != null) {
                        // Review likes 103/104 go to the last branch. Types 32, 100, 101, 102, 202
                        // and 800 to 802 match no branch and only trigger the view update.
                        if (type != 103 && type != 104) {
                            if (type != 150 && type != 151) {
                                if (type == 203 || type == 204) {
                                    // On success the server's state wins: the liked flag and like
                                    // count are copied from the response photo into the listed
                                    // photo.
                                    if (success) {
                                        if (!(response instanceof ZPhotoDetails)) {
                                            break update;
                                        }
                                        ZPhotoDetails responseDetails = (ZPhotoDetails) response;
                                        Object item = ref.item;
                                        ZPhotoDetails details;
                                        if (item instanceof ZPhotoDetails) {
                                            details = (ZPhotoDetails) item;
                                        } else if (item instanceof Review) {
                                            List<ZPhotoDetails> photos = ((Review) item).getPhotos();
                                            if (photos == null) {
                                                break update;
                                            }
                                            int size = photos.size();
                                            int photoIndex = ref.photoIndex;
                                            if (size <= photoIndex) {
                                                break update;
                                            }
                                            details = photos.get(photoIndex);
                                        } else if (item instanceof ExpertSubzone) {
                                            List photos = ((ExpertSubzone) item).getPhotos();
                                            if (photos == null) {
                                                break update;
                                            }
                                            int size = photos.size();
                                            int photoIndex = ref.photoIndex;
                                            if (size <= photoIndex) {
                                                break update;
                                            }
                                            details = (ZPhotoDetails) photos.get(photoIndex);
                                        } else {
                                            details = null;
                                        }
                                        if (details == null) {
                                            break update;
                                        }
                                        details.setLikedByUser(responseDetails.isLikedByUser());
                                        details.setLikesCount(responseDetails.getLikesCount());
                                        break update;
                                    }
                                    // the request failed, so revert the like state
                                    Object item = ref.item;
                                    ZPhotoDetails details;
                                    // For a Review the photo is read through its photo containers
                                    // at photoIndex here, not through getPhotos as on success.
                                    if (item instanceof ZPhotoDetails) {
                                        details = (ZPhotoDetails) item;
                                    } else if (item instanceof Review) {
                                        List photoContainers = ((Review) item).getPhotoContainers();
                                        if (photoContainers == null) {
                                            break update;
                                        }
                                        int size = photoContainers.size();
                                        int photoIndex = ref.photoIndex;
                                        if (size <= photoIndex) {
                                            break update;
                                        }
                                        details = ((ZPhotoDetails.Container) photoContainers.get(photoIndex))
                                                .getPhotoDetails();
                                    } else if (item instanceof ExpertSubzone) {
                                        List photos = ((ExpertSubzone) item).getPhotos();
                                        if (photos == null) {
                                            break update;
                                        }
                                        int size = photos.size();
                                        int photoIndex = ref.photoIndex;
                                        if (size <= photoIndex) {
                                            break update;
                                        }
                                        details = (ZPhotoDetails) photos.get(photoIndex);
                                    } else {
                                        details = null;
                                    }
                                    if (details == null) {
                                        break update;
                                    }
                                    // A failed 204 (unlike) sets the photo back to liked; the like
                                    // count is left as it is.
                                    details.setLikedByUser(type != 203);
                                    break update;
                                }
                                // Of the remaining types only wishlist changes 600/601 go on to
                                // the restaurant step below; the rest only refresh the view.
                                if (type != 600 && type != 601) {
                                    break update;
                                }
                            } else {
                                // Expert follows: photoIndex here indexes the entry's feed objects
                                // and is 0 from the lookup. On success the first object's subzone
                                // is replaced by the response; on failure its followed flag is
                                // reversed, so a failed 150 gives false and a failed 151 gives
                                // true.
                                Object item = ref.item;
                                if (!(item instanceof NewsFeed)) {
                                    break update;
                                }
                                NewsFeed feed = (NewsFeed) item;
                                ArrayList<FeedObject> feeds = feed.getObjects();
                                if (feeds == null) {
                                    break update;
                                }
                                int size = feeds.size();
                                int photoIndex = ref.photoIndex;
                                if (size <= photoIndex) {
                                    break update;
                                }
                                if (success) {
                                    if (!(response instanceof ExpertSubzone)) {
                                        break update;
                                    }
                                    ExpertSubzone subzone = (ExpertSubzone) response;
                                    feeds.get(photoIndex).setExpertSubzone(subzone);
                                } else {
                                    FeedObject feedObject = feeds.get(photoIndex);
                                    if (feedObject != null && feedObject.getExpertSubzone() != null) {
                                        feedObject.getExpertSubzone().setLikedByBrowser(type != 150);
                                    }
                                }
                                feed.setObjects(feeds);
                            }
                            // Wishlist changes, and follow updates that fall through, reach here;
                            // the flag is set only when the item is a Restaurant.
                            Object item = ref.item;
                            if (item instanceof Restaurant) {
                                RestaurantCompact restaurant = (Restaurant) item;
                                if (success) {
                                    // Example: a successful 600 sets the flag true and a
                                    // successful 601 false, while a failed 600 sets it false and a
                                    // failed 601 true.
                                    restaurant.setWishlistFlag(type == 600);
                                } else {
                                    // the request failed, so set the opposite state
                                    restaurant.setWishlistFlag(type != 600);
                                }
                            }
                        } else if (success) {
                            // A successful review like copies the liked flag and like count from
                            // the response review; a response of another class changes nothing.
                            if (response instanceof Review) {
                                BaseReview responseReview = (Review) response;
                                Object item = ref.item;
                                if (item instanceof Review) {
                                    BaseReview review = (Review) item;
                                    review.setLikedByBrowser(responseReview.isLikedByBrowser());
                                    review.setLikesCount(responseReview.getLikesCount());
                                }
                            }
                        } else {
                            Object item = ref.item;
                            // A failed 103 leaves the review not liked, and a failed 104 leaves it
                            // liked.
                            if (item instanceof Review) {
                                ((Review) item).setLikedByBrowser(type != 103);
                            }
                        }
                    }
                }

                // do conversion
                BasePaginatedRepository.BaseView listener = mListener;
                // The item is rebuilt from the list at the stored position, so the view gets a
                // fresh FeedRecyclerViewData, which is null when createRvData has no view item for
                // it.
                if (listener instanceof NewsFeedView) {
                    ((NewsFeedView) listener).updateItem(createRvData(list.get(ref.position)));
                }
            }
        }
    }

    /**
     * Subclasses with paging state extend this; UserJourneyRepository also resets its cursor here.
     */
    public void clearItems() {
        list.clear();
    }

    /**
     * Appends a page and shows it. Null data counts as an empty page, so the view still gets
     * onDataReceived and an empty showItems call. Synchronized, so concurrent calls run one after
     * another.
     */
    public final synchronized void addToList(ArrayList data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.size();
        // Every object goes into list, even null or unconvertible ones, while only converted ones
        // are shown, so the list and the shown rows can differ in count.
        list.addAll(data);
        if (mListener != null) {
            mListener.onDataReceived();
        }
        NewsFeedView listener = mListener;
        ArrayList adapterData = new ArrayList<>();
        if (!ListUtils.isNullOrEmpty(data)) {
            for (Identifiable object : (ArrayList<Identifiable>) data) {
                if (object == null) {
                    continue;
                }
                FeedRecyclerViewData rvData = createRvData(object);
                if (rvData == null) {
                    continue;
                }
                adapterData.add(rvData);
            }
        }
        if (listener != null) {
            listener.showItems(adapterData);
        }
    }

    /**
     * Requests the first page again; the map is new, so parameters from an earlier page do not
     * carry over.
     */
    public void reload() {
        addRequestParams(new HashMap<>());
    }

    public NewsFeedRepository(Bundle bundle) {
        super(bundle);
        UploadManager.registerListener(this);
    }

    public NewsFeedRepository(String url, NewsFeedView listener) {
        super(url, listener);
        UploadManager.registerListener(this);
    }

    public NewsFeedRepository(String url, NewsFeedView listener, Bundle bundle) {
        super(url, listener, bundle);
        UploadManager.registerListener(this);
    }

    public NewsFeedRepository(String url, Bundle bundle) {
        super(url, bundle);
        UploadManager.registerListener(this);
    }

    public NewsFeedRepository(String url) {
        super(url);
        UploadManager.registerListener(this);
    }

    /**
     * Builds the base with its no-argument constructor; UserJourneyRepository takes this path.
     */
    public NewsFeedRepository() {
        UploadManager.registerListener(this);
    }

    /**
     * Upload progress is ignored; only the final status in onUploadStatus changes the list.
     */
    @Override
    public final void onUploadResult(int type, int percentage, Object value) {}

    // creates the view object for a data object
    public abstract FeedRecyclerViewData createRvData(Identifiable object);

    public abstract boolean hasMore();

    public abstract void loadNextPage();

    // tells whether a successful upload changes the list itself, so that it has to be loaded again
    public abstract boolean isRelevantToUser(int type, int entityType, Object object);

    /**
     * Points at one place in the list that holds the changed object. source is the container it
     * was found in (feed object, actor or subject) or null; item is the object whose state is
     * changed; position indexes list; photoIndex indexes the item's photos, or the entry's feed
     * objects for follow refs, and is -1 when the item matched as a whole.
     */
    public final class FeedItemRef {
        public Object source;
        public Object item;
        public int position;
        public int photoIndex;

        public FeedItemRef(Object source, Object item, int position) {
            this(source, item, position, -1);
        }

        public FeedItemRef(Object source, Object item, int position, int photoIndex) {
            this.source = source;
            this.item = item;
            this.position = position;
            this.photoIndex = photoIndex;
        }
    }

    /**
     * getDataType yields REVIEW, PHOTO, RATING, BEEN_HERE, SUBZONE_EXPERT or BLOG from a feed
     * entry's action.
     */
    public enum DataType {
        REVIEW,
        PHOTO,
        RATING,
        BEEN_HERE,
        SUBZONE_EXPERT,
        BLOG,
        MERCHANT_PROMO,
        SPECIAL_MENU,
        MERCHANT_EVENT;

        DataType() {}
    }
}
