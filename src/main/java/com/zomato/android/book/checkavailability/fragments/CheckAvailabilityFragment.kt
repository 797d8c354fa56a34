/*
 * Base screen for picking a date, party size and time slot for a table booking, then sending a new
 * booking, modifying an existing one, or moving to the add-details flow. Subclasses implement
 * fetchData, onReadyForBooking and onProgressComplete. fetchData runs from onViewInflated when the
 * device is online. The show*Slots methods bind each RecyclerView and install listeners that write
 * selectedParty, selectedTime and displayTime, then notify parentFragment as a
 * SlotSelectionListener. User details come from SharedPrefs, or from the booking's own diner
 * details when modifying, and they decide the Next button label and whether phone verification is
 * needed. Requests go through BookingViewModel, while the BookingData singleton and the static
 * BookingBaseActivity.bookingFormData carry state shared with other screens; view fields are
 * lateinit and bound in onViewInflated, so any method touching them must run after it.
 */
package com.zomato.android.book.checkavailability.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.gson.Gson
import com.library.zomato.jumbo2.JumboLogger
import com.zomato.android.book.activities.AddBookingDetails
import com.zomato.android.book.activities.BookingBaseActivity
import com.zomato.android.book.adapters.DateAdapter
import com.zomato.android.book.adapters.PartySlotAdapter
import com.zomato.android.book.adapters.TimeSlotAdapter2
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity
import com.zomato.android.book.checkavailability.diningpref.DiningPrefActivity
import com.zomato.android.book.checkavailability.fragments.communicator.ActionBarCommunicator
import com.zomato.android.book.checkavailability.fragments.communicator.BaseCheckAvailabilityCommunicator
import com.zomato.android.book.data.BookingData
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.android.book.models.BookingDetails
import com.zomato.android.book.models.BookingFormData
import com.zomato.android.book.models.CheckAvailabilityRequest
import com.zomato.android.book.models.Conditions
import com.zomato.android.book.models.ConfigResponse
import com.zomato.android.book.models.CreationStamp
import com.zomato.android.book.models.DateSlot
import com.zomato.android.book.models.Deal
import com.zomato.android.book.models.DiningPreference
import com.zomato.android.book.models.Mapping
import com.zomato.android.book.models.ModifyBookingRequest
import com.zomato.android.book.models.PartySlot
import com.zomato.android.book.models.SlotSession
import com.zomato.android.book.nitro.verification.NitroBookVerificationActivity
import com.zomato.android.book.tour.TourListener
import com.zomato.android.book.utils.BookingAnalytics
import com.zomato.android.book.utils.BookingPrefs
import com.zomato.android.book.utils.BookingTextUtils
import com.zomato.android.book.utils.DateFormatUtils
import com.zomato.android.book.viewmodels.BookingViewModel
import com.zomato.android.book.viewmodels.BookingViewModelFactory
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionRequest
import com.zomato.commons.common.CommonApp
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.Strings
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.buttonsNew.ZCheckLabel
import com.zomato.ui.android.collectionViews.ZBottomSheetHouse
import com.zomato.ui.android.nitro.editText.ZEditTextFinal
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.android.nitro.userdetails.UserDetailsRvData
import com.zomato.ui.android.nitro.userdetails.UserDetailsViews
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.android.utils.zcaller.PhoneCallHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.interfaces.ClickListener
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.getTextColorSecondary
import com.zomato.ui.lib.utils.ItemCounter
import com.zomato.ui.lib.utils.LifecycleProvider
import com.zomato.ui.lib.utils.ProgressAnimation
import com.zomato.zdatakit.interfaces.ValueConsumer
import com.zomato.zdatakit.restaurantModals.DealSlot
import com.zomato.zdatakit.utils.AppIntentUtils
import java.sql.Timestamp
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

public abstract class CheckAvailabilityFragment : LazyStubFragment(), BackPressHandler {

    /**
     * The fragment stored in parentFragment must implement this, because the party and time
     * listeners cast parentFragment to it before calling.
     */
    interface SlotSelectionListener {
        fun onTimeSlotSelected(slot: DealSlot)

        fun onDateSelected(date: Date?)

        fun onPartySelected(slot: PartySlot)
    }

    /**
     * When none is set before attach, onAttach uses the host's BaseCheckAvailabilityCommunicator
     * as this callback.
     */
    fun interface FragmentCallback {
        fun onRefresh()
    }
    /**
     * Decides which fields requestAvailability copies: DATE adds only the date, PARTY adds guest
     * count and date, SESSION also adds the session name, TIME and TIMESLOTS also add the selected
     * time, and DATESLOTS adds none of these.
     */
    enum class CheckAvailabilityCallType {
        DATE, DATESLOTS, PARTY, TIME, SESSION, TIMESLOTS
    }

    var extraInfo: String? = ""
    var extraDetail: String? = ""
    @JvmField
    var bookingData: BookingData = BookingData.getInstance()
    @JvmField
    var  callbackListener: FragmentCallback? = null
    @JvmField
    var activityCommunicator: BaseCheckAvailabilityCommunicator? = null
    @JvmField
    var toolbarCommunicator: ActionBarCommunicator? = null
    var requestLayout: LinearLayout? = null
    var requestEditText: ZEditTextFinal? = null
    var previousSearchId: String? = ""
    @JvmField
    var hasPersonalDetails = false
    /**
     * Set by loadUserDetails; when true, proceedToAddDetails(true) opens phone verification
     * instead of the details screen.
     */
    var needsPhoneVerification = false
    var isLoaded = false
    var userName: String? = null
    var userPhone: String? = null
    var userEmail: String? = null
    var userPhoneVerified = false
    @JvmField
    var countryCode: String? = null
    @JvmField
    var countryId = 0
    @JvmField
    var countryFlag: String? = ""
    /**
     * Controls whether the occasion rows are shown and read; when it is false, readOccasionChecks
     * zeroes all three occasion flags.
     */
    var hasOccasion = false
    var availableDeal: String? = ""
    @JvmField
    var bookingDetails: BookingDetails? = null
    @JvmField
    var partySlots: ArrayList<PartySlot>? = null
    /**
     * Party size of the picked guest slot, -1 until one is chosen; it is sent as a string, so an
     * unpicked size goes out as "-1".
     */
    @JvmField
    var selectedParty = -1
    /**
     * Null means no deal filter: the initial scrolls then target the first open slot (status 1)
     * instead of the first slot whose dealKeys contain this id.
     */
    @JvmField
    var selectedDealId: String? = null
    @JvmField
    var selectedDateString: String? = ""
    /**
     * Time of the picked slot; the time listener parses it with the HH:mm:ss pattern, and
     * showTimeSlots uses it to find the selected slot again when rebinding.
     */
    @JvmField
    var selectedTime: String? = ""
    /** A copy of selectedTime that the time-slot listener keeps; nothing reads it. */
    @JvmField
    var unusedText: String? = null
    /**
     * The picked slot's displayTime, passed to AddBookingDetails as display_time.
     */
    @JvmField
    var displayTime: String? = ""
    @JvmField
    var selectedDate: Date? = null
    @JvmField
    var configResponse: ConfigResponse? = null
    var mapping: Mapping? = null
    var conditions: ArrayList<Conditions>? = null
    var dimmiNote: String? = ""
    var deal: Deal? = null
    var selectedPosition = -1
    @JvmField
    var slotSession: SlotSession? = null
    /**
     * Occasion flags held as 0 or 1, the form the booking and modify requests carry;
     * readOccasionChecks refreshes them from the checkboxes.
     */
    var birthdayOccasion = 0
    var anniversaryOccasion = 0
    var firstTimeOccasion = 0
    @JvmField
    var isModify = false
    var notes: String? = null
    @JvmField
    var isReserveAgain = false
    @JvmField
    var isTableFinderFlow = false
    lateinit var scrollView: NestedScrollView

    lateinit var dateRecyclerView: RecyclerView
    lateinit var guestRecyclerView: RecyclerView
    lateinit var timeRecyclerView: RecyclerView
    lateinit var dateHeaderText: NitroTextView
    lateinit var guestHeaderText: NitroTextView
    lateinit var timeHeaderText: NitroTextView
    lateinit var dateEmptyText: NitroTextView
    lateinit var guestEmptyText: NitroTextView
    @JvmField
    var timeEmptyText: NitroTextView? = null
    lateinit var loaderLayout: RelativeLayout
    lateinit var nextButton: ZUKButton
    lateinit var commText: ZTextView
    lateinit var commLayout: LinearLayout
    lateinit var commsSwitch: ZSwitch
    @JvmField
    var restaurantData: BookingItemModelData? = null
    @JvmField
    var parentFragment: CheckAvailabilityFragment? = null
    var medioFragment: MedioCheckAvailabilityFragment? = null
    var noContentShown = false
    @JvmField
    var arguments: Bundle? = null
    /**
     * Page name sent with analytics events; onCreate replaces it with the modify-flow name.
     */
    var analyticsPage: String? = CheckAvailabilityActivity.screenName
    /**
     * View for holding the current fragment
     */
    lateinit var rootView: View

    //Callbacks from adapters when particular slot/item is selected/checked
    var dateListener: ValueConsumer? = null
    @JvmField
    var partyListener: ValueConsumer? = null
    @JvmField
    var timeListener: ValueConsumer? = null
    @JvmField
    var diningPrefs: DiningPreferenceRepository? = null
    /**
     * Sent with SESSION, TIME and TIMESLOTS availability requests and with new bookings; a null
     * value is left out of availability requests.
     */
    var sessionName: String? = ""
    @JvmField
    var viewModel: BookingViewModel? = null
    /**
     * Taken from a LifecycleProvider host; when it is present and there is no toolbar
     * communicator, it drives ButtonVisibilityObserver, and otherwise updateBottomMargin runs
     * instead.
     */
    var loadingState: LiveData<Boolean>? = null
    /**
     * Created at the end of onCreate and handed to TimeSlotAdapter2 as its listener.
     */
    lateinit var presenter: AdapterListener

    /**
     * Each communicator is taken from the host context only if the context implements that
     * interface; a callbackListener set before attach is kept, and otherwise the activity
     * communicator is cast to FragmentCallback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseCheckAvailabilityCommunicator) {
            activityCommunicator = context
        }

        if (context is ActionBarCommunicator) {
            toolbarCommunicator = context
        }

        if (callbackListener == null && activityCommunicator != null) {
            callbackListener = activityCommunicator as FragmentCallback?
        }

        if (context is LifecycleProvider) {
            loadingState = (context as LifecycleProvider).getLifecycleOwner()
        }
    }

    /**
     * Final, so every subclass shares this layout and the view ids bound in onViewInflated.
     */
    final override fun getLayoutResourceId(): Int {
        return R.layout.fragment_check_availability
    }

    /**
     * Runs before onViewInflated, so viewModel, diningPrefs, restaurantData and the modify state
     * are ready when the views bind.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, BookingViewModelFactory())[BookingViewModel::class.java]
        BookingPrefs.clearSavedDates()
        val repositoryCallback = EmptyRepositoryCallback(this)
        diningPrefs = DiningPreferenceRepository(repositoryCallback)
        arguments = getArguments()
        if (arguments != null) {
            if (arguments!!.containsKey("previous_search_id"))
                previousSearchId = arguments!!.getString("previous_search_id")
            // The res argument is read only when present, but later code dereferences
            // restaurantData, so callers need to pass it.
            if (arguments!!.getSerializable("res") != null) {
                restaurantData =
                    arguments!!.getSerializable("res") as BookingItemModelData
            }
            isModify = arguments!!.getBoolean("modify")
            isReserveAgain = arguments!!.getBoolean("reserve_again")
            isTableFinderFlow = arguments!!.getBoolean("table_finder_flow")
            // Modify mode writes the activity's static screenName, which changes it process-wide,
            // and loads the booking whose mapping and notes prefill the form.
            if (isModify) {
                CheckAvailabilityActivity.screenName = "Modify Booking V2- First View"
                analyticsPage = "Modify Booking V2- First View"
                bookingDetails = this.arguments!!.getSerializable("booking_details") as BookingDetails?
                if (bookingDetails != null && bookingDetails!!.mapping != null && bookingDetails!!.mapping.name != null) {
                    mapping = bookingDetails!!.mapping
                }
                if (bookingDetails != null && !TextUtils.isEmpty(bookingDetails!!.notes)) {
                    notes = bookingDetails!!.notes
                    birthdayOccasion = bookingDetails!!.isBirthday
                    anniversaryOccasion = bookingDetails!!.isAnniversary
                    firstTimeOccasion = bookingDetails!!.isFirsttime
                }
            }
        }
        presenter = AdapterListener(this)
    }

    /**
     * Order matters here: the views are bound first because loadUserDetails, showDiningPreferences
     * and the header block below all use them.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        rootView = view
        val toolbar: Toolbar = rootView.findViewById(R.id.check_availability_toolbar)
        // Without a toolbar communicator the fragment hides its own toolbar; with one, the host
        // sets it up with the modify or reserve title.
        if (toolbarCommunicator != null) {
            if (isModify)
                toolbarCommunicator?.setupToolbar(
                    view.findViewById(R.id.check_availability_toolbar),
                    ResourceHelper.getString(R.string.modify_booking),
                    false
                )
            else
                toolbarCommunicator?.setupToolbar(
                    view.findViewById(R.id.check_availability_toolbar),
                    ResourceHelper.getString(R.string.reserve),
                    false
                )
        } else
            toolbar.visibility = View.GONE
        scrollView = rootView.findViewById(R.id.scroll_view)
        dateRecyclerView = rootView.findViewById(R.id.rv_dates)
        guestRecyclerView = rootView.findViewById(R.id.rv_guests)
        timeRecyclerView = rootView.findViewById(R.id.rv_timeslots)
        dateHeaderText = rootView.findViewById(R.id.tv_date_header)
        guestHeaderText = rootView.findViewById(R.id.tv_guest_header)
        timeHeaderText = rootView.findViewById(R.id.tv_time_header)
        dateEmptyText = rootView.findViewById(R.id.tv_date_empty)
        guestEmptyText = rootView.findViewById(R.id.tv_guest_empty)
        timeEmptyText = rootView.findViewById(R.id.tv_time_empty)
        // Tapping the no-slots text runs SessionCallback; showTimeEmpty makes the text clickable
        // only when it shows a phone number.
        timeEmptyText?.setOnClickListener(SessionCallback(this))
        loaderLayout = rootView.findViewById(R.id.layout_loader)
        nextButton = rootView.findViewById(R.id.button_next)
        commText = rootView.findViewById(R.id.comm_text)
        commLayout = rootView.findViewById(R.id.comm_layout)
        commsSwitch = rootView.findViewById(R.id.comms_switch)
        bookingData = BookingData.getInstance()
        requestLayout = rootView.findViewById(R.id.request_and_personal_details_layout)
        requestEditText = rootView.findViewById(R.id.request_et)
        // Next stays disabled until the time listener in showTimeSlots enables it after a slot is
        // picked.
        setNextEnabled(false)
        // Results of addBooking arrive through this observer; binding it to viewLifecycleOwner
        // removes it when the view is destroyed.
        viewModel!!.addBookingResult.observe(viewLifecycleOwner, BookingResponseObserver(this))
        // The button's visibility or margin is adjusted here only when no toolbar communicator is
        // attached.
        if (toolbarCommunicator == null) {
            if (loadingState != null) {
                val buttonVisibilityObserver = ButtonVisibilityObserver(this)
                loadingState!!.observe(viewLifecycleOwner, buttonVisibilityObserver)
            } else {
                updateBottomMargin()
            }
        }

        // Runs before the data fetch so the Next label and the personal-details block exist;
        // passing false lets modify mode prefer the booking's own diner details.
        loadUserDetails(false)
        // When offline at start, the no-content view is shown, and its refresh retries fetchData
        // once a connection exists.
        if (NetworkUtils.isNetworkConnected()) {
            fetchData()
        } else {
            showNoContent()
        }

        val restaurantInfoBlock = rootView.findViewById<View>(R.id.res_header_layout)
        val restaurantName = restaurantInfoBlock.findViewById<ZTextView>(R.id.restaurantName)
        val restaurantLocality = restaurantInfoBlock.findViewById<ZTextView>(R.id.restaurantLocality)
        val cuisineTypes = restaurantInfoBlock.findViewById<ZTextView>(R.id.restaurantCuisine)
        val ratingSnippet = restaurantInfoBlock.findViewById<RatingSnippetItem>(R.id.ratingSnippetItem)
        // The header is hidden only when all four restaurant fields are null; otherwise each
        // field's view is shown or hidden by its own null check.
        if(restaurantData!!.name == null && restaurantData!!.localityVerbose == null && restaurantData!!.cuisineType == null && restaurantData!!.diningRating == null)restaurantInfoBlock.visibility= View.GONE
        else {
            restaurantInfoBlock.visibility=View.VISIBLE
            if(restaurantData!!.name != null) {
                restaurantName.visibility = View.VISIBLE
                restaurantName.text = restaurantData!!.name
            }
            else restaurantName.visibility=View.GONE
            if(restaurantData!!.localityVerbose != null) {
                restaurantLocality.visibility = View.VISIBLE
                restaurantLocality.text = restaurantData!!.localityVerbose
            }
            else restaurantLocality.visibility=View.GONE
            if(restaurantData!!.cuisineType != null) {
                cuisineTypes.visibility = View.VISIBLE
                cuisineTypes.text = restaurantData!!.cuisineType
            }
            else cuisineTypes.visibility=View.GONE
            if(restaurantData!!.diningRating != null) {
                ratingSnippet.visibility = View.VISIBLE
                restaurantInfoBlock.findViewById<RatingSnippetItem>(R.id.ratingSnippetItem)
                    .bindRatingData(null, restaurantData!!.diningRating!!)
            }
            else ratingSnippet.visibility = View.GONE
        }
    }

    /**
     * Only request code 6 is handled: a grant dials the restaurant, and a denial that names a
     * permission shows the permission dialog.
     */
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 6) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhoneIfAllowed(restaurantData)
            } else {
                if (permissions.isNotEmpty()) {
                    PermissionDialogHelper.showPermissionDialogForFragment(
                        PermissionRequest(
                            permissions[0],
                            activity
                        ), this, requestCode, true, null
                    )
                }
            }
        }
    }


    abstract fun onReadyForBooking()

    //Dials the first phone number of the restaurant, if there is one
    fun callPhoneIfAllowed(res: BookingItemModelData?) {
        var phone: String? = null
        // Only the first entry is tried; a null list, an empty list or an empty first number means
        // no call is placed.
        if (res?.phoneList != null && res.phoneList!!.size > 0 && !TextUtils.isEmpty(res.phoneList!![0] as CharSequence?)) {
            phone = res.phoneList!![0]
        }
        if (phone != null) {
            PhoneCallHelper(this, phone, res!!.id).dialPhone()
        }
    }

    /**
     * Fetches user details from shared preferences like name, phone number etc
     * If custom details are saved for a modified booking, shared preferences are overridden
     */
    fun loadUserDetails(updated: Boolean) {
        userName = SharedPrefs.getString("book_user_name", "")
        userPhone = SharedPrefs.getString("book_user_phone", "")
        userEmail = SharedPrefs.getString("book_user_email", "")
        userPhoneVerified = SharedPrefs.getBoolean("book_user_phone_verified", false)
        // updated=true, used after the add-details and verification results, skips this block so
        // freshly saved prefs win over the booking's original details.
        if (isModify && !updated) {
            //Prioritizing saved booking details over locally saved details
            val details = bookingDetails!!
            // The name is rebuilt as first and last name joined by one space; booking requests
            // later split it back with BookingTextUtils.
            userName = String.format("%s %s", details.dinerFirstName, details.dinerLastName)
            userEmail = details.dinerEmail
            details.dinerPhone.also {
                if (userPhone != it) {
                    userPhone = it
                    //A phone number that differs from the saved one is not verified
                    if (userPhoneVerified) {
                        SharedPrefs.putBoolean("book_user_phone_verified", false)
                        userPhoneVerified = false
                    }
                }
            }
            // Country code and id come from the booking only in this branch; otherwise they keep
            // whatever onActivityResult last loaded.
            countryCode = details.dinerCountryCodeNumeric
            countryId = details.dinerCountryIdNumeric
        }

        // Values are trimmed before the emptiness checks, so a whitespace-only value counts as
        // missing.
        userName = userName!!.trim()
        userPhone = userPhone!!.trim()
        userEmail = userEmail!!.trim()

        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(
                userEmail
            ) && userPhoneVerified
        ) {
            //Diner has all details and a verified phone number
            hasPersonalDetails = true
            needsPhoneVerification = false
        } else {
            hasPersonalDetails = false
            // Verification is needed only when name and email exist but the phone is empty or
            // unverified. For example, name and email set with an empty phone gives true, a set
            // but unverified phone gives true, and a missing name gives false.
            needsPhoneVerification =
                !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userEmail) && (TextUtils.isEmpty(
                    userPhone
                ) || !userPhoneVerified)
        }
        // The details block shows whenever name and email exist, even with an empty phone, in
        // which case the subtitle reads "name, ".
        val personalDetailsLayout: View = rootView.findViewById(R.id.personal_details_layout)
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userEmail)) {
            personalDetailsLayout.visibility = View.VISIBLE
            val detailsData = UserDetailsRvData(
                ResourceHelper.getString(R.string.book_personal_details),
                "$userName, $userPhone",
                userEmail,
                false
            )
            UserDetailsViews(personalDetailsLayout, DisableClickListener(this))
                .bind(detailsData)
        } else {
            personalDetailsLayout.visibility = View.GONE
        }

        // Label choice: the table-finder flow shows plain Next; any missing detail shows Next with
        // an add-details subtext; complete details use the config's headings, or confirm_booking
        // while configResponse is still null.
        if(isTableFinderFlow){
            nextButton.setButtonPrimaryText(ResourceHelper.getString(R.string.book_next))
        } else if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPhone) || TextUtils.isEmpty(
                userEmail
            )
        ) {
            nextButton.setButtonPrimaryText(ResourceHelper.getString(R.string.book_next))
            nextButton.setButtonSubText(ResourceHelper.getString(R.string.book_add_personal_details))
        }else{
            if(configResponse!=null) {
                nextButton.setButtonPrimaryText(configResponse!!.bookButtonHeading )
                nextButton.setButtonSubText(configResponse!!.bookButtonSubheading )
            }else
                nextButton.setButtonPrimaryText(ResourceHelper.getString(R.string.confirm_booking))
        }
        // A new ApplyClickListener replaces the previous one on every call.
        nextButton.setOnClickListener(ApplyClickListener(this))

        // The communication toggle appears only when the config has the snippet, its toggle data
        // and a title; reserveTable and modifyBooking later send its state keyed by the toggle id.
        if(configResponse?.bookingToggleSnippet != null  && configResponse!!.bookingToggleSnippet.toggleButtonData != null && configResponse!!.bookingToggleSnippet.title != null) {
            commLayout.visibility = View.VISIBLE
            commsSwitch.isChecked = configResponse!!.bookingToggleSnippet.toggleButtonData!!.isSelected
            commsSwitch.setControlColor(resources.getColor(R.color.sushi_green_500))
            commText.text = configResponse!!.bookingToggleSnippet.title!!.text
        }else
            commLayout.visibility = View.GONE

        // Occasion rows follow hasOccasion; the checkboxes are restored from the 0/1 flags, which
        // modify mode may have prefilled.
        val occasionVisibility = if (hasOccasion) View.VISIBLE else View.GONE
        rootView.findViewById<View>(R.id.spl_occasion_header).visibility = occasionVisibility
        rootView.findViewById<View>(R.id.spl_occasion_options).visibility = occasionVisibility
        val birthdayLabel: ZCheckLabel<*> = rootView.findViewById(R.id.spl_occasion_birthday)
        val anniversaryLabel: ZCheckLabel<*> = rootView.findViewById(R.id.spl_occasion_anniversary)
        val firstTimeLabel: ZCheckLabel<*> = rootView.findViewById(R.id.spl_occasion_first_time)
        birthdayLabel.setChecked(birthdayOccasion == 1)
        anniversaryLabel.setChecked(anniversaryOccasion == 1)
        firstTimeLabel.setChecked(firstTimeOccasion == 1)

        // For example, a null config or isAdditionalRequestRequired=true shows the request header
        // and box, a config with false hides them, and the table-finder flow hides the whole
        // block.
        if (isTableFinderFlow) {
            requestLayout!!.visibility = View.GONE
        } else {
            requestLayout!!.visibility = View.VISIBLE
            val requestAndSpecialOccasionVisibility =
                if ((configResponse != null && configResponse!!.isAdditionalRequestRequired) || configResponse == null
                ) View.VISIBLE else View.GONE
            rootView.findViewById<View>(R.id.request_header).visibility =
                requestAndSpecialOccasionVisibility
            requestEditText!!.visibility = requestAndSpecialOccasionVisibility
            if (!TextUtils.isEmpty(notes)) {
                requestEditText!!.setText(notes)
            }
        }
        // Each reload also redraws the dining preferences and hides the dummy view.
        showDiningPreferences()
        setDummyVisibility(false)
    }

    /**
     * Sends a new booking built from the current selections; the result is delivered to the
     * addBookingResult observer registered in onViewInflated.
     */
    fun reserveTable() {
        // Refreshes the occasion flags from the checkboxes before they are copied into the form.
        readOccasionChecks()
        val commType = HashMap<String, Boolean>()
        // The map gets one entry, the switch state keyed by the toggle's id, only when the config
        // defines a toggle; otherwise it is sent empty.
        if(configResponse?.bookingToggleSnippet != null && configResponse!!.bookingToggleSnippet.toggleButtonData != null){
            commType[configResponse!!.bookingToggleSnippet.toggleButtonData!!.id.orEmpty()]= commsSwitch.isChecked
        }
        val firstName = BookingTextUtils.removeLastWord(userName)
        val lastName = BookingTextUtils.getLastWord(userName)
        val notes = requestEditText!!.text.trim()
        // The shared static form is reused when it already exists; only a newly created one gets
        // country and deal here, so an existing form keeps its own values.
        var bookingFormData: BookingFormData? = BookingBaseActivity.bookingFormData
        if (bookingFormData == null) {
            bookingFormData = BookingFormData()
            bookingFormData!!.countryCode = countryCode
            bookingFormData!!.countryId = countryId
            bookingFormData!!.dealId = selectedDealId
        }
        bookingFormData!!.phone = userPhone
        bookingFormData!!.firstName = firstName
        bookingFormData!!.lastName = lastName
        bookingFormData!!.email = userEmail.orEmpty()
        bookingFormData!!.date = selectedDateString
        bookingFormData!!.time = selectedTime
        bookingFormData!!.resId = restaurantData!!.id.toString()
        bookingFormData!!.partySize = selectedParty.toString()
        bookingFormData!!.notes = notes.toString()
        bookingFormData!!.sessionName = sessionName
        // medioSupport is true only when isMedioSupport is exactly true; null counts as false.
        bookingFormData!!.medioSupport = restaurantData!!.isMedioSupport == true
        bookingFormData!!.diningOptionIds = diningPrefs!!.selectedOptionIds
        bookingFormData!!.isBirthday = birthdayOccasion
        bookingFormData!!.isAnniversary = anniversaryOccasion
        bookingFormData!!.isFirstTime = firstTimeOccasion
        bookingFormData!!.previousSearchId  = previousSearchId
        bookingFormData!!.commPreferences  = commType
        if (mapping != null) {
            bookingFormData!!.mappingName = mapping!!.name
            bookingFormData!!.mappingValue = mapping!!.optionValue
        }
        viewModel!!.addBooking(bookingFormData!!)
        BookingAnalytics.trackTableAction(restaurantData, "reserveTable", analyticsPage)
    }

    //Opens phone verification when needed, else the add booking details screen
    fun proceedToAddDetails(addDetails: Boolean) {
        // Occasion flags are read before either branch, so they are current even when verification
        // opens instead.
        readOccasionChecks()
        // addDetails=false skips verification and goes straight to the details screen; a null
        // context also skips it and then stops below.
        if (needsPhoneVerification && addDetails && context != null) {
            //Phone number missing or not verified yet
            val intent = Intent(context, NitroBookVerificationActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("PhoneVerificationFragment", true)
            bundle.putSerializable("res", restaurantData)
            bundle.putString("phone_number", userPhone)
            bundle.putBoolean("display_phone_no", true)
            bundle.putString("user_name", userName)
            // A null or non-numeric code is logged, and the country_isd_code key is left out of
            // the bundle.
            try {
                bundle.putInt("country_isd_code", countryCode!!.toInt())
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
            bundle.putInt("country_id", countryId)
            intent.putExtras(bundle)
            // The result returns to onActivityResult with code 300, which reloads details only
            // when verification completed.
            startActivityForResult(intent, 300)
            return
        }
        var bookingFormData: BookingFormData? = BookingBaseActivity.bookingFormData
        if (bookingFormData == null) {
            bookingFormData = BookingFormData()
            bookingFormData!!.countryCode = countryCode
            bookingFormData!!.countryId = countryId
            bookingFormData!!.dealId = selectedDealId
        }
        bookingFormData!!.resId = restaurantData!!.id.toString()
        bookingFormData!!.partySize = selectedParty.toString()
        bookingFormData!!.date = selectedDateString
        bookingFormData!!.time = selectedTime
        bookingFormData!!.sessionName = sessionName
        // dealId is overwritten with selectedDealId even on a reused shared form.
        bookingFormData!!.dealId = selectedDealId
        // Without a context the method stops here: the form fields are updated, but a newly built
        // form is not stored in BookingBaseActivity and no screen opens.
        if (context == null) return
        val intent = Intent(context, AddBookingDetails::class.java)
        intent.putExtra("res", restaurantData)
        intent.putExtra("display_time", displayTime)
        if (configResponse != null) {
            intent.putExtra("isPhoneVerificationRequired", configResponse!!.isPhoneVerificationRequired as java.io.Serializable?)
            intent.putExtra("booking_sources", configResponse!!.sourcesList)
        }
        intent.putExtra("available_deal", availableDeal)
        intent.putExtra("mapping", mapping)
        if (conditions != null) {
            intent.putExtra("conditions", conditions)
        }
        if (!dimmiNote.isNullOrEmpty()) {
            intent.putExtra("note_dimmi", dimmiNote)
        }
        // Request params of the shared BookingData deal slot travel as a JSON string under
        // req_params.
        val dealSlot: DealSlot? = bookingData!!.dealSlot
        if (dealSlot != null && dealSlot.reqParams != null) {
            val paramStr = Gson().toJson(dealSlot.reqParams)
            intent.putExtra("req_params", paramStr)
        }
        // This reads the argument rather than isModify; diner and booking fields are copied from
        // bookingDetails only when no shared form existed beforehand.
        if (arguments!!.getBoolean("modify")) {
            intent.putExtra("source", "modify")
            intent.putExtra("booking_details", bookingDetails)
            if (BookingBaseActivity.bookingFormData == null) {
                bookingFormData!!.firstName = bookingDetails!!.dinerFirstName
                bookingFormData!!.lastName = bookingDetails!!.dinerLastName
                bookingFormData!!.email = bookingDetails!!.dinerEmail
                bookingFormData!!.phone = bookingDetails!!.dinerPhone
                bookingFormData!!.countryId = bookingDetails!!.dinerCountryIdNumeric
                bookingFormData!!.countryCode = bookingDetails!!.dinerCountryCodeNumeric
                bookingFormData!!.dealId = bookingDetails!!.dealId
                bookingFormData!!.isBirthday = bookingDetails!!.isBirthday
                bookingFormData!!.isAnniversary = bookingDetails!!.isAnniversary
                bookingFormData!!.isFirstTime = bookingDetails!!.isFirsttime
                bookingFormData!!.notes = bookingDetails!!.notes
            }
        }
        // Stored in the shared static field, where the next call to this method or to reserveTable
        // reuses it.
        BookingBaseActivity.bookingFormData = bookingFormData
        intent.putExtra("table_finder_flow", isTableFinderFlow)
        intent.putExtra("country_flag", countryFlag)
        val communicator = activityCommunicator
        // In the table-finder flow with a host communicator, the host activity launches the screen
        // with code 3456, so the result goes to the host; otherwise code 9988 returns to
        // onActivityResult here.
        if (isTableFinderFlow && communicator != null) {
            communicator.startActivityForResult(intent, 3456)
        } else {
            startActivityForResult(intent, 9988)
        }
        BookingAnalytics.trackTableAction(restaurantData, "nextButton", analyticsPage)
    }

    /**
     * Creates and fires a request to check slot availability/fetch time slots
     * @see [CheckAvailabilityCallType]
     * @param type type of request to be fired
     */
    fun requestAvailability(type: CheckAvailabilityCallType) {
        //Set relevant request parameters
        val checkAvailabilityRequest = CheckAvailabilityRequest(type)
        // restaurantData must be set; resId and previousSearchId are sent with every request type.
        checkAvailabilityRequest.resId = restaurantData!!.id.toString()
        checkAvailabilityRequest.previousSearchId = previousSearchId
        if (isModify && bookingDetails != null) {
            checkAvailabilityRequest.orderId = bookingDetails!!.orderId
        }
        // isTime covers both TIME and TIMESLOTS, which pass every condition below and so carry all
        // the optional fields.
        val isTime = type == CheckAvailabilityCallType.TIME || type == CheckAvailabilityCallType.TIMESLOTS
        if (isTime) {
            checkAvailabilityRequest.time = selectedTime
        }
        if (isTime || type == CheckAvailabilityCallType.SESSION) {
            if (sessionName != null) {
                checkAvailabilityRequest.sessionName = sessionName
            }
        }
        if (isTime || type == CheckAvailabilityCallType.SESSION || type == CheckAvailabilityCallType.PARTY) {
            checkAvailabilityRequest.guestCount = selectedParty.toString()
        }
        if (isTime || type == CheckAvailabilityCallType.SESSION || type == CheckAvailabilityCallType.PARTY || type == CheckAvailabilityCallType.DATE) {
            checkAvailabilityRequest.date = selectedDateString
        }
        if (mapping != null) {
            checkAvailabilityRequest.mappingName = mapping!!.name
            checkAvailabilityRequest.mappingValue = mapping!!.optionValue
        }
        viewModel!!.checkAvailability(checkAvailabilityRequest)
    }

    /**
     * Builds a ModifyBookingRequest for the booking passed in the arguments and sends it through
     * the view model; it does nothing unless the modify argument is true, and it needs
     * bookingDetails and restaurantData to be set.
     */
    fun modifyBooking() {
        if (!arguments!!.getBoolean("modify")) return
        // Notes are trimmed, so whitespace-only text is sent as an empty string.
        val notes = requestEditText!!.text.trim()
        readOccasionChecks()
        val commType = HashMap<String, Boolean>()
        if(configResponse?.bookingToggleSnippet != null && configResponse!!.bookingToggleSnippet.toggleButtonData != null){
            commType[configResponse!!.bookingToggleSnippet.toggleButtonData!!.id.orEmpty()]= commsSwitch.isChecked
        }
        val firstName = BookingTextUtils.removeLastWord(userName)
        val lastName = BookingTextUtils.getLastWord(userName)
        val modifyBookingRequest = ModifyBookingRequest()
        modifyBookingRequest.firstName = firstName
        modifyBookingRequest.lastName = lastName
        modifyBookingRequest.email = userEmail.orEmpty()
        modifyBookingRequest.time = selectedTime
        modifyBookingRequest.date = selectedDateString
        modifyBookingRequest.partySize = selectedParty.toString()
        modifyBookingRequest.notes = notes.toString()
        modifyBookingRequest.isBirthday = birthdayOccasion
        modifyBookingRequest.isAnniversary = anniversaryOccasion
        modifyBookingRequest.isFirstTime = firstTimeOccasion
        modifyBookingRequest.selectedPrefs = diningPrefs!!.selectedOptionIds
        modifyBookingRequest.phone= userPhone
        modifyBookingRequest.isdCode = countryCode
        modifyBookingRequest.countryId= countryId
        modifyBookingRequest.toggleSnippetMap = commType
        // The restaurant id and deal come from the original booking, not from restaurantData or
        // selectedDealId.
        modifyBookingRequest.resId= bookingDetails!!.resId.toString()
        modifyBookingRequest.dealId= bookingDetails!!.dealId
        modifyBookingRequest.isVerified = restaurantData!!.isMedioSupport == true
        val orderId = bookingDetails!!.orderId
        modifyBookingRequest.orderId = orderId
        // Here the mapping's name and value go into paymentMode and offerText, whereas
        // availability and booking requests use mappingName and mappingValue.
        if (mapping != null) {
            modifyBookingRequest.paymentMode = mapping!!.name
            modifyBookingRequest.offerText = mapping!!.optionValue
        }
        viewModel!!.modifyBooking(modifyBookingRequest)
    }

    /**
     * Handles three results, each only on RESULT_OK: 9988 from AddBookingDetails, 83 from
     * DiningPrefActivity and 300 from phone verification.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9988 && resultCode == Activity.RESULT_OK) {
            // The country is re-read from prefs with 0 as the default, so an unset ISD code
            // becomes "0"; details then reload with updated=true so the new prefs are kept.
            countryId = SharedPrefs.getInt("pk_book_country_id", 0)
            countryCode = SharedPrefs.getInt("pk_book_country_isd_code", 0).toString()
            loadUserDetails(true)
        } else if (requestCode == 83 && resultCode == Activity.RESULT_OK) {
            if (data == null) return
            val extras = data.extras ?: return
            val dpRepo = diningPrefs!!
            val optionIds = extras.getStringArrayList("chosen_dining_option")
            // An empty or missing chosen list keeps the previous selection, but the preference row
            // is redrawn either way.
            if (!ListUtils.isNullOrEmpty(optionIds)) {
                dpRepo.selectedOptionIds = optionIds!!
            }
            showDiningPreferences()
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            // Nothing happens unless the extras carry phone_verification_complete set to true.
            if (data == null || data.extras == null || !data.extras!!
                    .containsKey("phone_verification_complete") || !data.extras!!
                    .getBoolean("phone_verification_complete", false)
            ) return
            countryId = SharedPrefs.getInt("pk_book_country_id", 0)
            countryCode = SharedPrefs.getInt("pk_book_country_isd_code", 0).toString()
            loadUserDetails(true)
        }
    }

    /**
     * Hides the guest and time sections and disables Next while leaving the date section as is; it
     * is open so subclasses can extend it.
     */
    open fun hideAllSections() {
        guestHeaderText.visibility = View.GONE
        guestRecyclerView.visibility = View.GONE
        guestEmptyText.visibility = View.GONE
        timeHeaderText.visibility = View.GONE
        timeRecyclerView.visibility = View.GONE
        showTimeEmpty(false)
        setNextEnabled(false)
    }

    /**
     * Called on a connected start and from the no-content refresh once the device is online.
     */
    abstract fun fetchData()

    /**
     * Called when showBookingProgress's 5-second animation ends, right after the sheet is
     * dismissed.
     */
    abstract fun onProgressComplete()

    /**
     * Refresh taps made while still offline do nothing and leave the view up; once online,
     * fetchData runs and both views are hidden.
     */
    fun showNoContent() {
        val wholeContainer = rootView.findViewById<View>(R.id.no_content_container)
        wholeContainer.visibility = View.VISIBLE
        val noContent = rootView.findViewById<NoContentView>(R.id.no_content)
        noContent.setNoContentViewType(0)
        noContent.visibility = View.VISIBLE
        noContent.setOnRefreshClickListener(object : ClickListener {
            override fun onClick(view: View) {
                if (NetworkUtils.isNetworkConnected()) {
                    fetchData()
                    noContent.visibility = View.GONE
                    wholeContainer.visibility = View.GONE
                }
            }
        })
    }

    //Shows a retry view which repeats the given availability request
    fun showRetry(type: CheckAvailabilityCallType) {
        val wholeContainer = rootView.findViewById<View>(R.id.no_content_container)
        wholeContainer.visibility = View.VISIBLE
        val noContent = rootView.findViewById<NoContentView>(R.id.no_content)
        noContent.visibility = View.VISIBLE
        // The retry repeats the same request type and hides the views as INVISIBLE rather than
        // GONE.
        noContent.setOnRefreshClickListener(object : ClickListener {
            override fun onClick(view: View) {
                requestAvailability(type)
                noContent.visibility = View.INVISIBLE
                wholeContainer.visibility = View.INVISIBLE
            }
        })
        // View type 1 is used when online and 0 when offline; showNoContent always uses type 0.
        if (NetworkUtils.isNetworkConnected()) {
            noContent.setNoContentViewType(1)
        } else {
            noContent.setNoContentViewType(0)
        }
        noContentShown = true
    }

    fun setNextEnabled(enabled: Boolean) {
        nextButton.isEnabled = enabled
    }

    /**
     * The dummy view is clickable only while it is visible, so a hidden dummy takes no clicks.
     */
    fun setDummyVisibility(visible: Boolean) {
        rootView.findViewById<View>(R.id.check_availability_dummy).visibility =
            if (visible) View.VISIBLE else View.GONE
        rootView.findViewById<View>(R.id.check_availability_dummy).isClickable = visible
    }

    /**
     * Any value other than VISIBLE, INVISIBLE included, hides the loader as GONE.
     */
    fun setLoaderVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            loaderLayout!!.visibility = View.VISIBLE
        } else {
            loaderLayout!!.visibility = View.GONE
        }
    }

    /**
     * Shows the no-slots text only when asked and when the restaurant has at least one phone
     * entry; otherwise it hides the text, even when show is true.
     */
    fun showTimeEmpty(show: Boolean) {
        try {
            if (timeEmptyText == null) timeEmptyText = rootView.findViewById(R.id.tv_time_empty)
            if (show && restaurantData != null && restaurantData!!.phoneList != null && restaurantData!!.phoneList!!.size > 0) {
                val phone = restaurantData!!.phoneList!![0]
                // A non-blank first number becomes a bold, clickable message; a blank one gives
                // the plain no_slots text without click handling.
                if (!Strings.isBlank(phone)) {
                    showEmptySlotsMessage(phone)
                    timeEmptyText!!.isClickable = true
                } else {
                    timeEmptyText!!.text = ResourceHelper.getString(R.string.no_slots)
                    timeEmptyText!!.isClickable = false
                }
                timeEmptyText!!.visibility = View.VISIBLE
            } else timeEmptyText!!.visibility = View.GONE
        } catch (ex: Exception) {
            CrashReporter.logException(ex)
        }
    }

    /**
     * Null or empty messages leave the notice layout untouched.
     */
    fun showReservationNotice(message: String?) {
        if (TextUtils.isEmpty(message)) return
        val layoutResNotice = rootView.findViewById<LinearLayout>(R.id.layout_res_notice)
        layoutResNotice.visibility = View.VISIBLE
        val tvResLabel = rootView.findViewById<ZTextView>(R.id.res_notice_label)
        tvResLabel.setTextColor(ResourceHelper.getColor(R.color.sushi_blue_500))
        rootView.findViewById<ZTextView>(R.id.res_notice_label)
            .setTextColor(getTextColorSecondary(rootView.context))
        val tvResNotice = rootView.findViewById<NitroTextView>(R.id.res_notice_text)
        tvResNotice.setTruncatedText(
            message, ResourceHelper.getString(R.string.book_read_more), 120, "...", null
        )
    }

    /**
     * Binds the party-size list from partySlots; a null or empty list shows the empty text
     * instead, and a missing context stops before the list is bound.
     */
    fun showGuestSlots() {
        guestHeaderText.visibility = View.VISIBLE
        if (partySlots == null || partySlots!!.isEmpty()) {
            guestRecyclerView.visibility = View.GONE
            guestEmptyText.visibility = View.VISIBLE
            return
        }
        guestRecyclerView.visibility = View.VISIBLE
        guestEmptyText.visibility = View.GONE
        if (context == null) return
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).also {
            guestRecyclerView.layoutManager = it
        }
        guestRecyclerView.setHasFixedSize(true)
        // Each pick stores the size, scrolls the first slot with that size toward the centre (or
        // just into view without a toolbar communicator), tells the parent and returns the page to
        // the top.
        partyListener = object : ValueConsumer {
            override fun accept(value: Any?) {
                val slot = value as PartySlot
                selectedParty = slot.size
                BookingAnalytics.trackTableActionDetail(
                    restaurantData,
                    "guestsSelection",
                    selectedParty.toString(),
                    analyticsPage
                )
                for (i in partySlots!!.indices) {
                    if (partySlots!![i].size == selectedParty) {
                        if (toolbarCommunicator != null) {
                            // Example: an item at x=700 on a 1080-pixel screen with a 200-pixel
                            // guest scroller gives an offset of 440, so the list scrolls 260
                            // pixels and the item spans 440 to 640, centred.
                            val screenX =
                                getItemScreenX(layoutManager, i)
                            // -1 means the item has no laid-out view, so no scroll is attempted.
                            if (screenX != -1) {
                                guestRecyclerView.smoothScrollBy(
                                    screenX - getCenteredOffset(
                                        ResourceHelper.getDimensionPixelOffset(
                                            R.dimen.guest_scroller_width
                                        )
                                    ),
                                    0
                                )
                            }
                        } else {
                            guestRecyclerView.smoothScrollToPosition(i)
                        }
                        break
                    }
                }
                //Notify the parent about the selected party size
                (parentFragment as SlotSelectionListener?)!!.onPartySelected(slot)
                scrollView.fullScroll(View.FOCUS_UP)
            }
        }
        // The adapter's second callback dials the restaurant through the companion's
        // dialRestaurant.
        guestRecyclerView.adapter =
            PartySlotAdapter(partySlots,
                selectedDealId,
                restaurantData,
                partyListener,
                object : PartySlotAdapter.OnPartySlotSelectedListener {
                    override fun onSlotSelected(resData: BookingItemModelData?) {
                        dialRestaurant(this@CheckAvailabilityFragment, resData)
                    }
                })
        notifyTourHelper()
        // Initial position: without a deal, the first open slot (status 1); with a deal, the first
        // slot whose dealKeys contain it; when nothing matches, no scroll happens.
        for (i in partySlots!!.indices) {
            if (selectedDealId == null) {
                if (partySlots!![i].status.toInt() == 1) {
                    layoutManager.scrollToPositionWithOffset(i, 0)
                    break
                }
            } else {
                if (partySlots!![i].dealKeys != null && partySlots!![i].dealKeys.contains(
                        selectedDealId
                    )
                ) {
                    layoutManager.scrollToPositionWithOffset(i, 0)
                    break
                }
            }
        }
    }

    //Selects the date and deal of the booking being modified
    fun restoreBookingSelection() {
        val details = bookingDetails!!
        // Skipped when the deal id is null or "0"; otherwise the booking's deal is added to
        // BookingData.deals unless a deal with the same id is already there.
        if (details.dealId != null && details.dealId != "0") {
            val bookingDeal = Deal()
            deal = bookingDeal
            bookingDeal.setId(details.dealId)
            bookingDeal.setTitle(details.dealTitle)
            bookingDeal.setDescription(details.dealDescription)
            var deals: ArrayList<Deal>? = bookingData!!.deals
            if (deals != null) {
                var exists = false
                for (i in deals.indices) {
                    if (deals[i].id == bookingDeal.id) {
                        exists = true
                        break
                    }
                }
                if (!exists) {
                    deals.add(bookingDeal)
                }
            } else {
                deals = ArrayList(1)
                deals.add(bookingDeal)
            }
            bookingData!!.deals = deals
            selectedDealId = details.dealId
        }
        // rawDateTime must fit Timestamp.valueOf's yyyy-mm-dd hh:mm:ss[.f] form, which throws
        // IllegalArgumentException otherwise; an empty value ends the restore here.
        val rawDateTime = if (details.bookingTime != null) details.bookingTime.rawDateTime else ""
        if (TextUtils.isEmpty(rawDateTime)) return
        val timestamp = Timestamp.valueOf(rawDateTime)
        val bookingDate = Date(timestamp.time)
        selectedDate = bookingDate
        // Slot dates are compared as yyyy-MM-dd strings, so the booking's time of day plays no
        // part in the match.
        val dateString = DateFormatUtils.formatDate("yyyy-MM-dd", bookingDate)
        val dateSlots = bookingData!!.dateSlots
        var index = -1
        for (i in dateSlots.indices) {
            if (dateSlots[i].date == dateString) {
                index = i
                // The booked date is marked open (status 1), so it is not drawn as closed.
                dateSlots[i].setStatus(1)
                var dealKeys: ArrayList<String>? = dateSlots[i].dealKeys
                if (dealKeys == null) {
                    dealKeys = ArrayList()
                }
                // The booking's deal id is appended to the matched slot's dealKeys, so the
                // dealKeys checks used for deal filtering match this date.
                if (details.dealId != null && details.dealId != "0") {
                    dealKeys.add(details.dealId)
                }
                dateSlots[i].setDealKeys(dealKeys)
                bookingData!!.dateSlots = dateSlots
                // Needs showDateSlots to have run first, because it sets the DateAdapter and the
                // dateListener used here.
                val adapter = dateRecyclerView.adapter as DateAdapter
                adapter.selectedPosition = i
                adapter.dealFilter = selectedDealId
                adapter.dateSlots = BookingData.getInstance().dateSlots
                adapter.notifyDataSetChanged()
                break
            }
        }
        // The selection is sent even when no slot matched, using party limits from the first date
        // slot, which requires a non-empty slot list.
        val selection = CreationStamp()
        selection.createdAt = selectedDate
        selection.countOne = dateSlots[0].minPs
        selection.countTwo = dateSlots[0].maxPs
        dateListener!!.accept(selection)
        if (index != -1) {
            (dateRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        }
    }

    /**
     * The bottom margin is the red_container_width dimension plus the ItemCounter's item count, or
     * the dimension alone when no counter is found.
     */
    fun updateBottomMargin() {
        val layoutParams = nextButton.layoutParams as ViewGroup.MarginLayoutParams
        val margins = ResourceHelper.getDimensionPixelOffset(R.dimen.red_container_width)
        val counter = getFromParent(
            ItemCounter::class.java
        )
        layoutParams.bottomMargin = margins + (counter?.getItemCount() ?: 0)
        nextButton.layoutParams = layoutParams
    }

    /**
     * Text placed between the empty_slots message and the phone number; a single space by default.
     */
    var emptySlotsSuffix: String? = " "
    /**
     * Example: a 10-character phone appended to a 40-character message makes the bold span cover
     * positions 40 to 50, exactly the number.
     */
    fun showEmptySlotsMessage(phone: String) {
        val message =
            StringBuilder(ResourceHelper.getString(R.string.empty_slots)).append(
                emptySlotsSuffix
            ).toString()
        try {
            val span = SpannableStringBuilder(message)
            span.append(phone)
            span.setSpan(
                StyleSpan(Typeface.BOLD),
                span.length - phone.length,
                span.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // LinkMovementMethod lets clickable spans in the text receive taps.
            timeEmptyText!!.movementMethod = LinkMovementMethod.getInstance()
            timeEmptyText!!.setText(span, TextView.BufferType.SPANNABLE)
        } catch (ex: Exception) {
            CrashReporter.logException(ex)
        }
    }

    /**
     * Advances a TourListener found through getFromParent by one step; each show*Slots method
     * calls it after binding its list.
     */
    fun notifyTourHelper() {
        val tour = getFromParent(TourListener::class.java)
        if (tour != null) {
            tour.onTourStep()
        }
    }

    //Shows a bottom sheet with a progress bar while the booking is sent
    fun showBookingProgress() {
        // When offline, only a toast appears: no sheet is shown and onProgressComplete is not
        // called.
        if (!NetworkUtils.isNetworkConnected()) {
            AppIntentUtils.showNetworkErrorToast(CommonApp.getInstance().context)
            return
        }
        // view!! requires the fragment's view to exist when this runs.
        val bottomSheet = view!!.findViewById<ZBottomSheetHouse>(R.id.check_availability_bottom_house_sheet)
        val sheetView = LayoutInflater.from(context).inflate(R.layout.cart_bottom_sheet_layout, null)
        val progressBar = sheetView.findViewById<ProgressBar>(R.id.cancel_progress_view)
        sheetView.findViewById<ZButton>(R.id.cancel_progress_cancel_button)
            .setOnClickListener(BottomSheetCloseListener(bottomSheet))
        sheetView.findViewById<NitroTextView>(R.id.pay_amount_text)
            .setText(ResourceHelper.getString(R.string.book_wait_while_booking_confirmed))
        sheetView.findViewById<NitroTextView>(R.id.sending_order_tv)
            .setText(ResourceHelper.getString(R.string.book_sending_your_booking))
        // The sheet is marked not dismissible and does not intercept content touches until the
        // cancel button's BottomSheetCloseListener turns interception back on and dismisses it.
        bottomSheet.isDismissible = false
        bottomSheet.setInterceptContentTouch(false)
        sheetView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // A failure to show the sheet is logged, and the animation below still starts.
        try {
            bottomSheet.showWithSheetView(sheetView)
        } catch (ex: Exception) {
            CrashReporter.logException(ex)
        }
        // Animates from 0 to 1 over 5000 ms with ease-in-out; at the end it dismisses the sheet
        // and calls onProgressComplete.
        val progressAnimation = ProgressAnimation(progressBar, 0.0f, 1.0f)
        progressAnimation.duration = 5000L
        progressAnimation.interpolator = AccelerateDecelerateInterpolator()
        progressAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                bottomSheet.dismissSheet()
                onProgressComplete()
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })
        progressBar.progress = 0
        // After progress is reset to 0, the animation starts 30 ms later through
        // ProgressAnimationRunner.
        sheetView.postDelayed(ProgressAnimationRunner(progressBar, progressAnimation), 30L)
    }

    /**
     * Binds the date list from BookingData and installs DateSelectedCallback as dateListener,
     * which restoreBookingSelection later reuses.
     */
    fun showDateSlots() {
        dateHeaderText.visibility = View.VISIBLE
        val slotsList = bookingData!!.dateSlots
        if (slotsList.isNullOrEmpty()) {
            dateRecyclerView.visibility = View.GONE
            dateEmptyText.visibility = View.VISIBLE
            return
        } else {
            dateRecyclerView.visibility = View.VISIBLE
            dateEmptyText.visibility = View.GONE
        }
        if (context == null) return
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).also {
            dateRecyclerView.layoutManager = it
        }
        dateRecyclerView.setHasFixedSize(true)
        dateListener = DateSelectedCallback(this, layoutManager)
        dateRecyclerView.adapter =
            DateAdapter(selectedDealId, dateListener)
        notifyTourHelper()
        // Applies the same initial-scroll rule as showGuestSlots, to the date slots.
        for (i in bookingData!!.dateSlots.indices) {
            if (selectedDealId == null) {
                if (bookingData!!.dateSlots[i].status.toInt() == 1) {
                    layoutManager.scrollToPositionWithOffset(i, 0)
                    break
                }
            } else {
                if (bookingData!!.dateSlots[i].dealKeys != null && bookingData!!.dateSlots[i].dealKeys.contains(
                        selectedDealId
                    )
                ) {
                    layoutManager.scrollToPositionWithOffset(i, 0)
                    break
                }
            }
        }
    }

    /**
     * The parameter is the chosen party slot whose dealSlots are listed; a null or empty list
     * shows the no-slots text instead.
     */
    fun showTimeSlots(selectedDate: PartySlot) {
        timeHeaderText.visibility = View.VISIBLE
        val dealSlots = selectedDate!!.getDealSlots()
        if (dealSlots == null || selectedDate.dealSlots.isEmpty()) {
            timeRecyclerView.visibility = View.GONE
            showTimeEmpty(true)
            return
        } else {
            timeRecyclerView.visibility = View.VISIBLE
            showTimeEmpty(false)
        }
        if (context == null) return
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).also {
            timeRecyclerView.layoutManager = it
        }
        timeRecyclerView.setHasFixedSize(true)
        val slotCount = selectedDate.dealSlots.size
        // A pick stores the time and display time, enables Next and notifies the parent; parsing
        // selectedTime with HH:mm:ss must succeed, because the parsed value is dereferenced for
        // analytics.
        timeListener = object : ValueConsumer {
            override fun accept(value: Any?) {
                val slot = value as DealSlot
                selectedTime = slot.time
                displayTime = slot.displayTime
                val parsedSelectedTime = DateFormatUtils.parseDate("HH:mm:ss", selectedTime)
                BookingAnalytics.trackTableActionDetail(
                    restaurantData,
                    "timeSelection",
                    parsedSelectedTime!!.time.toString(),
                    analyticsPage
                )
                for (i in 0 until slotCount) {
                    if (selectedDate.dealSlots[i].time == selectedTime) {
                        if (toolbarCommunicator != null) {
                            val screenX =
                                getItemScreenX(layoutManager, i)
                            if (screenX != -1) {
                                // Time items are centred using the date scroller's width, through
                                // centeredDateOffset.
                                timeRecyclerView.smoothScrollBy(screenX - centeredDateOffset, 0)
                            }
                        } else {
                            timeRecyclerView.smoothScrollToPosition(i)
                        }
                        break
                    }
                }
                setNextEnabled(true)
                (parentFragment!! as SlotSelectionListener).onTimeSlotSelected(slot)
                scrollView.fullScroll(View.FOCUS_UP)
            }
        }

        timeRecyclerView.adapter =
            TimeSlotAdapter2(
                selectedDate,
                selectedDealId,
                timeListener,
                presenter
            )
        notifyTourHelper()
        // Example: an open selected time at index 5 scrolls to index 3, so two slots precede it;
        // at index 2, 2-2 is not above 0, so it scrolls to index 2 itself.
        var found = false
        var firstAvailableSlot = -1
        for (i in 0 until slotCount) {
            if (selectedDate.dealSlots[i].time == selectedTime && selectedDate.dealSlots[i].status.toInt() == 1) {
                found = true
                if (i - 2 > 0)
                    layoutManager.scrollToPositionWithOffset(i - 2, 0)
                else
                    layoutManager.scrollToPositionWithOffset(i, 0)
                break
            } else if (selectedDate.dealSlots[i].status.toInt() == 1 && firstAvailableSlot == -1) {
                firstAvailableSlot = i
            }
        }
        //If available slot is not found, scroll to some slot which is available.
        if (!found && firstAvailableSlot != -1) layoutManager.scrollToPositionWithOffset(firstAvailableSlot, 0)
    }

    /**
     * Hidden when there are no questions; otherwise it shows a row whose subtitle joins the
     * selected options' display texts with ", " in selection order, and a tap on it opens
     * DiningPrefActivity with code 83.
     */
    fun showDiningPreferences() {
        if (!diningPrefs!!.hasQuestions) {
            rootView.findViewById<View>(R.id.dining_pref_layout).visibility = View.GONE
            return
        }
        rootView.findViewById<View>(R.id.dining_pref_layout).visibility = View.VISIBLE
        var preferences = ResourceHelper.getString(R.string.book_kit_seating_preferences)
        val prefs = diningPrefs!!
        val builder = StringBuilder()
        val size = prefs.selectedOptionIds.size
        for (i in 0 until size) {
            for (questionInfo in prefs.diningPreference.questionInfoArrayList) {
                for (option in questionInfo.diningOptionList) {
                    // Ids are stored as strings and parsed with Integer.parseInt, which throws
                    // NumberFormatException on a non-numeric id; an id that matches no option adds
                    // nothing.
                    if (option.optionId == Integer.parseInt(prefs.selectedOptionIds[i])) {
                        if (builder.length == 0) {
                            builder.append(option.displayText)
                        } else {
                            builder.append(", ")
                            builder.append(option.displayText)
                        }
                    }
                }
            }
        }
        val optionsString = builder.toString()
        val data =
            UserDetailsRvData(preferences, optionsString, "", false)
        val onPrefsClicked = View.OnClickListener {
            JumboLogger.trackUserEvent(
                "seating_preference_page",
                "check_availability_page",
                "",
                "",
                "button_tap"
            )
            val diningPref: DiningPreference? = diningPrefs!!.diningPreference
            val bundle = Bundle()
            bundle.putSerializable("dining_pref", diningPref)
            val intent = Intent(context, DiningPrefActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 83)
        }
        UserDetailsViews(
            rootView.findViewById<View>(R.id.dining_pref_layout),
            onPrefsClicked
        ).bind(data)
    }

    /**
     * Copies the config's user into SharedPrefs, skipping null fields, then reloads details with
     * updated=false.
     */
    fun saveUserFromResponse(config: ConfigResponse?) {
        if (config == null || config.user == null) return
        if (config.user.get_name() != null) {
            SharedPrefs.putString("book_user_name", config.user.get_name())
        }
        if (config.user.phone != null) {
            SharedPrefs.putString("book_user_phone", config.user.phone)
        }
        // When the config requires verification (value 1), the user's own verified flag is stored;
        // any other or null value stores true.
        SharedPrefs.putBoolean(
            "book_user_phone_verified",
            if (config.isPhoneVerificationRequired != null && config.isPhoneVerificationRequired.toInt() == 1) config.user.isPhoneVerified else true
        )
        if (config.user.email != null) {
            SharedPrefs.putString(
                "book_user_email",
                config.user.email
            )
        }
        loadUserDetails(false)
    }

    /**
     * Converts checkbox states into the 0/1 flags sent with bookings; with hasOccasion false, all
     * three become 0 whatever the checkboxes show.
     */
    fun readOccasionChecks() {
        if (!hasOccasion) {
            birthdayOccasion = 0
            anniversaryOccasion = 0
            firstTimeOccasion = 0
            return
        }
        var ageCheck = rootView.findViewById<ZCheckLabel<*>>(R.id.spl_occasion_birthday)
        var anniversaryCheck = rootView.findViewById<ZCheckLabel<*>>(R.id.spl_occasion_anniversary)
        var firstTimeCheck = rootView.findViewById<ZCheckLabel<*>>(R.id.spl_occasion_first_time)
        birthdayOccasion = if (ageCheck.checked) 1 else 0
        anniversaryOccasion = if (anniversaryCheck.checked) 1 else 0
        firstTimeOccasion = if (firstTimeCheck.checked) 1 else 0
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Static counterpart of callPhoneIfAllowed for adapter callbacks: dials the first phone
         * entry only when it is non-empty.
         */
        @JvmStatic
        fun dialRestaurant(
            fragment: CheckAvailabilityFragment,
            resData: BookingItemModelData?
        ) {
            if (resData != null && resData.phoneList != null && resData.phoneList!!.size > 0
                && !TextUtils.isEmpty(
                    resData.phoneList!![0] as CharSequence?
                )
            ) {
                val phone = resData.phoneList!![0]
                val id = resData.id
                PhoneCallHelper(fragment, phone, id).dialPhone()
            }
        }

        @JvmStatic
        val centeredDateOffset: Int
            get() {
                // Example: a 1080-pixel screen and a 200-pixel date scroller give 540-100=440; a
                // scroller wider than twice the screen would go negative and is clamped to 0.
                val offset = ViewUtils.getScreenWidth() / 2 - ResourceHelper.getDimensionPixelOffset(R.dimen.date_scroller_width) / 2
                return if (offset < 0) 0 else offset
            }

        /**
         * Same centring formula for any item width; for example, width 300 on a 1080-pixel screen
         * gives 390.
         */
        @JvmStatic
        fun getCenteredOffset(width: Int): Int {
            val offset = ViewUtils.getScreenWidth() / 2 - width / 2
            return if (offset < 0) 0 else offset
        }

        /**
         * Converts a date slot into the CreationStamp a date listener receives: the parsed
         * yyyy-MM-dd date plus the slot's min and max party sizes as countOne and countTwo.
         */
        @JvmStatic
        fun toDateSelection(slot: DateSlot): CreationStamp {
            val stamp = CreationStamp()
            stamp.createdAt =
                DateFormatUtils.parseDate("yyyy-MM-dd", slot.date)
            stamp.countOne = slot.minPs
            stamp.countTwo = slot.maxPs
            return stamp
        }

        /**
         * Returns the item's left x on screen, or -1 when there is no layout manager or the
         * position has no laid-out view; in that case the null view throws and the exception is
         * logged.
         */
        @JvmStatic
        fun getItemScreenX(
            layoutManager: LinearLayoutManager?,
            adapterPosition: Int
        ): Int {
            if (layoutManager != null) {
                try {
                    val itemLocation = IntArray(2)
                    layoutManager.findViewByPosition(adapterPosition)!!
                        .getLocationOnScreen(itemLocation)
                    return itemLocation[0]
                } catch (ex: Exception) {
                    CrashReporter.logException(ex)
                }
            }
            return -1
        }
    }
}
