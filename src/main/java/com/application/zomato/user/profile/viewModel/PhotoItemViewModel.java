/*
 * Backs one photo row of a feed, with the row's state taken from the first entry of
 * item.zPhotoDetails. The liked flag, like count, impression and comment count all come from that
 * photo. With no item or an empty list they fall back to false, 0, "" and 0. setItem loads
 * likesCount from the first photo and notifies every property; setLiked flips that photo's flag
 * and moves the local count by one. Photo and like taps go to the PhotoItemListener passed to the
 * constructor.
 */
package com.application.zomato.user.profile.viewModel;

import android.view.View;

import com.application.zomato.user.profile.model.FeedPhotoItemRvData;
import com.application.zomato.user.profile.viewModel.interfaces.FeedHeaderListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedHeaderProvider;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedItemListener;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.interfaces.ImageBindListener;
import com.zomato.zdatakit.interfaces.ItemCallback;
import com.zomato.zdatakit.interfaces.PhotoActionListener;
import com.zomato.zdatakit.interfaces.Tagged;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

public final class PhotoItemViewModel extends BaseFeedItemViewModel implements FeedHeaderProvider {
    public FeedPhotoItemRvData item;

    public PhotoItemListener listener;

    public PhotoItemViewModel(final PhotoItemListener listener) {
        super(listener);
        // The anonymous listeners below capture the constructor parameter, so later changes to the
        // listener field do not reach them.
        this.listener = listener;
        // This callback is built but not kept
        new ItemCallback() {
            @Override
            public void onItemSelected(Object item) {
                if (listener != null)
                    listener.onHeaderItemAction(PhotoItemViewModel.this.item);

            }

            @Override
            public void onPositionChanged(int index) {
                if (listener != null) {
                    listener.onHeaderTap(index);
                }
            }
        };
        // Tagged needs no methods here, so this is a bare instance of the interface.
        likeListener = new Tagged() {

        };
        // The featured photo is position 0; the photos after it report index + 1 through
        // imageListener. A like tap goes through the like toggle of the base class.
        photoActionListener = new PhotoActionListener() {
            @Override
            public void onPhotoClick() {
                if (listener != null) {
                    listener.onFeedItemClicked(0, item);
                }
            }

            @Override
            public void onLikeClick(View view) {
                likeToggleListener.onClick(view);
            }
        };
        imageListener = new ImageBindListener() {
            @Override
            public void bindImage(int index, RoundedImageView view) {
                if (listener != null) {
                    // For example, the second of the following photos, index 1, reports position
                    // 2.
                    listener.onFeedItemClicked(index + 1, item);
                }
            }
        };
    }

    /**
     * Kept apart from the photo's own count so a like toggle shows at once; every setItem reloads
     * it from the first photo.
     */
    public int likesCount;

    public Tagged likeListener;

    public ImageBindListener imageListener;

    public PhotoActionListener photoActionListener;

    @Override
    public boolean isLikedByUser() {
        final ZPhotoDetails photoDetails = getFirstPhotoDetails();
        if (photoDetails == null) {
            return false;
        }

        return photoDetails.isLikedByUser();
    }

    @Override
    public int getLikesCount() {
        return likesCount;
    }

    @Override
    public FeedHeaderSnippet.SnippetClickListener getHeaderPrimary() {
        return listener;
    }

    @Override
    public FeedHeaderSnippet.SnippetData getHeaderSecondary() {
        return (item == null) ? null : item.feedHeaderSnippetData;
    }

    @Override
    public void setItem(Object obj) {
        item = (FeedPhotoItemRvData) obj;
        final ZPhotoDetails photoDetails = getFirstPhotoDetails();
        // A first photo with 12 likes gives 12; no photos gives 0.
        likesCount = photoDetails == null ? 0 : photoDetails.getLikesCount();
        notifyChange();
    }

    @Override
    public FeedRecyclerViewData getItem() {
        return item;
    }

    @Override
    public void setLiked(boolean liked) {
        final ZPhotoDetails photoDetails = getFirstPhotoDetails();
        // With no photo nothing changes and no property is notified.
        if (photoDetails == null) {
            return;
        }

        photoDetails.setLikedByUser(liked);

        if (liked) {
            likesCount++;
        } else {
            likesCount--;
        }

        // One notify after either branch, using the same property id that BaseReviewViewModel
        // uses.
        notifyPropertyChanged(303);
    }

    public ZPhotoDetails getFirstPhotoDetails() {
        // Only the first photo counts: a row of three photos shows the likes and comments of photo
        // 0 alone. A null item, null list or empty list yields null, and every caller here checks
        // for that.
        return item != null && item.zPhotoDetails != null && item.zPhotoDetails.size() > 0 ? item.zPhotoDetails.get(0) : null;
    }

    @Override
    public String getImpression() {
        final ZPhotoDetails photoDetails = getFirstPhotoDetails();
        if (photoDetails == null) {
            return "";
        }

        return photoDetails.getImpression();
    }

    @Override
    public int getCommentsCount() {
        final ZPhotoDetails photoDetails = getFirstPhotoDetails();
        if (photoDetails == null) {
            return 0;
        }

        return photoDetails.getCommentsCount();
    }

    /**
     * The body is empty; it only joins the item, header and snippet click interfaces, so one
     * listener serves both getHeaderPrimary and the photo taps.
     */
    public interface PhotoItemListener extends ItemActionListener, FeedHeaderListener, FeedItemListener, FeedHeaderSnippet.SnippetClickListener {
    }
}
