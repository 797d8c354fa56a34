/*
 * Presentation state for the rate-booking screen, exposed to data binding through fields that are
 * each followed by a notifyPropertyChanged call. The constructor creates a BookingRepository2
 * wired back through ViewModelCallback and loads the booking. populateViews then builds the
 * header, the not-visited question, the star rating item and the reason checklist from the booking
 * details. Reason listeners call addSelection or removeSelection to keep the repository's id and
 * title lists in step with the checkboxes, and updateSubmitState enables submit only while at
 * least one reason id is held.
 */
package com.zomato.android.book.nitro.ratebooking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.application.zomato.R;
import com.zomato.android.book.models.FeedbackReasons;
import com.zomato.android.book.viewmodels.CheckLabelItem;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.nitro.qabinary.QaBinaryViewModel;
import com.zomato.ui.android.nitro.ratingitem.RatingItemViewModel;
import com.zomato.ui.android.nitro.responseitem.ResponseCheckboxItem;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.util.ArrayList;

public final class RateBookingViewModel extends ViewModel {

    /**
     * Set to 0 when the repository asks for the first popup, otherwise 1.
     */
    public int headerMode;

    public String title;

    public PageHeaderViewModel pageHeader;

    public QaBinaryViewModel notVisitedQa;

    public RatingItemViewModel visitedRating;

    public ResponseCheckboxItem feedbackReasonsItem;

    public boolean showError;

    public boolean isLoading;

    public boolean submitEnabled;

    public View.OnClickListener contactClickListener;

    public View.OnClickListener backClickListener;

    public View.OnClickListener ratingSubmitListener;

    /**
     * Owns the booking data and the selected reason lists that the static helpers edit.
     */
    public BookingRepository2 repository;

    public RateBookingListener listener;

    public RateBookingViewModel(Bundle args, RateBookingListener activity) {
        // The field must be assigned before loadBooking runs, because loadBooking reaches the
        // repository through this view model. When the Bundle holds a booking, loadBooking calls
        // populateViews right here, before the listener below exists.
        repository = new BookingRepository2(args, new ViewModelCallback(this, activity));
        listener = activity;

        repository.loadBooking();

        contactClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Re-runs the load, which fetches again when no booking is held, for example after
                // a failed fetch set the error state.
                repository.loadBooking();
            }
        };

        notifyPropertyChanged(361);
    }

    /**
     * badgeCount carries the reason id and title carries its label; each is added only if absent,
     * so checking an item twice leaves one entry. The title must actually be a String, or the cast
     * throws ClassCastException.
     */
    public static void addSelection(RateBookingViewModel viewModel, Integer badgeCount, CharSequence title) {

        if (viewModel.repository.ratingIds != null && !viewModel.repository.ratingIds.contains(badgeCount)) {
            viewModel.repository.ratingIds.add(badgeCount);
        }

        String tag = (String) title;
        if (viewModel.repository.feedbackTexts != null && !viewModel.repository.feedbackTexts.contains(tag)) {
            viewModel.repository.feedbackTexts.add(tag);
        }
    }

    public static void removeSelection(RateBookingViewModel viewModel, Integer badgeCount, CharSequence title) {

        if (!ListUtils.isNullOrEmpty(viewModel.repository.ratingIds)) {
            // badgeCount is an Integer, so List.remove(Object) drops the first equal id rather
            // than an index; e.g. removing 7 from [3, 7] leaves [3]. Removing an absent value does
            // nothing.
            viewModel.repository.ratingIds.remove(badgeCount);
        }

        String tag = (String) title;
        if (!ListUtils.isNullOrEmpty(viewModel.repository.feedbackTexts)) {
            viewModel.repository.feedbackTexts.remove(tag);
        }
    }

    /**
     * Rebuilds every child view model from the repository on each call, so it can run again after
     * a fetch; it does not touch the repository's selection lists.
     */
    public static void populateViews(RateBookingViewModel viewModel) {
        if (viewModel.repository.showFirstPopup) {
            viewModel.headerMode = 0;
            viewModel.notifyPropertyChanged(761);
        } else {
            viewModel.headerMode = 1;
            viewModel.notifyPropertyChanged(761);
        }

        PageHeaderItem pageHeader = new PageHeaderItem();
        String title = "";
        // The header title is the restaurant name, or "" when there is no restaurant or no name.
        if (viewModel.repository.restaurant != null && !TextUtils.isEmpty(viewModel.repository.restaurant.getName())) {
            title = viewModel.repository.restaurant.getName();
        }

        pageHeader.setPageTitle(title);
        viewModel.pageHeader = new PageHeaderViewModel(pageHeader);
        viewModel.notifyPropertyChanged(398);

        String backTitle = ResourceHelper.getString(R.string.book_view_booking_details);
        viewModel.title = backTitle;
        viewModel.notifyPropertyChanged(2);

        viewModel.backClickListener = new BookingSummaryClickListener(viewModel);
        viewModel.notifyPropertyChanged(1);

        // The not-visited question comes from the pre-rating popup details, falling back to the
        // visit_the_restaurant string when those are absent or empty.
        String notVisitedTitle = "";

        if (viewModel.repository.bookingDetails != null
                && viewModel.repository.bookingDetails.getPreRatingPopDetails() != null
                && !TextUtils.isEmpty(viewModel.repository.bookingDetails.getPreRatingPopDetails().getFeedbackDescription())) {
            notVisitedTitle = viewModel.repository.bookingDetails.getPreRatingPopDetails().getFeedbackDescription();
        }

        if (TextUtils.isEmpty(notVisitedTitle)) {
            notVisitedTitle = ResourceHelper.getString(R.string.visit_the_restaurant);
        }

        QaBinaryViewModel qaItem = new QaBinaryViewModel(notVisitedTitle,
                new SelectMedioClickListener(viewModel),
                new SelectMezzoClickListener(viewModel));
        viewModel.notVisitedQa = qaItem;
        viewModel.notifyPropertyChanged(445);

        String visitedTitle = ResourceHelper.getString(R.string.book_rate_your_experience);
        String subTitle = "";
        boolean showInput = false;

        // The rating item's subtitle comes from the visited-rating details and otherwise stays
        // empty; showInput is passed as false.
        if (viewModel.repository.bookingDetails != null
                && viewModel.repository.bookingDetails.getVisitedRatingDetails() != null
                && !TextUtils.isEmpty(viewModel.repository.bookingDetails.getVisitedRatingDetails().getFeedbackDescription())) {
            subTitle = viewModel.repository.bookingDetails.getVisitedRatingDetails().getFeedbackDescription();
        }

        RatingItemViewModel visitedRating = new RatingItemViewModel(visitedTitle, subTitle, showInput);
        visitedRating.starWidth = 8;
        visitedRating.notifyPropertyChanged(485);
        visitedRating.ratingBarListener = new RatingChangeListener(viewModel, visitedRating);
        visitedRating.notifyPropertyChanged(142);
        ResponseCheckboxItem checkboxItem = new ResponseCheckboxItem<>();
        checkboxItem.setSelected(false);
        visitedRating.checkboxItem = checkboxItem;
        visitedRating.notifyPropertyChanged(486);
        visitedRating.selected = false;
        visitedRating.notifyPropertyChanged(602);
        viewModel.visitedRating = visitedRating;
        viewModel.notifyPropertyChanged(454);
        viewModel.submitEnabled = false;
        viewModel.notifyPropertyChanged(657);

        String notVisitedQuestion = "";

        if (viewModel.repository.bookingDetails != null
                && viewModel.repository.bookingDetails.getNotVisitedRatingDetails() != null
                && !TextUtils.isEmpty(viewModel.repository.bookingDetails.getNotVisitedRatingDetails().getRatingFeedbackQuestion())) {
            notVisitedQuestion = viewModel.repository.bookingDetails.getNotVisitedRatingDetails().getRatingFeedbackQuestion();
        }

        boolean provideFeedback = false;
        ArrayList<CheckLabelItem> reasons = null;

        ArrayList<FeedbackReasons> notVisitedReasons = null;

        if (viewModel.repository.bookingDetails != null && viewModel.repository.bookingDetails.getNotVisitedRatingDetails() != null) {
            notVisitedReasons = viewModel.repository.bookingDetails.getNotVisitedRatingDetails().getFeedbackReasons();
        }

        // Each server reason becomes a CheckLabelItem whose selected flag holds
        // isReasonTypeNormal, not a check state; the reason listeners read that flag to decide on
        // expanding the response item.
        if (!ListUtils.isNullOrEmpty(notVisitedReasons)) {
            provideFeedback = false;
            reasons = new ArrayList<>(notVisitedReasons.size());

            int reasonCount = notVisitedReasons.size();

            for (int i = 0; i < reasonCount; i++) {
                CheckLabelItem item = new CheckLabelItem();
                item.title = notVisitedReasons.get(i).getReasonDescription();
                item.id = notVisitedReasons.get(i).getReasonId();
                item.selected = notVisitedReasons.get(i).isReasonTypeNormal();

                reasons.add(item);
            }

        } else {

            // With no reasons the list is empty and provideFeedback is passed as true; when
            // reasons exist it is false.
            provideFeedback = true;
            reasons = new ArrayList<>(0);
        }

        // Feedback responseItem
        ResponseCheckboxItem feedbackReasonsItem = new ResponseCheckboxItem<>(notVisitedQuestion,
                reasons, viewModel.repository.bookingDetails != null
                && viewModel.repository.bookingDetails.getNotVisitedRatingDetails() != null
                ? viewModel.repository.bookingDetails.getNotVisitedRatingDetails().getMultipleSelection() : false,
                null, provideFeedback, null);
        feedbackReasonsItem.checkboxGroupListener = new ReasonCheckboxGroupListener(viewModel, feedbackReasonsItem);
        feedbackReasonsItem.notifyPropertyChanged(102);
        feedbackReasonsItem.checkboxAdapter = new ReasonCheckListener(viewModel, feedbackReasonsItem);
        feedbackReasonsItem.notifyPropertyChanged(292);
        feedbackReasonsItem.setSelected(false);

        String subtitle = "";

        // The placeholder becomes the item's subtitle, and stays empty when the details give none.
        if (viewModel.repository.bookingDetails != null
                && viewModel.repository.bookingDetails.getNotVisitedRatingDetails() != null
                && !TextUtils.isEmpty(viewModel.repository.bookingDetails.getNotVisitedRatingDetails().getFeedbackPlaceholder())) {
            subtitle = viewModel.repository.bookingDetails.getNotVisitedRatingDetails().getFeedbackPlaceholder();
        }

        feedbackReasonsItem.subtitle = subtitle;
        feedbackReasonsItem.notifyPropertyChanged(467);

        viewModel.feedbackReasonsItem = feedbackReasonsItem;
        viewModel.notifyPropertyChanged(486);
        // Submit starts disabled after every rebuild; the reason listeners turn it on through
        // updateSubmitState.
        viewModel.submitEnabled = false;
        viewModel.notifyPropertyChanged(657);

        viewModel.ratingSubmitListener = new RateSubmitClickListener(viewModel);
        viewModel.notifyPropertyChanged(656);
    }

    public static void updateSubmitState(RateBookingViewModel viewModel) {
        // E.g. ids [4] enable submit; unchecking 4 empties the list and disables it again.
        viewModel.submitEnabled = !ListUtils.isNullOrEmpty(viewModel.repository.ratingIds);
        viewModel.notifyPropertyChanged(657);
    }

    @Override
    public final void onDestroy() {
        // Clearing both repository listeners makes the network callbacks, which check listener8,
        // skip their UI work after the screen is gone.
        repository.listener = null;
        repository.listener8 = null;
        listener = null;
    }

    /**
     * Empty marker for the screen; RatingSubmitCallback casts it to RateBookingActivity in order
     * to finish it.
     */
    public interface RateBookingListener {

    }

    /**
     * Hands the repository and its network callbacks this view model and the screen listener.
     */
    public static final class ViewModelCallback implements BookingRepository2.RepositoryListener {

        public final RateBookingViewModel viewModel;
        /**
         * RatingSubmitCallback casts this to RateBookingActivity, so it must be one.
         */
        public final RateBookingListener listener;

        public ViewModelCallback(RateBookingViewModel viewModel, RateBookingListener listener) {
            this.viewModel = viewModel;
            this.listener = listener;
        }
    }
}
