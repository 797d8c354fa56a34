/*
 * Turns date-slot availability results into view changes on a MedioCheckAvailabilityFragment,
 * reading and writing the fragment's fields and views directly. A null Resource or an ERROR status
 * shows retry for the DATESLOTS call. LOADING clears earlier selections if content was already
 * shown and shows the loader. SUCCESS with slots stores them and the party-size limits in the
 * fragment's bookingData and may show popup snippets in a blur dialog. It then builds a horizontal
 * DateAdapter list and picks a date, which is the first slot for a new booking and the booked day
 * when modifying. Finally it pushes that date to medioFragment.updatePartySlots and fetches dining
 * preferences.
 */
package com.zomato.android.book.checkavailability.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.zomato.android.book.adapters.DateAdapter
import com.zomato.android.book.checkavailability.CheckAvailabilityUtils
import com.zomato.android.book.data.BookingData
import com.zomato.android.book.models.BookingDetails
import com.zomato.android.book.models.CheckAvailabilityResponse
import com.zomato.android.book.models.DateSlot
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.Strings
import com.zomato.commons.network.Resource
import com.zomato.ui.android.dialogs.ZBlurDialogFragment
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Keeps the fragment it drives, and accepts a Resource that can itself be null.
 */
class CheckAvailabilityObserver(val fragment: MedioCheckAvailabilityFragment) :
    Observer<Resource<CheckAvailabilityResponse?>?> {
    override fun onChanged(response: Resource<CheckAvailabilityResponse?>?) {
        // A null Resource counts as a failed load: retry is shown and the header unpinned, but
        // noContentShown is left as it was.
        if (response == null) {
            fragment.showRetry(CheckAvailabilityFragment.CheckAvailabilityCallType.DATESLOTS)
            fragment.headerPinned = false
            return
        }
        val checkAvailabilityResponse: CheckAvailabilityResponse? = response.data
        // Only the modify branch fills rawDate, and it then reduces it to its day part; it stays
        // empty when the booking has no bookingTime.
        var rawDate = ""
        when (response.status) {
            Resource.Status.LOADING -> {
                // noContentShown means slots were shown before, so a fresh load first clears the
                // deal, the chosen date and all sections, then shows the date row again.
                if (fragment.noContentShown) {
                    fragment.hideAllSections()
                    fragment.selectedDealId = null
                    fragment.deal = null
                    fragment.selectedDateString = ""
                    fragment.showDateSlots()
                }
                fragment.setLoaderVisibility(View.VISIBLE)
                // The header stays pinned only while a load is in progress; every other path below
                // sets it back to false.
                fragment.headerPinned = true
            }
            Resource.Status.ERROR -> {
                fragment.headerPinned = false
                // The loader is hidden only when the fragment's own loading flag is false, so a
                // separate load in progress keeps it on screen.
                if (!fragment.loading) {
                    fragment.setLoaderVisibility(View.GONE)
                }

                // An error with no body shows retry and marks content as shown, so the next
                // LOADING resets the sections.
                if (checkAvailabilityResponse == null) {
                    fragment.showRetry(CheckAvailabilityFragment.CheckAvailabilityCallType.DATESLOTS)
                    fragment.noContentShown = true
                    return
                }
                // A "missing_params" status (any case) shows no retry and leaves the current views
                // as they are.
                if ("missing_params".equals(checkAvailabilityResponse.status, ignoreCase = true)) {
                    fragment.noContentShown = true
                    return
                }
                fragment.showRetry(CheckAvailabilityFragment.CheckAvailabilityCallType.DATESLOTS)
                fragment.headerPinned = false
                fragment.noContentShown = true
            }
            Resource.Status.SUCCESS -> {
                fragment.headerPinned = false
                if (!fragment.loading) {
                    fragment.setLoaderVisibility(View.GONE)
                }

                // A success without data changes nothing beyond the loader and the header.
                if (checkAvailabilityResponse == null) return

                fragment.scrollView.visibility = View.VISIBLE
                // Everything below needs at least one date slot; an empty or null list only shows
                // the empty text (else branch at the end).
                if (checkAvailabilityResponse.dateSlots != null && !checkAvailabilityResponse.dateSlots.isEmpty()) {

                    fragment.dateEmptyText.visibility = View.GONE
                    fragment.dateRecyclerView.visibility = View.VISIBLE
                    // Later steps read the slots back from bookingData, so it has to be filled
                    // before the list and scroll logic runs.
                    fragment.bookingData.dateSlots = checkAvailabilityResponse.dateSlots
                    fragment.bookingData.minPartySize = checkAvailabilityResponse.minPartySize
                    fragment.bookingData.maxPartySize = checkAvailabilityResponse.maxPartySize
                    // show the popup snippets in a blur dialog
                    val popupData = checkAvailabilityResponse.popupData
                    if (popupData != null) {
                        val snippets = popupData.snippets
                        // The blur dialog is considered only when the popup has at least one
                        // snippet.
                        if (snippets != null && snippets.size > 0) {
                            CheckAvailabilityUtils()
                            val rvDataList: ArrayList<UniversalRvData> = ArrayList()
                            for (snippet in snippets) {
                                // Each snippet entry has to be non-null, because !! throws on a
                                // null entry.
                                val snippetResponseData: SnippetResponseData = snippet!!
                                // Only item-list snippets add rows; snippets of any other type are
                                // skipped.
                                if (snippetResponseData.snippetData is SnippetItemListResponse<*>) {
                                    val snippetItemListResponse =
                                        snippetResponseData.snippetData as SnippetItemListResponse<*>
                                    // A background whose type is "white" in any case, such as
                                    // "WHITE", becomes null, so those rows get no explicit color.
                                    // Any other type, such as "red", keeps its ColorData.
                                    val bgColorData: ColorData? =
                                        if ("white".equals(snippetItemListResponse.bgColor?.type,
                                                ignoreCase = true
                                            )
                                        ) null else snippetItemListResponse.bgColor
                                    // the title row is added only when there is a title text or a title image
                                    if (!TextUtils.isEmpty(snippetItemListResponse.titleData?.text) || !TextUtils.isEmpty(
                                            snippetItemListResponse.titleImage?.url
                                        )
                                    ) {
                                        // Letter spacing is 0 when the snippet disables it and the
                                        // letter_spacing_2 dimension otherwise; a fresh
                                        // MutableLiveData for hiding the right button is created
                                        // only when the snippet has a list action.
                                        val titleRvData = TitleRvData(
                                            titleData = snippetItemListResponse.titleData, subtitleData = snippetItemListResponse.subtitleData, bgColor = bgColorData, buttonData = snippetItemListResponse.rightButton,
                                            titleImage = snippetItemListResponse.titleImage,
                                            letterSpacing = if (snippetItemListResponse.letterSpacingDisabled == true) 0f else ResourceHelper.getFloatValue(
                                                R.dimen.letter_spacing_2
                                            ),
                                            hideRightButtonLD = if (snippetItemListResponse.listAction != null) androidx.lifecycle.MutableLiveData<Boolean>() else null,
                                            verticalSubtitles = snippetItemListResponse.verticalSubtitles
                                        )
                                        rvDataList.add(titleRvData)
                                        // The separator's top and bottom padding are both set to
                                        // its side padding, so the gap under the title is the same
                                        // on every side.
                                        val separatorItemData = SeparatorItemData(R.color.sushi_grey_200)
                                        separatorItemData.topPadding = separatorItemData.sidePadding
                                        separatorItemData.bottomPadding =
                                            separatorItemData.sidePadding
                                        rvDataList.add(separatorItemData)
                                    }
                                    // The carousel row is added only when the layout type is
                                    // exactly "carousel", with a case-sensitive match. A null item
                                    // list still adds an empty carousel.
                                    if (snippetResponseData.layoutData?.layoutType == "carousel") {
                                        val carouselRvData: MutableList<UniversalRvData> = ArrayList()
                                        if (snippetItemListResponse.itemList != null) {
                                            for (data in snippetItemListResponse.itemList!!) {
                                                carouselRvData.add(data)
                                            }
                                        }
                                        val horizontalRvData = HorizontalRvData(carouselRvData, bgColorData)
                                        rvDataList.add(horizontalRvData)
                                    }
                                }
                            }
                            // The dialog opens only if at least one title, separator or carousel
                            // row was built; the row list goes in as a Serializable under the
                            // bundle key.
                            if (rvDataList.size > 0) {
                                val blurDialogFragment = ZBlurDialogFragment()
                                val bundle = Bundle()
                                bundle.putSerializable("BLUR_DIALOG_RV_DATA_BUNDLE_KEY", rvDataList)
                                blurDialogFragment.arguments = bundle
                                blurDialogFragment.show(fragment.childFragmentManager, "ZBlurDialogFragment")
                            }
                        }
                    }
                    fragment.dateHeaderText.visibility = View.VISIBLE
                    if (fragment.bookingData.dateSlots == null || fragment.bookingData.dateSlots.isEmpty()) {
                        fragment.dateRecyclerView.visibility = View.GONE
                        fragment.dateEmptyText.visibility = View.VISIBLE
                    } else {
                        fragment.dateRecyclerView.visibility = View.VISIBLE
                        fragment.dateEmptyText.visibility = View.GONE
                        // If the fragment has no context, list setup is skipped, but the
                        // dining-preference fetch below still runs.
                        if (fragment.context != null) {
                            val dateLayoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                            fragment.dateRecyclerView.layoutManager = dateLayoutManager
                            fragment.dateRecyclerView.setHasFixedSize(true)
                            // The callback gets the layout manager so date taps can drive
                            // scrolling of the same list.
                            fragment.dateListener = DateSelectedCallback(fragment, dateLayoutManager)
                            // The modify branch matches the booked day against this list from the
                            // BookingData instance.
                            val dateSlots: List<DateSlot> = BookingData.getInstance().dateSlots
                            val dateAdapter = DateAdapter(fragment.selectedDealId, fragment.dateListener)
                            val bookingDetails: BookingDetails? = fragment.bookingDetails
                            // A new booking, or a modify without booking details, always selects
                            // the first slot; this needs the adapter's slot list to be non-empty.
                            if (!fragment.isModify || bookingDetails == null) {
                                dateAdapter.selectedPosition = 0
                                fragment.medioFragment!!.updatePartySlots(CheckAvailabilityFragment.toDateSelection(dateAdapter.dateSlots[0]))
                                fragment.dateRecyclerView.adapter = dateAdapter
                                fragment.notifyTourHelper()
                                val dateSelected =
                                    CheckAvailabilityFragment.toDateSelection(dateAdapter.dateSlots[0])
                                fragment.medioFragment!!.updatePartySlots(dateSelected)
                                // The list scrolls to the first open slot (status 1) when no deal
                                // is chosen, or else to the first slot whose dealKeys contain the
                                // chosen deal. For example, statuses 0, 0, 1 scroll to index 2.
                                // The selection stays at 0, and with no match there is no scroll.
                                var i = 0
                                while (i < fragment.bookingData.dateSlots.size) {
                                    if (fragment.selectedDealId == null) {
                                        if (fragment.bookingData.dateSlots[i].status == 1) {
                                            dateLayoutManager.scrollToPositionWithOffset(i, 0)
                                            break
                                        }
                                    } else if (fragment.bookingData.dateSlots[i].dealKeys != null && fragment.bookingData.dateSlots[i].dealKeys.contains(
                                            fragment.selectedDealId
                                        )
                                    ) {
                                        dateLayoutManager.scrollToPositionWithOffset(i, 0)
                                        break
                                    }
                                    i++
                                }
                            } else {
                                var selectedIndex = 0
                                if (bookingDetails.bookingTime != null) {
                                    rawDate = bookingDetails.bookingTime.rawDateTime ?: ""
                                }
                                // rawDateTime is expected as "yyyy-MM-dd HH:mm:ss". A parse
                                // failure gives null, rawDate becomes empty and the selection
                                // stays at index 0.
                                val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                var date: Date?
                                try {
                                    date = sdf.parse(rawDate)
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                    date = null
                                }
                                rawDate = if (date != null) SimpleDateFormat("yyyy-MM-dd").format(date) else ""
                                if (!Strings.isBlank(rawDate)) {
                                    // selectedIndex counts up to the first slot whose date equals
                                    // the booked day, ignoring case. With no match it ends equal
                                    // to the list size, the reset below sets it to 0, and the
                                    // adapter's selectedPosition is left unset.
                                    for (dateSlot in dateSlots) {
                                        if (rawDate.equals(dateSlot.date, ignoreCase = true)) {
                                            dateAdapter.selectedPosition = selectedIndex
                                            break
                                        }
                                        selectedIndex++
                                    }
                                    if (selectedIndex >= dateSlots.size) selectedIndex = 0
                                }
                                fragment.dateRecyclerView.adapter = dateAdapter
                                fragment.notifyTourHelper()
                                dateLayoutManager.scrollToPositionWithOffset(
                                    selectedIndex,
                                    CheckAvailabilityFragment.getCenteredOffset(ResourceHelper.getDimensionPixelOffset(R.dimen.date_scroller_width))
                                ) // the offset centers the child in the RecyclerView
                                // The party slots follow the slot at selectedIndex, which is
                                // always a valid index after the reset above.
                                fragment.medioFragment!!.updatePartySlots(CheckAvailabilityFragment.toDateSelection(dateAdapter.dateSlots[selectedIndex]))
                            }
                        }
                    }
                    // Modify and reserve-again flows show the host's progress indicator before the
                    // preference fetch.
                    if (fragment.isModify || fragment.isReserveAgain) {
                        fragment.activityCommunicator?.showProgress()
                    }
                    // The fetch uses the current booking details, date string and time;
                    // diningPrefs and restaurantData must be non-null here.
                    fragment.diningPrefs!!.fetchDiningPreferences(
                        fragment.bookingDetails,
                        fragment.selectedDateString,
                        fragment.selectedTime,
                        fragment.restaurantData!!.id
                    )
                    // The modify flow then restores the earlier booking choices on top of the
                    // freshly built date list.
                    if (fragment.isModify) fragment.restoreBookingSelection()
                    // Setting this flag makes the next LOADING state clear sections and selections
                    // first.
                    fragment.noContentShown = true
                } else {
                    fragment.dateEmptyText.visibility = View.VISIBLE
                    fragment.dateRecyclerView.visibility = View.GONE
                }
            }
            else -> {
            }
        }
    }

}
