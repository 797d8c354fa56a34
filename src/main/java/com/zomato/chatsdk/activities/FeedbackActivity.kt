/*
 * Shows a feedback form: a row of ratings, the follow-up questions for the chosen rating, and a
 * submit button. onCreate finds the views, reads the conversation and feedback ids from the
 * intent, builds the view model, registers observers and listeners, and then starts the view
 * model's startup flow. Once accessTokenFetched reports true, the form is bound either from a
 * Feedback passed in the intent or by asking the repository for the form by id. The
 * csatFormResponse and submitResponse observers switch between the retry, form and invalid-state
 * screens and decide how the activity finishes. The answers live in the view model's
 * repository.feedback: the question callbacks change it in place and then post to ratingSelected,
 * which updates whether the submit button is enabled.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView

import androidx.lifecycle.ViewModelProvider

import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.baseClasses.BaseSessionActivity
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.Feedback
import com.zomato.chatsdk.chatcorekit.network.service.ChatApiService
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.FeedbackActivityRepo
import com.zomato.chatsdk.viewmodels.FeedbackActivityViewModel
import com.zomato.chatsdk.views.FeedbackQuestionView
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage

class FeedbackActivity : BaseSessionActivity() {

    companion object {
        /**
         * Puts each argument under the key that initializeIntentData, setupObservers,
         * setupListeners and bindFeedback read back, so any renamed key must change in both
         * places; any argument may be null.
         */
        fun createIntent(
            context: Context,
            feedback: Feedback?,
            feedbackRatingViewData: FeedbackRatingViewData?,
            conversationId: String?,
            feedbackId: String?,
        ): Intent {
            return Intent(context, FeedbackActivity::class.java).apply {
                putExtra("feedback", feedback)
                putExtra("feedbackRatingViewData", feedbackRatingViewData)
                putExtra("EXTRA_CONVERSATION_ID", conversationId)
                putExtra("feedbackId", feedbackId)
            }
        }
    }

    /**
     * Stays null when initializeViewModel runs on a finishing or destroyed activity; every use
     * goes through a safe call, so in that case no observers are registered and the startup flow
     * never starts.
     */
    var viewModel: FeedbackActivityViewModel? = null
    /**
     * Taken from the form's submitSuccessPopup when the form loads or is bound; shown after a
     * successful submit before the activity finishes.
     */
    private var successPopup: AlertData? = null
    var conversationId: String? = null
    var feedbackId: String? = null
    /**
     * The last retry state reported to tracking (retry screen shown with refresh enabled), so
     * updateRetryState sends an event only when that state changes.
     */
    private var retryVisible = false

    private var appBar: AppBarLayout? = null
    private var backArrow: ZIconFontTextView? = null
    private var questionnaireTitle: ZTextView? = null
    private var noFeedbackImage: ZRoundedImageView? = null
    private var noFeedbackMessage: ZTextView? = null
    private var noFeedbackTitle: ZTextView? = null
    private var noFeedbackView: LinearLayout? = null
    private var progressBar: ProgressBar? = null
    private var rateItemsContainer: FeedbackRateView? = null
    var ratingText: ZTextView? = null
    private var retryLayout: ChatSDKNoContentView? = null
    private var scrollView: ScrollView? = null
    private var submitButton: ZButton? = null
    private var submitButtonContainer : FrameLayout? = null
    var tagsLayout: LinearLayout? = null
    private var titleText: ZTextView? = null

    /**
     * Views are found before observers that write to them, ids are read before observers that use
     * them, and observers are registered before startInitialStartupFlow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)

        initializeViews()
        initializeIntentData()
        initializeViewModel()
        setupObservers()
        setupListeners()

        viewModel?.startInitialStartupFlow()
    }

    /**
     * The keyboard is hidden and the event tracked after super has already handled the back press.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboard(this)
        ChatEventTracker.trackEvent("FEEDBACK_ON_BACK_PRESSED")
    }

    private fun initializeViews() {
        appBar = findViewById(R.id.appBarLayout)
        backArrow = findViewById(R.id.back_arrow)
        questionnaireTitle = findViewById(R.id.experience)
        noFeedbackImage = findViewById(R.id.no_feedback_image_view)
        noFeedbackMessage = findViewById(R.id.no_feedback_message)
        noFeedbackTitle = findViewById(R.id.no_feedback_title)
        noFeedbackView = findViewById(R.id.no_feedback_view)
        progressBar = findViewById(R.id.progress_bar)
        rateItemsContainer = findViewById(R.id.rate_items_container)
        ratingText = findViewById(R.id.rating_text)
        retryLayout = findViewById(R.id.retry_layout)
        scrollView = findViewById(com.appsflyer.R.id.scrollView)
        submitButton = findViewById(R.id.submit_button)
        submitButtonContainer = findViewById(R.id.submit_button_container)
        tagsLayout = findViewById(R.id.tagsLayout)
        titleText = findViewById(R.id.titlee)
    }

    private fun initializeIntentData() {
        conversationId = intent.getStringExtra("EXTRA_CONVERSATION_ID")
        feedbackId = intent.getStringExtra("feedbackId")
    }

    /**
     * ViewModelProvider returns the existing view model for this activity if one exists, so the
     * factory, and the repository it wraps, is only used when none is kept yet.
     */
    private fun initializeViewModel() {
        // The view model is only created while the activity is still alive
        takeIf { !isFinishing and !isDestroyed }?.let { activity ->
            val apiService = RetrofitHelper.createRetrofitService(ChatApiService::class.java, "CHAT")
            val feedbackActivityRepo = FeedbackActivityRepo(apiService)
            viewModel = ViewModelProvider(activity, FeedbackActivityViewModel.FeedbackViewModelFactory(feedbackActivityRepo))
                .get(FeedbackActivityViewModel::class.java)
        }
    }

    private fun setupObservers() {
        // true binds the form, with a Feedback passed in the intent taking precedence over
        // fetching by conversationId and feedbackId; false shows the retry screen with refresh
        // enabled.
        viewModel?.accessTokenFetched?.observe(this) { isFetched ->
            if (isFetched) {
                val feedback = intent.getSerializableExtra("feedback") as? Feedback
                if (feedback != null) {
                    bindFeedback(feedback)
                } else {
                    viewModel?.let {
                        it.repository.getCsatForm(conversationId, feedbackId)
                    }
                }
            } else updateRetryState(visibility = true, progressBarVisibility = false)
        }
        // LOADING shows the retry layout with its progress bar, ERROR shows it with refresh
        // enabled, and SUCCESS hides it and shows the form or the invalid-state view.
        viewModel?.csatFormResponse?.observe(this) { response ->
            when(response.status){
                ChatCoreApiStatus.LOADING -> {
                    updateRetryState(visibility = true, progressBarVisibility = true)
                }
                ChatCoreApiStatus.SUCCESS -> {
                    updateRetryState(visibility = false, progressBarVisibility = false)
                    val feedback = response.data?.feedback
                    successPopup = feedback?.submitSuccessPopup
                    // A null shouldShowCsat counts as false and leads to the invalid-state view
                    // built from invalidStatePopup.
                    if (response.data?.shouldShowCsat == true) {
                        bindFeedback(feedback)
                    }
                    else {
                        noFeedbackImage.loadZImage(ZImageData.create(feedback?.invalidStatePopup?.image))
                        noFeedbackTitle.bindTextDataWithDefaults(ZTextData.create(25, feedback?.invalidStatePopup?.title,
                            null, null, null, null, null, 0, R.color.sushi_black))
                        noFeedbackMessage.bindTextDataWithDefaults(ZTextData.create(13, feedback?.invalidStatePopup?.message,
                            null, null, null, null, null, 0, R.color.sushi_black))
                        noFeedbackView?.visibility = View.VISIBLE
                        scrollView?.visibility = View.GONE

                        setFormTitle(feedback?.formTitle)

                        // apply changes the neutral action in place, setting type "solid" and size
                        // "large" only where they are null.
                        submitButton?.setButtonData(feedback?.invalidStatePopup?.neutralAction?.apply {
                            type = type ?: "solid"
                            size = size ?: "large"
                        })

                        // Replaces the FeedbackClickListener set in setupListeners, so in the
                        // invalid state the button only closes the screen.
                        submitButton?.setOnClickListener{
                            finish()
                        }
                    }
                }
                ChatCoreApiStatus.ERROR -> {
                    updateRetryState(visibility = true, progressBarVisibility = false)
                }
                ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                    // On logout errors the activity closes with result code 1 instead of 555, so
                    // the caller can tell the two outcomes apart.
                    setResult(1)
                    finish()
                }
                else -> {}
            }
        }
        // While a submit is running, the progress bar shows and the button is emptied and made
        // unclickable; resetSubmitButton undoes this on success or error.
        viewModel?.submitResponse?.observe(this) { response ->
            when (response.status) {
                ChatCoreApiStatus.LOADING -> {
                    progressBar?.visibility = View.VISIBLE
                    submitButton?.text = ""
                    submitButton?.isClickable = false
                }
                ChatCoreApiStatus.SUCCESS -> {
                    // When a success popup exists, it is shown (blocking unless set otherwise) and
                    // finishWithSession runs from the first callback; otherwise finishWithSession
                    // runs directly. In both cases the activity stays open if the session still
                    // carries feedback.
                    var popupLaunched = false
                    successPopup?.let { alertData ->
                        val sessionInfo = response.data?.sessionInfo
                        alertData.isBlocking = alertData.isBlocking ?: true
                        AlertDialogHelper.showAlertDialog(alertData, this, {
                            finishWithSession(sessionInfo)
                        }, { })
                        popupLaunched = true
                    }
                    if(!popupLaunched){
                        finishWithSession(response.data?.sessionInfo)
                    }
                    resetSubmitButton()
                }
                ChatCoreApiStatus.ERROR -> {
                    // Shows the backend's productMessage if there is one, otherwise the generic
                    // retry string; if the error carries a session, it is passed to
                    // finishWithSession.
                    var hasToastBeenShown = false
                    response.error?.backendErrorResponse?.errorObject?.productMessage?.let {
                        showToast(it)
                        hasToastBeenShown = true
                    }
                    if(!hasToastBeenShown){
                        showToast(ChatSdk.requireApplication().resources.getString(R.string.chat_sdk_retry_toast))
                    }
                    response.error?.backendErrorResponse?.data?.session?.let {
                        finishWithSession(it)
                    }
                    resetSubmitButton()
                }
                ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                    setResult(1)
                    finish()
                }
                else -> {}
            }
        }
        // The emitted value is ignored; each emission re-checks every question of the selected
        // rating. No selected rating disables the button, and a rating with no questions enables
        // it. For example, a mandatory singleSelect question with no selected option makes all()
        // false, which disables the button.
        viewModel?.ratingSelected?.observe(this) {
            // Submitting stays disabled while a mandatory question is unanswered
            submitButton?.apply {
                isEnabled = viewModel?.repository?.feedback?.selectedFeedbackRating?.let {
                    it.questions?.all { question ->
                        when (question.questionType) {
                            "text" -> {
                                question.textAnswer.isNullOrEmpty().not() || question.mandatory != true
                            }
                            "singleSelect" , "multiselect" -> {
                                // Elvis binds tighter than ||, so missing options count as
                                // unanswered, but a question that is not mandatory still passes.
                                question.options?.filter { it.selected }?.isNullOrEmpty()?.not() ?: false || question.mandatory != true
                            }
                            else -> true
                        }
                    } ?: true
                } ?: false
            }
        }
        // Finds the FeedbackQuestionView whose questionId matches the changed question, then
        // restyles its ZTag children by index, which assumes the tag views are in the same order
        // as the options; the loop stops at the first match.
        viewModel?.questionsAndTags?.observe(this) { questionsAndTags ->
            tagsLayout?.let { layout ->
                for (i in 0 until layout.childCount) {
                    val child = layout.getChildAt(i) as? FeedbackQuestionView
                    if (child?.questionId == questionsAndTags.questionID) {
                        val questionData = ChatDataMapper.toQuestionsAndTagsData(questionsAndTags)
                        if (questionData != null && child != null) {
                            child.questionData = questionData
                            questionData.options?.forEachIndexed { index, tag ->
                                val tagView = child.tagsLayout?.getChildAt(index) as? ZTag
                                if (tagView != null) {
                                    FeedbackQuestionView.styleTag(tag.tag, tag.selected, tagView)
                                }
                            }
                        }
                        break
                    }
                }
            }
        }
    }

    private fun setupListeners() {
        // Read here only to name the rating in the OPENED_CSAT event; a missing extra is sent as
        // the string "null".
        val ratingViewData = intent.getSerializableExtra("feedbackRatingViewData") as? FeedbackRatingViewData

        ChatEventTracker.TRACKER.trackNamedEvent("OPENED_CSAT",
            mapOf("var1" to ratingViewData?.ratingName.toString(),
                "feedback_id" to feedbackId.toString()))

        submitButton?.setOnClickListener(FeedbackClickListener(this, 1))
        submitButton?.setButtonColor(ChatUiKit.defaultColor)

        // The retry layout shows the generic error content, and its actions go to
        // FeedbackNoContentListener.
        retryLayout?.setData(ChatErrorHelper.getSomethingWentWrongViewData())
        retryLayout?.setInteraction(FeedbackNoContentListener(this))
    }

    /**
     * repository.feedback is only set when empty, so a feedback already kept in the view model
     * wins over the argument. The rating is then selected from the (id, feedbackRatingId) pair in
     * the intent, and posting to ratingSelected runs the submit-enabled check. successPopup is
     * taken from the argument, not from the repository.
     */
    private fun bindFeedback(feedback: Feedback?) {
        viewModel?.let {
            val feedbackRatingViewData = intent.getSerializableExtra("feedbackRatingViewData") as? FeedbackRatingViewData
            val selection = Pair(feedbackRatingViewData?.id, feedbackRatingViewData?.feedbackRatingId)
            if (it.repository.feedback == null) {
                it.repository.feedback = feedback
            }
            it.selectRating(selection)
            it.ratingSelected.value = true
        }

        successPopup = feedback?.submitSuccessPopup

        setFormTitle(feedback?.formTitle)

        questionnaireTitle.bindTextDataWithDefaults(ZTextData.create(25, null, feedback?.questionnaireTitle,
            null, null, null, null, 0, R.color.color_black))

        ratingText.bindTextDataWithDefaults(ZTextData.create(15, null, viewModel?.getSelectedRating()?.ratingName,
            null, null, null, null, 0, R.color.sushi_grey_800))

        viewModel?.getSelectedRating()?.rating?.let {
            // The selected rating's value is converted to Int and used as the highlighted position
            // in the rating row.
            rateItemsContainer?.setSelectedPosition(it.toInt())
        }

        // The rating row is built from the repository's questionnaire; entries the mapper cannot
        // convert are dropped.
        rateItemsContainer?.setData(viewModel?.repository?.feedback?.questionnaire?.mapNotNull {
            ChatDataMapper.toFeedbackRatingViewData(it)
        } as ArrayList<FeedbackRatingViewData>?)

        rateItemsContainer?.setInteraction(FeedbackRateListener(this))

        // Question views are built for the selected rating only; when the rating changes,
        // addQuestionViews rebuilds them.
        ChatDataMapper.toFeedbackRatingViewData(viewModel?.getSelectedRating())?.let {
            addQuestionViews(it)
        }
    }

    /**
     * Callbacks from FeedbackQuestionView that write answers straight into the question objects of
     * the repository's selected rating, then post to ratingSelected so the submit button is
     * re-checked.
     */
    private val questionInteraction = object : FeedbackQuestionView.QuestionInteraction {
        override fun onTextAnswer(questionId: Int, inputText: String) {
            viewModel?.let {
                val question = it.repository.feedback?.selectedFeedbackRating?.questions?.find { question -> question.questionID == questionId }
                question?.textAnswer = inputText
                it.ratingSelected.value = true
            }
        }

        // Toggles the tapped option. For example, with A selected in a singleSelect question,
        // tapping B clears A and selects B, and tapping B again leaves none selected; in other
        // question types only the tapped option flips. The changed question is posted so its tags
        // are restyled.
        override fun onNumberAnswer(questionId: Int, optionId: Int) {
            viewModel?.let {
                val questionsAndTags = it.repository.feedback?.selectedFeedbackRating?.questions?.find { question -> question.questionID == questionId }
                val selectedOption = questionsAndTags?.options?.find { tag -> tag.id == optionId }
                // Selecting an option of a single-select question clears the others first
                if (selectedOption?.selected?.not() == true
                    && questionsAndTags?.questionType == "singleSelect")
                    questionsAndTags?.options?.forEach { tag -> tag.selected = false }
                selectedOption?.selected = !(selectedOption?.selected ?: false)
                it.questionsAndTags.value = questionsAndTags
                it.ratingSelected.value = true
            }
        }
    }

    /**
     * Clears the container and adds one FeedbackQuestionView per question, in order, each
     * reporting back through questionInteraction.
     */
    fun addQuestionViews(it: FeedbackRatingViewData) {
        tagsLayout?.removeAllViews()
        it.questions?.forEach { questionsAndTagsData ->
            val childView = FeedbackQuestionView(tagsLayout?.context, questionInteraction)
            childView.setData(questionsAndTagsData)
            tagsLayout?.addView(childView)
        }
    }

    // Hands the session back to the caller only when it carries no further feedback
    private fun finishWithSession(sessionInfo: ChatSessionPubSubChannel?) {
        // A null sessionInfo also finishes, with result 555 and a null session extra.
        if (sessionInfo?.feedback == null){
            setResult(555, Intent().apply { putExtra("session", sessionInfo) })
            finish()
        }
    }

    /**
     * Undoes the submit LOADING state and restores the submit-review label.
     */
    private fun resetSubmitButton() {
        progressBar?.visibility = View.GONE
        submitButton?.text = ChatSdk.requireApplication().resources.getString(R.string.chat_sdk_submit_review)
        submitButton?.isClickable = true
    }

    /**
     * The retry layout and the form (app bar, scroll view, submit container) are shown in turn,
     * never together. For example, LOADING passes (true, true), so refresh is not enabled; ERROR
     * passes (true, false), which enables it and sends RETRY_SCREEN_VISIBLE if it was off; SUCCESS
     * passes (false, false), which sends RETRY_SCREEN_GONE if it was on.
     */
    private fun updateRetryState(visibility: Boolean, progressBarVisibility: Boolean) {
        retryLayout?.setProgressBarVisibility(progressBarVisibility)
        if (visibility) {
            retryLayout?.visibility = View.VISIBLE
            appBar?.visibility = View.GONE
            scrollView?.visibility = View.GONE
            submitButtonContainer?.visibility = View.GONE
        } else {
            retryLayout?.visibility = View.GONE
            appBar?.visibility = View.VISIBLE
            scrollView?.visibility = View.VISIBLE
            submitButtonContainer?.visibility = View.VISIBLE
        }

        val refreshButtonEnabled = visibility && !progressBarVisibility
        if (retryVisible != refreshButtonEnabled) {
            ChatEventTracker.TRACKER.trackNamedEvent(
                if (refreshButtonEnabled) "RETRY_SCREEN_VISIBLE"
                else "RETRY_SCREEN_GONE",
                mapOf("screen_name" to "feedback_screen",
                    "retryButtonEnabled" to retryLayout?.getRefreshButtonVisibility().toString(), "feedback_id" to feedbackId.toString())
            )
        }
        retryVisible = refreshButtonEnabled
    }

    /**
     * Also sets the back arrow to finish on each call; a null title falls back to the add-review
     * string.
     */
    private fun setFormTitle(string: String?){
        backArrow?.setOnClickListener{
            finish()
        }
        titleText.bindTextDataWithDefaults(ZTextData.create(25, null,
            string ?: ChatSdk.requireApplication().resources.getString(R.string.chat_sdk_add_review),
            null, null, null, null, 0, R.color.sushi_grey_900))
    }
}
