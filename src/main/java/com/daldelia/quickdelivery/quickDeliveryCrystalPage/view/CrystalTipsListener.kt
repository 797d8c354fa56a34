/*
 * Handles tip-cart bottom sheet events for the crystal bottom sheet fragment. After a tip is paid,
 * it sends a tracking event built from the amount and the page's tracking metadata, then calls the
 * view model's getData. When an action item carries an AlertData, it copies the alert into a
 * CustomAlertPopupData and inflates a popup dialog in the fragment's activity. The popup fills
 * text, the action button, an animation or static image, and optional confetti, then can close
 * itself after a delay. One weak reference to the activity is shared by the dismiss callback and
 * the delayed runnable.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.application.zomato.data.AppUtils
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.Type6ClickListener
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ActionEvent
import com.daldelia.quickdelivery.databinding.ProUnlockedBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.CustomAlertPopupData
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.util.DialogDismissCallback
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.util.UiActionRunnable
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.TipsCartBottomSheet
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.*
import java.lang.ref.WeakReference

class CrystalTipsListener(val fragment: CrystalBottomSheetFragmentV2) : TipsCartBottomSheet.TipsCartListener {

    override fun onTipPaid(amount: Int) {
        // Metadata is read only when the view model is a BaseViewModel with a tracking value set;
        // otherwise no extra keys are added.
        val metaData = (fragment.viewModel as? BaseViewModel)?.pageTrackingMetaLd?.value?.customData
        val trackingMap: HashMap<String, Any?> = hashMapOf(
            "event_name" to "Tip Placed Successfully",
            "amount" to amount
        )
        // putAll runs after the base entries, so any "event_name" or "amount" key in the page
        // metadata replaces the values set above.
        metaData?.let { trackingMap.putAll(it) }
        // A failure here, including a non-String "event_name" coming from the metadata, is logged
        // and swallowed, so getData below still runs.
        try {
            trackingMap["event_name"]?.let { AnalyticsManager.track(ActionEvent(it as String, trackingMap)) }
        } catch (e: Exception) {
            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
        }
        fragment.viewModel?.getData(false, null)
    }

    override fun onActionItemSelected(actionItem: ActionItemData?) {
        // Only AlertData payloads open a popup; any other action data, or a null item, does
        // nothing.
        val alertData = actionItem?.actionData as? AlertData
        if (alertData != null) {
            val activity = fragment.activity
            val activityWeakReference = WeakReference<Activity>(activity)

            val data = CustomAlertPopupData().apply {
                header = alertData.header
                title = alertData.title
                subtitle = alertData.message
                subtitle2 = alertData.subtitle2
                actionButton = alertData.positiveAction
                imageData = alertData.image
                defaultTitleFontType = 39
                // autoDismissTime changes only when the alert gives a time in seconds; otherwise
                // it keeps the CustomAlertPopupData default.
                alertData.autoDismissData?.timeInSeconds?.let { autoDismissTime = it.toInt() }
                overlayConfettiAnimation = alertData.overlayAnimation
                showingPopupId = alertData.alertId
                // Called inside apply, so the tracking data is read from alertData and stored on
                // the popup data object.
                extractAndSaveBaseTrackingData(alertData)
            }

            val currentActivity = activityWeakReference.get()
            // If the fragment is not attached, activity is null, the reference yields null, and no
            // dialog is built.
            if (currentActivity != null) {
                val binding = ProUnlockedBinding.inflate(LayoutInflater.from(currentActivity))
                val builder = AlertDialog.Builder(currentActivity, R.style.qd_dialog_transparent_regular)
                builder.setView(binding.root)
                val dialog = builder.create()
                // Color int 0 is fully transparent in ARGB, so only the container's own rounded
                // background is visible.
                dialog.window?.let { BrandReferralHelper.setWindowBackgroundColor(0, it) }
                // The dismiss callback holds the same weak activity reference and the dialog, and
                // the view holder passes it on to the button click handler.
                val dictionary = DialogDismissCallback(activityWeakReference, dialog)
                val viewHolder = CrystalItemViewHolder(binding, dictionary)

                val cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_corner_radius_large)
                val container: View = binding.llContainer
                val backgroundColor = ResourceHelper.getColor(R.color.z_color_background)
                val drawable = AppUtils.createGradientDrawable(0, backgroundColor)
                if (cornerRadius > 0f) {
                    drawable.setCornerRadius(cornerRadius)
                }
                // Corners are rounded only for a positive radius; a zero or negative dimension
                // leaves square corners.
                val containerBackground = AppUtils.createGradientDrawable(0, backgroundColor)
                if (cornerRadius > 0f) {
                    containerBackground.setCornerRadius(cornerRadius)
                }
                container.background = containerBackground
                binding.root.setPaddingFromDimens(paddingTopDimen = R.dimen.sushi_spacing_loose, paddingBottomDimen = R.dimen.sushi_spacing_loose)

                binding.header.setTextData(
                    ZTextData.Companion.create(25, data.header, textColor = R.color.sushi_grey_800)
                )
                // defaultTitleFontType was set to 39 above, so the 38 fallback applies only if
                // that field is null.
                binding.title.setTextData(ZTextData.Companion.create(data.defaultTitleFontType ?: 38, data.title))
                binding.subtitle.setTextData(ZTextData.Companion.create(24, data.subtitle))
                binding.subtitle2.setTextData(ZTextData.Companion.create(13, data.subtitle2))
                binding.subtitle2.setPaddingFromDimens(paddingTopDimen = R.dimen.sushi_spacing_page_side)
                if (data.shouldAddCustomSubtitlePadding == true) {
                    // This replaces the top padding set on the line before it with micro spacing
                    // and sets the other three sides to zero.
                    binding.subtitle2.setPadding(0, getDimenPixels(R.dimen.sushi_spacing_micro, binding.root.context), 0, 0)
                }

                binding.actionButton.setButtonData(data.actionButton, R.dimen.dimen_0)
                // Text-type (or untyped) buttons get compact paddings
                if (data.actionButton?.type == "text" || data.actionButton?.type == null) {
                    binding.actionButton.setPadding(
                        getDimenPixels(R.dimen.sushi_spacing_macro, binding.root.context),
                        getDimenPixels(R.dimen.sushi_spacing_mini, binding.root.context),
                        getDimenPixels(R.dimen.sushi_spacing_macro, binding.root.context),
                        getDimenPixels(R.dimen.sushi_spacing_mini, binding.root.context)
                    )
                }
                // The button click goes through Type6ClickListener with the view holder, which
                // holds the dialog's dismiss callback.
                binding.actionButton.setOnClickListener(Type6ClickListener(viewHolder, 7))

                // Prefer the animation, then the static image, else hide both
                val animationShown = data.imageData?.animationData?.url?.takeIf { it.isNotEmpty() }?.let { url ->
                    binding.image?.visibility = View.GONE
                    binding.successImage?.visibility = View.VISIBLE
                    binding.successImage?.setAnimationFromUrl(url)
                    binding.successImage?.playAnimation()
                }
                // animationShown is null when the animation URL is missing or empty, and also when
                // successImage is null, because the block ends with a safe call; either case falls
                // through to the static image.
                if (animationShown == null) {
                    // This block ends in an assignment, so it yields Unit whenever the URL is
                    // non-empty; imageShown is null only for a missing or empty URL.
                    val imageShown = data.imageData?.url?.takeIf { it.isNotEmpty() }?.let {
                        val imageView = binding.image
                        imageView.visibility = View.VISIBLE
                        imageView.loadImage(ZImageData.Companion.create(data.imageData), null)
                        binding.successImage?.visibility = View.GONE
                    }
                    if (imageShown == null) {
                        binding.image?.visibility = View.GONE
                        binding.successImage?.visibility = View.GONE
                    }
                }

                // Confetti is an overlay independent of the image choice above; a missing or empty
                // URL hides the view.
                val confettiShown = data.overlayConfettiAnimation?.url?.takeIf { it.isNotEmpty() }?.let {
                    val confettiView = binding.crystalSuccessConfetti
                    confettiView.visibility = View.VISIBLE
                    confettiView.setAnimationFromUrl(data.overlayConfettiAnimation?.url)
                    confettiView.playAnimation()
                }
                if (confettiShown == null) {
                    binding.crystalSuccessConfetti.visibility = View.GONE
                }

                // The dialog is shown before the dismiss runnable is posted, so the delay counts
                // from when it appears.
                dialog.show()
                // Seconds are converted to milliseconds, e.g. autoDismissTime 3 gives a 3000 ms
                // delay; zero or a negative value means no auto-dismiss.
                if (data.autoDismissTime > 0) {
                    Handler(Looper.getMainLooper())
                        .postDelayed(UiActionRunnable(activityWeakReference, 0, dialog), data.autoDismissTime * 1000L)
                }
            }
        }
    }

}
