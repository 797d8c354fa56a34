package com.application.zomato.user.profile.model;

import com.application.zomato.data.FeedObject;
import com.application.zomato.data.NewsFeed;
import com.zomato.restaurantkit.newRestaurant.models.FeedHeaderItemRvData;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;

/**
 * A photo row of a feed: one or more photos with a header for their restaurant and uploader, and
 * the time they were added.
 */
public class FeedPhotoItemRvData extends FeedHeaderItemRvData {

    public ArrayList<ZPhotoDetails> zPhotoDetails;
    public long timestamp;
    private final String id;

    /**
     * The header and the time come from the first photo.
     */
    public FeedPhotoItemRvData(ArrayList<ZPhotoDetails> photos, FeedHeaderSnippet.Type headerType) {
        super(photos == null || photos.isEmpty() ? null : photos.get(0).getRestaurant(),
                photos == null || photos.isEmpty() ? null : photos.get(0).getUser(), headerType);
        this.zPhotoDetails = photos;
        ZPhotoDetails first = photos == null || photos.isEmpty() ? null : photos.get(0);
        this.timestamp = first == null ? 0 : first.getTimestamp();
        this.id = first == null ? null : first.getId();
    }

    /**
     * The photos are the feed's objects; the header takes the feed's restaurant and user.
     */
    public FeedPhotoItemRvData(NewsFeed feed, FeedHeaderSnippet.Type headerType) {
        super(feed.getRestaurant(), feed.getUser(), headerType);
        ArrayList<ZPhotoDetails> photos = new ArrayList<>();
        for (FeedObject object : feed.getObjects()) {
            if (object != null && object.getPhoto() != null) {
                photos.add(object.getPhoto());
            }
        }
        this.zPhotoDetails = photos;
        this.timestamp = feed.getTimestamp();
        this.id = feed.getId();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int resolveAndGetViewType(FeedType feedType, FeedHeaderSnippet.Type headerType) {
        return FeedRecyclerViewData.TYPE_PHOTO;
    }

    @Override
    public FeedType getFeedType() {
        return FeedType.PHOTO;
    }
}
