/*
 * Hosts the post-order feedback screen: it reads a FeedbackInitModel from the launching intent,
 * creates the activity-scoped FeedbackVM2 and puts a FeedbackFragment holding that model over the
 * whole content area, or finishes at once when no model arrived. The companion builds launch
 * intents, either from a model directly or from an action's rating and parsed postback parameters.
 * Media picker results are passed into the view model's selectedMediaLiveData. Back presses become
 * a backPressLiveData event, so its observers decide whether to leave. A touch outside a focused
 * EditText clears its focus and hides the keyboard.
 */
package com.library.zomato.ordering.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.brandreferral.view.ObserverDispatcher
import com.library.zomato.ordering.feedback.helpers.FeedbackMapParser
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.crystal.data.FeedbackInitModel
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import kotlin.Pair

class FeedbackActivity : ToolbarActivity() {

    /**
     * Null until onCreate finds a model, and stays null when the activity finishes early, so every
     * later use goes through a safe call.
     */
    var feedbackVM: FeedbackVM2? = null
    var initModel: FeedbackInitModel? = null

    companion object {
        /**
         * The model is stored under "extra", the key onCreate reads back; a null model gives an
         * activity that finishes as soon as it is created.
         */
        fun createIntent(context: Context, model: FeedbackInitModel?): Intent {
            val intent = Intent(context, FeedbackActivity::class.java)
            intent.putExtra("extra", model)
            return intent
        }

        fun createIntentFromAction(context: Context, data: PostOrderReviewActionData): Intent {
            val rating = data.rating
            // The resulting model gets the action's rating, null as its second argument and this
            // parsed map.
            val map =
                FeedbackMapParser.parseStringMap(data.postbackParams)
            return createIntent(
                context,
                FeedbackInitModel(
                    rating,
                    null,
                    map
                )
            )
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so a drag that starts inside the field keeps focus; the
        // event always goes on to super, so the tapped view still gets the touch.
        if (event.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let { currentFocus ->
                if (currentFocus is EditText) {
                    val r = Rect()
                    currentFocus.getGlobalVisibleRect(r)
                    // Raw coordinates are screen-based, which matches the global visible rect they
                    // are tested against.
                    if (r.contains(event.rawX.toInt(), event.rawY.toInt()).not()) {
                        currentFocus.clearFocus()
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Both extras are read as Serializable; a missing or wrongly typed photo list becomes
            // null and is still posted, paired with whatever "extra" held.
            requestCode == 6969 && data != null && resultCode == Activity.RESULT_OK -> {
                val photoList: ArrayList<Photo>? =
                    data.getSerializableExtra("selected_media_photo_list") as? ArrayList<Photo>
                val extra = data.getSerializableExtra("extra")
                feedbackVM?.selectedMediaLiveData?.postValue(Pair(photoList, extra))
            }
            // A successful write-review result closes the whole activity, not just the fragment.
            requestCode == WriteReviewFragment.REVIEW_REQUEST_CODE && resultCode == Activity.RESULT_OK -> {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // super is not called, so back never finishes the activity here; only observers of
        // backPress act, and the value carries nothing.
        feedbackVM?.backPressLiveData?.value = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing intent, a missing extra or a different type all give null, which leads to
        // finish() below.
        initModel = intent?.extras?.getSerializable("extra") as? FeedbackInitModel

        ViewUtils.setStatusBarColor2(this, resources.getColor(R.color.sushi_white))

        val model = initModel
        if(model != null) {
            // Scoped to this activity through ViewModelProvider, so the same instance survives
            // configuration changes.
            feedbackVM = ViewModelProvider(this,
                FeedbackVM2.FeedbackVMFactory(this)).get(FeedbackVM2::class.java)
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val fragment = FeedbackFragment()
            val arguments = Bundle()
            arguments.putSerializable("init_model", model)
            fragment.arguments = arguments
            transaction.replace(android.R.id.content, fragment, "FeedbackActivity")
            transaction.commit()
        } else {
            finish()
        }
        setToolbarElevation(false)
        // With no model, feedbackVM is null and this observer is never registered.
        feedbackVM?.photoClicks?.observe(this, ObserverDispatcher(this, 22))
    }
}
