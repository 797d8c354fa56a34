/*
 * Fills the booking summary view model from its repository once booking data arrives, and switches
 * the loading and error flags around a fetch. It is the repository's action listener. onRefresh
 * marks a fetch as started and onError ends it with the error flag set. onCancel copies restaurant
 * and booking fields into the view model, builds the page header, request and status timelines,
 * address card, share and snippet data, then clears loading. Every assignment to a bound
 * view-model field is followed by notifyPropertyChanged so that data-bound views re-read it.
 */
package com.zomato.android.book.nitro.summary.viewmodel;

import android.text.TextUtils;

import com.application.zomato.R;
import com.zomato.android.book.models.BookingRequestStatus;
import com.zomato.android.book.utils.BookingTextUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.repository.DataRepository;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.nitro.timeline.data.BaseTimeLineData;
import com.zomato.ui.android.nitro.timeline.data.TimeLineViewModel;
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13;
import com.zomato.ui.lib.organisms.snippets.models.LayoutData;
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import java.util.ArrayList;
import java.util.List;

public final class BookingSummaryCallback implements DataRepository.ActionListener {

    public final BookingSummaryViewModel viewModel;

    public BookingSummaryCallback(BookingSummaryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Turns loading off before raising the error flag, so the screen leaves its loading state and
     * enters the error state together.
     */
    @Override
    public final void onError(String message) {
        viewModel.setLoading(false);
        viewModel.error = true;
        viewModel.notifyPropertyChanged(591);

    }

    /**
     * Clears any earlier error before turning loading on, so a retry after onError starts with the
     * error flag reset.
     */
    @Override
    public final void onRefresh() {
        viewModel.error = false;
        viewModel.notifyPropertyChanged(591);
        viewModel.setLoading(true);
    }

    /**
     * Builds the whole summary from repository.restaurant and repository.bookingDetails, which
     * must both be set first because several lines below dereference them without a null check.
     * setLoading(false) is the last step, so loading stays on until every field has been assigned.
     */
    @Override
    public final void onCancel() {


        //Page header
        PageHeaderItem pageHeaderItem = new PageHeaderItem(viewModel.repository.restaurant.getName());
        // The subtitle falls back to an empty string when the locality text is null or empty.
        pageHeaderItem.setPageSubtitle(viewModel.repository.restaurant != null && !TextUtils.isEmpty(viewModel.repository.restaurant.getLocalityVerbose()) ? viewModel.repository.restaurant.getLocalityVerbose() : "");
        PageHeaderViewModel pageHeaderViewModel = new PageHeaderViewModel();
        pageHeaderViewModel.bindItem(pageHeaderItem);
        pageHeaderViewModel.notifyChange();
        // The header's click listener opens the restaurant menu through MenuClickListener.
        pageHeaderViewModel.clickListener = new MenuClickListener(viewModel);
        pageHeaderViewModel.notifyPropertyChanged(315);
        viewModel.pageHeader = pageHeaderViewModel;
        viewModel.notifyPropertyChanged(399);

        //Diner details in snippets
        viewModel.date = BookingTextUtils.getBookingTimeText(viewModel.repository.bookingDetails);
        viewModel.notifyPropertyChanged(40);
        viewModel.partySize = viewModel.repository.bookingDetails != null ? String.valueOf(viewModel.repository.bookingDetails.getPartySize()) : "";
        viewModel.notifyPropertyChanged(226);
        // Joins the first and last name with a single space, so "Sam" and "Lee" give "Sam Lee".
        // Party size, name and phone each fall back to "" when bookingDetails is null.
        viewModel.dinerName = viewModel.repository.bookingDetails != null ? viewModel.repository.bookingDetails.getDinerFirstName() + " " + viewModel.repository.bookingDetails.getDinerLastName() : "";
        viewModel.notifyPropertyChanged(222);
        viewModel.dinerPhone = viewModel.repository.bookingDetails != null && !TextUtils.isEmpty(viewModel.repository.bookingDetails.getDinerPhone()) ? viewModel.repository.bookingDetails.getDinerPhone() : "";
        viewModel.notifyPropertyChanged(224);

        //Preferences
        viewModel.bookingPreferences = viewModel.repository.bookingDetails != null && !TextUtils.isEmpty(viewModel.repository.bookingDetails.getBookingPreferences()) ? viewModel.repository.bookingDetails.getBookingPreferences() : "";
        viewModel.notifyPropertyChanged(530);
        viewModel.notes = viewModel.repository.bookingDetails != null && !TextUtils.isEmpty(viewModel.repository.bookingDetails.getNotes()) ? viewModel.repository.bookingDetails.getNotes() : "";
        viewModel.notifyPropertyChanged(376);

        //Address to directions
        viewModel.address = viewModel.repository.restaurant.getAddress();
        viewModel.notifyPropertyChanged(473);
        // phoneList is a string, and whether it is empty is passed to the address view model built
        // further down.
        viewModel.phoneList = viewModel.repository.restaurant.getCuratedPhoneList();
        viewModel.notifyPropertyChanged(482);
        viewModel.notifyPropertyChanged(481);

        //Requesting to book
        BookingRequestStatus requestStatus = viewModel.repository.bookingDetails.getBookingRequestStatus();
        String requestStatusText = requestStatus != null && !TextUtils.isEmpty(requestStatus.getRequestStatusText()) ? requestStatus.getRequestStatusText() : "";
        String requestStatusDesc = requestStatus != null && !TextUtils.isEmpty(requestStatus.getRequestStatusDesc()) ? requestStatus.getRequestStatusDesc() : "";
        // The request state starts at 1 and only the icon type overrides it: 2 maps to 4 and 1
        // maps to 2. A missing status or any other icon type, such as 0, keeps 1.
        int requestState = 1;
        if (requestStatus != null) {
            int iconType = requestStatus.getRequestStatusIconType();
            if (iconType == 2) {
                requestState = 4;
            } else if (iconType == 1) {
                requestState = 2;
            }
        }
        TimeLineViewModel requestTimeline;
        requestTimeline = new TimeLineViewModel();
        // Passes the text, description and computed state; the other constructor arguments are
        // fixed for this request-status row.
        requestTimeline.data = new BaseTimeLineData(requestStatusText, requestStatusDesc, null, requestState, true, false, 1, null, false, null);
        requestTimeline.notifyPropertyChanged(136);
        viewModel.requestStatusTimeline = requestTimeline;
        viewModel.notifyPropertyChanged(284);

        //the timeline
        TimeLineViewModel timeline;
        int modifiedFlag = viewModel.repository.getModifiedFlagValue();

        // Maps the repository's modified flag to the timeline icon: 2 or 4 give 4, 3 gives 2, and
        // anything else, such as 0, gives 1.
        int timelineIcon = (modifiedFlag == 2 || modifiedFlag == 4) ? 4 : (modifiedFlag == 3 ? 2 : 1);
        // The edit action is offered when the booking is modifiable or cancellable, meaning either
        // value equals 1. When neither is 1, displayText stays null and false is passed for
        // showing the action.
        boolean showModifyCancel = (viewModel.repository.bookingDetails.getModifiable() == 1 | viewModel.repository.bookingDetails.getCancellable() == 1);
        String displayText = showModifyCancel ? ResourceHelper.getString(R.string.book_edit_booking) : null;
        timeline = new TimeLineViewModel();
        timeline.data = new BaseTimeLineData(viewModel.repository.bookingDetails.getStatus(),
                viewModel.repository.bookingDetails.getStatusDescription(), null, timelineIcon, false, true,
                1,
                displayText,
                showModifyCancel, null);
        timeline.notifyPropertyChanged(136);

        //Modify, cancel click
        timeline.clickListener = new ModifyCancelClickListener(viewModel);
        timeline.notifyPropertyChanged(1);
        viewModel.statusTimeline = timeline;
        viewModel.notifyPropertyChanged(702);

        // The map image URL comes from the restaurant location and falls back to "" when the
        // location or its URL is missing.
        viewModel.mapImageUrl = viewModel.repository.restaurant.getLocation() != null && !TextUtils.isEmpty(viewModel.repository.restaurant.getLocation().getMapImageUrlWithoutSize()) ? viewModel.repository.restaurant.getLocation().getMapImageUrlWithoutSize() : "";
        viewModel.notifyPropertyChanged(324);
        viewModel.repository.bookingDetails.getModifiable();
        viewModel.notifyPropertyChanged(43);
        viewModel.repository.bookingDetails.getCancellable();
        viewModel.notifyPropertyChanged(39);
        // Must run after address, mapImageUrl and phoneList are assigned above, because it
        // receives their values at this point.
        viewModel.addressViewModel = new BookingSummaryViewModel2(viewModel.address, viewModel.mapImageUrl, new MapActionListener(viewModel), !TextUtils.isEmpty(viewModel.phoneList));
        viewModel.notifyPropertyChanged(474);


        //Messages
        viewModel.messageFromRestaurant = viewModel.repository.bookingDetails != null ? viewModel.repository.bookingDetails.getMessageFromRestaurant() != null && !TextUtils.isEmpty(viewModel.repository.bookingDetails.getMessageFromRestaurant()) ? String.format("%s%n- the %s team", viewModel.repository.bookingDetails.getMessageFromRestaurant().trim(), viewModel.repository.restaurant.getName().trim()) : "" : "";
        viewModel.notifyPropertyChanged(339);

        //Share
        viewModel.shareButtonText = (viewModel.repository.bookingDetails.getShareDetailsData() != null && !TextUtils.isEmpty(viewModel.repository.bookingDetails.getShareDetailsData().getButtonText())) ? viewModel.repository.bookingDetails.getShareDetailsData().getButtonText() : "";
        // The share button text falls back to "" when there is no share data or button text.
        viewModel.notifyPropertyChanged(555);
        viewModel.shareClickListener = new ShareClickListener(viewModel);
        viewModel.notifyPropertyChanged(553);

        //Snippets
        List<SnippetResponseData> snippetList = viewModel.repository.bookingDetails.getBookingSnippetsList();
        // Walks the snippet list in order and posts the first item of each list snippet of type
        // "image_text_snippet_type_13". The loop stops at the first entry that lacks layout data,
        // is not a SnippetItemListResponse or has another type, so entries after it are not looked
        // at.
        if (snippetList != null && !snippetList.isEmpty() && snippetList.size() != 0) {
            for (SnippetResponseData snippetData : snippetList) {
                Object object = snippetData.getSnippetData();
                LayoutData layoutData = snippetData.getLayoutData();
                // Checking for valid object/layout
                if (layoutData == null || !(object instanceof SnippetItemListResponse) || layoutData.getSnippetType() == null || (!layoutData.getSnippetType().equals("image_text_snippet_type_13"))) {
                    break;
                }
                List<?> items = ((SnippetItemListResponse) object).getItemList();
                if (items != null && items.size() > 0) {
                    ImageTextSnippetDataType13 itemData = (ImageTextSnippetDataType13) items.get(0);
                    // postValue hands the value to the main thread, so if several snippets are
                    // posted in one pass, observers may see only the last one.
                    viewModel.snippets.postValue(itemData);
                }

            }
        }

        // A null or empty provider image becomes "".
        String providerImage = TextUtils.isEmpty(viewModel.repository.bookingDetails.getBookingProviderImage()) ? "" : viewModel.repository.bookingDetails.getBookingProviderImage();
        viewModel.providerImage = providerImage;
        viewModel.notifyPropertyChanged(444);

        // Each occasion counts only when its flag is exactly 1, and the matching strings are
        // collected in the order birthday, anniversary, first visit.
        final boolean isBirthday = viewModel.repository.bookingDetails.getIsBirthday() == 1;
        final boolean isAnniversary = viewModel.repository.bookingDetails.getIsAnniversary() == 1;
        final boolean isFirstTime = viewModel.repository.bookingDetails.getIsFirsttime() == 1;
        ArrayList<String> occasionsList = new ArrayList<>(3);

        if (isBirthday) {
            occasionsList.add(ResourceHelper.getString(R.string.birthday));
        }

        if (isAnniversary) {
            occasionsList.add(ResourceHelper.getString(R.string.anniversary));
        }

        if (isFirstTime) {
            occasionsList.add(ResourceHelper.getString(R.string.first_visit));
        }

        final String occasions;
        int size = occasionsList.size();
        // Joins the collected strings with ", ". The loop appends every entry but the last with a
        // separator, then appends the last alone. Birthday plus first visit give "<birthday>,
        // <first visit>", a single entry gives just that string, and none gives "".
        if (size != 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < size - 1; i++) {
                builder.append(occasionsList.get(i)).append(", ");
            }
            occasions = builder.append(occasionsList.get(size - 1)).toString();
        } else {
            occasions = "";
        }
        viewModel.occasions = occasions;
        viewModel.notifyPropertyChanged(627);
        viewModel.setLoading(false);
    }
}
