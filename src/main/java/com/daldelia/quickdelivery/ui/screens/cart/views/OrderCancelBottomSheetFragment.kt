/*
 * A non-cancelable bottom sheet that lists the entries of its serialized "model" argument and runs
 * a timed progress bar under them. Tapping the button, or letting the bar run to its end, invokes
 * the listener's onConfirmed; the timed path fires only if no tap has happened first. isConfirmed
 * is shared between the button, the animation listener and onDismiss, so a dismissal reports
 * onDismissed only when neither confirmation path has run. The binding is built by hand, and
 * inflation fails at once if any required view is missing.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.common.ProgressBarAnimation
import com.daldelia.quickdelivery.databinding.QdCalvizoBottomSheetWalletCartBinding
import com.daldelia.quickdelivery.ui.screens.cart.models.OrderCancelBottomSheetData
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

class OrderCancelBottomSheetFragment() :
    ViewBindingBottomSheetFragment<QdCalvizoBottomSheetWalletCartBinding>() {
    /**
     * Host callbacks: onConfirmed comes from the button or from the progress ending, and
     * onDismissed comes when the sheet closes before any confirmation.
     */
    interface OrderCancelListener {
        fun onConfirmed()
        fun onDismissed()
    }

    /**
     * Read from the arguments on first use; a missing or wrongly typed argument gives null, and
     * each use then falls back to a default or adds nothing.
     */
    private val viewData: OrderCancelBottomSheetData?
    by lazy {
        arguments?.getSerializable("model") as? OrderCancelBottomSheetData
    }

    /**
     * Inflates without attaching and adds the view to the parent only when attachToRoot is set. It
     * then looks up each required child and throws with the missing view's resource name if one is
     * absent.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdCalvizoBottomSheetWalletCartBinding =
         { inflator, parent, attachToRoot ->
            val inflatedView = inflator.inflate(
                R.layout.qd_calvizo_bottom_sheet_wallet_cart,
                parent,
                false
            )
            if (attachToRoot)
                parent!!.addView(inflatedView)
            val cancelButton = ViewFinder.findChildViewById(R.id.dialog_cancel_button, inflatedView) as ZButton?
                ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.dialog_cancel_button))
            val progressView = ViewFinder.findChildViewById(R.id.dialog_progress_view, inflatedView) as ProgressBar?
                ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.dialog_progress_view))
            val itemContainer = ViewFinder.findChildViewById(R.id.popup_item_container, inflatedView) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.popup_item_container))
            val popupTitle = ViewFinder.findChildViewById(R.id.popup_title, inflatedView) as ZTextView?
                ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.popup_title))
            ViewFinder.findChildViewById(R.id.sending_order_tv, inflatedView) as ZTextView?
                ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.sending_order_tv))
            ViewFinder.findChildViewById<View>(R.id.separator, inflatedView)
                ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.separator))
            QdCalvizoBottomSheetWalletCartBinding(
                inflatedView as LinearLayout,
                cancelButton,
                progressView,
                itemContainer,
                popupTitle
            )
        }

    /**
     * Screen visits are tracked automatically under this sheet's page name and screen type, with
     * no view model and no extra attributes.
     */
    override fun getVisitTrackMode(): ScreenVisitTrackMode =
         ScreenVisitTrackMode.AUTO

    override fun getPageName(): String =
         ScreenEventName.OrderCancelBottomSheet.event

    override fun getScreenType(): ScreenType? =
         ScreenType.OrderCancelBottomSheet
    override fun getViewModel(): BaseViewModel? =
         null

    /**
     * Set by the host; if it is null, the sheet still runs, but confirmation and dismissal go
     * unreported.
     */
    var listener: OrderCancelListener? = null
    /**
     * Set after onConfirmed has been invoked on either path; it blocks the timed auto-confirm and
     * the onDismissed report.
     */
    var isConfirmed = false
    /**
     * Becomes true when the progress animation ends, whether or not that end triggered
     * confirmation.
     */
    var hasProgressFinished = false
    override fun getAttributes(): HashMap<String, Any>? =
         null

    override fun initViews() {
        binding.dialogCancelButton.setOnClickListener {
            // This runs on every tap and calls onConfirmed before the flag is set.
            listener?.onConfirmed()
            isConfirmed = true
        }

        binding.popupTitle.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(25, TextData(viewData?.title), color = R.color.qd_sushi_black)
        )

        // The label comes from progressOnEndText and falls back to the platform's Cancel string.
        binding.dialogCancelButton.text = viewData?.progressOnEndText ?: getString(android.R.string.cancel)

        // Each entry inflates one row, fills its title, subtitle and icon, and appends it to the
        // container in list order; a null list adds no rows.
        viewData?.bottomSheetDataList?.forEach {
            // Inflated without a parent because the row is attached later by addView.
            val walletView = View.inflate(requireContext(), R.layout.qd_calvizo_layout_cart_wallet_item, null)
            val bigImage = ViewFinder.findChildViewById(R.id.image, walletView) as ZIconFontTextView?
                ?: throw NullPointerException("Missing required view with ID: " + walletView.resources.getResourceName(R.id.image))
            val subtitle = ViewFinder.findChildViewById(R.id.subtitle, walletView) as ZTextView?
                ?: throw NullPointerException("Missing required view with ID: " + walletView.resources.getResourceName(R.id.subtitle))
            val title = ViewFinder.findChildViewById(R.id.title, walletView) as ZTextView?
                ?: throw NullPointerException("Missing required view with ID: " + walletView.resources.getResourceName(R.id.title))
            // The row layout's root must be a ConstraintLayout, or this cast throws.
            val walletLayout = walletView as ConstraintLayout

            val walletInfo = it
            title.bindTextDataWithDefaults(
                ZTextData.Companion.create(33, TextData(walletInfo.getTitle()), color = R.color.sushi_black)
            )

            subtitle.bindTextDataWithDefaults(
                ZTextData.Companion.create(12, TextData(walletInfo.getSubtitle()), color = R.color.sushi_grey_500)
            )

            bigImage.setIconDataSimple(
                    ZIconData.create(
                            IconData(walletInfo.getImage(), 24)
                    )
            )

            // A null or empty subtitle or title is hidden rather than left as blank space.
            subtitle.visibility = if (it.getSubtitle().isNullOrEmpty()) View.GONE else View.VISIBLE
            title.visibility = if (it.getTitle().isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.popupItemContainer.addView(walletLayout)
        }

        val anim =
            ProgressBarAnimation(binding.dialogProgressView, 0f, 1f)
        binding.dialogProgressView.progress = 0
        // Without a progressTime in the model, the bar runs for 3100 ms.
        anim.duration = viewData?.progressTime ?: 3100L
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {
                //Do Nothing
            }

            override fun onAnimationEnd(p0: Animation?) {
                hasProgressFinished = true
                // If the user has already tapped, the end only records completion; otherwise it
                // confirms automatically.
                if (isConfirmed) return
                listener?.onConfirmed()
                isConfirmed = true
            }

            override fun onAnimationStart(p0: Animation?) {
                //Do Nothing
            }

        })
        binding.dialogProgressView.progress = 0;
        // The start is posted, so it runs 30 ms later, after initViews has returned and the
        // progress has been reset to 0.
        binding.dialogProgressView.postDelayed(
            {
                binding.dialogProgressView.startAnimation(anim)
            },
            30
        )
        // Back presses and outside taps cannot close the sheet, so it closes only when dismissed
        // in code.
        isCancelable = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports onDismissed only when neither the tap nor the timed path has confirmed; after a
        // confirmation the dismissal stays silent.
        if(!isConfirmed) {
            listener?.onDismissed()
        }
    }

    companion object {}
}
