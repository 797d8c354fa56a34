/*
 * Turns an AlertData into a popup dialog built from the upi_alert_popup layout, or returns null
 * when there is no data or the activity is missing or destroyed. The alert fields are first copied
 * into a UpiCustomAlertPopupData, and that object then drives the binding of a
 * CustomAlertViewHolder's views. The dialog is shown, and tracking events fire at three points:
 * "viewable" 200 ms after setup starts, "impression" right after show(), and "dismissed" on
 * dismiss. The activity is held only through a WeakReference, so the delayed and dismiss-time work
 * checks that the activity is still alive. An optional timer closes the dialog after
 * autoDismissTime seconds.
 */
package payments.zomato.upibind.upiui.customAlertPopup

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.isActivityDestroyed
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setTextData

import java.lang.ref.WeakReference

/**
 * Holds no state. Each call builds a fresh dialog and view holder, so nothing carries over between
 * alerts.
 */
object UpiCustomAlertDialog {
    fun showCustomAlert(
        activity: Activity?,
        alertData: AlertData?,
        onDismiss: ((DialogInterface) -> Unit)? = null,
    ): AlertDialog? {
        // A null alertData returns null before the activity is even checked.
        val validAlertData = alertData ?: return null
        if (activity == null ||
            isActivityDestroyed(activity)
        ) {
            return null // Do not show dialogs if the activity is missing or destroyed
        }

        // Hold a weak reference to the activity
        val activityRef = WeakReference(activity)

        val popupData = UpiCustomAlertPopupData().apply {
            header = validAlertData.header
            title = validAlertData.title
            subtitle = validAlertData.message
            subtitle2 = validAlertData.subtitle2
            actionButton = validAlertData.positiveAction
            imageData = validAlertData.image
            // Forced to 39 here, so the 38 fallback used when the title is bound is not reached on
            // this path.
            defaultTitleFontType = 39
            // autoDismissTime keeps its default unless a time is given. The value is in seconds
            // and is multiplied by 1000 when the timer is posted below.
            validAlertData.autoDismissData?.timeInSeconds?.let {
                autoDismissTime = it.toInt()
            }
            overlayConfettiAnimation = validAlertData.overlayAnimation
            showingPopupId = validAlertData.alertId
            containerData = validAlertData.containerData
            // This runs inside apply, before any event below reads popupData.trackingHashMap.
            extractAndSaveBaseTrackingData(validAlertData)
        }

        // The whole build runs only while the weak reference still resolves. Otherwise dialog is
        // null and the function returns null.
        val dialog = activityRef.get()?.let {
            // Posted to the main looper 200 ms ahead, whatever the dialog's state is by then.
            Handler(Looper.getMainLooper()).postDelayed({
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackEvent(popupData, "viewable", popupData.trackingHashMap)
            }, 200)

            val inflater = LayoutInflater.from(it)
            // Inflated with no parent, so the root's own layout params are not applied. The dialog
            // hosts the view through setView.
            val dialogView = inflater.inflate(R.layout.upi_alert_popup, null, false)

            val dialog = AlertDialog.Builder(it, R.style.dialog_transparent_regular).apply {
                setView(dialogView)
            }.create()

            // A ColorDrawable with value 0 is fully transparent, so only the rounded background
            // set on the root below shows.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            // This handler gets the same weak reference and dialog, and the view holder uses it as
            // its Callback.
            val callback = DialogDismissHandler(activityRef, dialog)
            val viewHolder = CustomAlertViewHolder(dialogView, callback)

            setSolidBackgroundWithRadius(
                ResourceHelper.getDimension(R.dimen.sushi_corner_radius_large),
                ResourceHelper.getColor(R.color.z_color_background),
                viewHolder.itemView
            )
            // The "pro" popup id gets loose spacing on both padded sides. Any other id, including
            // null, gets extra spacing.
            val popupPadding = if (popupData.showingPopupId == "pro") R.dimen.sushi_spacing_loose else R.dimen.sushi_spacing_extra
            viewHolder.itemView.setPaddingFromDimensWithDefaults(null, popupPadding, null, popupPadding)

            viewHolder.headerText.setTextData(
                ZTextData.create(
                    type = 25,
                    textData = popupData.header,
                    colorRes = R.color.sushi_grey_800
                )
            )

            viewHolder.titleText.setTextData(
                ZTextData.create(
                    type = popupData.defaultTitleFontType ?: 38,
                    textData = popupData.title
                )
            )

            viewHolder.subtitleText.setTextData(
                ZTextData.create(
                    type = 24,
                    textData = popupData.subtitle
                )
            )

            // The container is shown only when containerData exists. Its background is drawn only
            // if bgColor or borderColor is set, and whichever one is missing falls back to white
            // or grey 200.
            if (popupData.containerData != null) {
                viewHolder.dataContainer.visibility = View.VISIBLE

                if (popupData.containerData?.bgColor != null || popupData.containerData?.borderColor != null) {
                    viewHolder.dataContainer.setRectBackgroundWithDefaults(
                        bgColor = resolveColorData(
                            viewHolder.itemView.context,
                            popupData.containerData?.bgColor
                        ) ?: ContextCompat.getColor(viewHolder.itemView.context, R.color.sushi_white),
                        cornerRadius = viewHolder.itemView.resources.getDimension(R.dimen.sushi_corner_radius_large),
                        strokeColor = resolveColorData(viewHolder.itemView.context, popupData.containerData?.borderColor)
                            ?: ContextCompat.getColor(viewHolder.itemView.context, R.color.sushi_grey_200),
                        strokeWidth = viewHolder.itemView.resources.getDimension(R.dimen.corner_stroke_one)
                    )
                }

                // One ZTextView is added per item, in list order. A null item still adds a view,
                // with null text data.
                popupData.containerData?.items?.forEach { data ->
                    val textView = ZTextView(viewHolder.itemView.context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                                topMargin =
                                    getDimenPixels(
                                        R.dimen.sushi_spacing_nano,
                                        viewHolder.itemView.context
                                    )
                                bottomMargin =
                                    getDimenPixels(R.dimen.sushi_spacing_micro, viewHolder.itemView.context)
                            }
                        this.gravity = Gravity.START
                        // The extra drawable padding applies only when the title carries a prefix
                        // icon.
                        if (data?.title?.prefixIcon != null) {
                            this.compoundDrawablePadding =
                                getDimenPixels(R.dimen.sushi_spacing_macro, viewHolder.itemView.context)
                        }
                        setTextData(
                            ZTextData.create(
                                type = 14,
                                textData = data?.title
                            )
                        )
                    }
                    viewHolder.dataContainer.addView(textView)
                }
            }

            viewHolder.subtitle2Text.setTextData(
                ZTextData.create(
                    type = 13,
                    textData = popupData.subtitle2
                )
            )

            if (popupData.showingPopupId == "pro") {
                viewHolder.subtitle2Text.setPaddingFromDimensWithDefaults(null, R.dimen.sushi_spacing_loose)
            } else {
                viewHolder.subtitle2Text.setPaddingFromDimensWithDefaults(null, R.dimen.sushi_spacing_page_side)
            }
            // This runs after the call above, and setPadding replaces all four paddings, leaving
            // only a top padding of sushi_spacing_micro.
            if (popupData.shouldAddCustomSubtitlePadding == true) {
                viewHolder.subtitle2Text.setPadding(
                    0,
                    getDimenPixels(R.dimen.sushi_spacing_micro, viewHolder.itemView.context),
                    0,
                    0
                )
            }

            viewHolder.actionButton.setButtonData(popupData.actionButton)
            // A null type is treated like "text": both get macro horizontal and mini vertical
            // padding, while other types keep the button's own padding.
            if (popupData.actionButton?.type == "text" || popupData.actionButton?.type == null) {
                viewHolder.actionButton.setPadding(
                    getDimenPixels(R.dimen.sushi_spacing_macro, viewHolder.itemView.context),
                    getDimenPixels(R.dimen.sushi_spacing_mini, viewHolder.itemView.context),
                    getDimenPixels(R.dimen.sushi_spacing_macro, viewHolder.itemView.context),
                    getDimenPixels(R.dimen.sushi_spacing_mini, viewHolder.itemView.context)
                )
            }

            // A tap is routed to the holder's callback, so what the button does is decided by
            // DialogDismissHandler.
            viewHolder.actionButton.setOnClickListener {
                viewHolder.callback.onAction()
            }

            // An empty animation URL counts as absent. When a URL is present, the Lottie view
            // replaces the static image, and repeatCount defaults to -1, which Lottie treats as
            // repeating forever.
            val animationUrl = popupData.imageData?.animationData?.url?.takeIf { it.isNotEmpty() }
            animationUrl?.let {
                viewHolder.imageView.visibility = View.GONE
                viewHolder.animationView.apply {
                    visibility = View.VISIBLE
                    setAnimationFromUrl(it)
                    playAnimation()
                    popupData.imageData?.animationData?.repeatCount?.let { count ->
                        repeatCount = count.toInt()
                    } ?: run {
                        repeatCount = -1
                    }
                }
            } ?: run {
                // Otherwise a non-empty image URL shows the image view and hides the animation.
                // With neither, both views are hidden.
                popupData.imageData?.url?.takeIf { it.isNotEmpty() }?.let {
                    viewHolder.imageView.apply {
                        visibility = View.VISIBLE
                        loadZImageAndToggleVisibility(
                            viewHolder.imageView,
                            ZImageData.Companion.create(popupData.imageData),
                            null
                        )
                    }
                    viewHolder.animationView.visibility = View.GONE
                } ?: run {
                    viewHolder.imageView.visibility = View.GONE
                    viewHolder.animationView.visibility = View.GONE
                }
            }
            dialog.show()
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackEvent(popupData, "impression", popupData.trackingHashMap)

            // The caller's onDismiss always runs. The "dismissed" event is sent only while the
            // activity reference still resolves.
            dialog.setOnDismissListener { dialogInterface ->
                onDismiss?.invoke(dialogInterface)
                activityRef.get()?.let {
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()
                        ?.trackEvent(popupData, "dismissed", popupData.trackingHashMap)
                }
            }

            // For example, autoDismissTime 3 posts the dismiss 3000 ms later. It closes the dialog
            // only if the activity is still alive and the dialog is still showing; a cleared
            // reference gives null, which is not false, so nothing happens.
            if (popupData.autoDismissTime > 0) {
                Handler(Looper.getMainLooper()).postDelayed({
                    if (activityRef.get()?.isDestroyed == false && dialog.isShowing) {
                        dialog.dismiss()
                    }
                }, popupData.autoDismissTime * 1000L)
            }
            // The lambda's last expression becomes the value returned by showCustomAlert.
            dialog
        }
        return dialog
    }
}
