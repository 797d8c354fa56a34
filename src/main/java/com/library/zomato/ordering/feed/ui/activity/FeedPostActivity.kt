/*
 * Shows one post with a comment composer below it. onCreate reads the post id, builds
 * FeedPostViewModel through a factory whose repo comes from the overridable createRepo, adds
 * FeedPostFragment for that id and then styles the comment field. The FeedPostActionListener
 * callbacks drive the composer: onSheetCancelled reveals it and attaches FeedPostTextWatcher,
 * which calls setCommentButtonEnabled on every edit, while onSheetDismissed focuses the field and
 * toggles the keyboard. Back, pause and destroy clear focus, hide the keyboard or dismiss the
 * current toast.
 */
package com.library.zomato.ordering.feed.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.repo.FeedPostRepo
import com.library.zomato.ordering.feed.ui.fragment.FeedPostFragment
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPostViewModel
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPostViewModelFactory
import com.makeramen.roundedimageview.RoundedImageView
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.android.snippets.network.observable.ReviewObservable
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.snippets.ToastDialog
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.Dispatchers

open class FeedPostActivity : BaseFeedActivity(), FeedPostFragment.FeedPostActionListener {

    companion object {
        /**
         * onCreate reads the id back under the same key.
         */
        fun createIntent(activity: Activity, postId: String): Intent {
            return Intent(activity, FeedPostActivity::class.java).apply {
                putExtra("post_id", postId)
            }
        }
    }

    internal var commentField: ZTextInputField? = null
    private var managementMessageLayout: ViewGroup? = null
    private var postCommentText: ZTextView? = null
    internal var postId: String? = null
    private var userImage: RoundedImageView? = null

    /**
     * Assigned right after setContentView in onCreate; onSheetCancelled and
     * setCommentButtonEnabled read it, so they must not run before that point.
     */
    private lateinit var postLayout: View
    internal lateinit var viewModel: FeedPostViewModel
    /**
     * Lazy, so one watcher instance is created on first use and reused, which lets the removal in
     * onSheetCancelled find the same object it later adds.
     */
    private val commentTextWatcher by lazy { FeedPostTextWatcher(this) }

    override fun onBackPressed() {
        // Focus is cleared and the keyboard hidden before the base call closes the screen.
        currentFocus?.clearFocus()
        KeyboardPaddingHelper.hideKeyboardForActivity(this)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_post)
        postLayout = findViewById(R.id.postLayout)

        showTitleToolbar(ResourceHelper.getString(R.string.post_comment_review))
        val postId = intent.getStringExtra("post_id")
        // With no id the activity finishes, but the code after this branch still runs against the
        // inflated layout.
        if (postId != null) {
            this.postId = postId
            val viewModelFactory = FeedPostViewModelFactory(
                createRepo(),
                FeedDataCurator.create(1),
                EventBus,
                ReviewObservable.getInstance(),
                Dispatchers.Default
            )
            // Assigned only when an id exists; without one, reading viewModel would throw.
            viewModel = ViewModelProvider(this, viewModelFactory).get(FeedPostViewModel::class.java)
            supportFragmentManager.beginTransaction().apply {
                val feedPostFragment = FeedPostFragment().apply {
                    arguments = Bundle().apply {
                        putString("param_post_id", postId)
                    }
                }
                add(R.id.container, feedPostFragment)
            }.commit()
        } else {
            finish()
        }
        postLayout.findViewById<View>(R.id.commentFieldContainer).background =
            ViewUtils.createBorderedDrawable(
                ResourceHelper.getColor(R.color.color_transparent),
                ResourceHelper.getColor(R.color.sushi_grey_300),
                ResourceHelper.getDimension(R.dimen.height1).toInt(),
                ResourceHelper.getDimension(R.dimen.size_20)
            )
        commentField = postLayout.findViewById(R.id.commentEditText)
        managementMessageLayout = postLayout.findViewById(R.id.management_message_layout)
        postCommentText = postLayout.findViewById(R.id.postCommentTextView)
        userImage = postLayout.findViewById(R.id.userImage)
        // Strips the input's own background and padding and forces a single line at the
        // sushi_textsize_400 size in pixels.
        commentField?.apply {
            editText.background = null
            editText.setPadding(0, 0, 0, 0)
            editText.isSingleLine = true
            editText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_textsize_400).toFloat()
            )
        }
    }

    override fun onDestroy() {
        // Dismisses the current ToastDialog before teardown.
        ToastDialog.dismissCurrent()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        currentFocus?.clearFocus()
        KeyboardPaddingHelper.hideKeyboardForActivity(this)
    }

    override fun onSheetCancelled() {
        // Raises the composer to padding_big elevation and hides the management message.
        postLayout.elevation = ResourceHelper.getDimension(R.dimen.padding_big)
        managementMessageLayout?.visibility = View.GONE
        // The single watcher is attached at most once, however often this is called.
        commentField?.editText?.removeTextChangedListener(commentTextWatcher)
        commentField?.editText?.addTextChangedListener(commentTextWatcher)
        // Starts disabled because the watcher reacts only to later edits, so text already in the
        // field leaves the button disabled until it changes.
        setCommentButtonEnabled(false)
        postCommentText?.setOnClickListener {
        }
        userImage?.let { ZImageLoader.loadUrl(it, SharedPrefs.getString("thumbUrl", ""), 0) }
    }

    override fun onSheetDismissed() {
        commentField?.run {
            showKeyboard(this)
        }
    }

    /**
     * Focus is requested first so the keyboard toggle acts on this view.
     */
    fun showKeyboard(view: View) {
        view.requestFocus()
        KeyboardPaddingHelper.toggleKeyboard(this)
    }

    open fun createRepo(): FeedPostRepo {
        return FeedPostRepo.create(FeedApiService.create())
    }

    fun setCommentButtonEnabled(isEnabled: Boolean) {
        // Every call makes the composer visible, so the first call from onSheetCancelled is what
        // reveals it.
        postLayout.visibility = View.VISIBLE

        postCommentText?.run {
            this.isEnabled = isEnabled
            // Enabled shows sushi_blue_400 text; disabled shows sushi_grey_400.
            val color = ResourceHelper.getColor(if (isEnabled) R.color.sushi_blue_400 else R.color.sushi_grey_400)
            setTextColor(color)
        }
    }
}
