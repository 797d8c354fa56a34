/*
 * Routes values from several cart-page LiveData streams into the fragment's views. The integer
 * passed at construction picks the handling for each instance. The fragment creates one instance
 * per stream. Depending on that integer, an instance updates the toolbar title, shows the
 * first-visit dialog, applies overlay state, or launches an activity whose result comes back
 * through the fragment's onActivityResult.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.zomatoPay.common.FirstTimeVisitData
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2ToolbarData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import android.os.Bundle
import android.text.TextUtils

// type selects the LiveData this observer handles: 0 toolbar, 1 first visit dialog, 2 overlay, else activity start
class CartObserver(
    private val type: Int,
    private val fragment: ZomatoPayV2CartFragment
) : Observer<Any?> {
    /**
     * Each branch casts value to what its stream carries, so the integer given must match the
     * LiveData this instance observes.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                (value as ZomatoPayV2ToolbarData?)?.title?.let {
                    fragment.toolbarTitle.bindTextDataWithDefaults(
                        ZTextData.Companion.create(24, it)
                    )
                }
            }
            1 -> {
                // This cast is non-null, so this branch expects the stream never to emit null.
                val data = value as FirstTimeVisitData
                val dialogData = data.dialogData
                if (dialogData != null) {
                    val addedFragment = if (fragment.isAdded) fragment else null
                    val activity = addedFragment?.activity
                    // The dialog is built only while the fragment is added and its activity is
                    // neither finishing nor destroyed, because a dialog needs a live window to
                    // attach to.
                    if (addedFragment != null && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val builder = CustomDialog.CustomDialogBuilder(activity)
                        val bundle = Bundle()
                        builder.title = dialogData.title.orEmpty()
                        builder.message = dialogData.message.orEmpty()
                        // Missing or empty button text falls back to a string resource; for
                        // example text "" fails takeIf and yields R.string.ok.
                        builder.positiveText =
                            dialogData.postivedialogActionItem?.text?.takeIf { it.isNotEmpty() }
                                ?: ResourceHelper.getString(R.string.ok)
                        builder.negativeText =
                            dialogData.negativedialogActionItem?.text?.takeIf { it.isNotEmpty() }
                                ?: ResourceHelper.getString(R.string.cancel)
                        builder.actionListener = FirstTimeVisitDialogClickListener(fragment, dialogData)
                        // With no image the bundle stays empty, so "layout_image" is only ever set
                        // to true, never false.
                        if (!TextUtils.isEmpty(dialogData.image)) {
                            builder.imageUrl = dialogData.image
                            bundle.putBoolean("layout_image", true)
                        }
                        builder.arguments = bundle
                        // Cancelability and the dismiss listener are applied to the dialog that
                        // show() returns, after it is already on screen.
                        val dialog = builder.show()
                        dialog.setCancelable(dialogData.cancellable)
                        dialog.setOnDismissListener(FirstTimeVisitDismissListener(fragment, dialogData))
                    }
                }
            }
            2 -> {
                val data = value as NitroOverlayData
                val overlay = fragment.overlay as NitroOverlay<NitroOverlayData>
                overlay.setItem(data)
                // Any non-zero overlayType counts as shown: the cart button container is hidden
                // and the back button turns black, while 0 restores it and white text. Only type 1
                // also empties the list.
                val isOverlayShown = data.overlayType != 0
                fragment.cartButtonContainer?.visibility = if (isOverlayShown) View.GONE else View.VISIBLE
                if (data.overlayType == 1) {
                    fragment.getAdapter().clearItems()
                }
                fragment.backButton?.setTextColor(
                    fragment.resources.getColor(if (isOverlayShown) R.color.sushi_black else R.color.sushi_white)
                )
            }
            else -> {
                // The pair holds the Intent first and the request code second; the Number cast
                // accepts any numeric box before toInt(). The fragment's onActivityResult passes
                // the result to the view model.
                val pair = value as Pair<*, *>?
                if (pair != null) {
                    val addedFragment = if (fragment.isAdded) fragment else null
                    val activity = addedFragment?.activity
                    if (addedFragment != null && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        addedFragment.startActivityForResult(pair.first as Intent, (pair.second as Number).toInt())
                    }
                }
            }
        }
    }
}
