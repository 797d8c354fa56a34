/*
 * Shows offer snackbars inside a host FrameLayout and a custom alert dialog built from
 * CustomAlertPopupData. showAlertPopup copies an AlertData into a CustomAlertPopupData and passes
 * it to showProUnlockedPopup. That method inflates the layout, binds it through a
 * CustomisationViewHolder and shows the dialog, then schedules an optional overlay animation and
 * an auto-dismiss on the main looper. popupShowing is shared state: it is set after the dialog is
 * shown and cleared by the cross-click callback. showOfferSnackbar reuses the parent's first child
 * when it already has the matching snackbar class; otherwise it builds a new view and replaces the
 * parent's children.
 */
package com.library.zomato.ordering.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActionItemClickListener
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.application.zomato.location.LocationHelpers
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.location.search.ui.SwitchingRunnable
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.views.CustomisationViewHolder
import com.library.zomato.ordering.menucart.views.MenuCustomizationClickListener
import com.library.zomato.ordering.menucart.views.OfferSnackBarListener
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetView as SnackbarSnippetViewType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarPageSource
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetView as SnackbarSnippetViewType2
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.zdatakit.utils.AppIntentUtils
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

object OfferPopupHelper {
    /**
     * Exposed to Java as a static field. Within this object it becomes true only right after
     * dialog.show() and false only in the cross-click callback, so other dismiss paths are not
     * reflected here.
     */
    @JvmField
    var popupShowing: Boolean = false

    /**
     * Chooses the view class from the runtime type of snackbarSnippetData. If the data matches
     * none of the three types, snackbar stays null and the parent is left unchanged. Example: the
     * parent holds a Type2 view and Type2 data arrives, so addData becomes true and that view is
     * rebound in place. If Type1 data arrives instead, a new Type1 view is built and replaces the
     * parent's children.
     */
    @JvmStatic
    fun showOfferSnackbar(context: Context, parent: FrameLayout, snackbatData: OfferSnackBarData, listener: OfferSnackBarListener?) {
        var snackbar: View? = null
        // Records whether an existing child was reused; the final block uses it to decide whether
        // the parent is cleared and repopulated.
        var addData = false
        when (snackbatData.snackbarSnippetData) {
            is SnackbarSnippetDataType1 -> {
                val snippetData = snackbatData.snackbarSnippetData as SnackbarSnippetDataType1
                // Mutates the shared snippet data so the bound view carries the offer tag.
                snippetData.tagData = snackbatData.offerTag
                // Only index 0 is inspected, so reuse requires a non-empty parent whose first
                // child already has the matching class.
                snackbar = if(parent.childCount > 0 && parent.getChildAt(0) is SnackbarSnippetViewType1) {
                    addData = true
                    parent.getChildAt(0)
                } else {
                    // Fully qualified because the imported OfferSnackBarListener interface shares
                    // the simple name. This wrapper receives both the caller's listener and the
                    // whole snackbat data.
                    SnackbarSnippetViewType1(context,null,0,com.library.zomato.ordering.utils.OfferSnackBarListener(listener, snackbatData))
                }
                snackbar?.let { snackbarView ->
                    if(snackbarView is SnackbarSnippetViewType1) {
                        if(addData) snackbarView.setData(snippetData)
                        else snackbarView.setData(snippetData)
                    }
                }
            }
            is SnackbarSnippetDataType2 -> {
                val snippet = snackbatData.snackbarSnippetData as SnackbarSnippetDataType2
                // The minimised state is looked up per offer id. A null listener, null offer data
                // or null state leaves it null, which the check below treats as not minimised.
                snippet.showMinimisedView = listener?.getSnackbarStates(snackbatData.offerData?.id)?.showMinimisedView
                snackbar = if(parent.childCount > 0 && parent.getChildAt(0) is SnackbarSnippetViewType2) {
                    addData = true
                    parent.getChildAt(0)
                } else {
                    SnackbarSnippetViewType2(context,null,0,OfferSnackbarActionListener(listener, snackbatData), SnackbarPageSource.SOURCE_MENU)
                }
                snackbar?.let { snackbarView ->
                    snackbarView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                    // A minimised snackbar sits flush with no margins. Otherwise it gets page-side
                    // margins on the left, right and bottom and a zero top margin.
                    if(snippet.showMinimisedView == true) {
                        snackbarView.setMarginsFromDimens(R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0)
                    } else {
                        snackbarView.setMarginsFromDimens(R.dimen.sushi_spacing_page_side, R.dimen.dimen_0, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)
                    }
                    if(snackbarView is SnackbarSnippetViewType2) {
                        if(addData) snackbarView.setData(snippet)
                        else snackbarView.setData(snippet)
                    }
                }
            }
            is SnackbarSnippetDataType3 -> {
                val snippetData = snackbatData.snackbarSnippetData as SnackbarSnippetDataType3
                snackbar = if(parent.childCount > 0 && parent.getChildAt(0) is SnackbarSnippetType3) {
                    addData = true
                    parent.getChildAt(0)
                } else {
                    // Unlike the other two types, the Type3 handler wraps only the listener, not
                    // the snackbat data.
                    SnackbarSnippetType3(context,null,0,SnackbarActionHandler(listener))
                }
                snackbar?.let { snackbarView ->
                    snackbarView.setMarginsFromDimens(R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0)
                    if(snackbarView is SnackbarSnippetType3) {
                        if(addData) snackbarView.setData(snippetData)
                        else snackbarView.setData(snippetData)
                    }

                }
            }
        }
        snackbar?.let {
            // Only a freshly created view is inserted. Clearing first leaves exactly one child,
            // which keeps the index-0 reuse check valid on the next call.
            if(!addData) {
                parent.removeAllViews()
                parent.addView(it)
            }
        }
    }

    /**
     * Does nothing once the activity has been collected. The whole dialog is bound before show().
     * After that the steps run in order: set the flag, track the impression, attach the dismiss
     * listener, then schedule the auto-dismiss.
     */
    @JvmStatic
    fun showProUnlockedPopup(
        activityRef: WeakReference<Activity>,
        customAlertPopupData: CustomAlertPopupData,
        animationView: ZLottieAnimationView?,
        callback: PopupCallback?
    ) {
        activityRef.get()?.apply {
            val builder: AlertDialog.Builder = AlertDialog.Builder(
                this, R.style.dialog_transparent_regular
            )
            val v = LayoutInflater.from(this).inflate(
                R.layout.layout_pro_unlocked, null, false
            )
            // The overlay is held in a mutable holder shared by the delayed task and
            // AnimationVisibilityListener, so both act on the same reference.
            val animationRef = Ref.ObjectRef<ZLottieAnimationView?>()
            animationRef.element = animationView
            // Starts the overlay 200 ms later, whether or not the dialog is still up. A null
            // animationView makes this a no-op.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    // the overlay animation hides itself again once it has finished
                    animationRef.element?.let { overlay ->
                        overlay.addAnimatorListener(AnimationVisibilityListener(animationRef))
                        overlay.visibility = View.VISIBLE
                        overlay.playAnimation()
                    }
                }, 200L
            )
            builder.setView(v)
            val dialog: AlertDialog = builder.create()
            dialog.window?.let {
                BrandReferralHelper.setWindowBackgroundColor(0, it)
            }
            // Dimming is overridden only when dimAmount is present; otherwise the dialog style's
            // value stays.
            customAlertPopupData.dimAmount?.toFloat()?.let {
                dialog.window?.setDimAmount(
                    it
                )
            }
            val holder = CustomisationViewHolder(v, object : CustomisationViewHolder.CrossClickCallback{
                // The flag is cleared before the activity check, so it resets even when the
                // activity is already gone. Dismiss runs only on a dialog that is still showing.
                override fun onCrossClick() {
                    popupShowing = false
                    if (AppIntentUtils.isActivityGone(activityRef.get()))
                        return
                    else if (dialog != null && dialog.isShowing)
                        dialog.dismiss()
                }
            })
            // The same large corner radius is used for the container background and the background
            // image outline so their corners match.
            val radius = ResourceHelper.getDimension(R.dimen.sushi_corner_radius_large)
            ViewUtils.setCornerBackground(
                radius, resolveColorData(holder.itemView.context, customAlertPopupData.bgColor)
                    ?: ResourceHelper.getColor(R.color.z_color_background),
                holder.dataContainer
            )
            setOutlineWithRadius(radius, 0, holder.bgImage)
            // A background image takes precedence over the popup id. For example, with bgImage set
            // and id "pro" the result is femto. The value is used only when there is no top image.
            val padding = when {
                customAlertPopupData.bgImage != null -> R.dimen.sushi_spacing_femto
                customAlertPopupData.showingPopupId == "pro" -> R.dimen.sushi_spacing_loose
                else -> R.dimen.sushi_spacing_extra
            }
            // Without a top image, the image is hidden and the container is padded equally top and
            // bottom. With one, the image is loaded and only a base bottom padding is set.
            when(val topImage=customAlertPopupData.imageTopData){
                null->{
                    holder.topImage.visibility = View.GONE
                    holder.dataContainer?.setPaddingFromDimensWithDefaults(
                        top = padding, bottom = padding
                    )
                }
                else->{
                    holder.topImage.loadImageAndToggleVisibilityDefault(
                        topImage,
                        null
                    )
                    holder.dataContainer.setPaddingFromDimensWithDefaults(
                        bottom = R.dimen.sushi_spacing_base
                    )
                }
            }
            holder.header?.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    25,
                    customAlertPopupData.header,
                    colorResId = R.color.sushi_grey_800
                )
            )
            val titleStyle = customAlertPopupData.defaultTitleFontType
            // The title falls back to 38 when no font type is given; showAlertPopup always
            // supplies 39.
            val typography = titleStyle?:38
            holder.title?.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    typography,
                    customAlertPopupData.title
                )
            )
            holder.subtitle?.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    24,
                    customAlertPopupData.subtitle
                )
            )
            holder.subtitle2?.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    13,
                    customAlertPopupData.subtitle2
                )
            )
            // Gravity changes only when an alignment string is given; otherwise each text view
            // keeps its current gravity.
            customAlertPopupData.title?.alignment?.let {
                holder.title.gravity = it.getGravityFromString()
            }
            customAlertPopupData.subtitle?.alignment?.let {
                holder.subtitle.gravity = it.getGravityFromString()
            }
            customAlertPopupData.subtitle2?.alignment?.let {
                holder.subtitle2.gravity = it.getGravityFromString()
            }

            holder.tag?.bindTagData(customAlertPopupData.tagData)

            // The cross is shown only for an explicit true; false or null hides it.
            when(customAlertPopupData.shouldShowCrossButton){
                true -> holder.crossButton?.visibility = View.VISIBLE
                else -> holder.crossButton?.visibility = View.GONE
            }
            when {
                customAlertPopupData.showingPopupId == "pro" -> {
                    holder.subtitle2?.setPaddingFromDimensWithDefaults(top = R.dimen.sushi_spacing_loose)
                }
                customAlertPopupData.showingPopupId == "nu" -> {
                    holder.successImage?.repeatCount = ValueAnimator.INFINITE
                    holder.header?.setMarginsFromDimensWithDefaults(bottom = R.dimen.sushi_spacing_extra)
                    holder.subtitle2?.setPaddingFromDimensWithDefaults(top = R.dimen.sushi_spacing_pico)
                    holder.actionButton?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    holder.image?.layoutParams?.run {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
                else -> {
                    holder.subtitle2?.setPaddingFromDimensWithDefaults(top = R.dimen.sushi_spacing_page_side)
                }
            }
            // Runs after the id branch. setPadding replaces all four sides, so subtitle2 ends up
            // with micro top padding and zero on the other sides.
            if(customAlertPopupData.shouldAddCustomSubtitlePadding == true){
                holder.subtitle2?.setPadding(0, getDimenPixels(R.dimen.sushi_spacing_micro, holder.itemView.context),0,0)
            }

            ZButton.setButtonData(
                holder.actionButton, customAlertPopupData.actionButton
            )
            // Text-type or untyped buttons get explicit macro horizontal and mini vertical
            // padding. Other types keep whatever setButtonData applied.
            if (customAlertPopupData.actionButton?.type == "text" || customAlertPopupData.actionButton?.type == null) {
                holder.actionButton.setPadding(
                    getDimenPixels(R.dimen.sushi_spacing_macro, holder.itemView.context),
                    getDimenPixels(R.dimen.sushi_spacing_mini, holder.itemView.context),
                    getDimenPixels(R.dimen.sushi_spacing_macro, holder.itemView.context),
                    getDimenPixels(R.dimen.sushi_spacing_mini, holder.itemView.context)
                )
            }
            holder.actionButton.setOnClickListener(
                ActionItemClickListener(
                    customAlertPopupData,
                    6,
                    holder,
                    activityRef
                )
            )
            holder.crossButton.setOnClickListener(
                MenuCustomizationClickListener(
                    holder,
                    2
                )
            )

            // Image precedence: a non-empty animation URL shows the Lottie view and hides the
            // static image. Failing that, a non-empty image URL shows the static image. Otherwise
            // both are hidden.
            var showLottie = false
            customAlertPopupData.imageData?.animationData?.url?.let { animationUrl ->
                if (animationUrl.isNotEmpty()) {
                    holder.image?.visibility = View.GONE
                    holder.successImage?.visibility = View.VISIBLE
                    holder.successImage?.setAnimationFromUrl(animationUrl)
                    holder.successImage?.let { successImage ->
                        successImage.playAnimation()
                        showLottie = true
                    }
                }
            }
            if (!showLottie) {
                var showImage = false
                customAlertPopupData.imageData?.url?.let { animationUrl ->
                    if (animationUrl.isNotEmpty()) {
                        holder.image?.visibility = View.VISIBLE
                        // An explicit size is applied only when both width and height are present;
                        // otherwise the image keeps its layout size.
                        customAlertPopupData.imageData?.width?.let { width ->
                            customAlertPopupData.imageData?.height?.let { height ->
                                holder.image?.let {
                                    val layoutParams = it.layoutParams
                                    layoutParams.width = LocationHelpers.formatInteger(width)!!
                                    layoutParams.height = LocationHelpers.formatInteger(height)!!
                                    it.layoutParams = layoutParams
                                }
                            }
                        }
                        holder.image?.loadZImageAndToggleVisibility(ZImageData.create(customAlertPopupData.imageData), null)
                        holder.successImage?.visibility = View.GONE
                        showImage = true
                    }
                }
                if (!showImage) {
                    holder.image?.visibility = View.GONE
                    holder.successImage?.visibility = View.GONE
                }
            }
            // The background image is loaded first because its resulting visibility decides the
            // container padding below.
            holder.bgImage?.loadImageAndToggleVisibilityDefault(
                customAlertPopupData.bgImage,
                1f
            )
            val hasImage = holder.bgImage?.visibility==View.VISIBLE
            // Example: a visible background image gives size_40 padding top and bottom; without
            // one the padding is femto.
            val containerPadding = if (hasImage) R.dimen.size_40 else R.dimen.sushi_spacing_femto
            holder.llContainer.setPaddingFromDimensWithDefaults(top = containerPadding, bottom = containerPadding)
            dialog.show()
            // Set only after show(), so the flag stays false if an earlier step throws.
            popupShowing = true
            // The impression is tracked once per show, using the popup's own tracking map.
            UIKitDataTrackerProviderImpl.trackEvent(
                customAlertPopupData,
                "impression",
                customAlertPopupData.trackingHashMap
            )
            // The listener receives the popup data and the callback; the callback is null when the
            // popup comes from showAlertPopup.
            dialog.setOnDismissListener(
                CustomAlertDismissListener(customAlertPopupData, callback)
            )

            // dismiss automatically after the configured number of seconds
            if ((customAlertPopupData.autoDismissTime) > 0) {
                // Converts seconds to milliseconds, so 5 becomes 5000 ms. A zero or negative time
                // skips auto-dismiss. The runnable gets the weak activity reference and the
                // dialog.
                val handler2 = Handler(Looper.getMainLooper())
                handler2.postDelayed(
                    SwitchingRunnable(activityRef, 8, dialog),
                    customAlertPopupData.autoDismissTime * 1000L
                )
            }
        }
    }

    /**
     * Returns early when there is no context or the activity is gone. Maps AlertData onto popup
     * data: message becomes subtitle, positiveAction becomes the action button, and alertId
     * becomes showingPopupId, which drives the "pro" and "nu" layout branches. No callback is
     * passed on.
     */
    fun showAlertPopup(
        context: Context?,
        activity: Activity?,
        data: AlertData,
        animationView: ZLottieAnimationView?
    ) {
        if (context === null || AppIntentUtils.isActivityGone(activity)) return;
        // A WeakReference lets pending handler tasks and listeners run without keeping the
        // activity reachable.
        val activityRef = WeakReference<Activity>(activity)
        val popupData = CustomAlertPopupData()
        popupData.header = data.header
        popupData.title = data.title
        popupData.subtitle = data.message
        popupData.subtitle2 = data.subtitle2
        popupData.actionButton = data.positiveAction
        popupData.imageData = data.image
        popupData.defaultTitleFontType = 39
        // The seconds value is truncated by toInt; when absent, the popup data's own
        // autoDismissTime is left as is.
        data.autoDismissData?.timeInSeconds?.let {
            popupData.autoDismissTime=it.toInt()
        }
        popupData.overlayConfettiAnimation = data.overlayAnimation
        popupData.showingPopupId = data.alertId
        popupData.tagData = data.tagData
        popupData.shouldShowCrossButton = data.shouldShowCrossButton
        // Base tracking data is copied from the alert before the popup is shown, and the
        // impression is tracked during that show.
        popupData.extractAndSaveBaseTrackingData(data)
        OfferPopupHelper.showProUnlockedPopup(activityRef, popupData, animationView, null)
    }

    /**
     * Single hook; in this object it is only forwarded to the dismiss listener.
     */
    interface PopupCallback {
        fun onAction()
    }

    /**
     * Hides the overlay when its animation ends or is cancelled so it does not stay over the
     * dialog. Start and repeat are ignored. It reads through the shared holder, so a null element
     * makes both hide calls no-ops.
     */
    class AnimationVisibilityListener(val animationRef: Ref.ObjectRef<ZLottieAnimationView?>) :
        Animator.AnimatorListener {

        override fun onAnimationEnd(animation: Animator) {
            animationRef.element?.visibility = View.GONE
        }

        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {
            animationRef.element?.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animator) {}
    }
}
