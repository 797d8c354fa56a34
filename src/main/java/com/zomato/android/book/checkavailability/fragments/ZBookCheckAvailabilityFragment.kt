/*
 * Drives the booking availability screen: it loads the booking config, may ask for a special
 * request in a dialog, then requests date slots and reacts to date, party and time picks.
 * onViewInflated registers ZBookObserver and DateSlotsObserver on the view model and starts the
 * DATESLOTS request. fetchData observes bookingConfig and then asks for it by restaurant id. A
 * date pick first tries a per-day JSON copy of the availability response in SharedPrefs and uses
 * the network only when none can be parsed. The Next button tracks the flow: a party pick disables
 * it and a time-slot pick enables it.
 */
package com.zomato.android.book.checkavailability.fragments

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.android.book.checkavailability.fragments.communicator.FragmentCommunicator
import com.zomato.android.book.models.CheckAvailabilityResponse
import com.zomato.android.book.models.ConfigResponse
import com.zomato.android.book.models.Deal
import com.zomato.android.book.models.PartySlot
import com.zomato.android.book.utils.DateFormatUtils
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.ui.android.sectionHeader.ZSectionHeader
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.zdatakit.restaurantModals.DealSlot
import java.util.Date

/**
 * The fragment is its own SlotSelectionListener, so the slot callbacks below update its own state.
 */
open class ZBookCheckAvailabilityFragment : CheckAvailabilityFragment(),
    CheckAvailabilityFragment.SlotSelectionListener {
    /**
     * This is set in onAttach only when the host context implements FragmentCommunicator, and
     * stays null otherwise.
     */
    var communicator: FragmentCommunicator? = null

    /**
     * Row of the special request dialog applied last (-1: none yet); the dialog opens on it.
     */
    @JvmField
    var selectedSpecialRequestIndex = -1

    /**
     * Any chosen time slot completes the selection, so Next is enabled.
     */
    final override fun onTimeSlotSelected(dealSlot: DealSlot) {
        setNextEnabled(true)
    }

    /**
     * A null date is ignored and leaves the previous selection and data in place.
     */
    final override fun onDateSelected(dateSelected: Date?) {
        if (dateSelected != null) {
            // The cache key is "date_" followed by the day in dd/MM/yyyy form, and the same string
            // becomes the selected date.
            selectedDateString = DateFormatUtils.formatDate("dd/MM/yyyy", dateSelected)
            val response: CheckAvailabilityResponse? =
                SharedPrefs.getString("date_" + selectedDateString, "").let {
                    try {
                        return@let if (!TextUtils.isEmpty(it)) ZomatoNetworkHelper.getGson2().fromJson(
                            it, CheckAvailabilityResponse::class.java
                        ) else null
                    } catch (e: java.lang.Exception) {
                        CrashReporter.logException(e)
                    }
                    null
                }
            if (response != null) {
                // A cached response is posted as a success to dateAvailability, so ZBookObserver
                // handles cached and fetched data the same way; postValue delivers it later on the
                // main thread.
                viewModel!!.dateAvailability.postValue(Resource.success(response))
            } else {
                requestAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.DATE)
            }
        }
    }

    /**
     * A new party size clears the time choice, so Next stays disabled until a time slot for that
     * party is picked.
     */
    final override fun onPartySelected(slot: PartySlot) {
        setNextEnabled(false)
        showTimeSlots(slot)
    }

    fun resetSelections() {
        // When content was already shown, the deal, the date string and the sections are cleared
        // and the date row is shown again.
        if (noContentShown) {
            hideAllSections()
            selectedDealId = null
            deal = null
            selectedDateString = ""
            showDateSlots()
        }
        val dealList: ArrayList<Deal>? = bookingData.deals
        if (dealList != null) {
            val size = dealList.size
            val deals: MutableList<Any?> = ArrayList(size)
            for (i in 0 until size) {
                deals.add(bookingData.deals[i].id)
            }
        }
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops receiving updates once the view is
     * destroyed.
     */
    final override fun fetchData() {
        viewModel!!.bookingConfig.observe(
            viewLifecycleOwner,
            object : Observer<Resource<ConfigResponse>?> {
                override fun onChanged(value: Resource<ConfigResponse>?) {
                    if (value != null) {
                        when (value.status) {
                            // Only the loader reacts to LOADING and ERROR; an error shows no retry
                            // here.
                            Resource.Status.LOADING -> setLoaderVisibility(View.VISIBLE)
                            Resource.Status.ERROR -> setLoaderVisibility(View.GONE)
                            Resource.Status.SUCCESS -> {
                                // The config is stored on the fragment before the null check, so a
                                // null result also clears any earlier config.
                                configResponse = value.data
                                if (configResponse == null) return
                                // The user details are saved first; the restaurant notice is shown
                                // only when it is non-empty.
                                saveUserFromResponse(configResponse)
                                if (configResponse!!.restaurantNotice != null && !configResponse!!
                                        .restaurantNotice.isEmpty()
                                ) showReservationNotice(
                                    configResponse!!.restaurantNotice
                                )
                                // When modifying, the country fields and the special-request
                                // dialog are skipped.
                                if (!isModify) {
                                    countryCode = configResponse!!.phoneIsoCode
                                    // A missing phone country id becomes 0.
                                    countryId = configResponse?.phoneCountryId ?: 0
                                    countryFlag = configResponse!!.countryFlagUrl
                                    // Only the first request parameter is used, and the dialog
                                    // needs a non-null entry with at least one option and a
                                    // non-empty label; otherwise the handler returns without a
                                    // dialog.
                                    if (configResponse!!.reqParams == null || configResponse!!.reqParams!!
                                            .isEmpty() || configResponse!!.reqParams!![0] == null
                                    ) return
                                    val specialRequests: ConfigResponse.RequestParam? =
                                        configResponse!!.reqParams!![0]
                                    if (specialRequests!!.options == null || specialRequests.options!!
                                            .isEmpty() || specialRequests.label.isNullOrEmpty()
                                    ) return
                                    // The loader and the scroll content are hidden while the
                                    // dialog is on screen.
                                    setLoaderVisibility(View.GONE)
                                    scrollView.visibility = View.GONE
                                    if (context != null) {
                                        // dialog with one radio row per special request option
                                        val dialog = Dialog(context!!)
                                        // The dialog has no title, fills the width and cannot be
                                        // cancelled, so only the OK and Cancel views close it.
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                        dialog.setContentView(R.layout.dialog_special_booking_type)
                                        dialog.window!!.setLayout(
                                            WindowManager.LayoutParams.MATCH_PARENT,
                                            WindowManager.LayoutParams.WRAP_CONTENT
                                        )
                                        dialog.setCancelable(false)
                                        val header =
                                            dialog.findViewById<ZSectionHeader>(R.id.tv_header)
                                        header.setZSectionHeaderTitleText(specialRequests.label)
                                        val container =
                                            dialog.findViewById<LinearLayout>(R.id.layout_choices)
                                        val choices: List<ConfigResponse.RequestParam.Option> =
                                            specialRequests.options!!
                                        // The radio tint is gray when unchecked and the app green
                                        // when checked.
                                        val myColorStateList = ColorStateList(
                                            arrayOf(
                                                intArrayOf(-android.R.attr.state_checked),
                                                intArrayOf(android.R.attr.state_checked)
                                            ), intArrayOf(
                                                Color.GRAY,
                                                resources.getColor(R.color.color_green)
                                            )
                                        )
                                        // These one-element arrays are passed to every row
                                        // listener and to the OK listener, so values written by
                                        // one are read by the others.
                                        val angry = booleanArrayOf(false)
                                        val unusedIndex = intArrayOf(-1)
                                        var i = 0
                                        while (i < choices.size) {
                                            val choiceLayout =
                                                LinearLayout(context)
                                            choiceLayout.layoutParams =
                                                LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                                )
                                            choiceLayout.setPadding(
                                                resources.getDimensionPixelOffset(R.dimen.padding_medium),
                                                resources.getDimensionPixelOffset(R.dimen.padding_very_small),
                                                resources.getDimensionPixelOffset(R.dimen.padding_medium),
                                                resources.getDimensionPixelOffset(R.dimen.padding_very_small)
                                            )
                                            val choiceButton =
                                                AppCompatRadioButton(context)
                                            choiceButton.supportButtonTintList = myColorStateList
                                            // The radio cannot be clicked or focused by itself, so
                                            // a tap anywhere on the row goes to the row's
                                            // OptionSelectListener.
                                            choiceButton.isClickable = false
                                            choiceButton.isFocusable = false
                                            choiceButton.isFocusableInTouchMode = false
                                            choiceLayout.addView(choiceButton)
                                            // Body text: size 300, weight 400 (type 13).
                                            val choiceText = ZTextView(requireContext())
                                            // Text view type 13 is the body style described in the
                                            // comment above.
                                            choiceText.setTextViewType(13)
                                            choiceText.layoutParams =
                                                LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                                )
                                            choiceText.text = choices[i].label
                                            choiceLayout.addView(choiceText)
                                            container.addView(choiceLayout)
                                            // A separator follows every row except the last. With
                                            // 3 choices the children are row0, sep, row1, sep,
                                            // row2, so row 2 is child 4.
                                            if (i != choices.size - 1) {
                                                container.addView(
                                                    // A plain horizontal line; ZSeparator takes
                                                    // its indent only from XML attributes.
                                                    ZSeparator(requireContext())
                                                )
                                            }
                                            choiceLayout.setOnClickListener(
                                                OptionSelectListener(this@ZBookCheckAvailabilityFragment, choices, container, choiceButton, specialRequests, i, angry, unusedIndex)
                                            )
                                            i++
                                        }
                                        // choice rows and separators alternate, so row n is child 2n
                                        if (selectedSpecialRequestIndex != -1) container.getChildAt(
                                            selectedSpecialRequestIndex shl 1
                                        ).performClick() else container.getChildAt(0).performClick()
                                        // Before this, the last applied row (or row 0 when none is
                                        // set) was clicked in code so the dialog opens with one
                                        // choice checked. OK gets the dialog and the shared
                                        // arrays, while Cancel gets only the dialog.
                                        dialog.findViewById<ZTextView>(R.id.tv_ok)
                                            .setOnClickListener(
                                                DismissAndApplyClickListener(this@ZBookCheckAvailabilityFragment, unusedIndex, dialog, angry)
                                            )
                                        dialog.findViewById<ZTextView>(R.id.tv_cancel)
                                            .setOnClickListener(
                                                DismissClickListener(this@ZBookCheckAvailabilityFragment, dialog)
                                            )
                                        dialog.show()
                                        // Returning here leaves the loader and the content hidden
                                        // while the dialog is open.
                                        return
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    } else {
                        // A null Resource shows the no-content state instead of the loader or a
                        // dialog.
                        showNoContent()
                    }
                }
            })
        // The request starts after the observer is registered and is keyed by the restaurant id;
        // restaurantData must be non-null.
        viewModel!!.getBookingConfig(restaurantData!!.id.toString())
    }

    /**
     * The keyboard is hidden and false is returned, so the back press is not consumed here.
     */
    final override fun handleBackPress(): Boolean {
        KeyboardPaddingHelper.hideKeyboardForActivity(activity)
        return false
    }

    /**
     * Users with personal details outside the table-finder flow go straight to booking progress;
     * all others go to the details step.
     */
    final override fun onReadyForBooking() {
        if (!isTableFinderFlow && hasPersonalDetails) showBookingProgress() else proceedToAddDetails(
            true
        )
    }

    final override fun onProgressComplete() {
        // The "modify" argument picks modifying an existing booking or reserving a new table;
        // arguments must be present or !! throws.
        if (arguments!!.getBoolean("modify")) modifyBooking() else reserveTable()
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // This screen always turns on the occasion option.
        hasOccasion = true
        if (context is FragmentCommunicator) {
            // A host that does not implement FragmentCommunicator leaves communicator null, so
            // callers must allow for null.
            communicator = context
        }
    }

    final override fun onViewInflated(view: View, arguments: Bundle?) {
        super.onViewInflated(view, arguments)
        parentFragment = this
        // Both observers are registered before the DATESLOTS request, so its result reaches them;
        // viewLifecycleOwner drops them with the view.
        viewModel!!.dateAvailability.observe(viewLifecycleOwner, ZBookObserver(this))
        viewModel!!.dateSlotsAvailability.observe(viewLifecycleOwner, DateSlotsObserver(this))
        requestAvailability(CheckAvailabilityFragment.CheckAvailabilityCallType.DATESLOTS)
    }
}
