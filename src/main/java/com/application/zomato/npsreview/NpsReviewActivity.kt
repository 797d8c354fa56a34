/*
 * Runs a multi-page NPS survey screen by passing itself into an NpsPageViewModel built from the
 * intent's survey id and page number. It implements that model's Interaction interface along with
 * NpsPageActions. Screen updates arrive through overrides such as showPage, showProgress and
 * showLoading. Page actions such as goToNextPage and loadPageWithTags are forwarded to the view
 * model and logged through NpsTracking with the survey id and current page. Every close path,
 * whether the icon, back press or quit dialog, ends in onYesClicked, which logs and finishes.
 */
package com.application.zomato.npsreview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.databinding.NpsReviewLayoutBinding
import com.application.zomato.npsreview.tracking.NpsTracking
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.application.zomato.npsreview.view.QuitDialog
import com.application.zomato.npsreview.viewmodel.NpsPageActions
import com.application.zomato.npsreview.viewmodel.NpsPageViewModel
import com.application.zomato.npsreview.viewmodel.ComponentState
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.ui.android.aerobar.AeroBarData
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.android.aerobar.TrackingAeroBarListener
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class NpsReviewActivity : ToolbarActivity(), NpsPageViewModel.Interaction, NpsPageActions,
    QuitDialog.QuitDialogListener {

    companion object {
        /**
         * Intent extra keys; the page extra is read as a string and parsed to an Int in onCreate.
         */
        const val KEY_SURVEY_ID = "survey_id"
        const val KEY_PAGE = "page"
    }

    private lateinit var binding: NpsReviewLayoutBinding
    private lateinit var viewModel: NpsPageViewModel
    /**
     * Handler for the delayed loader toggle; showLoading and hideLoading must share this instance
     * so removeCallbacks can cancel the pending post.
     */
    private val handler = Handler()

    // Posted with a delay by showLoading, so the loader only appears for slow loads
    private val hideLoaderRunnable = Runnable {
        binding.container.visibility = View.VISIBLE
    }

    /**
     * Each call adds a new NpsReviewPageItemsFragment on top of the container rather than
     * replacing the previous one, passing the page data through the arguments bundle.
     */
    override fun showPage(
        items: List<ReviewSectionItem>,
        footerButton: ButtonData?,
        surveyId: String,
        pageNumber: Int,
        footerButtonEnabled: Boolean
    ) {
        val bundle = Bundle().apply {
            putSerializable("page_items", items as Serializable)
            putSerializable("footer_button", footerButton)
            putBoolean("footer_button_enabled", footerButtonEnabled)
            putString("survey_id", surveyId)
            putInt("page_number", pageNumber)
        }
        val fragment: Fragment = NpsReviewPageItemsFragment()
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().run {
            // Only enter and exit slide animations are set; the pop animations are 0, so popping a
            // page has no animation.
            setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                0,
                0
            )
            add(R.id.fragment_container, fragment)
            commit()
        }
    }

    /**
     * Back is routed to the close flow, so it finishes the activity instead of popping earlier
     * page fragments.
     */
    override fun onBackPressed() {
        onCloseTapped()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = DataBindingUtil.setContentView(
            this@NpsReviewActivity,
            R.layout.activity_nps_review
        )
        // A missing page extra falls back to page 0.
        viewModel = NpsPageViewModel(
            this@NpsReviewActivity,
            intent.getStringExtra(KEY_SURVEY_ID),
            intent.getStringExtra(KEY_PAGE)?.run {
                toInt()
            } ?: 0
        )
        binding.setViewModel(viewModel)
        binding.icon.setOnClickListener { onCloseTapped() }
    }

    /**
     * Logs the cross tap, then calls onYesClicked with no dialog, which logs the close and
     * finishes without showing the aero bar.
     */
    fun onCloseTapped() {
        with(viewModel) {
            NpsTracking.trackEvent(
                "NpsCrossTapped",
                surveyId,
                currentPage.toString()
            )
            onYesClicked(null)
        }
    }

    override fun goToNextPage() {
        // The event is tracked after the view model call, so it reports currentPage as it stands
        // after goToNextPage has run.
        viewModel.goToNextPage()
        NpsTracking.trackEvent(
            "NpsBottomLeftButtonTapped",
            viewModel.surveyId,
            viewModel.currentPage.toString()
        )
    }

    override fun hasNextPage(): Boolean {
        return viewModel.hasNextPage()
    }

    override fun updateProgress(states: List<ComponentState>?, isPageSubmitted: Boolean) {
        viewModel.updateProgress(states, isPageSubmitted)
    }

    override fun showEmptyState() {
    }

    override fun loadPageWithTags(selectedTags: HashMap<String, ArrayList<ReviewTagItemData>>?) {
        viewModel.loadPageWithTags(selectedTags)
        NpsTracking.trackEvent(
            "NpsBottomRightButtonTapped",
            viewModel.surveyId,
            viewModel.currentPage.toString()
        )
    }

    /**
     * Sets the answered flag on the view model; this activity never reads it back.
     */
    override fun markAnswered() {
        viewModel.apply {
            answered = true
        }
    }

    override fun finishSurvey() {
        finish()
    }

    override fun showLoading() {
        // If hideLoading runs within 400 ms, the runnable is removed before the container is made
        // visible.
        handler.postDelayed(hideLoaderRunnable, 400L)
    }

    override fun hideLoading() {
        handler.removeCallbacks(hideLoaderRunnable)
        // Cancelling first stops a still-pending post from making the container visible again
        // after it is hidden.
        binding.container.visibility = View.GONE
    }

    override fun showRetry() {
        Toast.makeText(this, R.string.error_try_again, Toast.LENGTH_SHORT).show()
    }

    /**
     * Both values are scaled by 100 so fractional progress fits the integer ProgressBar. Example:
     * progress 1.5 with 3 total pages gives max 300 and target 150, which is half full.
     */
    override fun showProgress(progress: Float, totalPages: Int) {
        binding.progress.max = (totalPages * 100)
        val progress = (progress * 100).toInt()
        // Animates from the bar's current value to the target over 500 ms, and onAnimationEnd
        // writes the final value.
        ObjectAnimator
            .ofInt(binding.progress, "progress", binding.progress.progress, progress)
            .apply {
                duration = 500
                start()
            }.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.progress.progress = progress
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
    }

    /**
     * A null dialog means the close came from onCloseTapped. NpsPageClosed is always logged and
     * the activity always finishes.
     */
    override fun onYesClicked(dialog: QuitDialog?) {
        NpsTracking.trackEvent(
            "NpsPageClosed",
            viewModel.surveyId,
            viewModel.currentPage.toString()
        )
        if (dialog != null) {
            dialog.dismiss()
            NpsTracking.trackEvent("NpsQuitTapd",
                viewModel.surveyId,
                viewModel.currentPage.toString()
            )
            // Only a dialog-driven quit queues the thank-you aero bar before finishing.
            AeroBarManager.addData(AeroBarData(6).apply {
                title = ResourceHelper.getString(R.string.thank_you)
                subtitle = ResourceHelper.getString(R.string.received_ur_feedback)
                isShowProgress = false
                id = "42378"
                isShowRightIconAction = true
                imageResourceId = R.drawable.ic_thumb_nps
                isShowLeftIconAction = false
                rightActionText = AeroBarHelper.closeIconText
                aeroBarClickListener = TrackingAeroBarListener()
            }, false, true)
        }
        finish()
    }

    /**
     * Keeps the user in the survey: it dismisses the dialog and logs the choice, and does not
     * finish.
     */
    override fun onNoClicked(dialog: QuitDialog) {
        dialog.dismiss()
        NpsTracking.trackEvent("NpsCntFdbkTapd",
            viewModel.surveyId,
            viewModel.currentPage.toString()
        )
    }
}
