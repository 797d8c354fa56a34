/*
 * Hosts the write-review screen, where a two-option radio toggle chooses between review
 * experiences and each choice shows a WriteReviewFragment held in the fragment manager under the
 * tag "DEFAULT" or "FORCED". A radio change goes through showPopupOrSwitch. That method either
 * switches at once or, when the current fragment has submittable input, first shows a draft popup
 * whose WriteReviewPopupHandler later calls switchFragment. switchFragment hides the previous
 * fragment, then reuses, replaces or creates the target, and records it in fragment and
 * currentTag. Touch, result and back handling are forwarded to that recorded fragment.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.application.zomato.newRestaurant.tracking.ReviewPageTrackerImpl
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.library.mediakit.model.Draft
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ToggleItemData
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZTextView
import unnamed.ViewBuilderUtils

class WriteReviewActivity : BaseActivity() {

    /**
     * Fragment most recently chosen by switchFragment; the touch, result and back handlers require
     * it to be non-null, so it must be assigned before they run.
     */
    var fragment: WriteReviewFragment? = null
    lateinit var sectionHeader: ZTextView
    lateinit var ratingSelectionHeader: ZTextView
    lateinit var draftText: ZTextView
    lateinit var radioGroup: RadioGroup
    /**
     * Radio the user just picked; the listener sets it before any popup shows, so the popup's
     * cancel action knows which radio to undo.
     */
    var selectedRadio: ZRadioButton? = null
    /**
     * Tag of the fragment now shown; switchFragment hides the fragment under this tag before
     * showing the next one, then replaces the tag.
     */
    var currentTag: String? = null

    /**
     * Index 0 holds the dining radio and index 1 the delivery radio; both are filled in onCreate.
     */
    val radioButtons: Array<ZRadioButton?> = arrayOfNulls(2)
    /**
     * Toggle sections read by the radio listener: index 0 gives the default experience and index
     * 1, if present, the forced one.
     */
    var sections: List<ReviewSectionItem> = ArrayList()
    /**
     * Set by the popup's cancel action while it rechecks the earlier radio, so the next
     * checked-change event only clears the flag instead of switching again.
     */
    var skipRadioCheck = false
    /**
     * Set when an existing target fragment holds a different experience from the one chosen;
     * cleared at the end of every switchFragment and every radio change.
     */
    var pendingReset = false

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * True only when the extras hold a "draft" whose experience is non-null and differs
         * ignoring case, e.g. draft "X" against view "x" gives false, against "y" true; null
         * extras or no draft give false.
         */
        @JvmStatic
        fun hasDifferentExperience(extras: Bundle?, viewExperience: String?): Boolean {
            val draft = extras?.get("draft") as Draft? ?: return false
            return draft.experience != null && !draft.experience.equals(viewExperience, ignoreCase = true)
        }

        @JvmStatic
        fun startWriteReview(
            activity: Activity,
            resId: Int,
            userRating: Double,
            userReviewId: Int,
            triggerPage: String?
        ) {
            // Logged-out users are sent to login instead, and the review screen is not opened.
            if (AppNavigator.isLoggedIn()) {
                val intent = Intent(activity, WriteReviewActivity::class.java)
                intent.putExtra("res_id", resId)
                intent.putExtra("user_rating", userRating)
                intent.putExtra("user_review_id", userReviewId)
                intent.putExtra("trigger_page", triggerPage)
                activity.startActivity(intent)
            } else {
                AppNavigator.openLogin(false, activity, "ReviewPage", null)
            }
        }

        @JvmStatic
        fun startWriteReviewFromStrings(
            activity: FragmentActivity,
            resId: Int,
            userRating: Double,
            userReviewIdStr: String?,
            triggerPage: String?
        ) {
            // An id that is null, empty, the literal "-2147483648" or not a valid integer stays 0;
            // a parse failure is logged, and the screen is launched either way.
            var userReviewId = 0
            try {
                val isInvalid = userReviewIdStr.isNullOrEmpty() || userReviewIdStr == "-2147483648"
                if (!isInvalid) {
                    userReviewId = userReviewIdStr?.toInt() ?: 0
                }
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
            startWriteReview(activity, resId, userRating, userReviewId, triggerPage)
        }
    }

    /**
     * Linear scan returning the first section whose type matches exactly and case-sensitively;
     * null for a null or empty list or when nothing matches.
     */
    fun findSectionItem(type: String, sections: List<ReviewSectionItem>?): ReviewSectionItem? {
        if (sections == null || sections.isEmpty()) return null
        for (item in sections) {
            if (item.type != null && type.contentEquals(item.type) == true) {
                return item
            }
        }
        return null
    }

    /**
     * Makes the fragment tagged type the visible one, writes selectedExperience into its arguments
     * when it is newly created, and with isDiscardSelection marks the outgoing fragment so it is
     * rebuilt when chosen again.
     */
    fun switchFragment(
        type: String,
        selectedExperience: String,
        isDiscardSelection: Boolean
    ) {
        val fm = supportFragmentManager
        val transaction = ViewBuilderUtils.beginTransaction(fm, fm)

        var target = fm.findFragmentByTag(type) as WriteReviewFragment?

        if (target != null) {
            // An existing target whose view model holds a different non-empty experience flags a
            // pending reset, which can force it to be rebuilt below.
            val currentExperience = target.viewModel?.experienceType ?: ""
            if (currentExperience.isNotEmpty() &&
                !currentExperience.equals(selectedExperience, ignoreCase = true)
            ) {
                pendingReset = true
            }
        }

        if (target != null) {
            // Hide the old one
            val oldFragment = fm.findFragmentByTag(currentTag) as WriteReviewFragment?
            if (currentTag != null && !currentTag.isNullOrEmpty() && oldFragment != null) {
                if (isDiscardSelection) {
                    // Marking the outgoing fragment makes the reuse test below fail when it is
                    // next targeted, so it is replaced rather than shown again.
                    oldFragment.isTagRowAttached = true
                }
                transaction.hide(oldFragment)
            }

            // Reuse needs an unmarked target and either no draft for a different experience or no
            // pending reset; a marked target, or a differing draft together with a pending reset,
            // leads to removal and a new fragment.
            if (!target.isTagRowAttached &&
                (!hasDifferentExperience(intent.extras, selectedExperience) || !pendingReset)
            ) {
                // Reuse the existing fragment
                transaction.show(target)
            } else {
                // Otherwise remove it and add a fresh one
                transaction.remove(target)

                val newFragment = WriteReviewFragment()
                val bundle = intent.extras

                // When the draft belongs to another experience, the arguments are rewritten to the
                // draft's restaurant id and the chosen experience, and the "draft" entry is
                // removed.
                if (bundle != null && bundle.get("draft") != null &&
                    hasDifferentExperience(bundle, selectedExperience)
                ) {
                    val draft = bundle.get("draft") as Draft
                    bundle.putSerializable("res_id", draft.resid.toInt())
                    bundle.putSerializable("experience_type", selectedExperience)
                    bundle.remove("draft")
                }

                // A non-empty experience goes into the bundle, or into a new bundle when the
                // intent has no extras; an empty one passes the extras unchanged.
                if (!selectedExperience.isEmpty()) {
                    (bundle ?: Bundle()).apply {
                        putString("experience_type", selectedExperience)
                        newFragment.arguments = this
                    }
                } else {
                    newFragment.arguments = bundle
                }
                target = newFragment
                transaction.add(R.id.container, target, type)
            }
        } else {
            // Handle first time fragment creation
            val oldFragment = fm.findFragmentByTag(currentTag) as WriteReviewFragment?

            if (currentTag != null && !currentTag.isNullOrEmpty() && oldFragment != null) {
                if (isDiscardSelection) {
                    oldFragment.isTagRowAttached = true
                }
                transaction.hide(oldFragment)
            }

            // First visit to this tag: the new fragment gets its arguments the same way as in the
            // rebuild path, minus the draft rewrite.
            val newFragment = WriteReviewFragment()
            val bundle = intent.extras

            if (!selectedExperience.isEmpty()) {
                (bundle ?: Bundle()).apply {
                    putString("experience_type", selectedExperience)
                    newFragment.arguments = this
                }
            } else {
                newFragment.arguments = bundle
            }
            target = newFragment

            transaction.add(R.id.container, target, type)
        }

        // The field points at the target before commit, and commit only schedules the transaction,
        // so callers may see a fragment that is not yet attached.
        pendingReset = false
        this.fragment = target

        // Nothing is tracked when the target has no view model yet; otherwise param4 is the other
        // experience, e.g. choosing DINING_TYPE (ignoring case) logs DELIVERY_TYPE and any other
        // choice logs DINING_TYPE.
        target?.let {
            it.viewModel?.let { vm ->
                val currentExpType = WriteReviewFragment.DINING_TYPE
                val correctedExpType = if (selectedExperience.equals(currentExpType, ignoreCase = true)) {
                    WriteReviewFragment.DELIVERY_TYPE
                } else {
                    currentExpType
                }

                ReviewPageTrackerImpl.instance?.let { tracker ->
                    val resId = vm.reviewModel?.resId?.toString() ?: ""

                    tracker.trackEvent(
                        type = "review_write_toggle_tap",
                        param1 = resId,
                        param2 = "write_review_page",
                        param3 = selectedExperience,
                        param4 = correctedExpType
                    )
                }
            }
        }

        currentTag = type
        transaction.commit()
    }

    /**
     * The draft label shows only when a current fragment reports a draft rating; with no fragment
     * it is hidden.
     */
    fun setHeaderText(text: String) {
        sectionHeader.text = text
        if (fragment != null && fragment!!.hasDraftRating()) {
            draftText.visibility = View.VISIBLE
        } else {
            draftText.visibility = View.GONE
        }
    }

    /**
     * The event is always passed on to super, so a press outside the visible photo list both
     * closes the suggestions and reaches the view beneath it; the list's visible rect is rewritten
     * into the fragment's suggestionRect on every call.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val fragment = this.fragment!!
        val suggestionContainer = fragment.binding?.photoRecyclerView
        // Hide the suggestions when touching outside of them
        if (suggestionContainer != null && suggestionContainer.visibility == View.VISIBLE) {
            suggestionContainer.getGlobalVisibleRect(fragment.suggestionRect)
            if (!fragment.suggestionRect.contains(ev.x.toInt(), ev.y.toInt()) &&
                ev.action == MotionEvent.ACTION_DOWN
            ) {
                fragment.dismissTagSuggestions()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = this.fragment!!
        // Media picker result. Lists of 10 or more are not applied; the limit event is set
        // instead. Both cases are tracked, with the count as objtype.
        if (requestCode == 6969 && data != null) {
            val list = data.getSerializableExtra("selected_media_photo_list") as? ArrayList<*>
            // A missing or empty list changes nothing and tracks nothing; e.g. 3 photos are
            // applied and logged with param2 "3", while 12 are not applied but still logged with
            // "12".
            if (list != null && list.size > 0) {
                fragment.viewModel?.let { vm ->
                    if (list.size < 10) {
                        @Suppress("UNCHECKED_CAST")
                        vm.selectedPhotosLiveData.value = list as ArrayList<Photo>
                        vm.onDataChanged()
                    } else {
                        // The fragment shows the limit toast for this event.
                        vm.finishEventLiveData.value = null
                    }
                    val resId = vm.reviewModel?.resId ?: 0
                    ReviewPageTrackerImpl.instance?.let { tracker ->
                        val size = list.size
                        val experienceType = vm.experienceType ?: ""
                        tracker.trackEvent(
                            type = "ReviewPageMediaSelect",
                            param1 = resId.toString(),
                            param2 = size.toString(),
                            param3 = experienceType
                        )
                    }
                }
            }
        } else if (requestCode == WriteReviewFragment.REVIEW_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A successful review result finishes the fragment's host, which is this activity
            // while the fragment is attached.
            fragment.activity?.finish()
        }
    }

    /**
     * Back handling is left entirely to the fragment; the activity closes only if the fragment
     * does so.
     */
    override fun onBackPressed() {
        fragment!!.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write_review_parent)

        // Light status bar icons on a white bar, applied only from Android M on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.WHITE
        }

        radioGroup = findViewById(R.id.radio_group)

        // Dining maps to radio 0 and section 0 under tag "DEFAULT"; any other checked id maps to
        // radio 1 and section 1 under tag "FORCED", and falls back to section 0's experience when
        // only one section exists.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.dining) {
                // A NullPointerException, such as one raised by casting null section data, is
                // logged and that switch is skipped.
                try {
                    if (!skipRadioCheck) {
                        selectedRadio = radioButtons[DEFAULT_INDEX]
                        val defaultExp = (sections[DEFAULT_INDEX].data as ToggleItemData).experience
                        showPopupOrSwitch("DEFAULT", defaultExp ?: "")
                    } else {
                        skipRadioCheck = false
                    }
                } catch (e: NullPointerException) {
                    CrashReporter.logException(e)
                }
            } else {
                try {
                    if (!skipRadioCheck) {
                        selectedRadio = radioButtons[1]
                        val defaultExp = (sections[0].data as ToggleItemData).experience
                        val forcedExp = if (sections.size > 1) {
                            (sections[1].data as ToggleItemData).experience
                        } else {
                            defaultExp
                        }

                        showPopupOrSwitch("FORCED", forcedExp ?: "")
                    } else {
                        skipRadioCheck = false
                    }
                } catch (e: NullPointerException) {
                    CrashReporter.logException(e)
                }
            }

            // After either branch, including a skipped one, the current fragment's title is reset:
            // edit_review when its draft has a non-zero revId, ncv_add_review otherwise, and the
            // fragment's listener is told to show it.
            val viewModel = fragment!!.viewModel
            viewModel?.let {
                val isUpdate = (it.reviewModel?.draft?.revId ?: 0) != 0
                val title = ResourceHelper.getString(if (isUpdate) R.string.edit_review else R.string.ncv_add_review)
                it.title = title
                it.notifyPropertyChanged(524)
                it.listener?.showTitle(it.title)
            }

            pendingReset = false
        }

        // The buttons are looked up after the listener is attached; the listener reads them only
        // on a later change.
        radioButtons[0] = findViewById(R.id.dining)
        radioButtons[1] = findViewById(R.id.delivery)
        selectedRadio = radioButtons[DEFAULT_INDEX]

        // With fragment still null this switches directly; on a fresh start it adds a "DEFAULT"
        // fragment whose arguments are the intent extras, because the experience is empty.
        showPopupOrSwitch("DEFAULT", "")

        sectionHeader = findViewById(R.id.sectionHeader)
        draftText = findViewById(R.id.draftText)
        ratingSelectionHeader = findViewById(R.id.rating_selection_header)

        findViewById<View>(R.id.toolbar_arrow_back).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Asks before switching only when the current fragment has a view model and isSubmittable
     * accepts its comment text and selected tags; otherwise it switches at once.
     */
    fun showPopupOrSwitch(tag: String, experienceType: String) {
        if (fragment == null) {
            switchFragment(tag, experienceType, false)
            return
        }

        fragment?.let { logic ->
            // Fetching comment directly from the UI element
            val commentText = logic.binding?.bottomInputBox
            val vm = logic.viewModel

            if (vm != null && vm.isSubmittable(commentText?.text?.toString(), logic.collectSelectedTags())) {
                // A detached fragment makes the method return with neither a popup nor a switch.
                val activity = logic.activity ?: return
                val context = logic.getContext() ?: return

                logic.viewModel?.trackDraftPopupLoaded()

                val popupLayout = LayoutInflater.from(context)
                    .inflate(R.layout.write_review_popup, null, false)

                val builder = AlertDialog.Builder(context)
                builder.setView(popupLayout)

                val dialog = builder.create()

                // Make the dialog window background transparent
                val window = dialog.window
                if (window != null) {
                    BrandReferralHelper.setWindowBackgroundColor(Color.TRANSPARENT, window)
                }

                // The dialog is not cancelable, so it closes only through the handler's actions.
                WriteReviewPopupHandler(logic, dialog, activity, tag, experienceType).apply {
                    val popupHolder = AlertPopupHolder(popupLayout, this)
                    dialog.setCancelable(false)
                    popupHolder.bind(logic.buildDraftDialog(context))
                    dialog.show()

                    // Width is set to 80% of the screen after show, e.g. 864 px on a 1080 px
                    // screen, and the other window attributes are copied from the dialog.
                    val windowLayoutParams = WindowManager.LayoutParams().apply {
                        copyFrom(dialog.window?.attributes)
                        width = (ViewUtils.getScreenWidth() * 0.8).toInt()
                    }
                    dialog.window?.attributes = windowLayoutParams
                }

            } else {
                // Direct switch. Popup not enabled:
                (logic.activity as? WriteReviewActivity)?.switchFragment(tag, experienceType, false)
            }
        }
    }
}
