/*
 * Base fragment for a screen that takes a name and a mobile number. It inflates a fixed layout,
 * then in onActivityCreated asks the presenter to parse the arguments into a PersonalDetailsModel,
 * prefills the fields and logs a page-view event. It then calls the subclass hooks in a fixed
 * order: initViews, bindDetails, bindViews, setupPhoneCodes. Two text watchers keep the continue
 * button and the field errors in step with the input, reaching the fragment through the
 * presenter's listener. requestVerificationCode sends an SMS request through the view model built
 * in onCreate.
 */
package com.zomato.ui.android.activities.personaldetails

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneRequest
import com.library.zomato.commonskit.phoneverification.viewmodel.PhoneVerificationViewModel
import com.library.zomato.commonskit.phoneverification.viewmodel.PhoneVerificationViewModelFactory
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.fragments.ZomatoFragment
import com.zomato.ui.android.nitro.editText.IsdEditText
import com.zomato.ui.android.nitro.editText.ZEditTextFinal
import com.zomato.ui.android.nitro.header.mvvm.viewholder.SectionHeaderViewHolder
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZUKButton

/**
 * Common base class for personal details screens.
 */
abstract class BasePersonalDetailsFragment : ZomatoFragment(), PersonalDetailsListener {


    /**
     * Stays null until onActivityCreated builds it after initViews, so initViews must not read it.
     * disableContinueButton allows null; the other users dereference it with !!.
     */
    @JvmField var views: PersonalDetailsViews? = null
    lateinit var viewModel: PhoneVerificationViewModel
    @JvmField protected var rootView: View? = null
    protected var fragmentArguments: Bundle? = null
    /** The host activity, kept when the view is created; the Java subclasses read it as a field. */
    @JvmField var activity: FragmentActivity? = null
    /**
     * Must be set by the time initViews returns, because onActivityCreated dereferences it with !!
     * right after that call.
     */
    @JvmField var presenter: PersonalDetailsPresenter? = null
    /**
     * Its minLength is the value saved and restored under "country_id" and sent as countryId.
     */
    lateinit var details: PersonalDetailsModel
    @JvmField var mobileNumber: String? = null
    /**
     * Stays empty unless the arguments carry a "source" string; it is logged as the event's
     * pageType.
     */
    private var source: String = ""

    /**
     * Each property is looked up in the fragment's view through view!!, so an instance can only be
     * made while the view exists.
     */
    inner class PersonalDetailsViews {
        @JvmField val headerViewHolder: SectionHeaderViewHolder = SectionHeaderViewHolder(view!!.findViewById<View>(R.id.header))
        @JvmField val continueButton: ZUKButton = view!!.findViewById(R.id.continue_button)
        @JvmField val nameEditText: ZEditTextFinal = view!!.findViewById(R.id.name_edit_text)
        @JvmField val mobileEditText: ZEditTextFinal = view!!.findViewById(R.id.mobile_edit_text)
        @JvmField val isdEditText: IsdEditText = view!!.findViewById(R.id.isd_text)
    }

    /**
     * Called with the views once their listeners are set
     */
    abstract fun bindViews(views: PersonalDetailsViews)

    /**
     * Init the views, this method is called before the details are parsed
     */
    abstract fun initViews()

    /**
     * Disables the continue button
     */
    protected fun disableContinueButton() {
        // Both flags are cleared together, and the watchers set both back together.
        views?.let {
            it.continueButton.isEnabled = false
            it.continueButton.isClickable = false
        }
    }

    /**
     * Called with the parsed details
     */
    abstract fun bindDetails(details: PersonalDetailsModel)

    /**
     * Called once the country id has been restored
     */
    abstract fun setupPhoneCodes()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The fragment is the owner, so the view model outlives configuration changes.
        viewModel = ViewModelProvider(this, PhoneVerificationViewModelFactory())
            .get(PhoneVerificationViewModel::class.java)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(
                R.layout.fragment_personal_details,
                container,
                false
        )

        // Replaces the params inflate derived from container, so the root is match_parent in both
        // directions.
        view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        )
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        rootView = view
        fragmentArguments = arguments
        val argumentsNotNull = fragmentArguments
        // A missing or null "source" leaves source empty.
        if (argumentsNotNull != null && argumentsNotNull.containsKey("source")) {
            source = argumentsNotNull.getString("source", "")
        }
        activity = getActivity()
        initViews()
        details = presenter!!.parseDetails(fragmentArguments)!!
        mobileNumber = details!!.value
        views = PersonalDetailsViews()
        // This uses the parsed value before any saved "country_id" is restored; for example,
        // inputType 44 passes "+44".
        views!!.isdEditText.setCountry(
            details.minLength, StringBuilder("+")
                .append(details!!.inputType)
                .toString(), true
        )

        if (!TextUtils.isEmpty(details!!.label)) {
            views!!.nameEditText.setText(details!!.label)
        }

        if (!TextUtils.isEmpty(details!!.value)) {
            views!!.mobileEditText.setText(details!!.value)
        }

        val eventBuilder = CustomEventMetric.Builder()
        eventBuilder.eventNamePage = "PhoneNumberVerificationPageView"
        // The action is "1" only when both the name and the number came prefilled; otherwise it is
        // "0".
        eventBuilder.eventNameAction =
            (if (!TextUtils.isEmpty(details!!.label) && !TextUtils.isEmpty(details!!.value)) 1 else 0).toString()
        eventBuilder.pageType = source
        JumboLogger.logEvent(eventBuilder.build())

        // Runs before the watchers are attached, so text set here or in the prefills above does
        // not trigger them.
        bindDetails(details)

        views?.let {
            it.continueButton.setOnClickListener(ContinueClickListener())
            it.mobileEditText.setTextWatcher(MobileTextWatcher())
            it.nameEditText.setTextWatcher(NameTextWatcher())
        }

        // Runs after the default listeners are attached, so a subclass can replace them here.
        bindViews(views!!)

        // Runs after bindViews, so a missing name or number leaves the button disabled whatever
        // bindViews did.
        if (TextUtils.isEmpty(details!!.value) || TextUtils.isEmpty(details!!.label)) {
            disableContinueButton()
        }

        // A saved "country_id" overrides the parsed value, and 1 is the fallback.
        if (savedInstanceState != null && savedInstanceState.containsKey("country_id")) {
            details!!.minLength = savedInstanceState.getInt("country_id", 1)
        }

        // Values of 0 or below become 1 before setupPhoneCodes reads them.
        if (details!!.minLength < 1) {
            details!!.minLength = 1
        }

        setupPhoneCodes()
    }

    /**
     * Valid only after onActivityCreated, because views and details must be set.
     */
    fun requestVerificationCode(resId: String) {
        val request = VerifyPhoneRequest()
        request.verificationType = "sms"
        request.resId = resId

        request.phone = views!!.mobileEditText.text

        // Falls back to an empty name when the fragment has no activity.
        request.packageName = getActivity()?.applicationContext?.packageName ?: ""
        request.countryId = details!!.minLength.toString()
        viewModel.verifyPhone(request)
    }

    open inner class ContinueClickListener : View.OnClickListener {

        /**
         * Only hides the keyboard; subclasses extend this open class to add the continue action.
         */
        override fun onClick(v: View?) {
            ViewUtils.hideKeyboard(activity)
        }
    }

    inner class NameTextWatcher : TextWatcher {

        override fun afterTextChanged(editable: Editable) {
            // Nothing happens without a presenter. The error text and the button belong to the
            // fragment reached through the presenter's listener, cast to
            // BasePersonalDetailsFragment.
            val presenter = this@BasePersonalDetailsFragment.presenter
            if (presenter != null) {
                val text = editable.toString()
                // The trim drops every char up to ' ', tabs and newlines included, so "  \t"
                // counts as empty: continue is disabled and the name error is shown.
                if (TextUtils.isEmpty(text) || text.trim { it <= ' ' }.length == 0) {
                    val listener: PersonalDetailsListener? = presenter.listener
                    if (listener != null) {
                        (listener as BasePersonalDetailsFragment).disableContinueButton()
                        val views: PersonalDetailsViews? = (listener as BasePersonalDetailsFragment).views
                        if (views != null) {
                            views.nameEditText.setError(ResourceHelper.getString(R.string.ui_kit_personal_details_name_error))
                        }
                    }
                } else {
                    val listener: PersonalDetailsListener? = presenter.listener
                    if (listener != null) {
                        val fragment = listener as BasePersonalDetailsFragment
                        val views: PersonalDetailsViews? = fragment.views
                        if (views != null) {
                            // Valid input clears the error by passing an empty string.
                            views.nameEditText.setError("")
                            val fragmentPresenter = fragment.presenter
                            if (fragmentPresenter != null) {
                                val name = views.nameEditText.text
                                // Re-reads the field itself; for example, "Ann" is non-blank, so
                                // continue is enabled.
                                if (!TextUtils.isEmpty(name) && name.trim { it <= ' ' }.length != 0) {
                                    val presenterListener: PersonalDetailsListener? = fragmentPresenter.listener
                                    if (presenterListener != null) {
                                        val presenterViews: PersonalDetailsViews? =
                                            (presenterListener as BasePersonalDetailsFragment).views
                                        if (presenterViews != null) {
                                            presenterViews.continueButton.isEnabled = true
                                            presenterViews.continueButton.isClickable = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
    }

    inner class MobileTextWatcher : TextWatcher {

        override fun afterTextChanged(editable: Editable) {
            val presenter = this@BasePersonalDetailsFragment.presenter
            if (presenter != null) {
                val text = editable.toString()
                // Only an empty number disables continue; this watcher checks no minimum length,
                // so one character re-enables it.
                if (text.length < 1) {
                    val listener: PersonalDetailsListener? = presenter.listener
                    if (listener != null) {
                        (listener as BasePersonalDetailsFragment).disableContinueButton()
                        val views: PersonalDetailsViews? = (listener as BasePersonalDetailsFragment).views
                        if (views != null) {
                            // An empty number clears the error and shows no message.
                            views.mobileEditText.setError("")
                        }
                    }
                } else {
                    val listener: PersonalDetailsListener? = presenter.listener
                    if (listener != null) {
                        val fragment = listener as BasePersonalDetailsFragment
                        val views: PersonalDetailsViews? = fragment.views
                        if (views != null) {
                            views.mobileEditText.setError("")
                            // Throws if the listener's fragment has no presenter.
                            val fragmentPresenter = fragment.presenter!!
                            val mobile = views.mobileEditText.text
                            if (mobile != null && mobile.length >= 1) {
                                val presenterListener: PersonalDetailsListener? = fragmentPresenter.listener
                                if (presenterListener != null) {
                                    val presenterViews: PersonalDetailsViews? =
                                        (presenterListener as BasePersonalDetailsFragment).views
                                    if (presenterViews != null) {
                                        presenterViews.continueButton.isEnabled = true
                                        presenterViews.continueButton.isClickable = true
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
    }
}
