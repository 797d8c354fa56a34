/*
 * Binds one photo and video carousel row to a pager adapter and a set of observable fields.
 * setItem is the entry point. It copies a CarouselData2 into the public fields. On the first call
 * with entities it builds a CarouselPagerAdapter and registers this object as its indicator, page
 * and click callback; on later calls it refills the existing adapter. Paging then flows through
 * getPageChangeListener, which stores currentPosition, sends one impression per entity, recomputes
 * the back/forward flags and tells the CarouselListener. Most getters derive their result from
 * headerBanner, carouselItem, headerTitle, footerText or currentPosition, so before setItem they
 * return the constructor defaults.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.application.zomato.R;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.newRestaurant.adapters.CarouselPagerAdapter;
import com.zomato.ui.android.restaurantCarousel.CarouselData2;
import com.zomato.ui.android.restaurantCarousel.CarouselListener;
import com.zomato.ui.android.restaurantCarousel.CarouselSelection;
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity;
import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselView;
import com.zomato.ui.android.utils.SpannableTextUtils;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;
import com.zomato.ui.lib.data.video.NetworkVideoData;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;
import java.util.List;

public final class PhotoCarouselViewModel extends RecyclerItemViewModel<CarouselData2>
        implements RestaurantCarouselView,
                   CarouselPagerAdapter.IndicatorProvider,
                   CarouselPagerAdapter.PagerCallback,
                   CarouselPagerAdapter.ItemClickCallback
{
    /**
     * Receives photo clicks, page changes and see-all requests; it may be null, and every call
     * through it in this class is null-checked first.
     */
    public CarouselListener listener;
    /**
     * Created by the first setItem whose item has entities; while items are empty it stays null,
     * and once set, later setItem calls refill it instead of replacing it.
     */
    public CarouselPagerAdapter adapter;
    public CarouselSelection carouselItem;
    /**
     * Copied from item.categoryCount; getCategoryId builds its position text only when this is
     * above 1.
     */
    public int photoCount;
    public boolean isExpanded;
    /**
     * Set from item.getSpacing() in setItem and used there as the page for updateNavigation;
     * scrollToPosition overwrites it, with -1 from onSeeAllClicked and 1 from startAutoScroll.
     */
    public int offset;
    /**
     * Filled from item.getCornerRadius() and returned by getItemWidth.
     */
    public int itemCount;
    public String imageUrl;
    public String description;
    public int itemWidth;
    public boolean canGoForward = false;
    public boolean canGoBack = false;
    /**
     * Copied from item.isHighlighted; when true, isTrackingEnabled is false, getCategoryId returns
     * the position text and clearCache does nothing.
     */
    public boolean isLimited = false;
    public FakeReviewsHeaderBanner headerBanner;
    public boolean showSeeAll = false;
    public String headerTitle;
    public boolean isLoading = false;
    /**
     * Set by setMediaMode from the first entity's type; false also clears both navigation flags.
     */
    public boolean showMediaControls = true;
    public String footerText;
    /**
     * Overwritten with 1.0 by every non-null setItem.
     */
    public Float aspectRatio = 0f;
    /** The height in pixels the menu's customisation sheet asks for (setCarouselHeight). */
    public int carouselHeight;

    public PhotoCarouselViewModel(CarouselListener listener) {
        this.description = "";
        this.isExpanded = true;
        this.offset = 0;
        this.itemCount = 0;
        this.imageUrl = "";
        this.itemWidth = 0;
        this.listener = listener;
        // Float division then truncation toward zero, e.g. a 1000 px screen gives 666.67 and
        // stores 666; getIndex returns it and setIndex replaces it.
        this.itemWidth = (int)(ViewUtils.getScreenWidth() / 1.5f);
    }

    @Override
    public final int getRowCount() {
        final FakeReviewsHeaderBanner fakeReviewsHeaderBanner = this.headerBanner;
        int rowCount;
        if (fakeReviewsHeaderBanner != null) {
            rowCount = SpannableTextUtils.parseColor(fakeReviewsHeaderBanner.getBackgroundColor());
        } else {
            rowCount = ResourceHelper.getColor(R.color.sushi_color_red);
        }
        return rowCount;
    }

    @Override
    public final int getColumnCount() {
        final FakeReviewsHeaderBanner fakeReviewsHeaderBanner = this.headerBanner;
        int columnCount;
        if (fakeReviewsHeaderBanner != null) {
            columnCount = SpannableTextUtils.parseColor(fakeReviewsHeaderBanner.getSubtitleColor());
        } else {
            columnCount = ResourceHelper.getColor(R.color.sushi_color_white);
        }
        return columnCount;
    }

    /**
     * False exactly when isLimited is set.
     */
    @Override
    public final boolean isTrackingEnabled() {
        return !this.isLimited;
    }

    /**
     * Mirrors isLoading, so both onSeeAllClicked and startAutoScroll turn it on; within this class
     * only setLoadingState changes it.
     */
    @Override
    public final boolean isLoopEnabled() {
        return this.isLoading;
    }

    @Override
    public final void onSeeAllClicked() {
        this.setLoadingState(true);
        // Stores -1 as the offset; scrollToPosition also notifies that property.
        this.scrollToPosition(-1);
    }

    @Override
    public final Integer getBadgeCount() {
        // 0 when showSeeAll, copied from item.isCompact, is true, else 8.
        return this.showSeeAll ? 0 : 8;
    }

    @Override
    public int getPosition() {
        // The banner's title color, or white without a banner.
        final FakeReviewsHeaderBanner fakeReviewsHeaderBanner = this.headerBanner;
        int position;
        if (fakeReviewsHeaderBanner != null) {
            position = SpannableTextUtils.parseColor(fakeReviewsHeaderBanner.getTitleColor());
        } else {
            position = ResourceHelper.getColor(R.color.sushi_color_white);
        }
        return position;
    }

    @Override
    public int getCurrentPosition() {
        return this.currentPosition;
    }

    @Override
    public int getMaxItems() {
        // Always the white resource color int, whatever the state.
        return ResourceHelper.getColor(R.color.sushi_white);
    }

    @Override
    public final String getDescription() {
        final FakeReviewsHeaderBanner fakeReviewsHeaderBanner = this.headerBanner;
        String subtitle;
        // Falls back to an empty string when there is no banner or its subtitle is null, so this
        // never returns null.
        if (fakeReviewsHeaderBanner != null && fakeReviewsHeaderBanner.getSubtitle() != null) {
            subtitle = this.headerBanner.getSubtitle();
        } else {
            subtitle = "";
        }
        return subtitle;
    }

    @Override
    public final int getSpanCount() {
        int n;
        // A selection with a non-empty id picks the zero dimension, otherwise the mini spacing;
        // the chosen resource is returned as a pixel offset.
        if (this.carouselItem != null && !TextUtils.isEmpty(this.carouselItem.getItemId())) {
            n = R.dimen.dimen_0;
        } else {
            n = R.dimen.sushi_spacing_mini;
        }
        return ResourceHelper.getDimensionPixelOffset(n);
    }

    @Override
    public final int getItemCount() {
        // 8 when headerTitle is null or empty, 0 when it has text.
        return TextUtils.isEmpty(this.headerTitle) ? 8 : 0;
    }

    @Override
    public final String getSubtitle() {
        String itemId;
        if (this.carouselItem != null) {
            itemId = this.carouselItem.getItemId();
        } else {
            itemId = "";
        }
        return itemId;
    }

    @Override
    public int getPageCount() {
        return 6;
    }

    @Override
    public final void notifyDataChanged() {
    }

    @Override
    public final String getFooterText() {
        // Returns description, which setItem sets to null, so after any non-null setItem this is
        // null rather than the constructor's empty string.
        return this.description;
    }

    @Override
    public final int getIndex() {
        return this.itemWidth;
    }

    @Override
    public final void setIndex(final int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public final int getMarginStart() {
        // Black at 70% alpha as a color int.
        return ResourceHelper.getColorWithAlpha(0.7f, R.color.sushi_black);
    }

    @Override
    public final boolean isHeaderVisible() {
        return this.showMediaControls;
    }

    @Override
    public final boolean isEligibleForVideo() {
        return this.isExpanded;
    }

    @Override
    public final void startAutoScroll() {
        // Same as onSeeAllClicked except that the stored offset is 1.
        this.setLoadingState(true);
        this.scrollToPosition(1);
    }

    @Override
    public final int getColumnWidth() {
        // 8 only when both getItemCount and getCarouselHeight are non-zero, that is when
        // headerTitle and footerText are both empty; any title or footer text gives 0.
        return (this.getItemCount() == 0 || this.getCarouselHeight() == 0) ? 0 : 8;
    }

    @Override
    public final void setCarouselHeight(int height) {
        this.carouselHeight = height;
    }

    @Override
    public final int getCarouselHeight() {
        // 8 when footerText is null or empty, 0 when it has text.
        return TextUtils.isEmpty(this.footerText) ? 8 : 0;
    }

    @Override
    public final String getHeaderTitle() {
        return this.headerTitle;
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final void scrollToPosition(final int offset) {
        // Only records the value and notifies its property; canGoBack and canGoForward are not
        // recomputed here.
        this.offset = offset;
        this.notifyPropertyChanged(380);
    }

    @Override
    public final int getItemWidth() {
        return this.itemCount;
    }

    @Override
    public final void setItem(final CarouselData2 item) {
        // A null item returns at once: no field, adapter or notification changes.
        if (item == null) {
            return;
        }
        // Reset on every call: aspect ratio to 1.0, description to null.
        this.aspectRatio = 1.0f;
        this.description = null;
        this.carouselItem = item.getSelection();
        // Taken from the item's subtitle; getCarouselId falls back to it on page 0.
        this.placeholderUrl = item.getSubtitle();
        final CarouselListener listener = this.listener;
        if (this.adapter == null) {
            CarouselPagerAdapter adapter = null;
            if (!ListUtils.isNullOrEmpty(item.getItems())) {
                List<CarouselViewEntity> items;
                // Unselected items get only their first entity and a total of 1; selected items
                // get every entity and categoryCount as total. E.g. 5 entities with categoryCount
                // 12: unselected gives 1 entity, total 1; selected gives 5 entities, total 12.
                if (item.isSelected()) {
                    items = new ArrayList<CarouselViewEntity>(1);
                } else {
                    items = new ArrayList<CarouselViewEntity>(item.getItems().size());
                }
                if (!item.isSelected()) {
                    items.add(item.getItems().get(0));
                } else {
                    items.addAll(item.getItems());
                }
                adapter = new CarouselPagerAdapter(items, item.isSelected() ? item.categoryCount : 1, item.getResId(), item.getCategoryId(), item.isLoading(), item.isEmptyState(), item.getHasMore());
                adapter.highQualityFirst = item.isRounded;
                if (listener != null) {
                    adapter.itemClickCallback = this; // replaced by the same callback just below
                }
            }
            // Assigned even when null, so an item without entities leaves the adapter null and the
            // next setItem tries to build it again.
            this.adapter = adapter;
            if (this.adapter != null) {
                this.adapter.indicatorCallback = this;
                this.adapter.pageCallback = this;
                this.adapter.itemClickCallback = this;
                // Sends the first entity's impression as soon as the adapter exists; later pages
                // are tracked from onPageSelected.
                this.trackImpression(0);
            }
            this.notifyPropertyChanged(93);
        }
        else {
            // Unlike creation, a refresh always uses categoryCount as the total and all of the
            // item's entities, selected or not. Clearing and then adding replaces the list inside
            // the same adapter.
            this.adapter.totalCount = item.categoryCount;
            this.adapter.startPage = item.getResId();
            final List<CarouselViewEntity> items2 = item.getItems();
            this.adapter.entities.clear();
            if (!ListUtils.isNullOrEmpty(items2)) {
                this.adapter.entities.addAll(items2);
            }
            this.adapter.notifyDataSetChanged();
        }
        final List<CarouselViewEntity> items3 = item.getItems();
        // Media mode follows whether the first entity's type is exactly "media"; a null or empty
        // list leaves the previous mode.
        if (items3 != null && items3.size() > 0) {
            final CarouselViewEntity carouselViewEntity = items3.get(0);
            if (carouselViewEntity != null && carouselViewEntity.getType() != null && carouselViewEntity.getType().equals("media")) {
                this.setMediaMode(true);
            } else {
                this.setMediaMode(false);
            }
        }
        this.notifyPropertyChanged(569);
        this.photoCount = item.categoryCount;
        this.isExpanded = item.isSelected();
        this.offset = item.getSpacing();
        this.itemCount = item.getCornerRadius();
        this.isLimited = item.isHighlighted;
        this.showSeeAll = item.isCompact;
        this.headerBanner = item.banner;
        // Runs after setMediaMode, so when an adapter exists, flags cleared for non-media content
        // are recomputed here from the new offset.
        this.updateNavigation(this.offset);
        this.imageUrl = item.getPlaceholderUrl();
        String text;
        // Missing primary or secondary text leaves headerTitle or footerText null, which
        // getItemCount, getCarouselHeight and getColumnWidth treat as empty.
        if (item.primaryText != null) {
            text = item.primaryText.getText();
        } else {
            text = null;
        }
        this.headerTitle = text;
        String text2;
        if (item.getSecondaryText() != null) {
            text2 = item.getSecondaryText().getText();
        } else {
            text2 = null;
        }
        this.footerText = text2;
        this.notifyChange();
    }

    public final void setCanGoBack(final boolean canGoBack) {
        // Notifies only on a real change, so repeated updateNavigation calls with the same result
        // cause no rebinding; setCanGoForward follows the same rule.
        if (this.canGoBack != canGoBack) {
            this.canGoBack = canGoBack;
            this.notifyPropertyChanged(415);
        }
    }

    public final void setCanGoForward(final boolean canGoForward) {
        if (this.canGoForward == canGoForward) {
            return;
        }
        this.canGoForward = canGoForward;
        this.notifyPropertyChanged(416);
    }

    @Override
    public int getIndicatorMargin() {
        int index;
        // The selection's index, or 0 without a selection.
        if (this.carouselItem != null) {
            index = this.carouselItem.getIndex();
        } else {
            index = 0;
        }
        return index;
    }

    @Override
    public final ViewPager.OnPageChangeListener getPageChangeListener() {
        // Each call returns a new listener instance.
        return new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageSelected(final int n) {
                PhotoCarouselViewModel.this.trackImpression(n);
                PhotoCarouselViewModel.this.currentPosition = n;
                if (PhotoCarouselViewModel.this.adapter == null) {
                    return;
                }
                PhotoCarouselViewModel.this.updateNavigation(n);
                PhotoCarouselViewModel.this.notifyPropertyChanged(135);
                if (PhotoCarouselViewModel.this.listener != null) {
                    // The CarouselListener hears of the page only after the flags and property id
                    // 135 are updated.
                    PhotoCarouselViewModel.this.listener.onCurrentItemChanged(n);
                }
            }

            @Override
            public final void onPageScrolled(final int n2, final float n, final int n3) {
            }

            @Override
            public final void onPageScrollStateChanged(final int n) {
            }
        };
    }

    @Override
    public final String getCaption() {
        final FakeReviewsHeaderBanner headerBanner = this.headerBanner;
        String image;
        // The banner image, or an empty string when there is no banner or no image.
        if (headerBanner != null && headerBanner.getImage() != null) {
            image = this.headerBanner.getImage();
        } else {
            image = "";
        }
        return image;
    }

    @Override
    public final String getCategoryId() {
        // Limited mode formats currentPosition + 1 and photoCount: page index 2 of 5 passes 3 and
        // 5, and photoCount 0 or 1 gives an empty string. Otherwise the view-gallery string is
        // returned.
        if (this.isLimited) {
            String formattedString;
            if (this.photoCount > 1) {
                formattedString = ResourceHelper.getFormattedString(R.string.order_multiple_photo, this.currentPosition + 1, this.photoCount);
            } else {
                formattedString = "";
            }
            return formattedString;
        }
        return ResourceHelper.getString(R.string.view_gallery);
    }

    @Override
    public final String getCarouselId() {
        // Order of choice: a non-empty imageUrl, then placeholderUrl but only on page 0, then the
        // fixed vector reference. E.g. with an empty imageUrl, placeholderUrl set and
        // currentPosition 2, the vector reference is returned.
        if (!TextUtils.isEmpty(this.imageUrl)) {
            return this.imageUrl;
        }
        if (this.currentPosition == 0 && !TextUtils.isEmpty(this.placeholderUrl)) {
            return this.placeholderUrl;
        }
        return "vector://2131231234";
    }

    @Override
    public final CarouselPagerAdapter getPhotosAdapter() {
        return this.adapter;
    }

    @Override
    public final void clearCache() {
        // Forwards to onSeeAllPhotos only when a listener exists and isLimited is false; otherwise
        // nothing happens.
        if (this.listener != null && !this.isLimited) {
            this.listener.onSeeAllPhotos();
        }
    }

    @Override
    public final String getLabel() {
        String s;
        if (this.headerBanner != null && this.headerBanner.getTitle() != null) {
            s = this.headerBanner.getTitle();
        } else {
            s = "";
        }
        return s;
    }

    @Override
    public final void onItemClick(final int n) {
        // Reads adapter.entities before any check, so it expects an adapter. The listener gets the
        // clicked index under "Position" and the whole entity list under "PhotosList".
        final Bundle bundle = new Bundle();
        bundle.putInt("Position", n);
        bundle.putSerializable("PhotosList", this.adapter.entities);
        if (this.listener != null) {
            this.listener.onPhotoClicked(bundle);
        }
    }

    /**
     * Filled from item.getSubtitle() in setItem.
     */
    public String placeholderUrl = "";
    /**
     * Index of the selected page, stored by onPageSelected; getCategoryId shows it plus 1.
     */
    public int currentPosition = 0;

    @Override
    public final void setLoadingState(final boolean isLoading) {
        this.isLoading = isLoading;
        this.notifyPropertyChanged(618);
    }

    public final void setMediaMode(final boolean showMediaControls) {
        this.showMediaControls = showMediaControls;
        this.notifyPropertyChanged(615);
        // Hiding the controls turns both navigation flags off; showing them leaves the flags as
        // they are.
        if (!this.showMediaControls) {
            this.setCanGoBack(false);
            this.setCanGoForward(false);
        }
    }

    public final void trackImpression(final int currentItem) {
        // Expects a non-null adapter and currentItem within its entities. The entity's tracked
        // flag limits sending to once per entity object, and a refresh that supplies new entity
        // objects can send again.
        final CarouselViewEntity carouselViewEntity = this.adapter.entities.get(currentItem);
        if (carouselViewEntity != null && !carouselViewEntity.isTracked()) {
            carouselViewEntity.setTracked(true);
            // Only "clickable_photo" (image, photo URL) and "media" (video, video URL) send an
            // event; other types, or a null photo or video, are just marked tracked. E.g. entity 2
            // with startPage 7 sends pageId "7" and position "2".
            if (carouselViewEntity.getType() != null && carouselViewEntity.getType().equals("clickable_photo")) {
                final ZPhotoDetails photo = carouselViewEntity.getPhoto();
                if (photo != null) {
                    String url;
                    if (photo.getUrl() != null) {
                        url = photo.getUrl();
                    } else {
                        url = "";
                    }
                    final int startPage = this.adapter.startPage;
                    final CustomEventMetric.TrackingEvent trackingEvent = new CustomEventMetric.TrackingEvent();
                    trackingEvent.eventName = "ResOBPImpression";
                    trackingEvent.pageId = String.valueOf(startPage);
                    trackingEvent.contentType = "image";
                    trackingEvent.position = String.valueOf(currentItem);
                    trackingEvent.url = url;
                    trackingEvent.send();
                }
            } else if (carouselViewEntity.getType() != null && carouselViewEntity.getType().equals("media")) {
                final NetworkVideoData video = carouselViewEntity.getVideo();
                if (video != null) {
                    String url2;
                    if (video.getUrl() != null) {
                        url2 = video.getUrl();
                    } else {
                        url2 = "";
                    }
                    final int startPage2 = this.adapter.startPage;
                    final CustomEventMetric.TrackingEvent trackingEvent2 = new CustomEventMetric.TrackingEvent();
                    trackingEvent2.eventName = "ResOBPImpression";
                    trackingEvent2.pageId = String.valueOf(startPage2);
                    trackingEvent2.contentType = "video";
                    trackingEvent2.position = String.valueOf(currentItem);
                    trackingEvent2.url = url2;
                    trackingEvent2.send();
                }
            }
        }
    }

    /**
     * Without an adapter nothing changes. Back is on unless the position is 0 or totalCount is 1,
     * and forward is off only at totalCount − 1. E.g. with totalCount 4, position 0 gives back off
     * and forward on, and position 3 gives back on and forward off. With totalCount 0, position 0
     * gives back off and forward on.
     */
    public final void updateNavigation(int position) {
        if (this.adapter != null) {
            if (position != 0 && this.adapter.totalCount != 1) {
                setCanGoBack(true);
            } else {
                setCanGoBack(false);
            }
            if (position == this.adapter.totalCount - 1) {
                setCanGoForward(false);
            } else {
                setCanGoForward(true);
            }
        }
    }

    @Override
    public final String getActionUrl() {
        // Returns footerText, the secondary text, which may be null.
        return this.footerText;
    }

    @Override
    public final float getAspectRatio() {
        return this.aspectRatio;
    }
}
