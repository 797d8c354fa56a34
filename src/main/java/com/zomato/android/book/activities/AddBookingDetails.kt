/*
 * An Android activity for the second booking step. It collects the diner's name, email, phone and
 * notes, then sends either a new booking or a change to an existing one through BookingViewModel.
 * onCreate first fills the plain fields through readArguments, from the intent extras or from the
 * bundle saved by onSaveInstanceState. It then falls back to values in SharedPrefs and binds those
 * fields into the views. A tap on book goes through handleBookClick, which either calls
 * submitBooking (validateForm, then the view model) or starts phone verification, whose result
 * arrives in onActivityResult. onBackPressed copies the typed values into the base activity's
 * cachedFormData, which readArguments reads back the next time this screen opens.
 */
package com.zomato.android.book.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.android.book.models.BookingDetails
import com.zomato.android.book.models.BookingFormData
import com.zomato.android.book.models.Mapping
import com.zomato.android.book.models.ModifyBookingRequest
import com.zomato.android.book.models.Sources
import com.zomato.android.book.models.TableFinderData
import com.zomato.android.book.nitro.verification.NitroBookVerificationActivity
import com.zomato.android.book.utils.BookingAnalytics
import com.zomato.android.book.utils.BookingParams
import com.zomato.android.book.utils.BookingTextUtils
import com.zomato.android.book.utils.DateFormatUtils
import com.zomato.android.book.viewmodels.BookingViewModel
import com.zomato.android.book.viewmodels.BookingViewModelFactory
import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener
import com.zomato.android.zcommons.scrollView.ObservableScrollView
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.Strings
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.nitro.detailslayout.DetailsLayoutRvData
import com.zomato.ui.android.nitro.detailslayout.DetailsLayoutViewHolder
import com.zomato.ui.android.nitro.editText.IsdEditText
import com.zomato.ui.android.nitro.editText.ZEditTextFinal
import com.zomato.ui.android.nitro.header.mvvm.viewholder.SectionHeaderViewHolder
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem
import com.zomato.ui.android.nitro.pageheader.viewholder.PageHeaderViewHolder2
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.atomiclib.atom.ZUKButton
import unnamed.ViewBuilderUtils

class AddBookingDetails : BookingBaseActivity() {
    private lateinit var firstNameInput: ZEditTextFinal
    private lateinit var lastNameInput: ZEditTextFinal
    private lateinit var emailInput: ZEditTextFinal
    /**
     * Not private because the companion's handleBookClick reads its text. It is bound only in
     * onCreate when bookingItem is present.
     */
    lateinit var phoneInput: ZEditTextFinal
    private lateinit var preferencesInput: ZEditTextFinal
    lateinit var bookButton: ZUKButton
    private lateinit var isdCodeInput: IsdEditText

    /**
     * Set only in readArguments when the "source" extra is "modify". It chooses
     * ModifyBookingRequest over BookingFormData in submitBooking, skips the source check in
     * validateForm and renames screenName in onCreate.
     */
    @JvmField var isModify = false
    /**
     * onCreate loads this from the "book_user_phone_verified" preference, and a successful
     * verification result sets it to true. handleBookClick honours it only while the typed phone
     * still equals phone.
     */
    @JvmField var isPhoneVerified = false
    /**
     * Holds what is sent as couponCode in both request types and cached as couponCode in the form
     * data.
     */
    private var bookingSlot: String? = null
    private var mapping: Mapping? = null
    private var bookingSources: ArrayList<Sources>? = null

    private lateinit var viewModel: BookingViewModel
    private lateinit var scrollView: ObservableScrollView

    /**
     * Read only when the extras carry a "source" key. Without that key the table finder branch of
     * readArguments cannot run, even if "table_finder_flow" is true.
     */
    private var tableFinderData: TableFinderData? = null
    @JvmField var bookingItem: BookingItemModelData? = null
    private var countryId = 0
    private var isFirstTime = 0
    private var isBirthday = 0
    private var isAnniversary = 0
    /**
     * The id of bookingItem as text. It stays empty when no "res" extra was given.
     */
    @JvmField var resId = ""
    private var date: String? = ""
    private var partySize = ""
    private var time: String? = ""
    private var displayTime: String? = ""
    @JvmField var orderId = ""
    /**
     * The last known phone. It is set from the extras, the cache or prefs, and is overwritten by
     * validateForm and by a verified result. handleBookClick compares the input's text with it to
     * see whether the number changed.
     */
    @JvmField var phone = ""
    private var firstName = ""
    private var lastName = ""
    private var email = ""
    private var notes = ""
    @JvmField var isTableFinderFlow = false
    /**
     * Digits only, without the leading "+". onActivityResult fills it from an int preference, so a
     * missing preference yields "0". finishWithContactResult and openPhoneVerification parse it as
     * an int.
     */
    private var isdCode = ""
    private var otherSource = ""
    private var reqParams: String? = ""

    /**
     * Holds the int extra as a string, and Bundle.getInt gives 0 for a missing key. A missing key
     * therefore gives "0", the value handleBookClick treats as not required.
     */
    @JvmField var phoneVerificationRequired = ""

    /**
     * -1 means no source was chosen, and validateForm rejects a new booking in that state.
     * onCreate sets it to 0 when there are no booking sources or when modifying.
     */
    private var sourceId = -1
    @JvmField var screenName = "Add Booking - Second View"

    /**
     * The request code for the phone verification activity. onActivityResult matches on the same
     * value.
     */
    private val addPhoneVerify = 300

    /**
     * Passes the typed phone, the trimmed first and last names joined by one space, the country id
     * and the booking item to the verification activity. The reply is handled by the
     * addPhoneVerify branch of onActivityResult.
     */
    fun openPhoneVerification() {
        val phone = phoneInput.text.toString()
        val intent = Intent(this, NitroBookVerificationActivity::class.java)
        val extras = Bundle()

        extras.putBoolean("PhoneVerificationFragment", true)
        extras.putSerializable("res", bookingItem)
        extras.putString("phone_number", phone)
        extras.putBoolean("display_phone_no", true)
        extras.putString("user_name", firstNameInput.text.trim { it <= ' ' }
            .toString() + " " + lastNameInput.text.trim { it <= ' ' }.toString())

        // parseInt fails on an empty or non-numeric isdCode. The exception is only logged, so the
        // verification screen then starts without "country_isd_code".
        try {
            extras.putInt("country_isd_code", Integer.parseInt(isdCode))
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        extras.putInt("country_id", countryId)

        intent.putExtras(extras)
        startActivityForResult(intent, addPhoneVerify)
    }

    /**
     * validateForm must run first because it copies the trimmed input texts into firstName,
     * lastName, email, phone and notes. Both request builders below read those fields, not the
     * views.
     */
    fun submitBooking() {
        if (!validateForm()) {
            return
        }

        // isVerified is true only when isMedioSupport is exactly true, so null counts as false.
        // When a mapping extra was passed, its name and optionValue go out as paymentMode and
        // offerText.
        if (isModify) {
            val modifyBookingRequest = ModifyBookingRequest().apply {
                orderId = this@AddBookingDetails.orderId
                time = this@AddBookingDetails.time
                email = this@AddBookingDetails.email
                date = this@AddBookingDetails.date
                resId = this@AddBookingDetails.resId
                phone = this@AddBookingDetails.phone
                firstName = this@AddBookingDetails.firstName
                lastName = this@AddBookingDetails.lastName
                isAnniversary = this@AddBookingDetails.isAnniversary
                isBirthday = this@AddBookingDetails.isBirthday
                isFirstTime = this@AddBookingDetails.isFirstTime
                partySize = this@AddBookingDetails.partySize
                notes = this@AddBookingDetails.notes
                isdCode = this@AddBookingDetails.isdCode
                countryId = this@AddBookingDetails.countryId
                couponCode = this@AddBookingDetails.bookingSlot
                isVerified = bookingItem!!.isMedioSupport == true

                this@AddBookingDetails.mapping?.run {
                    paymentMode = name
                    offerText = optionValue
                }
            }

            viewModel.modifyBooking(modifyBookingRequest)
        } else {
            // The fields of BookingFormData are filled by a fixed pairing, such as firstName into
            // bookingDate, lastName into bookingTime, date into cityName and isdCode into
            // bookingSlot. readArguments and onBackPressed use the same pairing, so a change here
            // must be mirrored there.
            val formData = BookingFormData().apply {
                phoneNumber = phone
                bookingDate = firstName
                bookingTime = lastName
                email = this@AddBookingDetails.email
                cityName = date
                localityName = time
                cuisineName = resId
                maxGuests = isAnniversary
                guestCount = isBirthday
                tableCount = isFirstTime
                restaurantName = partySize
                addressLine = notes
                bookingSlot = isdCode
                minGuests = countryId
                specialRequest = otherSource
                occasion = reqParams
                couponCode = this@AddBookingDetails.bookingSlot
                selectedIndex = sourceId
                isVerified = bookingItem!!.isMedioSupport == true

                this@AddBookingDetails.mapping?.run {
                    paymentMode = name
                    offerText = optionValue
                }
            }

            viewModel.addBooking(formData)
            // Analytics are sent only for a new booking, not for a change.
            BookingAnalytics.trackTableAction(bookingItem, "reserveTable", screenName)
        }

        KeyboardPaddingHelper.hideKeyboardForActivity(this@AddBookingDetails)
    }

    /**
     * Only fills fields and touches no views, because onCreate calls it before any input is bound.
     * Details are taken from one of three places, tried in order. In the table finder flow they
     * come from tableFinderData.addBooking, or only party size and date when that is null.
     * Otherwise they come from cachedFormData. A "modify" source then loads the diner from
     * booking_details, but only when nothing was cached.
     */
    fun readArguments(extras: Bundle?) {
        if (extras != null) {
            if (extras.getSerializable("res") != null) {
                bookingItem = extras.getSerializable("res") as BookingItemModelData?
                if (bookingItem != null) {
                    resId = bookingItem!!.id.toString()
                }
            }
            if (extras.containsKey("source")) {
                extras.getString("source")

                if (extras.containsKey("table_finder_data")) {
                    tableFinderData = extras.getSerializable("table_finder_data") as TableFinderData?
                }
            }
            extras.getString("country_flag")

            isTableFinderFlow = extras.getBoolean("table_finder_flow")
            val tableFinderData = tableFinderData
            if (isTableFinderFlow && tableFinderData != null) {
                // in the table finder flow, take the details kept in the table finder data if present

                if(tableFinderData.addBooking != null) {
                    // Reads back the same field pairing that submitBooking and onBackPressed
                    // write, for example restaurantName as party size and couponCode as
                    // bookingSlot.
                    tableFinderData.addBooking.run {
                        partySize = restaurantName
                        firstName = bookingDate
                        lastName = bookingTime
                        this@AddBookingDetails.email = email
                        phone = phoneNumber
                        countryId = minGuests
                        isdCode = bookingSlot
                        isBirthday = guestCount
                        isAnniversary = maxGuests
                        isFirstTime = tableCount
                        notes = addressLine
                        date = cityName
                        time = localityName
                        this@AddBookingDetails.bookingSlot = couponCode
                        otherSource = specialRequest.orEmpty()
                        sourceId = selectedIndex
                    }
                } else {
                    tableFinderData.run {
                        this@AddBookingDetails.partySize = partySize
                        this@AddBookingDetails.date = selectedDate
                    }
                }
            } else {
                // otherwise restore the details cached in memory, if any
                cachedFormData?.let {
                    partySize = it.restaurantName.orEmpty()
                    if (!Strings.isBlank(partySize)) {
                        if (tableFinderData != null) {
                            partySize = tableFinderData.partySize
                        }
                    }
                    firstName = it.bookingDate.orEmpty()
                    lastName = it.bookingTime.orEmpty()
                    email = it.email
                    phone = it.phoneNumber.orEmpty()
                    countryId = it.minGuests
                    isdCode = it.bookingSlot.orEmpty()
                    isBirthday = it.guestCount
                    isAnniversary = it.maxGuests
                    isFirstTime = it.tableCount
                    notes = it.addressLine.orEmpty()
                    date = it.cityName
                    time = it.localityName
                    bookingSlot = it.couponCode
                    otherSource = it.specialRequest.orEmpty()
                    sourceId = it.selectedIndex
                }
            }

            if (extras.getString("display_time") != null) {
                displayTime = extras.getString("display_time")
            }

            if (extras.getString("req_params") != null) {
                reqParams = extras.getString("req_params")
            }

            // A missing key gives "0", which handleBookClick treats as no verification needed.
            phoneVerificationRequired = extras.getInt("isPhoneVerificationRequired").toString()

            if (extras.getSerializable("mapping") != null) {
                mapping = extras.getSerializable("mapping") as Mapping
            }

            if (extras.getSerializable("booking_sources") != null) {
                bookingSources = extras.getSerializable("booking_sources") as ArrayList<Sources>
            }

            if (extras.getString("source") != null) {
                if ("modify" == extras.getString("source")) {
                    isModify = true
                    // booking_details is cast without a null check, so a "modify" source needs
                    // that extra. orderId is always taken from it, even when the diner fields came
                    // from the cache.
                    val bookingDetail = extras.getSerializable("booking_details") as BookingDetails

                    if (cachedFormData == null) {
                        if (null != bookingDetail.dinerCountryCodeNumeric) {
                            isdCode = bookingDetail.dinerCountryCodeNumeric
                        }
                        // A country id of 0 is treated as unset, so countryId keeps its earlier
                        // value.
                        if (0 != bookingDetail.dinerCountryIdNumeric) {
                            countryId = bookingDetail.dinerCountryIdNumeric
                        }
                        firstName = bookingDetail.dinerFirstName
                        lastName = bookingDetail.dinerLastName
                        email = bookingDetail.dinerEmail
                        phone = bookingDetail.dinerPhone
                        isBirthday = bookingDetail.isBirthday
                        isAnniversary = bookingDetail.isAnniversary
                        isFirstTime = bookingDetail.isFirsttime
                        notes = bookingDetail.notes
                    }
                    orderId = bookingDetail.orderId
                }
                BookingParams.sourceVersionQuery
            }
        }
        BookingParams.sourceVersionQuery
    }

    /**
     * Builds one summary line from date, guest count and display time. Each comma goes in only
     * when the pieces on both sides are present. Example: a date in "dd/MM/yyyy" is shown as "EEE
     * d MMM", partySize "2" uses the guests string, and displayTime "7:30 PM" gives "<date>, <2
     * guests>, 7:30 PM". The whole section is hidden when the result is empty.
     */
    fun updateDateTimeSection() {
        val dateTimeSectionViewHolder =
            DetailsLayoutViewHolder(findViewById(R.id.booking_date_time_layout), null, null)

        // partySize "1" takes the singular resource and "-1" gives no guest text at all. Any other
        // value is passed to the plural string.
        val guestCountText: String =
            if ("1" == partySize) {
                resources.getString(R.string.guest, partySize)
            } else {
                if ("-1" == partySize) {
                    ""
                } else {
                    resources.getString(R.string.guests, partySize)
                }
            }

        val dateString: String = if (!TextUtils.isEmpty(date)) {
            val mDate = DateFormatUtils.parseDate("dd/MM/yyyy", date)
            DateFormatUtils.formatDate("EEE d MMM", mDate)
        } else {
            ""
        }

        val dateFormatStr = ViewBuilderUtils.newBuilder(dateString).append(
            if (TextUtils.isEmpty(dateString) || TextUtils.isEmpty(guestCountText)) "" else ", "
        ).append(guestCountText).append(if (TextUtils.isEmpty(displayTime)) "" else ", ")
            .append(displayTime).toString()

        val view: View = findViewById(R.id.booking_date_time_layout)
        if (TextUtils.isEmpty(dateFormatStr)) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
        val builder = DetailsLayoutRvData.Builder()
        builder.title = ResourceHelper.getString(R.string.book_selected_date_and_time)
        builder.description = dateFormatStr
        builder.showDivider = true
        val data = DetailsLayoutRvData(builder)

        if (TextUtils.isEmpty(data.title)) {
            dateTimeSectionViewHolder.titleText.visibility = View.GONE
        } else {
            dateTimeSectionViewHolder.titleText.visibility = View.VISIBLE
            dateTimeSectionViewHolder.titleText.text = data.title
        }

        if (TextUtils.isEmpty(data.description)) {
            dateTimeSectionViewHolder.bodyText.visibility = View.GONE
        } else {
            dateTimeSectionViewHolder.bodyText.visibility = View.VISIBLE
            dateTimeSectionViewHolder.bodyText.text = data.description
        }

        if (TextUtils.isEmpty(data.buttonText)) {
            dateTimeSectionViewHolder.descriptionText.visibility = View.GONE
        } else {
            dateTimeSectionViewHolder.descriptionText.visibility = View.VISIBLE
            dateTimeSectionViewHolder.descriptionText.text = data.buttonText
        }

        // Whatever this branch sets, the last lines of the method make the left icon the calendar
        // glyph in black.
        if (data.showDivider) {
            dateTimeSectionViewHolder.leftIcon.visibility = View.VISIBLE
            dateTimeSectionViewHolder.leftIcon.text =
                ResourceHelper.getString(R.string.iconfont_tick_in_circle_fill_thick)
            dateTimeSectionViewHolder.leftIcon.setTextColor(ResourceHelper.getColor(R.color.z_color_green))
        } else {
            dateTimeSectionViewHolder.leftIcon.visibility = View.GONE
        }

        if (dateTimeSectionViewHolder.listener == null) {
            dateTimeSectionViewHolder.rightAction.visibility = View.GONE
        } else {
            dateTimeSectionViewHolder.rightAction.visibility = View.VISIBLE
            dateTimeSectionViewHolder.rightAction.setOnClickListener(dateTimeSectionViewHolder.listener)
        }

        if (!TextUtils.isEmpty(data.subtitle)) {
            dateTimeSectionViewHolder.errorText.visibility = View.VISIBLE
            dateTimeSectionViewHolder.errorText.text = data.subtitle
        } else {
            dateTimeSectionViewHolder.errorText.visibility = View.GONE
        }

        if (TextUtils.isEmpty(data.linkText) || dateTimeSectionViewHolder.secondaryListener == null) {
            dateTimeSectionViewHolder.button.visibility = View.GONE
        } else {
            dateTimeSectionViewHolder.button.visibility = View.VISIBLE
            dateTimeSectionViewHolder.button.text = data.linkText
            dateTimeSectionViewHolder.button.setOnClickListener(dateTimeSectionViewHolder.secondaryListener)
        }

        dateTimeSectionViewHolder.leftIcon.visibility = View.VISIBLE
        dateTimeSectionViewHolder.leftIcon.text =
            ResourceHelper.getString(R.string.iconfont_calendar_new)
        dateTimeSectionViewHolder.leftIcon.setTextColor(ResourceHelper.getColor(R.color.color_absolute_black))
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun setDummyViewVisible(delegate: AddBookingDetails, value: Boolean) {
            delegate.findViewById<View>(R.id.add_booking_dummy).visibility = if (value) View.VISIBLE else View.GONE
            delegate.findViewById<View>(R.id.add_booking_dummy).isClickable = value
        }

        @JvmStatic
        fun handleBookClick(delegate: AddBookingDetails) {
            val isPhoneChanged =  !delegate.phoneInput.text.toString().equals(delegate.phone, ignoreCase = true)

            if ("0" == delegate.phoneVerificationRequired && !isPhoneChanged) {
                delegate.submitBooking()
            } else if (delegate.isPhoneVerified && !isPhoneChanged) {
                delegate.submitBooking()
            } else {
                delegate.openPhoneVerification()
                BookingAnalytics.trackTableAction(
                    delegate.bookingItem,
                    "phoneBookingVerification",
                    delegate.screenName
                )
            }
        }
    }

    /**
     * Saves the name as one "first last" string, along with the email, country id and ISD code, to
     * SharedPrefs. onCreate later reads the name back and splits it with BookingTextUtils. isdCode
     * must parse as an int here.
     */
    fun finishWithContactResult() {
        val data = Intent()
        val sb = StringBuilder()
        sb.append(firstNameInput.text.trim { it <= ' ' }.toString()).append(" ")
            .append(lastNameInput.text.trim { it <= ' ' }.toString())
        SharedPrefs.putString("book_user_name", sb.toString())
        SharedPrefs.putString("book_user_email", emailInput.text.trim { it <= ' ' }.toString())
        SharedPrefs.putInt(countryId, "pk_book_country_id")
        SharedPrefs.putInt(Integer.parseInt(isdCode), "pk_book_country_isd_code")
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Every invalid field gets its error text. valid becomes false only once a field was off
     * screen and scrolled to, so at most one scroll happens. The combined check at the end still
     * rejects any error even when no scroll took place. The ISD check runs only when all other
     * fields pass. On any failure the book button's loading state is cleared.
     */
    fun validateForm(): Boolean {
        var valid = true

        firstName = firstNameInput.text.trim { it <= ' ' }.toString()
        lastName = lastNameInput.text.trim { it <= ' ' }.toString()
        email = emailInput.text.trim { it <= ' ' }.toString()
        phone = phoneInput.text.trim { it <= ' ' }.toString()
        notes = preferencesInput.text.trim { it <= ' ' }.toString()
        val mandatoryFieldMessage = resources.getString(R.string.mandatory_field_message)
        val rect = Rect()

        // Mark each invalid field and scroll to the first one that is off screen.
        val firstNameError = firstName.isEmpty()
        if (firstNameError) {
            firstNameInput.error = mandatoryFieldMessage
        }
        if (firstNameError) {
            scrollView.getHitRect(rect)
            if (!firstNameInput.getLocalVisibleRect(rect)) {
                translateView(firstNameInput)
                valid = false
            }
        }
        val lastNameError = lastName.isEmpty()
        if (lastNameError) {
            lastNameInput.error = mandatoryFieldMessage
        }

        if (lastNameError && valid) {
            scrollView.getHitRect(rect)
            if (!lastNameInput.getLocalVisibleRect(rect)) {
                translateView(lastNameInput)
                valid = false
            }
        }
        // An email counts as invalid when it is empty or fails the platform's
        // Patterns.EMAIL_ADDRESS check.
        val emailError = email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()
        if (emailError) {
            emailInput.error = getString(R.string.invalid_email)
            if (valid) {
                scrollView.getHitRect(rect)
                if (!emailInput.getLocalVisibleRect(rect)) {
                    translateView(emailInput)
                    valid = false
                }
            }
        }
        var phoneError = false
        if (phone.isEmpty()) {
            phoneError = true
            phoneInput.error = mandatoryFieldMessage
            if (valid) {
                scrollView.getHitRect(rect)
                if (!phoneInput.getLocalVisibleRect(rect)) {
                    translateView(phoneInput)
                    valid = false
                }
            }
        }

        var sourceError = false

        // When modifying, no source is needed. For a new booking, sourceId -1 means none was
        // chosen.
        if (!isModify) {
            sourceError = sourceId == -1
            if (sourceError && valid) {
                scrollView.getHitRect(rect)
            }
        }

        if (firstNameError || lastNameError || emailError || phoneError || sourceError) {
            resetBookButton()
            return false
        }

        // An ISD field holding only the "+" that onCreate put there counts as empty.
        if (TextUtils.isEmpty(isdCodeInput.text) || isdCodeInput.text.toString() == "+") {
            isdCodeInput.error = ""
            val isdMessage = ResourceHelper.getString(R.string.select_country_code)
            Toast.makeText(this, isdMessage, Toast.LENGTH_SHORT).show()
            resetBookButton()
            return false
        }

        return valid
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The number and country are taken from SharedPrefs, not from the returned intent.
            // They are applied only when the result flag "phone_verification_complete" and the
            // "book_user_phone_verified" preference are both true. A cancelled result only clears
            // the book button's loading state.
            addPhoneVerify -> if (resultCode == Activity.RESULT_OK) {
                if (data != null
                    && data.extras != null
                    && data.extras!!.containsKey("phone_verification_complete") && data.extras!!.getBoolean(
                        "phone_verification_complete",
                        false
                    )
                    && SharedPrefs.getBoolean("book_user_phone_verified", false)
                ) {
                    phone = SharedPrefs.getString("book_user_phone", phone)
                    phoneInput.setText(phone)
                    countryId = SharedPrefs.getInt("pk_book_country_id", 0)
                    isdCode = SharedPrefs.getInt("pk_book_country_isd_code", 0).toString()
                    isdCodeInput.setCountry(
                        countryId,
                        "+$isdCode",
                        false
                    )
                    isdCodeInput.finalHolder.etFinal.gravity = Gravity.CENTER_VERTICAL
                    isPhoneVerified = true
                }
            } else {
                resetBookButton()
            }
            // The result for request code 3000 may change date, party size, time and display time.
            // Keys that are absent leave the field as it was. The summary is redrawn afterwards.
            3000 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    data.extras?.let {
                        if (it.containsKey("tr_change_date")) {
                            date = it.getString("tr_change_date")
                        }
                        if (it.containsKey("tr_change_party_size")) {
                            partySize = it.getInt("tr_change_party_size").toString()
                        }
                        if (it.containsKey("tr_change_time")) {
                            time = it.getString("tr_change_time")
                        }

                        if (it.containsKey("tr_change_display_time")) {
                            displayTime = it.getString("tr_change_display_time")
                        }

                        updateDateTimeSection()
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Saves the original intent extras so that onCreate, on recreation, runs readArguments on the
     * same arguments rather than on an empty bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState?.let {
            if (null != intent) {
                val args = intent.extras
                outState.putBundle("activity_bundle", args)
            }
        }
    }

    /**
     * Keeps the typed values in cachedFormData, using the same field pairing as submitBooking. An
     * existing cache object is reused, so fields not written here, such as date, time, party size
     * and coupon code, keep their earlier cached values.
     */
    override fun onBackPressed() {
        BookingAnalytics.trackTableAction(bookingItem, "backButton", screenName)

        firstName = firstNameInput.text.trim { it <= ' ' }.toString()
        lastName = lastNameInput.text.trim { it <= ' ' }.toString()
        phone = phoneInput.text.trim { it <= ' ' }.toString()
        email = emailInput.text.trim { it <= ' ' }.toString()
        notes = preferencesInput.text.trim { it <= ' ' }.toString()

        val cachedForm = cachedFormData ?: BookingFormData()
        cachedForm.apply {
            bookingDate = firstName
            bookingTime = lastName
            phoneNumber = phone
            email = this@AddBookingDetails.email
            minGuests = countryId
            bookingSlot = isdCode
            guestCount = isBirthday
            maxGuests = isAnniversary
            tableCount = isFirstTime
            addressLine = notes
            selectedIndex = sourceId
        }
        cachedFormData = cachedForm

        super.onBackPressed()
        KeyboardPaddingHelper.hideKeyboardForActivity(this@AddBookingDetails)
    }

    /**
     * The "res" extra is required, because bookingItem is dereferenced with !! for the page
     * header. Every lateinit view is bound only inside the bookingItem check further down.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_add_booking_details)
        val factory = BookingViewModelFactory()
        viewModel = ViewModelProvider(this, factory).get(BookingViewModel::class.java)
        if (savedInstanceState != null
            && savedInstanceState.containsKey("activity_bundle")
        ) {
            val bundle = savedInstanceState.getBundle("activity_bundle")
            readArguments(bundle)
        } else {
            readArguments(intent.extras)
        }

        showTitleToolbarWithIcon("", true, 0, null)

        // For a new booking, any field still empty after readArguments is filled from SharedPrefs.
        // The name is stored as one string and split into first and last with BookingTextUtils.
        if (isModify) {
            screenName = "Modify Booking - Second View"
        } else {
            if (TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
                val userName = SharedPrefs.getString("book_user_name", "")
                firstName = BookingTextUtils.removeLastWord(userName)
                lastName = BookingTextUtils.getLastWord(userName)
            }
            if (TextUtils.isEmpty(phone)) {
                phone = SharedPrefs.getString("book_user_phone", "")
            }
            if (TextUtils.isEmpty(email)) {
                email = SharedPrefs.getString("book_user_email", "")
            }
        }

        // The preference value replaces whatever earlier code set, so a phone verified in an
        // earlier session counts as verified here.
        isPhoneVerified = SharedPrefs.getBoolean("book_user_phone_verified", false)

        val pageHeaderHolder =
            PageHeaderViewHolder2(findViewById<View>(R.id.add_booking_details_page_header))
        val header = PageHeaderItem()
        header.setPageTitle(bookingItem!!.name)
        header.setPageSubtitle(bookingItem!!.localityVerbose)
        pageHeaderHolder.bind(header)

        val horizontalPadding =
            ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)
        findViewById<View>(R.id.add_booking_details_section_header).setPadding(
            horizontalPadding,
            0,
            horizontalPadding,
            0
        )
        val sectionHeader =
            SectionHeaderViewHolder(findViewById(R.id.add_booking_details_section_header))
        val text: String
        // The header asks the user to make a booking when no name, email or phone is known. When
        // all of these are present, it shows the review text instead.
        if ((TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) ||
            TextUtils.isEmpty(email) ||
            TextUtils.isEmpty(phone)
        ) {
            text = ResourceHelper.getString(R.string.title_activity_make_booking)
        } else {
            text = ResourceHelper.getString(R.string.review_enter_details)
        }
        sectionHeader.bind(text, "")

        sectionHeader.separatorView.visibility = View.GONE

        if (null != bookingItem) {
            scrollView = findViewById(R.id.add_booking_scroll_view)
            updateDateTimeSection()
            firstNameInput = findViewById(R.id.first_name)
            lastNameInput = findViewById(R.id.last_name)
            emailInput = findViewById(R.id.email)

            // Without booking sources, or when modifying, the first source is used
            if (bookingSources != null && bookingSources!!.isNotEmpty() && !isModify) {
                if (sourceId != -1) {
                    for (i in 0 until bookingSources!!.size) {
                        if (sourceId == bookingSources!![i].sourceId) {
                            break
                        }
                    }
                }
            } else {
                // Setting sourceId to 0 also keeps validateForm's -1 check from rejecting a new
                // booking when there are no sources.
                sourceId = 0
            }

            phoneInput = findViewById(R.id.phone_number)
            // The phone field cannot be typed into. Taps on the phone section go to the listener
            // on phone_section_dummy_view.
            phoneInput.isFocusable = false
            phoneInput.disableInput()
            isdCodeInput = findViewById(R.id.tv_isd_code)
            isdCodeInput.text = "+"
            findViewById<View>(R.id.phone_section_dummy_view).setOnClickListener(SubmitClickListener(this))
            phoneInput.setText(phone)
            if (isdCode.isNotEmpty()) {
                isdCodeInput.setCountry(
                    countryId,
                    ResourceHelper.getFormattedString(R.string.country_code, isdCode),
                    false
                )
            }
            val header_personal_preferences: NitroTextView = findViewById(R.id.personal_preferences_header)
            preferencesInput = findViewById(R.id.personal_preferences)
            // Notes are shown and restored only in the table finder flow. validateForm still reads
            // preferencesInput in every flow.
            if (isTableFinderFlow) {
                header_personal_preferences.visibility = View.VISIBLE
                preferencesInput.visibility = View.VISIBLE
                preferencesInput.setText(notes)
            } else {
                header_personal_preferences.visibility = View.GONE
                preferencesInput.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
                firstNameInput.setText(firstName.trim { it <= ' ' })
                lastNameInput.setText(lastName.trim { it <= ' ' })
            } else if (!TextUtils.isEmpty(firstName)) {
                firstNameInput.setText(firstName.trim { it <= ' ' })
            } else if (!TextUtils.isEmpty(lastName)) {
                lastNameInput.setText(lastName.trim { it <= ' ' })
            }
            emailInput.setText(email)
            bookButton = findViewById(R.id.btn_book)
            // The button text and its click listener depend on the flow: the confirm text with
            // CancelClickListener in the table finder flow, and the save text with
            // SaveClickListener otherwise.
            if (isTableFinderFlow) {
                bookButton.setButtonPrimaryText(ResourceHelper.getString(R.string.confirm_booking))
                bookButton.setOnClickListener(CancelClickListener(this))
            } else {
                bookButton.setButtonPrimaryText(ResourceHelper.getString(R.string.book_save_changes))
                bookButton.setOnClickListener(SaveClickListener(this))
            }
        }

        // Booking results from the view model are handed to BookingResultObserver while this
        // activity is active.
        viewModel.addBookingResult.observe(this, BookingResultObserver(this))
    }

    override fun onStart() {
        super.onStart()
        // The book button is hidden while the keyboard is up. It comes back 300 ms after the
        // keyboard hides, and each hide posts its own delayed show.
        setKeyboardListener(object : KeyboardVisibilityListener {
            override fun onKeyboardShown() {
                bookButton.visibility = View.GONE
            }

            override fun onKeyboardHidden() {
                bookButton.postDelayed({
                    bookButton.setVisibility(
                        View.VISIBLE
                    )
                }, 300)
            }
        })
    }

    /**
     * Uses the view's on-screen y coordinate as the target of a smooth scroll on scrollView.
     */
    fun translateView(view: View) {
        val viewLocation = IntArray(2)
        view.getLocationOnScreen(viewLocation)
        scrollView.smoothScrollTo(0, viewLocation[1])
    }

    /**
     * Called on every failed validation or cancelled verification, so the button is ready to be
     * tapped again.
     */
    fun resetBookButton() {
        bookButton.setLoading(false)
    }
}
