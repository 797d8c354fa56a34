/*
 * Shared helpers for the dining screens. They build and show alert dialogs from AlertActionData
 * and route every button, cancel and dismiss event through handleDialogAction to one caller
 * callback. They also build NitroOverlayData for loading, shimmer, empty, retry and no-content
 * states, and separators and spacing configurations resolved from dimension resources. Other
 * helpers replay DineRvChange lists onto an adapter or a plain list, and clear the saved dine
 * cart. In showDineDialog one Ref.ObjectRef is shared by listeners made before show() and filled
 * afterwards, so they can reach the dialog lazily.
 */
package com.library.zomato.ordering.dine

import android.os.Bundle

import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity

import com.application.zomato.R
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.db.SavedCartWrapper
import com.library.zomato.ordering.dine.commons.DineRvChange
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.nocontentview.NoContentViewResources
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object DineUtils {
    /**
     * Nothing is shown or tracked when context is null, because builder creation returns early.
     * Null or blank title, message, image and button texts leave the builder's own defaults
     * untouched.
     */
    fun showDineDialog(
        context: FragmentActivity?,
        dineDialogData: AlertActionData,
        handleDineDialogAction: (actionType: String, data: AlertActionData?) -> Unit
    ) {
        // Empty until show() returns; every listener reads element at event time, so a dismiss
        // attempted before then does nothing.
        val dialog = Ref.ObjectRef<CustomDialog?>()

        val builder = CustomDialog.CustomDialogBuilder(context ?: return)

        dineDialogData.title.takeIf { !it.isNullOrBlank() }?.run {
            builder.title = this
        }

        dineDialogData.message.takeIf { !it.isNullOrBlank() }?.run {
            builder.message = this
        }

        // An image sets both the URL and a "layout_image" flag in the dialog arguments.
        dineDialogData.image.takeIf { !it.isNullOrBlank() }?.run {
            builder.imageUrl = dineDialogData.image
            builder.arguments = Bundle().apply {
                putBoolean("layout_image", true)
            }
        }

        dineDialogData.postivedialogActionItem?.text.takeIf { !it.isNullOrBlank() }?.run {
            // The elvis fallback never applies here, since the takeIf above already required
            // non-blank text.
            builder.positiveText = dineDialogData.postivedialogActionItem?.text ?: ""
        }

        dineDialogData.negativedialogActionItem?.text.takeIf { !it.isNullOrBlank() }?.run {
            builder.negativeText = dineDialogData.negativedialogActionItem?.text ?: ""
        }

        // When the dialog is not cancellable a back press is swallowed: no dismiss and no
        // callback.
        builder.backPressHandler = CustomDialog.OnBackPressHandler {
            if (dineDialogData.cancellable) {
                dialog.element?.dismiss()
            }
        }

        builder.cancelListener = DineDialogCancelListener(handleDineDialogAction, dineDialogData, dialog)

        // The positive button sends "action_positive", the negative one "action_negative".
        builder.actionListener = object : CustomDialog.DialogActionListener {
            override fun onPositiveClick(customDialog: CustomDialog) {
                handleDialogAction(handleDineDialogAction, dineDialogData, dialog, "action_positive")
            }

            override fun onNegativeClick(customDialog: CustomDialog) {
                handleDialogAction(handleDineDialogAction, dineDialogData, dialog, "action_negative")
            }
        }

        // The returned dialog is stored in the shared reference so the listeners above, and
        // DineDialogCancelListener, can dismiss it.
        dialog.element = builder.show()

        // Applied after show(), so it acts on the live dialog rather than the builder.
        dialog.element?.setCancelable(dineDialogData.cancellable)

        // handleDialogAction ends by calling dismiss. If CustomDialog runs this listener on every
        // dismissal, the callback may therefore also receive "action_dismiss" after a button press
        // or a cancel.
        dialog.element?.setOnDismissListener {
            handleDialogAction(handleDineDialogAction, dineDialogData, dialog, "action_dismiss")
        }

        // The impression is tracked only once the dialog has been shown.
        UIKitDataTrackerProviderImpl.trackAll(dineDialogData, "impression", null, null, null)
    }

    /**
     * Runs the callback before dismissing, so the callback still sees the dialog open. A null
     * element, before show(), skips the dismiss.
     */
    fun handleDialogAction(
        handleDineDialogAction: (actionType: String, data: AlertActionData?) -> Unit,
        dineDialogData: AlertActionData,
        dialog: Ref.ObjectRef<CustomDialog?>,
        actionType: String
    ) {
        handleDineDialogAction(actionType, dineDialogData)
        dialog.element?.dismiss()
    }

    /**
     * True only when the header params hold "explore_flow" exactly equal to "1". Null
     * headerParams, a missing key or any other value gives false.
     */
    fun isExploreFlow(initModel: MenuCartInitModel) =
        initModel.headerParams?.get("explore_flow") == "1"

    /**
     * The when takes the first true flag in the order loading, empty, retry, no-content. For
     * example, isLoading=true with isEmpty=true yields the loading overlay. With every flag false
     * the NitroOverlayData keeps its defaults.
     */
    fun getNitroOverlayData(
        isLoading: Boolean = false,
        isShimmer: Boolean = false,
        @LayoutRes shimmerLayoutId: Int = 0,
        isEmpty: Boolean = false,
        isRetry: Boolean = false,
        isNoContent: Boolean = false,
        retryClickHandler: () -> Unit = {}
    ) = NitroOverlayData().apply {
        when {
            isLoading -> {
                // 3 shows the shimmer layout, 2 a plain loader
                overlayType = if (isShimmer) 3 else 2
                if (isShimmer) {
                    // shimmerLayoutId is read only on this shimmer path and ignored otherwise.
                    shimmerLayoutID = shimmerLayoutId
                }
                progressBarType = 1
                sizeType = 1
            }
            isEmpty -> {
                overlayType = 0
            }
            isRetry -> {
                overlayType = 1
                sizeType = 1
                // Connectivity is sampled once when the data is built, not when the overlay is
                // later displayed.
                ncvType = if (NetworkUtils.isNetworkConnected()) {
                    1
                } else {
                    0
                }
                // With the default empty handler a retry tap does nothing.
                setNcvRefreshClickListener {
                    retryClickHandler()
                }
            }
            isNoContent -> {
                overlayType = 1
                noContentViewData = NoContentViewState().apply {
                    drawableRes = NoContentViewResources.reviewIcon
                    type = -1
                    message = ResourceHelper.getString(R.string.contactless_no_dining_order)
                }
            }
        }
    }

    fun createLoadingOverlayData() =
        getNitroOverlayData(
            isLoading = true
        )

    fun createEmptyOverlayData() =
        getNitroOverlayData(
            isEmpty = true
        )

    /**
     * Shimmer also needs isLoading, because isShimmer is checked only inside the loading branch.
     */
    fun createShimmerOverlayData(@LayoutRes shimmerLayoutId: Int) =
        getNitroOverlayData(
            isLoading = true,
            isShimmer = true,
            shimmerLayoutId = shimmerLayoutId
        )

    fun createRetryOverlayData(retryClickHandler: () -> Unit) =
        getNitroOverlayData(
            isRetry = true,
            retryClickHandler = retryClickHandler
        )

    /**
     * Side padding is always the femto spacing. The page-side left and right spacing is added only
     * when withSidePadding is set, and top and bottom then stay at dimen_0. Bottom padding is
     * macro spacing for the new flow and femto otherwise.
     */
    fun createSeparatorItemData(
        isNewFlow: Boolean,
        withSidePadding: Boolean,
        segmentBgColorData: ColorData?,
        id: String? = null
    ): SeparatorItemData {
        return SeparatorItemData().apply {
            setBgColorData(segmentBgColorData)
            sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            if (withSidePadding) {
                setSpacingConfiguration(
                    getSpacingConfiguration(
                        spacingLeft = R.dimen.sushi_spacing_page_side,
                        spacingRight = R.dimen.sushi_spacing_page_side
                    )
                )
            }
            bottomPadding = if (isNewFlow) {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            } else {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
            this.separatorType = 0
            this.id = id
        }
    }

    /** getSpacingConfiguration with the sides in left, right, top, bottom order. */
    fun createSpacingConfiguration(
        @DimenRes leftSideRes: Int = R.dimen.dimen_0,
        @DimenRes rightSideRes: Int = R.dimen.dimen_0,
        @DimenRes topSideRes: Int = R.dimen.dimen_0,
        @DimenRes bottomSideRes: Int = R.dimen.dimen_0
    ): SpacingConfiguration = getSpacingConfiguration(
        spacingLeft = leftSideRes,
        spacingTop = topSideRes,
        spacingRight = rightSideRes,
        spacingBottom = bottomSideRes
    )

    fun getSpacingConfiguration(
        @DimenRes spacingLeft: Int = R.dimen.dimen_0,
        @DimenRes spacingTop: Int = R.dimen.dimen_0,
        @DimenRes spacingRight: Int = R.dimen.dimen_0,
        @DimenRes spacingBottom: Int = R.dimen.dimen_0
    ): SpacingConfiguration {
        // Each getter resolves its dimension on every read instead of caching it, so the values
        // follow the current resources. Every side defaults to dimen_0.
        return object : SpacingConfiguration {

            override val bottomSpacing: Int get() {
                return ResourceHelper.getDimensionPixelOffset(spacingBottom)
            }

            override val leftSpacing: Int get() {
                return ResourceHelper.getDimensionPixelOffset(spacingLeft)
            }

            override val rightSpacing: Int get() {
                return ResourceHelper.getDimensionPixelOffset(spacingRight)
            }

            override val topSpacing: Int get() {
                return ResourceHelper.getDimensionPixelOffset(spacingTop)
            }
        }
    }

    /**
     * Changes are applied in list order, and each position refers to the adapter contents left by
     * the earlier changes, so reordering the list changes the result.
     */
    fun applyRvPayloads(adapter: UniversalAdapter, rvPayloads: List<DineRvChange>) {
        for (rvData in rvPayloads) {
            when (rvData) {
                is DineRvChange.ItemAdded -> {
                    adapter.addItem(rvData.position, rvData.item)
                }
                is DineRvChange.ListChanged -> {
                    adapter.insertItems(rvData.position, rvData.itemList)
                }
                is DineRvChange.ItemRemoved -> {
                    adapter.removeAt(rvData.position)
                }
                is DineRvChange.ItemMoved -> {
                    adapter.removeRange(rvData.fromPosition, rvData.toPosition)
                }
                is DineRvChange.ItemChanged -> {
                    adapter.setItem(rvData.position, rvData.item)
                }
                is DineRvChange.PayloadChanged -> {
                    // Only notifies the adapter with a payload, leaving its item data as it is.
                    adapter.notifyItemChanged(rvData.position, rvData.payload)
                }
            }
        }
    }

    /**
     * Mirrors applyRvPayloads on a plain list so that list and adapter stay in step when fed the
     * same changes. Out-of-range positions throw IndexOutOfBoundsException from ArrayList.
     */
    fun applyListPayloads(rvPayloads: MutableList<DineRvChange>, list: ArrayList<UniversalRvData>) {
        for (rvData in rvPayloads) {
            when (rvData) {
                is DineRvChange.ItemAdded -> {
                    list.add(rvData.position, rvData.item)
                }
                is DineRvChange.ListChanged -> {
                    list.addAll(rvData.position, rvData.itemList)
                }
                is DineRvChange.ItemRemoved -> {
                    list.removeAt(rvData.position)
                }
                is DineRvChange.ItemMoved -> {
                    // toPosition holds the number of items removed from fromPosition
                    for (i in rvData.fromPosition until rvData.toPosition + rvData.fromPosition) {
                        // Removing at the same index repeatedly shifts the rest left. For example,
                        // fromPosition=2 and toPosition=3 runs i over 2..4 and removes the
                        // elements originally at 2, 3 and 4.
                        list.removeAt(rvData.fromPosition)
                    }
                }
                is DineRvChange.ItemChanged -> {
                    list[rvData.position] = rvData.item
                }
                is DineRvChange.PayloadChanged -> {}
            }
        }
    }

    // Deletes the saved dine cart off the main thread and resets the stored cart count
    @Synchronized
    fun clearSavedDineCartFromCache() {
        // The delete runs in a fire-and-forget coroutine and is not awaited, so the count reset
        // below can finish before the cart row is gone. @Synchronized covers only the launch, not
        // the delete.
        GlobalScope.launch(Dispatchers.IO) {
            runBlocking {
                SavedCartWrapper.database?.savedCartDao()?.clearCart(SavedCartIdentifier.O2_CART)
            }
        }
        // Runs synchronously on the calling thread.
        SharedPrefs.putInt(0, "dine_cart_count")
    }

    /**
     * Clears only when a saved dine cart exists and its resId equals the given non-null resId. A
     * null resId or no saved cart leaves everything untouched.
     */
    @Synchronized
    fun clearSavedDineCartIfMatches(resId: Int?) {
        SavedCartWrapper.getSavedCart(SavedCartIdentifier.O2_CART)?.let {
            if (resId != null && it.resId == resId) {
                clearSavedDineCartFromCache()
            }
        }
    }
}
