/*
 * Backs the seated feedback screen's bindings: loading and error flags, the page header, a booking
 * summary title with its click target, a binary feedback question, an optional reason list and the
 * current step. The constructor creates the repository, reads booking data from the extras, and
 * either populates at once from a passed UserSeated or starts a fetch whose success calls
 * populateView. populateView rebuilds the display models from repository.userSeated and resets
 * step to the question step; CancelClickListener can later move step to the reason step.
 */
package com.zomato.android.book.nitro.seatedflow;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.application.zomato.R;
import com.zomato.android.book.models.Reason;
import com.zomato.android.book.models.UserSeated;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.confirmationitem.ConfirmationItemData;
import com.zomato.ui.android.nitro.itemzlistitem.ReasonItemViewModel;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.nitro.qabinary.QaBinaryViewModel;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;

public final class SeatedFlowViewModel extends ViewModel {

    /**
     * The question step is restored by every populateView call; the reason step is set only by
     * CancelClickListener when the popup should show.
     */
    private static final int STEP_SEATED_FEEDBACK_QUESTION = 0;
    static final int STEP_SEATED_FEEDBACK_REASON = 1;

    /**
     * Supplies the hosting activity; the repository and the summary listener skip their activity
     * work when this is null.
     */
    public SeatedFlowNavigator navigator;

    public boolean isLoading;
    public boolean isError;
    /**
     * Owns the booking state and network calls; every click listener reaches them through this
     * field.
     */
    public SeatedFlowRepository repository;
    // Click Listeners
    public View.OnClickListener retryClickListener;
    public View.OnClickListener summaryClickListener;
    // Data Components
    public PageHeaderViewModel header;
    public String title;
    public QaBinaryViewModel feedbackQuestion;
    public ConfirmationItemData confirmation;
    /**
     * Fully qualified because the per-reason item type imported above has the same simple name
     * ReasonItemViewModel.
     */
    public com.zomato.ui.android.nitro.reasonitem.ReasonItemViewModel reasonList;
    // Logical Steps
    public int step;

    public SeatedFlowViewModel(Bundle extras, SeatedFlowNavigator navigator) {
        // The repository gets a ViewModelListener wrapping this instance, which is how its
        // callbacks update these fields.
        this.repository = new SeatedFlowRepository(extras, new ViewModelListener(this));
        this.navigator = navigator;
        retryClickListener = new RetryClickListener(this);
        notifyPropertyChanged(361);
        // Booking data comes either as a full UserSeated or as an order id to fetch it with
        if (repository.arguments != null) {
            // A passed UserSeated supplies the restaurant and orderId directly, so no fetch is
            // needed.
            repository.userSeated = (UserSeated) repository.arguments.getSerializable("user_seated");
            if (repository.userSeated != null) {
                repository.restaurant = repository.userSeated.getRestaurant();
                repository.orderId = repository.userSeated.getOrderId();
            }
            // Otherwise orderId and isMedio come from the extras; Bundle.getInt returns 0 and
            // getBoolean false for missing keys, so a fetch then runs with order id 0.
            if (repository.userSeated == null) {
                repository.orderId = repository.arguments.getInt("order_id");
                repository.isMedio = repository.arguments.getBoolean("is_medio");
            }
            if (repository.listener != null) {
                // The listener wraps this same object, so listenerViewModel is this view model.
                SeatedFlowViewModel listenerViewModel = ((ViewModelListener) repository.listener).viewModel;
                if (listenerViewModel.repository.userSeated != null) {
                    populateView(listenerViewModel);
                } else {
                    // On this path the display models stay unset until the fetch callback calls
                    // populateView.
                    listenerViewModel.repository.fetchUnratedBookings();
                }
            }
        }
    }

    /**
     * Static so the repository callback can call it with the view model it holds. Each call
     * replaces the header and question models; the reason list is replaced only when reasons
     * exist, otherwise the earlier one stays.
     */
    public static void populateView(SeatedFlowViewModel viewModel) {
        // Page Header
        PageHeaderItem pageHeaderItem = new PageHeaderItem();
        // A missing restaurant or an empty name gives an empty page title.
        pageHeaderItem.setPageTitle(viewModel.repository.restaurant != null && !TextUtils.isEmpty(viewModel.repository.restaurant.getName()) ? viewModel.repository.restaurant.getName() : "");

        PageHeaderViewModel header = new PageHeaderViewModel();
        header.bindItem(pageHeaderItem);
        header.notifyChange();

        viewModel.header = header;
        viewModel.notifyPropertyChanged(398);
        // Booking Summary
        viewModel.title = ResourceHelper.getString(R.string.book_view_booking_details).toUpperCase();
        viewModel.notifyPropertyChanged(2);

        viewModel.summaryClickListener = new SummaryClickListener(viewModel);
        viewModel.notifyPropertyChanged(1);
        // Feedback Question
        String question = viewModel.repository.userSeated != null && viewModel.repository.userSeated.getSeatedPrompt() != null && !TextUtils.isEmpty(viewModel.repository.userSeated.getSeatedPrompt().getFeedbackDescription()) ? viewModel.repository.userSeated.getSeatedPrompt().getFeedbackDescription() : "";

        // CancelClickListener leads to the reason step or a not-good submission, and
        // FeedbackClickListener to a good submission.
        final QaBinaryViewModel feedbackQuestion = new QaBinaryViewModel(question, new CancelClickListener(viewModel), new FeedbackClickListener(viewModel));

        // Text of the first feedback button goes to the subtitle; a missing level, an empty list,
        // a null button or empty text gives an empty string.
        String bad = viewModel.repository.userSeated != null && viewModel.repository.userSeated.getSeatedPrompt() != null && !ListUtils.isNullOrEmpty(viewModel.repository.userSeated.getSeatedPrompt().getFeedbackButtons()) && viewModel.repository.userSeated.getSeatedPrompt().getFeedbackButtons().get(0) != null && !TextUtils.isEmpty(viewModel.repository.userSeated.getSeatedPrompt().getFeedbackButtons().get(0).getButtonText()) ? viewModel.repository.userSeated.getSeatedPrompt().getFeedbackButtons().get(0).getButtonText() : "";
        feedbackQuestion.subtitle = bad;
        feedbackQuestion.notifyPropertyChanged(363);

        // Second button text goes to the footer; the size check keeps get(1) in range, so a
        // one-button list gives an empty footer.
        String good = viewModel.repository.userSeated != null && viewModel.repository.userSeated.getSeatedPrompt() != null && !ListUtils.isNullOrEmpty(viewModel.repository.userSeated.getSeatedPrompt().getFeedbackButtons()) && viewModel.repository.userSeated.getSeatedPrompt().getFeedbackButtons().size() > 1 && viewModel.repository.userSeated.getSeatedPrompt().getFeedbackButtons().get(1) != null && !TextUtils.isEmpty(viewModel.repository.userSeated.getSeatedPrompt().getFeedbackButtons().get(1).getButtonText()) ? viewModel.repository.userSeated.getSeatedPrompt().getFeedbackButtons().get(1).getButtonText() : "";
        feedbackQuestion.footer = good;
        feedbackQuestion.notifyPropertyChanged(429);

        viewModel.feedbackQuestion = feedbackQuestion;
        viewModel.notifyPropertyChanged(445);
        // Reasons
        String heading = viewModel.repository.userSeated != null && viewModel.repository.userSeated.getReasonPopUp() != null && !TextUtils.isEmpty(viewModel.repository.userSeated.getReasonPopUp().getHeading()) ? viewModel.repository.userSeated.getReasonPopUp().getHeading() : "";

        // reasons stays null when there is no seated data or popup, and the reason list is then
        // left as it was.
        List<Reason> reasons = viewModel.repository.userSeated != null && viewModel.repository.userSeated.getReasonPopUp() != null ? viewModel.repository.userSeated.getReasonPopUp().getReasons() : null;
        if (!ListUtils.isNullOrEmpty(reasons)) {
            ArrayList<ReasonItemViewModel> itemViewModels = new ArrayList<>(reasons.size());
            // Null reasons are skipped but i still advances, so reasonIndex is the position in the
            // server list, not in itemViewModels: for [A, null, C], C gets index 2.
            for (int i = 0, reasonsSize = reasons.size(); i < reasonsSize; i++) {
                Reason reason = reasons.get(i);
                if (reason != null) {
                    ReasonItemViewModel vm = new ReasonItemViewModel(new ReasonSelectionListener(viewModel));
                    ZListItemData itemData = new ZListItemData();
                    itemData.setTitleText(reason.getDescription());
                    itemData.setShowBottomSeparator(true);
                    itemData.setShowRightArrow(true);
                    // The same padding is applied to the top and bottom of every row.
                    int padding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding);
                    itemData.setBottomPadding(padding);
                    itemData.setTopPadding(padding);
                    // Only position 0 gets a top separator, so if the first reason is null no row
                    // gets one.
                    if (i == 0) {
                        itemData.setShowTopSeparator(true);
                    }
                    vm.item = itemData;
                    vm.notifyPropertyChanged(778);
                    vm.reasonIndex = i;
                    itemViewModels.add(vm);
                }
            }

            // The list model's items are the per-reason ReasonItemViewModels that item_zlistitem binds.
            viewModel.reasonList = new com.zomato.ui.android.nitro.reasonitem.ReasonItemViewModel(heading, (ArrayList) itemViewModels);
            viewModel.notifyPropertyChanged(468);
        }

        // Every populate returns the screen to the question step, even when called while the
        // reason step is showing.
        viewModel.step = STEP_SEATED_FEEDBACK_QUESTION;
        viewModel.notifyPropertyChanged(761);
    }

    /**
     * Does nothing; loading starts in the constructor instead.
     */
    @Override
    public final void start() {

    }

    /**
     * Gives the view model and repository the current activity without tying them to
     * SeatedFlowActivity.
     */
    public interface SeatedFlowNavigator {

        Activity getActivity();
    }
}
