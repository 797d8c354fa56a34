/*
 * Hosts the gold unlock screen: a bottom-sheet layout whose view model is built from the launch
 * extras and calls back into the screen through the Interaction methods. createViewModel keeps the
 * presenter in unlockData, which onCreate and onItemIndexTapped read later. Tapping an item hides
 * the container, turns its button into a cancel control and runs a three-second progress
 * animation, while onDismiss and onPageLoaded hide the container and restore the list's alpha. The
 * personal details screen is opened with request code 100, and the phone number it returns is
 * submitted through the view model's repository. The window is marked FLAG_SECURE once the page
 * loads, and also at creation when the page is not pre-unlock.
 */
package com.application.zomato.red.nitro.unlockflow.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.app.uikit.navigateToHome
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.databinding.AppBarBottomSheetBinding
import com.application.zomato.databinding.UnlockFlowDetailBinding
import com.application.zomato.gold.membership.GoldManageMembershipActivity
import com.application.zomato.gold.membership.GoldNotesData
import com.application.zomato.red.nitro.unlockflow.UnlockFlowPresenter
import com.application.zomato.red.nitro.unlockflow.phoneverification.GoldPersonalDetailsActivity
import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowActions
import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowViewModel
import com.library.zomato.ordering.menucart.utils.VersionedStrings
import com.library.zomato.ordering.utils.EventKeyProvider
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.ui.android.chat.ChatHelper
import com.zomato.ui.android.mvvm.viewmodel.activity.BaseResumableViewModelActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel
import com.zomato.ui.lib.utils.ProgressAnimation
import com.zomato.zdatakit.utils.AppIntentUtils
import com.zomato.ui.android.helpers.CustomTabLauncher

class GoldUnlockActivity : BaseResumableViewModelActivity<ViewDataBinding, ViewModel>(), UnlockFlowViewModel.Interaction {

    /**
     * Set in createViewModel and null before then, so every reader uses safe calls.
     */
    var unlockData: UnlockFlowPresenter? = null
    /**
     * Reset to false each time onItemIndexTapped shows the cancel button.
     */
    var buttonEnabled: Boolean = false
    /**
     * The alpha the recycler view is restored to in onPageLoaded and onDismiss.
     */
    val visibleAlpha: Float = 1.0f
    val dimmedAlpha: Float = 0.3f

    /**
     * Caches the view from getOverlayView; its getter's JVM name is getBottomSheetViewField, so
     * Java callers see that name.
     */
    @get:JvmName("getBottomSheetViewField")
    var bottomSheetView: View? = null

    companion object Launcher {

        @JvmStatic
        fun startForCity(cityId: Int, activity: Activity, resId:Int) {
            val intent = Intent(activity, GoldUnlockActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("cityId", cityId)
            bundle.putSerializable("resID", resId)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }


        @JvmStatic
        fun startWithRedData(activity: Activity, redData: RedData, bundle: Bundle?) {
            // Nothing is launched when the user is not red-enabled.
            if (redData.isUserRedEnabled()) {
                val intent = Intent(activity, GoldUnlockActivity::class.java)
                val bundleInfo = Bundle()
                bundleInfo.putSerializable("red_data", redData)
                // Caller extras are merged after "red_data", so a caller key named "red_data"
                // would overwrite it.
                bundle?.let { bundleInfo.putAll(it) }
                intent.putExtras(bundleInfo)
                activity.startActivity(intent)
            }
        }
    }

    override fun createBinding(): ViewDataBinding {
        // Inflated without attaching to the parent, then cast to AppBarBottomSheetBinding, so the
        // layout must generate that binding or the cast throws.
        val binding: ViewDataBinding? = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_gold_unlock, findViewById<ViewGroup>(R.id.bottom_sheet_house), false
        )

        setContentView((binding as AppBarBottomSheetBinding).root)
        return binding
    }

    override fun createViewModel(savedInstance: Bundle?): ViewModel {
        // Missing extras fall back to an empty Bundle, so the presenter always receives a non-null
        // bundle.
        val presenter = UnlockFlowPresenter(intent?.extras ?: Bundle())
        unlockData = presenter
        return UnlockFlowViewModel(presenter, this)
    }

    override fun initViews() {
        (binding as AppBarBottomSheetBinding).setViewModel(viewModel as UnlockFlowViewModel)

        // The toolbar starts transparent, with white text and icons, and ignores clicks.
        setupToolbar((binding as AppBarBottomSheetBinding).toolbar, "", true)
        getCurrentToolbar()?.apply {
            setCustomBackgroundColor(ResourceHelper.getColor(R.color.color_transparent))
            setLeftIconAlpha(1F)
            setSecondActionAlpha(1F)
            setFirstActionAlpha(1F)
            setBackgroundAlpha(0F)
            setBackgroundColor(ResourceHelper.getColor(R.color.color_transparent))
            setToolbarTextColor(ResourceHelper.getColor(R.color.color_white))
            setToolbarIconsColor(ResourceHelper.getColor(R.color.color_white))
            isClickable = false
        }
        // The status bar goes transparent too. The app bar listener registered next uses mode 0,
        // so every scroll offset makes the view model notify a property change.
        ViewUtils.setStatusBarColorSafe(
            this,
            R.color.color_transparent
        )

        (binding as AppBarBottomSheetBinding).appBar.addOnOffsetChangedListener(
            AppBarOffsetListener(this, 0)
        )
    }

    fun copyToClipboard(text: String?) {
        // Works only while the activity is neither finishing nor destroyed. The text serves as
        // both the clip label and the clip content.
        val activity: Activity? = if (!isFinishing and !isDestroyed) this else null
        if (activity != null) {
            val clipboard = activity.getSystemService("clipboard") as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
            Toast.makeText(
                activity,
                VersionedStrings.getVersionedString(R.string.toast_copy_promocode, R.string.toast_copy_couponcode),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onPageLoaded() {
        (binding as AppBarBottomSheetBinding).container.visibility = View.GONE
        (binding as AppBarBottomSheetBinding).recyclerView.alpha = visibleAlpha
        // The secure flag is set once the page loads, whatever preUnlock says, unless the activity
        // is already gone.
        if (!AppIntentUtils.isActivityGone(this))
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
    }

    override fun onDataUpdated() {
        // Broadcasts an EventMessage keyed by EventKeyProvider with no payload.
        EventBus.post(EventMessage(EventKeyProvider, null))
    }

    override fun onUnlockSuccess(title: String, message: String) {
        val builder: CustomDialog.CustomDialogBuilder = CustomDialog.CustomDialogBuilder(this)
        builder.title = title
        builder.message = message
        builder.setPositiveText(R.string.ok)
        // Both dialog buttons just dismiss it.
        builder.actionListener = DismissListener()
        builder.show()
    }


    class DismissListener : CustomDialog.DialogActionListener {
        override fun onPositiveClick(zCustomDialog: CustomDialog) {
            zCustomDialog.dismiss()
        }

        override fun onNegativeClick(zCustomDialog: CustomDialog) {
            zCustomDialog.dismiss()
        }
    }

    override fun openDeeplink(deeplink: String) {
        AppIntentUtils.openDeepLink(this, deeplink, null)
    }

    override fun showHelpNotes(pageTitle: String?, notes: java.util.ArrayList<String>) {
        val intent = Intent(this, GoldManageMembershipActivity::class.java)
        // A null page title becomes an empty string.
        intent.putExtra("init_model", GoldNotesData(notes, pageTitle.orEmpty(), 0))
        startActivity(intent)
    }

    override fun onSnippetAction(data: ActionItemData) {
        resolveActionItem(this, data, null)
    }

    /**
     * Hides the progress view that onNoMoreVisits shows. The as? casts skip views that are missing
     * or of another type.
     */
    override fun onDismiss() {
        ((binding as AppBarBottomSheetBinding).container.findViewById<View>(R.id.progressView) as? ProgressBar)?.apply {
            visibility = View.INVISIBLE
        }
        (binding as AppBarBottomSheetBinding).container.visibility = View.GONE
        (binding as AppBarBottomSheetBinding).recyclerView.alpha = visibleAlpha
    }

    override fun shareCode(text: String) {
        OrderUtils.shareText(this, text)
    }


    override fun onNoMoreVisits() {
        ((binding as AppBarBottomSheetBinding).container.findViewById<View>(R.id.progressView) as? ProgressBar)?.apply {
            visibility = View.VISIBLE
        }
        ((binding as AppBarBottomSheetBinding).container.findViewById<View>(R.id.button) as? ZButton)?.apply {
            // INVISIBLE keeps the button's layout space while the progress view is showing.
            visibility = View.INVISIBLE
        }
    }

    override fun requestCallback(name: String, number: String, countryId: String) {
        val intent = Intent(
            this,
            GoldPersonalDetailsActivity::class.java
        )
        val bundle = Bundle()
        bundle.putString("user_name", name)
        bundle.putString("user_phone", "")
        bundle.putString("country_id", countryId)
        bundle.putString("country_code", number)
        intent.putExtras(bundle)
        // Request code 100 is the only one onActivityResult handles.
        startActivityForResult(intent, 100)
    }

    override fun onRefresh() {
        navigateToHome(this)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the personal details screen opened by requestCallback
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {

            val bundle: Bundle? = data.extras
            // Missing extras send the user home. Otherwise the returned "user_phone" is submitted,
            // and the !! throws if that key is absent.
            if(bundle == null)
                navigateToHome(this)

            else
                (viewModel as UnlockFlowViewModel).repository.submitUnlock(bundle?.getString("user_phone")!!)
        }
    }

    override fun onItemIndexTapped(index: Int) {
        val progressBar: ProgressBar? =
            (binding as AppBarBottomSheetBinding).container.findViewById<View>(R.id.progress) as? ProgressBar
        (binding as AppBarBottomSheetBinding).container.visibility = View.INVISIBLE
        // The container was just made INVISIBLE. The title shows the page's unlockingText, or
        // empty text when page data or the text is missing, and null if unlockData is unset.
        val title: TextView? = (binding as AppBarBottomSheetBinding).container.findViewById<View>(R.id.title) as? TextView
        title?.apply {
            text = unlockData?.let {
                val pageData = it.unlockPageData
                if (pageData != null && !TextUtils.isEmpty(pageData.unlockingText))
                    pageData.unlockingText else ""
            }
        }

        val button: ZButton? =
            (binding as AppBarBottomSheetBinding).container.findViewById<View>(R.id.button) as? ZButton
        button?.apply {
            text = ResourceHelper.getString(R.string.cancel)
            visibility = View.VISIBLE
        }
        // The cancel listener receives this activity, the button, the progress bar and the tapped
        // index.
        buttonEnabled = false
        button?.apply {
            setOnClickListener(CancelUnlockClickListener(this@GoldUnlockActivity, this, progressBar, index))
        }



        // Without a progress view, nothing is animated or posted. Otherwise the animation runs
        // from 0 to 1 over 3000 ms, eased at both ends, reports to UnlockAnimationListener, and is
        // handed to ShowUnlockViewRunnable, posted 70 ms later on the container.
        progressBar?.apply {
            val ani = ProgressAnimation(this, 0f, 1f)
            ani.duration = 3000;
            ani.interpolator = AccelerateDecelerateInterpolator();
            ani.setAnimationListener(
                UnlockAnimationListener(
                    this@GoldUnlockActivity,
                    button,
                    index
                )
            )
            (binding as AppBarBottomSheetBinding).container.postDelayed(
                ShowUnlockViewRunnable(
                    this@GoldUnlockActivity,
                    index,
                    this,
                    ani
                ), 70
            )

        }

    }

    override fun getResId(): Int {
        // Returns the status bar height reported by ViewUtils.
        return ViewUtils.statusBarHeightFromApp
    }

    override fun getOverlayView(): View {
        // Inflated once and cached in bottomSheetView, bound to the view model as
        // UnlockFlowActions, and not attached to bottomSheet. Later calls return the same view.
        if (bottomSheetView == null) {
            DataBindingUtil.inflate<UnlockFlowDetailBinding>(LayoutInflater.from(this), R.layout.red_unlock_bottom_sheet, (binding as AppBarBottomSheetBinding).bottomSheet, false).apply {
                setViewModel(this@GoldUnlockActivity.viewModel as UnlockFlowActions)
                bottomSheetView = root
            }
        }
        return bottomSheetView!!
    }

    override fun openWebUrl(url: String) {
        CustomTabLauncher.openInCustomTab(url, this)
    }

    override fun onChatRequested() {
        // Opens the chat deeplink built for "red".
        AppIntentUtils.openDeepLink(this, ChatHelper.getChatDeeplink("red"), null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // unlockData is null-checked in case createViewModel has not run. Pre-unlock pages get the
        // secure flag only later, in onPageLoaded.
        unlockData?.apply {
            if (!this.preUnlock && !AppIntentUtils.isActivityGone(this@GoldUnlockActivity)) window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }
}
