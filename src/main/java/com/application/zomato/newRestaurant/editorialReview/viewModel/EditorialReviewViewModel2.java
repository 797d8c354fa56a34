/*
 * Recycler item view model for a pager of editorial review photos. setItem loads the review's
 * images into the photo adapter, collapses the item and moves to the index stored on the data;
 * updateNavigationState derives the previous/next flags from a position and the adapter's page
 * count. EditorialPageChangeListener calls updateNavigationState on each page selection and reads
 * the adapter, review and pageListener fields directly. Bound views learn of changes through
 * notifyPropertyChanged with numeric property ids.
 */
package com.application.zomato.newRestaurant.editorialReview.viewModel;

import com.application.zomato.newRestaurant.editorialReview.adapter.PhotoPagerAdapter;
import com.application.zomato.newRestaurant.editorialReview.model.EditorialImagesData;
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class EditorialReviewViewModel2 extends RecyclerItemViewModel {
    public PhotoPagerAdapter adapter;
    /**
     * Set only by setItem; later swipes update the review's index, not this field.
     */
    public int currentPosition = 0;
    public boolean enabled = true;
    public boolean hasNext;
    public boolean hasPrevious;
    public boolean isExpanded = false;
    /**
     * Read by EditorialPageChangeListener; only a PageSelectionListener implementation receives
     * page events.
     */
    public DeprecatedInteractions pageListener;
    public EditorialImagesData review;

    public interface PageSelectionListener extends DeprecatedInteractions {
        void onPageSelected(int position);
    }

    public EditorialReviewViewModel2(DeprecatedInteractions deprecatedInteractions) {
        this.pageListener = deprecatedInteractions;
        // The adapter is created up front with a null argument; setItem later supplies the photos.
        this.adapter = new PhotoPagerAdapter(null);
    }

    /**
     * Flags are notified only when they actually change. With 3 pages, position=0 gives no previous and a
     * next page, and position=2 gives the reverse. A single page clears both.
     */
    public final void updateNavigationState(int position) {
        PhotoPagerAdapter photoPagerAdapter = this.adapter;
        if (photoPagerAdapter != null) {
            if (position == 0 || photoPagerAdapter.getCount() == 1) {
                if (this.hasPrevious) {
                    this.hasPrevious = false;
                    notifyPropertyChanged(415);
                }
            } else if (!this.hasPrevious) {
                this.hasPrevious = true;
                notifyPropertyChanged(415);
            }
            if (position == this.adapter.getCount() - 1) {
                if (this.hasNext) {
                    this.hasNext = false;
                    notifyPropertyChanged(416);
                }
            } else if (!this.hasNext) {
                this.hasNext = true;
                notifyPropertyChanged(416);
            }
        }
    }

    @Override
    public final void setItem(Object obj) {
        // Any item that is not EditorialImagesData fails this cast with a ClassCastException.
        EditorialImagesData editorialImagesData = (EditorialImagesData) obj;
        this.review = editorialImagesData;
        PhotoPagerAdapter photoPagerAdapter = this.adapter;
        photoPagerAdapter.setPhotos(editorialImagesData.getImages());
        photoPagerAdapter.notifyDataSetChanged();
        // Each rebind collapses the item and announces that before the position and navigation
        // flags are restored.
        this.isExpanded = false;
        notifyPropertyChanged(618);
        // currentPosition is announced first, and then the flags are recomputed from the same
        // index.
        this.currentPosition = editorialImagesData.getIndex();
        notifyPropertyChanged(380);
        updateNavigationState(editorialImagesData.getIndex());
    }
}
