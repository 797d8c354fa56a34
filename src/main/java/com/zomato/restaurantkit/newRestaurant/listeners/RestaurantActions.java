/*
 * Gathers the restaurant page's callbacks into one interface. It extends six listener interfaces
 * and adds page-level actions such as alerts, loaders, bottom sheets, opening the menu, refreshing
 * and scrolling. Only three behaviours have defaults: the write-review tap goes to
 * onRatingSelected, the section-footer taps do nothing, and menu see-more goes to openMenu.
 * Everything else must be implemented by the host.
 */
package com.zomato.restaurantkit.newRestaurant.listeners;

import android.view.View;

import com.library.zomato.ordering.data.BaseUserActionButtonData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.android.nitro.header.mvvm.viewmodel.HeaderViewModel.HeaderItemClickListener;
import com.zomato.ui.lib.organisms.snippets.interactions.DeeplinkInteraction;
import com.zomato.zdatakit.interfaces.PositionListener;
import com.zomato.zdatakit.interfaces.ReviewListener;
import com.zomato.zdatakit.restaurantModals.BottomSheetType;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ReviewTag;
import com.zomato.zdatakit.userModals.UserCompact;

/**
 * An implementer must supply every abstract method declared here and in the six extended
 * interfaces, apart from those given a default below.
 */
public interface RestaurantActions
        extends PositionListener,
        ReviewListener,
        HeaderItemClickListener,
        CollectionCardListener,
        DeeplinkInteraction,
        RestaurantReviewListener {

    void showAlert(String title, String message);

    void updateItemStatus(int position, String status, boolean isSelected);

    void showBottomSheet(BottomSheetType bottomSheetType, String title);

    void refreshPage();

    void dismissSheet();

    void openMenu();

    void onLoadComplete();

    void onViewClicked(View view);

    void onActionClicked(ActionItemData actionItemData);

    void onActionDataUpdated(ActionItemData actionItemData, String actionJournalSource);

    void onRetryClicked();

    void onReviewTagSelected(ReviewTag reviewTag);

    void onReviewLikeToggled(Review review, int reviewSectionPosition);

    void onRatingSelected(String message, double rating, ActionItemData actionItemData);

    /**
     * The write-review tap is the same flow as onRatingSelected: the source, the starting rating
     * and the optional click action.
     */
    @Override
    default void onWriteReviewClicked(String source, double rating, ActionItemData actionItemData) {
        // The @Override shows that onWriteReviewClicked comes from an extended interface. Its
        // source argument arrives in onRatingSelected as the message parameter. A host that
        // overrides onRatingSelected therefore changes this tap too, unless it also overrides this
        // method.
        onRatingSelected(source, rating, actionItemData);
    }

    void scrollToTop();

    void clearData();

    void showLoader();

    void hideLoader();

    void showErrorMessage(String message);

    void openLink(String link);

    void hideProgress();

    void showToast(String s);

    void showEmptyView();

    void onUserActionButtonClicked(BaseUserActionButtonData buttonActionData);

    void setUserFollowed(UserCompact user, boolean followed);

    void onReviewClicked(Review review);

    void onItemActionPerformed(int itemType, boolean selected, ActionItemData item);

    void onRefresh2();

    void onCopyButtonClicked();

    void onDirectionButtonClicked();

    /*
     * Taps on the footers of the page's sections. The page's hosts handle them where they show the
     * section; a host that does not overrides nothing and the tap does nothing (read from the
     * names).
     */

    default void onRestaurantListingErrorClicked(String message) {
    }

    default void onRestaurantDailyMenuClicked() {
    }

    default void onRestaurantReviewsClicked(String source) {
    }

    default void onRestaurantHighlightsClicked() {
    }

    default void onRestaurantTextMenuClicked() {
    }

    default void onRestaurantBrunchClicked() {
    }

    default void onRestaurantBuffetClicked() {
    }

    default void onPostsSeeAllClicked() {
    }

    default void onEventsSeeAllClicked() {
    }

    default void onSeeAllRecentlyViewedRestaurantClicked() {
    }

    /** "See more" under the menu section opens the menu. */
    default void onMenuSeeMoreClicked() {
        // This calls the abstract openMenu, so the host's openMenu handles both this tap and
        // direct menu opening unless this default is overridden.
        openMenu();
    }
}
