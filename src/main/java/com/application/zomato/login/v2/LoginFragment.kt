/*
 * Runs the phone-login screen. onViewInflated copies the fragment arguments into the
 * fragment-scoped LoginViewModel, decodes a downsampled background, builds one icon per login
 * option and routes every input listener to a view-model callback. It then observes the view
 * model's events, footer and button LiveData, and turns each into view updates, sheets, fragment
 * navigation, or actions posted to the activity-scoped LoginViewModel3. onStart builds the
 * GoogleApiClient that the phone-hint picker needs and attaches the keyboard layout listener;
 * onStop undoes both. fetchLoginDetails runs last, after every observer is registered, so its
 * results reach them.
 */
package com.application.zomato.login.v2

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.application.zomato.R
import com.application.zomato.brandreferral.BrandReferralHelper
import com.application.zomato.databinding.IsdPhoneLoginBinding
import com.application.zomato.helpers.FacebookHelper
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.language.LanguageBottomSheetData
import com.application.zomato.login.LoginAnalytics
import com.application.zomato.login.LoginOptionButtonV2
import com.application.zomato.login.MoreLoginBottomSheet
import com.application.zomato.views.spannables.DashedUnderlineSpan
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.api.GoogleApiClient
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.LanguageData
import com.library.zomato.ordering.location.LocationController
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.loginkit.model.SendOtpRequest
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.FontWrapper
import com.zomato.ui.atomiclib.utils.setupBlurWithRootView
import eightbitlab.com.blurview.BlurView
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * Suppressed because the credentials hint API, GoogleApiClient and inDither used below are
 * deprecated.
 */
@Suppress("DEPRECATION")
class LoginFragment : LazyStubFragment(), MoreLoginBottomSheet.OptionClickListener {

    companion object

    /**
     * Holds the inflated layout from onViewInflated onward; every use goes through safe calls, so
     * code that runs before inflation does nothing.
     */
    var binding: IsdPhoneLoginBinding? = null
    /**
     * Built in onStart only when send-OTP is enabled, and torn down in onStop. While it is null,
     * the hint-picker branch of the event observer launches nothing.
     */
    private var googleApiClient: GoogleApiClient? = null
    /**
     * Shared with the hosting activity because it is scoped to the activity, not the fragment.
     * This fragment writes loginAttempt, countryCode and mobileNumber into it and posts
     * LoginAction values to actionEvent. It is null if the fragment is not yet attached when the
     * property is first read.
     */
    private val activityViewModel: LoginViewModel3? by lazy {
        activity?.let { activity ->
            ViewModelProvider(
                    activity,
                    LoginViewModel3.ViewModelFactory(LoginSessionHolder.getInstance())
            )
                    .get(LoginViewModel3::class.java)
        }
    }
    /**
     * Registered at construction, because activity-result launchers must be registered before the
     * fragment is started. PhoneHintResultCallback receives the hint picker's result.
     */
    private val phoneNumberHintResult = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(),
            PhoneHintResultCallback(this))
    /**
     * The chooser's result code and data go straight to the view model. That reply presumably
     * reaches the UpdateCountryIdAndCode branch, which refreshes the country views.
     */
    private val countryChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onCountryChooserResult(result.resultCode, result.data)
    }
    var animator: ValueAnimator? = null
    var hintShown = false
    /**
     * Created lazily in onStart and set back to null in onStop, so each start registers a new
     * listener on the root's view tree observer.
     */
    private var layoutListener: KeyboardVisibilityListener? = null

    /**
     * Runs on every start, so the client and the listener are rebuilt after each onStop.
     */
    override fun onStart() {
        super.onStart()
        try {
            if (viewModel.isSendOtpEnabled()) {
                activity?.let { activity ->
                    val builder = GoogleApiClient.Builder(activity)
                    builder.addApi(Auth.CREDENTIALS_API)
                    val connectionFailedListener = GoogleConnectionFailedListener()
                    // enableAutoManage ties the client's connect and disconnect to the activity
                    // lifecycle using client id 0; onStop calls stopAutoManage to release that
                    // slot before a later onStart builds another client.
                    builder.enableAutoManage(activity, 0, connectionFailedListener)

                    googleApiClient = builder.build()
                }
            }
        } catch (e: Exception) {
            // If building the client throws, the view model is marked as submitting and a
            // ShowPhoneHint event is emitted. That event's branch turns the soft keyboard back on
            // for the phone field, so manual entry still works without the picker.
            CrashReporter.logException(e)
            viewModel.isSubmitting = true
            viewModel._events.value = LoginUiEvent.ShowPhoneHint
        }
        // The listener needs the binding, so it is only created once the view exists; before
        // inflation layoutListener stays null and nothing is registered.
        if (layoutListener == null) {
            binding?.let { binding ->
                layoutListener = KeyboardVisibilityListener(binding, this)
            }
        }
        layoutListener?.let {
            binding?.root?.viewTreeObserver?.addOnGlobalLayoutListener(it)
        }
    }

    override fun onStop() {
        super.onStop()
        // Removal must use the same instance that was added in onStart, so this runs before the
        // reference is cleared.
        layoutListener?.let {
            binding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
        // Failures while releasing the client are logged rather than rethrown, so stopping the
        // fragment is never interrupted.
        if (googleApiClient != null) {
            try {
                activity?.let { googleApiClient?.stopAutoManage(it) }
                googleApiClient?.disconnect()
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
    }
    /**
     * Fragment-scoped screen state. The shared LoginRepositoryHolder is given a repository on
     * first use, so every LoginViewModel created by this factory shares one repository instance.
     */
    val viewModel: LoginViewModel by lazy {
        val repositoryHolder = LoginRepositoryHolder
        if (repositoryHolder.repository == null) {
            repositoryHolder.repository = LoginRepository(LoginDataFetcher())
        }
        ViewModelProvider(
            this,
            LoginViewModel.Factory(repositoryHolder.repository!!)
        ).get(LoginViewModel::class.java)
    }

    /**
     * Ordering matters: arguments are copied into the view model before any view reads it,
     * observers are registered next, and fetchLoginDetails runs last.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        binding = viewBinding as IsdPhoneLoginBinding?
        val source = arguments?.getString("source_key") ?: ""
        val oauthUrl = arguments?.getString("host") ?: ""
        arguments?.getBoolean("freshstart", false)
        viewModel.source = source
        viewModel.brandId = oauthUrl
        // The analytics source is read only after source and brandId are set, since it may depend
        // on them.
        val analyticsSrc =  viewModel.getAnalyticsSource()
        LoginAnalytics.sendLoginEvent("LoginPageLoaded", LocationController.getPlace()?.placeId ?: "", LocationController.getPlace()?.placeType ?: "", source , customValue = analyticsSrc)
        
        activityViewModel?.actionEvent?.value = LoginAction.UpdateStatusBarColor(true)
        // Seeds the activity view model with the current number type and country code; the
        // UpdateCountryIdAndCode branch keeps them in sync afterwards.
        activityViewModel?.apply {
            loginAttempt = viewModel.phoneNumberType
            countryCode = viewModel.countryCode
        }

        binding?.apply {
            // Decode the background image downsampled to the screen size
            val backgroundRes = if (BrandReferralHelper.isGameHost(viewModel.brandId)) R.drawable.ic_login_illustration_for_coupon
                else R.drawable.img_login_bg
            val reqWidth = ViewUtils.getScreenWidth()
            val reqHeight = ViewUtils.getScreenHeight()
            val options = BitmapFactory.Options()
            // The first pass decodes only the image size into options, without allocating pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeResource(resources, backgroundRes, options)
            val height = options.outHeight
            val width = options.outWidth
            var inSampleSize = 1
            // inSampleSize doubles while both halved dimensions still exceed the screen. For
            // example, a 4320x7680 image on a 1080x1920 screen gives halves of 2160x3840: at size
            // 1, 3840>1920 and 2160>1080, so it becomes 2; at size 2, 1920>1920 fails, so 2 is
            // used and the bitmap decodes at 2160x3840.
            if (height > reqHeight || width > reqWidth) {
                val halfHeight = height / 2
                val halfWidth = width / 2
                while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                    inSampleSize *= 2
                }
            }
            options.inSampleSize = inSampleSize
            options.inJustDecodeBounds = false
            // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel; dithering
            // smooths the banding this causes.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            options.inDither = true
            logoImage.setImageBitmap(BitmapFactory.decodeResource(resources, backgroundRes, options))

            secondLabel.text = viewModel.getLoginPageTitle()

            secondaryButton.text = viewModel.getPhoneLoginButtonText()

            blurViewSkip.applyBlur()

            tertiaryButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ResourceHelper.getDimension(R.dimen.sushi_textsize_300)
            )
            tertiaryButton.text = ResourceHelper.getString(R.string.skip)
            blurViewLang.applyBlur()
            binding?.primaryButton?.apply {
                // Non-English display languages get the icon padding dimension; English gets zero
                // padding.
                val buttonPadding =
                    if (java.util.Locale.getDefault().displayLanguage == "English") R.dimen.dimen_0 else R.dimen.sushi_text_button_icon_padding
                this.setButtonData(LoginViewModel.createPhoneLoginButtonData(), buttonPadding)
            }

            // The same three-step refresh (country view, code label, length filter) is repeated in
            // the UpdateCountryIdAndCode branch. Both places must change together.
            fwIsdText.setCountry(viewModel.phoneNumberType, viewModel.countryCode, true)
            fourthLabel.text = viewModel.countryCode

            emailEditText.setText(viewModel.phoneNumber)
            // The phone number is capped at 10 characters when countryCode is "+91" and at 15 for
            // any other code.
            emailEditText.filters = arrayOf(InputFilter.LengthFilter(if (viewModel.countryCode == "+91") 10 else 15))
            fwIsdText.applyCardStyle()
            llEditTextContainer.applyCardStyle()
            // Options marked "always show" get their own icon; any other visible option adds an "Other login options" button
            val partnerList = ArrayList<LoginOptionButtonV2>()
            var hasMoreLoginOptions = false
            for (option in viewModel.loginOptions) {
                // The phone option is skipped because it has its own input field, and hidden
                // options are skipped entirely. For example, [phone, google(always), email(not
                // always)] yields a google icon plus one "other_login_methods" entry.
                if (option.type.equals("phone_number", true)) continue
                if (option.shouldHide == true) continue
                if (option.shouldAlwaysShow == true) {
                    partnerList.add(option)
                } else {
                    hasMoreLoginOptions = true
                }
            }
            if (hasMoreLoginOptions) {
                partnerList.add(LoginOptionButtonV2("other_login_methods"))
            }

            partnerList.forEach {
                context?.let { ctx ->
                    val circularImageIconView = CircularImageIconView(ctx)
                    loginOptionsContainer.addView(circularImageIconView)
                    // Margins are set after addView, because only then are layout params of the
                    // container's type attached; if the cast fails, no margins are applied.
                    val layoutParams = circularImageIconView.layoutParams as? LinearLayout.LayoutParams
                    layoutParams?.apply {
                        marginStart = ResourceHelper.getDimensionPixelOffset(
                                R.dimen.dimen_12)
                        marginEnd = ResourceHelper.getDimensionPixelOffset(
                                R.dimen.dimen_12)
                    }
                    // Email and the "other" entry show icon-font glyph strings, Google and
                    // Facebook show drawables, and any unknown type gets no icon but is still
                    // clickable.
                    when (it.type?.lowercase(Locale.ROOT)) {
                        "other_login_methods" -> {
                            (getLoginOptionIcon(it) as? String)?.apply {
                                circularImageIconView.setIconText(this)
                            }
                        }
                        "email" -> {
                            (getLoginOptionIcon(it) as? String)?.apply {
                                circularImageIconView.setIconText(this)
                            }
                        }
                        else -> {
                            (getLoginOptionIcon(it) as? Drawable)?.apply {
                                circularImageIconView.setImageDrawable(this)
                            }
                        }
                    }
                    // Any icon, including the synthetic "other_login_methods" one, goes to
                    // onLoginOptionClicked.
                    circularImageIconView.setOnClickListener { _ ->
                        viewModel.onLoginOptionClicked(it)
                    }
                }
            }
            // When send-OTP is enabled, focusing the field does not pop the keyboard, leaving room
            // for the hint picker; the ShowPhoneHint event turns the keyboard back on.
            emailEditText.showSoftInputOnFocus = !viewModel.isSendOtpEnabled()
            // There are three states. Disabled and hidden removes the phone UI. Disabled but
            // visible shows a field that cannot be typed in. Enabled shows all three containers.
            if (!viewModel.isPhoneLoginEnabled) {
                if (!viewModel.isPhoneLoginVisible) {
                    fourthContainer.visibility = View.GONE
                    secondaryButton.visibility = View.GONE
                    thirdContainer.visibility = View.GONE
                } else {
                    emailEditText.apply {
                        isFocusable = false
                        isClickable = false
                        // Touches hide the keyboard and forward a click; returning false lets the
                        // normal touch handling continue.
                        setOnTouchListener { v, _ ->
                            KeyboardPaddingHelper.hideKeyboardForActivity(activity)
                            v.performClick()
                            false
                        }
                    }
                }
            } else {
                fourthContainer.visibility = View.VISIBLE
                secondaryButton.visibility = View.VISIBLE
                thirdContainer.visibility = View.VISIBLE
            }
        }

        LoginAnalytics.sendLoginEvent("LoginScreenPresented", if(viewModel.isPhoneLoginEnabled) "PhoneLoginEnabled" else "PhoneLoginDisabled",
                if(viewModel.isPhoneLoginVisible) "PhoneLoginShown" else "PhoneLoginHidden", customValue = viewModel.getAnalyticsSource())
        binding?.apply {
            fwIsdText.setOnClickListener {
                viewModel.onCountryCodeClicked()
            }

            // Links within the login_terms string are made clickable with setupTermsText below.
            textMainTermsContainer.setupTermsText(ResourceHelper.getColor(R.color.sushi_grey_700),
                    ResourceHelper.getString(R.string.login_terms), FontWrapper.Fonts.Semibold)

            tertiaryButton.setOnClickListener {
                viewModel.onSkipClicked()
            }

            // LoginTextWatcher and EditorActionHandler receive this fragment, so they can reach
            // its viewModel and binding.
            emailEditText.addTextChangedListener(
                LoginTextWatcher(
                    this@LoginFragment
                )
            )

            secondaryButton.setOnClickListener {
                viewModel.onPhoneLoginClicked()
            }

            emailEditText.setOnFocusChangeListener { _, hasFocus ->
                viewModel.onPhoneNumberFocusChanged(hasFocus)
            }


            emailEditText.setOnEditorActionListener(
                EditorActionHandler(
                    this@LoginFragment
                )
            )
            primaryButton.setOnClickListener {
                viewModel.onContinueClicked()
            }

            // Replaces the page title whenever loginOptionsLiveData emits.
            viewModel.loginOptionsLiveData.observe(viewLifecycleOwner, Observer {
                secondLabel.text = it
            })
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. The safe
        // calls on binding cover events that arrive before the view exists.
        viewModel.events.observe(viewLifecycleOwner, Observer {
            when (it) {
                is LoginUiEvent.UpdateCountryIdAndCode -> {
                    binding?.fwIsdText?.setCountry(viewModel.phoneNumberType, viewModel.countryCode, true)
                    binding?.fourthLabel?.text = viewModel.countryCode
                    // Reapplies the length filter because the country code may have changed
                    // between "+91" and another code.
                    binding?.emailEditText?.filters = arrayOf(InputFilter.LengthFilter(if (viewModel.countryCode == "+91") 10 else 15))
                    activityViewModel?.apply {
                        this.loginAttempt = it.countryId
                        this.countryCode = it.countryCode
                    }
                }
                is LoginUiEvent.ShowToast -> {
                    context?.let { ctx ->
                        Toast.makeText(ctx, it.text, Toast.LENGTH_LONG).show()
                    }
                }
                // This branch starts Facebook auth, logs "tapped_facebook" and posts DismissLogin
                // to the activity; it does nothing if the activity view model is null.
                LoginUiEvent.HideKeyboard -> {
                    activityViewModel?.let { loginViewModel ->
                        FacebookHelper.initAuth()
                        LoginAnalytics.sendLoginEvent("tapped_facebook")
                        loginViewModel.actionEvent.value = LoginAction.DismissLogin
                    }
                }
                // This branch logs "tapped_google" and posts LoginInitial to the activity.
                LoginUiEvent.ShowSocialLogin -> {
                    activityViewModel?.let { loginViewModel ->
                        LoginAnalytics.sendLoginEvent("tapped_google")
                        loginViewModel.actionEvent.value = LoginAction.LoginInitial
                    }
                }
                is LoginUiEvent.OpenMoreLoginBottomSheet -> {
                    // Skips the transaction if the fragment is detached or the activity is
                    // finishing or destroyed, since committing then could throw.
                    if (!isAdded) return@Observer
                    activity?.let { activity ->
                        if (activity.isFinishing || activity.isDestroyed) return@Observer
                        // The sheet is passed a copy of the options in an ArrayList, because
                        // putSerializable needs a Serializable list. Container id 0 adds it
                        // without a parent view.
                        childFragmentManager.beginTransaction()
                                .apply {
                                    val fragment = MoreLoginBottomSheet().apply {
                                        arguments = Bundle().apply {
                                            putSerializable(
                                                    "init_model",
                                                    ArrayList(it.moreLoginOptions)
                                            )
                                        }
                                    }
                                    add(0, fragment, "MoreLoginBottomSheet")
                                }
                                .commit()
                    }
                }
                // This branch replaces the login screen with EmailLoginFragment in the parent's
                // container, using slide animations.
                LoginUiEvent.ClearPhoneNumber -> {
                    if (!isAdded) return@Observer
                    activity?.let { activity ->
                        if (activity.isFinishing || activity.isDestroyed) return@Observer
                        parentFragmentManager.beginTransaction().apply {
                            setCustomAnimations(R.anim.slide_in_right_act_anim,
                                    R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right_act_anim)
                            replace(R.id.fragment_container_view, EmailLoginFragment())
                            // Adding to the back stack lets Back return to this screen.
                            addToBackStack("LoginFragment")
                            commit()
                        }
                    }
                }
                // Forwards to the activity's skip-login handler with true.
                LoginUiEvent.ShowTermsAndConditions -> {
                    activityViewModel?.onSkipLoginClicked(true)
                }
                // Hides the keyboard, then opens CountryChooserActivity through
                // countryChooserLauncher, whose result goes to onCountryChooserResult.
                LoginUiEvent.ShowOtpScreen -> {
                    KeyboardPaddingHelper.hideKeyboardForActivity(activity)
                    context?.let { context ->
                        val intent = Intent(context, CountryChooserActivity::class.java)
                        countryChooserLauncher.launch(intent)
                    }
                }
                is LoginUiEvent.UpdateMobileText -> {
                    activityViewModel?.apply {
                        mobileNumber = it.mobileText
                    }
                }
                is LoginUiEvent.FetchOtpForMobile -> {
                    activityViewModel?.apply {
                        // Builds an SMS OTP request from the event's number, country id and
                        // package name, with null as the last argument, and hands it to the
                        // activity.
                        val request = SendOtpRequest(
                            it.mobileText,
                            it.countryId,
                            it.packageName,
                            "sms",
                            null
                        )
                        actionEvent.value = LoginAction.FetchOtpForMobile(request)
                    }
                }
                // Closes the keyboard on the phone field.
                LoginUiEvent.PhoneNumberSelected -> {
                    KeyboardPaddingHelper.hideKeyboard(
                        context,
                        binding?.emailEditText
                    )
                }
                LoginUiEvent.ShowPhoneFieldError -> {
                    // launchWhenStarted runs the coroutine only while the view lifecycle is at
                    // least STARTED, so focusing the field waits until the screen is visible.
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        showKeyboard(false)
                    }
                }
                LoginUiEvent.HidePhoneFieldError -> {
                    // Ask Play Services for the phone number hint picker
                    val hintRequestBuilder = HintRequest.Builder()
                    val pickerConfigBuilder = CredentialPickerConfig.Builder()
                    pickerConfigBuilder.setShowAddAccountButton(true)
                    hintRequestBuilder.setHintPickerConfig(pickerConfigBuilder.build())
                    hintRequestBuilder.setPhoneNumberIdentifierSupported(true)
                    hintRequestBuilder.setEmailAddressIdentifierSupported(false)
                    val hintRequest = hintRequestBuilder.build()
                    // The picker intent needs a live client; without one nothing launches.
                    val hintIntent = googleApiClient?.let {
                        Auth.CredentialsApi.getHintPickerIntent(it, hintRequest)
                    }
                    // The result arrives through phoneNumberHintResult and
                    // PhoneHintResultCallback.
                    hintIntent?.intentSender?.let { intentSender ->
                        phoneNumberHintResult.launch(IntentSenderRequest.Builder(intentSender).build())
                    }
                }
                is LoginUiEvent.UpdatePhoneNumberEditText -> {
                    // Setting the text also fires LoginTextWatcher, so the view model sees the new
                    // number.
                    binding?.emailEditText?.setText(it.phoneNo)
                }
                LoginUiEvent.ShowPhoneHint -> {
                    binding?.emailEditText?.showSoftInputOnFocus = true
                }
                // Refreshes the page title from the view model.
                LoginUiEvent.ShowLoginError -> {
                    binding?.secondLabel?.text = viewModel.getLoginPageTitle()
                }
                else -> Unit
            }
        })

        // When the footer value is true, the title list is non-null and the flag is unset, this
        // branch starts observing titleLiveData so the language sheet opens. In every other case
        // the flag is reset to false, so a later emission can show the sheet.
        viewModel.footerLiveData.observe(viewLifecycleOwner, Observer {
            val showPopupOnResume = SharedPrefs.getBoolean(
                    "A13_LANG_EDGE_CASE_BOTTOMSHEET_AUTOPOPUP",
                    false
            )
            // Each matching emission adds another titleLiveData observer, and each one calls
            // showLanguageSheet.
            if (it == true && viewModel.titleLiveData.value != null && !showPopupOnResume) viewModel.titleLiveData.observe(
                    viewLifecycleOwner,
                    Observer { showLanguageSheet(it) }
            )
            else SharedPrefs.putBoolean(
                        "A13_LANG_EDGE_CASE_BOTTOMSHEET_AUTOPOPUP",
                        false
                )
        })
        // Logs the secondary mode when the value is true and the initial mode otherwise, then
        // shows or hides the language button to match.
        viewModel.buttonLiveData.observe(viewLifecycleOwner, Observer {
            val eventActionValue = if (it == true) viewModel.secondaryMode else viewModel.initialMode

            JumboLogger.logEvent(
                CustomEventMetric.TrackingEvent().apply {
                    this.eventName = "langOption"
                    this.eventValue1 = eventActionValue }.build())
            if (it == true) binding?.blurViewLang?.visibility = View.VISIBLE
            else binding?.blurViewLang?.visibility = View.GONE
        })

        // Called after every observer is in place, so no result it posts is missed.
        viewModel.fetchLoginDetails()
    }

    /**
     * Gives the group a white background with a light grey stroke; the corner radius and stroke
     * width come from spacing dimensions.
     */
    private fun ViewGroup.applyCardStyle() {
        ViewUtils.setStrokedBackground(
            this,
            ResourceHelper.getColor(R.color.sushi_white),
            ResourceHelper.getDimension(R.dimen.sushi_spacing_macro),
            ResourceHelper.getColor(R.color.sushi_grey_300),
            ResourceHelper.getDimension(R.dimen.sushi_spacing_pico).toInt()
        )
    }

    /**
     * Rounds the view with a transparent circular background and clips it to that outline. It then
     * blurs whatever lies behind it in mainRoot at radius 25, but only while the binding and
     * context are present.
     */
    private fun BlurView.applyBlur() {
        binding?.let { binding ->
            ViewUtils.setCornerBackground(
                ResourceHelper.getDimension(R.dimen.corner_radius_circular_user_image_large),
                ResourceHelper.getColor(R.color.color_transparent),
                this
            )
            outlineProvider = ViewOutlineProvider.BACKGROUND
            clipToOutline = true
            context?.let { _ ->
                this.setupBlurWithRootView(binding.mainRoot).setBlurRadius(25f)
            }
        }
    }

    /**
     * LazyStubFragment inflates this layout, then calls onViewInflated with it.
     */
    override fun getLayoutResourceId(): Int = R.layout.fragment_login

    /**
     * Returns a Drawable or String depending on type. Callers cast to the type they expect; null
     * is returned for unknown types.
     */
    private fun getLoginOptionIcon(loginOption : LoginOptionButtonV2) : Any? {
        return when(loginOption.type?.lowercase(Locale.ROOT)) {
            "google" -> ResourceHelper.getDrawable(R.drawable.google_login_icon)
            "facebook" -> ResourceHelper.getDrawable(R.drawable.fb_ic)
            "email" -> {
                ResourceHelper.getString(R.string.icon_font_mail_fill)
            }
            "other_login_methods" -> {
                ResourceHelper.getString(R.string.icon_font_3_dot_horizontal)
            }
            else -> null
        }
    }

    /**
     * Each of the three policy labels found in text gets a clickable LoginTermsSpan and a dashed
     * grey underline over the same range.
     */
    fun ZTextView.setupTermsText(color: Int, text: String, weight: FontWrapper.Fonts) {
        val termsOfService = ResourceHelper.getString(R.string.about_us_terms_of_use)
        val privacyPolicy = ResourceHelper.getString(R.string.about_us_privacypolicy)
        val contentPolicy = ResourceHelper.getString(R.string.content_policies)
        val termsConditionsUrl = "https://www.foodapp.example/terms_mobile.html"
        val contentPoliciesUrl = "https://www.foodapp.example/policy_mobile.html"
        val privacyPolicyUrl = "https://www.foodapp.example/privacy_mobile.html"


        // The labels are located by their first occurrence in text. The same resource ids are
        // passed to each LoginTermsSpan.
        val spannableBuilder = SpannableStringBuilder(text)
        val privacyPolicySpannable = LoginTermsSpan(
                this@LoginFragment, privacyPolicyUrl, R.string.about_us_privacypolicy,
                color, weight
        )
        val contentPoliciesSpannable = LoginTermsSpan(
                this@LoginFragment, contentPoliciesUrl, R.string.content_policies,
                color, weight
        )
        val termsConditionsSpannable = LoginTermsSpan(
                this@LoginFragment, termsConditionsUrl, R.string.about_us_terms_of_use,
                color, weight
        )

        val privacyPolicyUnderlineSpan = DashedUnderlineSpan(ResourceHelper.getColor(R.color.sushi_grey_400), privacyPolicy)
        val contentPolicyUnderlineSpan = DashedUnderlineSpan(ResourceHelper.getColor(R.color.sushi_grey_400), contentPolicy)
        val termsConditionsUnderlineSpan = DashedUnderlineSpan(ResourceHelper.getColor(R.color.sushi_grey_400), termsOfService)
        // If a label is absent, indexOf returns -1 and setSpan throws. The catch logs it and skips
        // the remaining spans, but the text is still set below.
        try {
            spannableBuilder.setSpan(
                privacyPolicySpannable,
                text.indexOf(privacyPolicy),
                text.indexOf(privacyPolicy) + privacyPolicy.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            spannableBuilder.setSpan(
                privacyPolicyUnderlineSpan,
                text.indexOf(privacyPolicy),
                text.indexOf(privacyPolicy) + privacyPolicy.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            spannableBuilder.setSpan(
                contentPoliciesSpannable,
                text.indexOf(contentPolicy),
                text.indexOf(contentPolicy) + contentPolicy.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            spannableBuilder.setSpan(
                contentPolicyUnderlineSpan,
                text.indexOf(contentPolicy),
                text.indexOf(contentPolicy) + contentPolicy.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            spannableBuilder.setSpan(
                    termsConditionsSpannable,
                    text.indexOf(termsOfService),
                    text.indexOf(termsOfService) + termsOfService.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            spannableBuilder.setSpan(
                termsConditionsUnderlineSpan,
                text.indexOf(termsOfService),
                text.indexOf(termsOfService) + termsOfService.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        // The SPANNABLE buffer type keeps the spans attached to the text.
        setText(spannableBuilder, TextView.BufferType.SPANNABLE)
        // LinkMovementMethod is required for the clickable spans to receive taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Callback from MoreLoginBottomSheet; a choice made there takes the same path as tapping an
     * icon on this screen.
     */
    override fun onOptionSelected(loginOptionButtonV2: LoginOptionButtonV2) {
        viewModel.onLoginOptionClicked(loginOptionButtonV2)
    }

    /**
     * Opens the language sheet with the given list, only while the fragment is added and its
     * activity is neither finishing nor destroyed.
     */
    private fun showLanguageSheet(it: List<LanguageData>?) {
        val bottomSheetData =
                LanguageBottomSheetData(ResourceHelper.getString(R.string.change_language), it)
        val responseData = if (isAdded) this else null
        responseData?.let { _ ->
            activity?.let { activity ->
                if (activity.isFinishing || activity.isDestroyed) return@let
                else {
                    childFragmentManager
                            .beginTransaction().apply {
                                // Added with container id 0, so the sheet has no parent view; the
                                // true and 0L arguments are passed unchanged to
                                // LanguageBottomSheet.newInstance.
                                add(
                                        0,
                                        LanguageBottomSheet.newInstance(
                                                bottomSheetData,
                                                true,
                                                0L
                                        ),
                                        "LanguageBottomSheet"
                                )
                            }.commit()
                }
            }
        }
    }

    /**
     * Must run in a coroutine because of the optional delay.
     */
    suspend fun showKeyboard(needDelay: Boolean) {
        // The optional 200 ms delay gives the view time to settle before it requests focus; the
        // only call shown passes false.
        if (needDelay) delay(200)
        binding?.emailEditText?.requestFocus()
        KeyboardPaddingHelper.showKeyboard(binding?.emailEditText)
    }
}
