/*
 * Keeps the state of a dine suborder cart page and turns incoming actions, load results and errors
 * into new page models published through LiveData. Every change goes through updatePageModel,
 * which queues a lambda and lets one thread at a time drain the queue, so each lambda reads the
 * currentPageModel left by the previous one. Inside the lambdas, the mapper builds full row lists
 * and the update handler computes row payloads, which are reported to the listener before being
 * stored. Order data is kept in a LocalOrderMaintainer, which is synced from each page result and
 * read back by orderJson and totalAmount. Cart repository calls not overridden here are delegated
 * to the injected MenuCartRepo.
 */
package com.library.zomato.ordering.dine.suborderCart.data

import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.suborderCart.domain.CartBannerUiData
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartAction
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartMapper
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartPageResult
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartPageState
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartViewModel
import com.library.zomato.ordering.dine.suborderCart.domain.SuborderCartListener
import com.library.zomato.ordering.dine.suborderCart.domain.SuborderCartUpdateHandler
import com.library.zomato.ordering.menucart.datafetcher.LocalOrderMaintainer
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartSubtotalHelper
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.snippets.GenericCartButton

import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

import payments.zomato.paymentkit.basePaymentHelper.NextActionType

/**
 * The starting page model shows only the loading overlay until the first result arrives. Members
 * of MenuCartRepo that are not overridden, such as addOrderItemInCart and selectedItems, forward
 * to menuCartSharedModelImpl.
 */
class DineSuborderCartRepoImpl(
    private val menuCartSharedModelImpl : MenuCartRepo,
    internal val curator: DineSuborderCartMapper,
    internal val payloadCurator: SuborderCartUpdateHandler,
    internal val payloadHandler: SuborderCartListener,
    internal var currentPageModel: DineSuborderCartPageModel = DineSuborderCartPageModel(
        overlayData = DineUtils.createLoadingOverlayData()
    ),
) : DineSuborderCartViewModel, MenuCartRepo by menuCartSharedModelImpl {

    /**
     * postValue lets the drain loop run off the main thread. If several values are posted in quick
     * succession, observers receive only the last one.
     */
    override val pageModel: MutableLiveData<DineSuborderCartPageModel> = MutableLiveData()

    /**
     * Set only by PageResultSuccess. While true, the bottom button is never rebuilt from network
     * data, and loading is shown through loader payloads instead of the checkoutLoading flag.
     */
    private var isDineOrderFlowPrepaid: Boolean = false
    /**
     * Pending state changes in arrival order. A lambda that returns null leaves the current model
     * unchanged and posts nothing.
     */
    private val blockingActionQueue: LinkedBlockingQueue<() -> DineSuborderCartPageModel?> = LinkedBlockingQueue()
    /**
     * True while some thread is draining blockingActionQueue, so other callers only enqueue and
     * return.
     */
    private val blockingQueueExecuting: AtomicBoolean = AtomicBoolean(false)
    /**
     * Local copy of the order, refreshed by updateOrder and read by orderJson and totalAmount.
     */
    private val localOrderMaintainer = LocalOrderMaintainer()

    // Util methods

    private fun getCartButtonData(
        data: DineSuborderCartPageData
    ): DineGenericCartButtonData? {
        // In the prepaid flow the existing button is returned unchanged, so a page result cannot
        // replace it.
        if (isDineOrderFlowPrepaid) {
            return currentPageModel.bottomButtonData
        }
        val defaultData = data.userDetails
        // True when the verified flag equals 1 or a non-blank number is present. A null
        // userDetails makes both checks fail, so the result is false and the user is asked to
        // verify.
        val defaultPhone = defaultData?.isPhoneVerified == 1 || !defaultData?.phoneNumber.isNullOrBlank()
        val verifyPhone = ResourceHelper.getString(R.string.verify_phone_number_string)
        val leftTopText = data.cartButtonNetworkData?.rightButtonData?.leftTitle?.text
        val leftBottomText = data.cartButtonNetworkData?.rightButtonData?.leftSubtitle?.text
        val rightTopText = data.cartButtonNetworkData?.rightButtonData?.rightTitle?.text
        val messageContainer = data.cartButtonNetworkData?.messageContainer
        val updatedCheckoutData = GenericCartButton.CartButtonData().apply {
            paymentData = null
            paymentClickable = false
            hidePayment = true
            // Without a phone, the right label is replaced by the verify-phone string, and the
            // action below becomes ADD_PHONE.
            checkoutData = GenericCartButton.CheckoutData(
                leftTopText,
                leftBottomText,
                if (defaultPhone) rightTopText else verifyPhone
            )
            // Either left text being present pushes the checkout label to the end. For example,
            // leftTopText "2 items" with a null subtitle gives END, while both null gives CENTER.
            checkoutAlignment = if (!leftTopText.isNullOrEmpty() || !leftBottomText.isNullOrEmpty()) Gravity.END else Gravity.CENTER
            checkoutLoading = false
            checkoutCardEnabled = true
            checkoutClickable = true
        }
        messageContainer?.let { bottomBanner ->
            // Only show the message when its title has text
            bottomBanner.title?.takeIf { !it.text.isNullOrEmpty() }?.let {
                updatedCheckoutData.apply {
                    cartMessageData = ZTextData.create(
                        type = 23,
                        textData = it)
                    // Both the grey resource and the banner's own color are passed to
                    // ZColorData.create.
                    cartMessageBackground = ZColorData.create(colorRes = R.color.sushi_grey_800, colorData = bottomBanner.bgColor)
                }
            }
        }
        // nextActionType tells the caller what the checkout tap should do: ADD_PHONE when no phone
        // is known, otherwise SHOW_CANCEL_AND_PLACE_ORDER.
        return DineGenericCartButtonData(
            genericCartButtonData = updatedCheckoutData,
            nextActionType = when {
                !defaultPhone -> NextActionType.ADD_PHONE
                else -> NextActionType.SHOW_CANCEL_AND_PLACE_ORDER
            }
        )
    }

    /**
     * A null order is ignored. The item lists are populated before syncWith so that the maintainer
     * receives the filled lists.
     */
    private fun updateOrder(order: Order?) {
        order?.let { updatedOrderState ->
            updatedOrderState.populateItemLists()
            localOrderMaintainer.syncWith(updatedOrderState)
        }
    }

    /**
     * initModel comes from the delegated repo. A null headerParams yields an empty map.
     */
    override val deeplinkPostbackParams: Map<String, String>
        get() = initModel.headerParams ?: hashMapOf()

    /**
     * Falls back to an empty string when the shared repo has no menu postback params.
     */
    override val menuPostbackParams: String
        get() = menuCartSharedModelImpl.menuPostBackParams ?: ""

    override val orderJson: String
        get() {
            // Each read recomputes the cart total from selectedItems and writes it, along with the
            // dishes, into the maintainer, so reading this property changes maintainer state.
            val gcs = MenuCartSubtotalHelper.getCartTotal(selectedItems, null, false, true)
            localOrderMaintainer.updateSubTotal2(gcs)
            localOrderMaintainer.updateDishes(selectedItems)
            val json = localOrderMaintainer.getCleanedUpOrder(false)
            // An order with no dishes serializes to an empty string, not to JSON.
            return if (json.dishes.isNotEmpty()) MenuCartHelper.toMiscJson(json) else ""
        }

    override val totalAmount: String
        get() {
            val rawAmount = localOrderMaintainer.utility.totalAmount
            // Round to two decimal places
            return String.format(Locale.US,"%.2f", rawAmount).toDouble().toString()
        }

    // View model methods and util methods

    private fun updatePageModel(action: () -> DineSuborderCartPageModel?) {
        // The action is enqueued before the guard is checked, so it is not lost when another
        // thread is already draining.
        blockingActionQueue.add(action)
        // getAndSet atomically claims the drain. A caller that finds the flag already true returns
        // at once and leaves its action to the active loop.
        if (blockingQueueExecuting.getAndSet(true)) return

        while (!blockingActionQueue.isEmpty()) {
            // Each lambda runs only after the previous one has stored its model in
            // currentPageModel, so lambdas can build on each other's results.
            blockingActionQueue.poll()?.invoke()?.let {
                currentPageModel = it
                pageModel.postValue(currentPageModel)
            }
        }
        blockingQueueExecuting.set(false)
        // An action added after the loop's last isEmpty check but before the flag was cleared
        // would otherwise wait. Re-entering with a no-op lambda drains it.
        if (!blockingActionQueue.isEmpty()) updatePageModel { null }
    }

    /**
     * All branches run inside the queue and return the next model. Several branches also mutate
     * objects in currentPageModel in place before copying it.
     */
    override fun handleActionRequest(request: DineSuborderCartAction) {
        updatePageModel {
            when (request) {
                is DineSuborderCartAction.ItemIdsAction -> {
                    // Update cart button loading state
                    val bottomButtonData = currentPageModel.bottomButtonData
                    // In the prepaid flow, loader payloads mark the affected rows as busy.
                    // Otherwise the shared button object is set to loading in place.
                    var updatedPageModel = if (isDineOrderFlowPrepaid) {
                        val updatedPayloads = payloadCurator.loaderItems(request, currentPageModel)
                        payloadHandler.onItemsUpdated(updatedPayloads)
                        currentPageModel.updateRvPayloads(updatedPayloads)
                    } else {
                        currentPageModel.apply {
                            bottomButtonData?.genericCartButtonData?.checkoutLoading = true
                        }
                    }
                    // Copying with the captured button and raising updateBottomButton makes the
                    // view redraw the button in both flows.
                    updatedPageModel = updatedPageModel.copy(
                        bottomButtonData = bottomButtonData
                    ).apply { updateBottomButton = true }
                    updatedPageModel
                }
                is DineSuborderCartAction.SelectOptionAction -> {
                    val updatePayloads = payloadCurator.optionSelectionUpdates(request)
                    payloadHandler.onItemsUpdated(updatePayloads)
                    currentPageModel.updateRvPayloads(updatePayloads)
                }
                is DineSuborderCartAction.UpdateItemAction -> {
                    // The cart is changed first, and the current model is attached to the request,
                    // so the handler computes payloads from the updated state.
                    this.addOrderItemInCart(request.orderItem)
                    request.pageModel = currentPageModel
                    val updatedPayloads = payloadCurator.localSuborderItemsWithRemoval(request, this)
                    payloadHandler.onItemsUpdated(updatedPayloads)
                    currentPageModel.updateRvPayloads(updatedPayloads)
                }
                is DineSuborderCartAction.RemoveItemAction -> {
                    // Same sequence as the update branch, but the item is removed and payloads
                    // come from localSuborderItems.
                    this.removeItemInCart(request.orderItem)
                    request.pageModel = currentPageModel
                    val updatedPayloads = payloadCurator.localSuborderItems(request, this)
                    payloadHandler.onItemsUpdated(updatedPayloads)
                    currentPageModel.updateRvPayloads(updatedPayloads)
                }
                is DineSuborderCartAction.ShowProgressAction -> {
                    // Only the non-prepaid flow shows progress on the button. The prepaid flow
                    // still reposts the button unchanged.
                    val bottomButtonData = currentPageModel.bottomButtonData
                    if (!isDineOrderFlowPrepaid) {
                        bottomButtonData?.genericCartButtonData?.checkoutLoading = true
                    }
                    currentPageModel.copy(
                        bottomButtonData = bottomButtonData
                    ).apply { updateBottomButton = true }
                }
                is DineSuborderCartAction.DismissAction -> {
                    // Returns the page to its starting look: a loading overlay, no rows, no button
                    // and no banner. Every update flag is raised so each view redraws.
                    currentPageModel.copy(
                        overlayData = DineUtils.createLoadingOverlayData(),
                        rvPayloads = emptyList(),
                        bottomButtonData = null,
                        cartButtonBanner = null,
                    ).apply {
                        updateNitroOverlay = true
                        updateRvItems = true
                        updateBottomButton = true
                        updateCartButtonBanner = true
                    }
                }
                is DineSuborderCartAction.RefreshAction -> {
                    // Hides the banner in place and disables the steppers while a refresh is
                    // running. updateCartButtonBanner applies the hidden state.
                    request.pageModel = currentPageModel
                    currentPageModel.apply {
                        cartButtonBanner?.visible = false
                    }
                    val updatePayloads = payloadCurator.disableStepperItems(request)
                    payloadHandler.onItemsUpdated(updatePayloads)
                    currentPageModel.updateRvPayloads(updatePayloads)
                        .apply { updateCartButtonBanner = true }
                }
                is DineSuborderCartAction.PageModelAction -> {
                    // Reverses the refresh branch: the banner is shown again and the steppers are
                    // enabled.
                    request.pageModel = currentPageModel
                    currentPageModel.apply {
                        cartButtonBanner?.visible = true
                    }
                    val updatePayloads = payloadCurator.enableStepperItems(request)
                    payloadHandler.onItemsUpdated(updatePayloads)
                    currentPageModel.updateRvPayloads(updatePayloads)
                        .apply { updateCartButtonBanner = true }
                }
                is DineSuborderCartAction.CartButtonAction -> {
                    // The button comes straight from the request with a null next action.
                    DineGenericCartButtonData(
                        request.button,
                        null
                    ).let {
                        currentPageModel.copy(
                            bottomButtonData = it,
                        ).apply { updateBottomButton = true }
                    }
                }
                is DineSuborderCartAction.UpdateInstructionsAction -> {
                    request.pageModel = currentPageModel
                    // The instruction is stored on the shared repo before the handler computes
                    // payloads for the instruction row.
                    menuCartSharedModelImpl.specialInstruction = request.specialCookingInstructions
                    val updatedPayloads = payloadCurator.specialInstructionUpdates(request)
                    payloadHandler.onItemsUpdated(updatedPayloads)
                    currentPageModel.updateRvPayloads(updatedPayloads)
                }
            }
        }
    }

    override fun handleActionResult(result: DineSuborderCartPageResult) {
        updatePageModel {
            when (result) {
                is DineSuborderCartPageResult.PageResultSuccess -> {
                    // The flag must be set before getCartButtonData below, which reads it.
                    isDineOrderFlowPrepaid = result.pageData.orderType == 2
                    // The order is synced into the maintainer before the page rows are mapped.
                    updateOrder(result.pageData.updatedOrder)
                    currentPageModel.copy(
                        overlayData = DineUtils.createEmptyOverlayData(),
                        rvItems = curator.mapPageItems(result.pageData, this),
                        bottomButtonData = getCartButtonData(result.pageData),
                        cartButtonBanner = CartBannerUiData.Factory.fromButtonBanner(result.pageData.cartButtonBanner)
                    ).apply {
                        updateRvItems = true
                        updateNitroOverlay = true
                        updateBottomButton = true
                        updateCartButtonBanner = true
                    }
                }
                is DineSuborderCartPageResult.PageResultFailure -> {
                    // The prepaid flag is left as the last success set it, so getCartButtonData
                    // uses the previous flow.
                    with(result.pageData) {
                        val buttonData = getCartButtonData(this)
                        updateOrder(this.updatedOrder)
                        // A refreshRender of 1 rebuilds the rows and banner from the failure data.
                        // Any other value updates only the button.
                        if (refreshRender == 1) {
                            currentPageModel.copy(
                                bottomButtonData = buttonData,
                                rvItems = curator.mapPageItems(this, this@DineSuborderCartRepoImpl),
                                cartButtonBanner = CartBannerUiData.Factory.fromButtonBanner(this.cartButtonBanner)
                            ).apply {
                                updateRvItems = true
                                updateBottomButton = true
                                updateCartButtonBanner = true
                            }
                        } else {
                            currentPageModel.copy(
                                bottomButtonData = buttonData,
                            ).apply { updateBottomButton = true }
                        }
                    }
                }
            }
        }
    }

    override fun handleActionError(error: DineSuborderCartPageState) {
        updatePageModel {
            when (error) {
                is DineSuborderCartPageState.RetryError -> {
                    // Replaces the page with a retry overlay wired to the error's handler and
                    // clears the payloads and banner. The bottom button is left as it was.
                    currentPageModel.copy(
                        overlayData = DineUtils.createRetryOverlayData(error.retryClickHandler),
                        rvPayloads = emptyList(),
                        cartButtonBanner = null,
                    ).apply {
                        updateRvItems = true
                        updateNitroOverlay = true
                        updateCartButtonBanner = true
                    }
                }
                is DineSuborderCartPageState.PageLoaded -> {
                    // Undoes the loading state: the non-prepaid button stops loading, the banner
                    // is shown again, and the handler's error payloads are applied to the stepper
                    // rows.
                    error.pageModel = currentPageModel
                    val bottomButtonData = currentPageModel.bottomButtonData
                    // Update cart button loading state
                    if (!isDineOrderFlowPrepaid) {
                        bottomButtonData?.genericCartButtonData?.checkoutLoading = false
                    }
                    currentPageModel.apply {
                        cartButtonBanner?.visible = true
                    }
                    val updatePayloads = payloadCurator.errorStepperItems(error)
                    payloadHandler.onItemsUpdated(updatePayloads)
                    currentPageModel
                        .updateRvPayloads(updatePayloads)
                        .copy(
                            bottomButtonData = bottomButtonData,
                        ).apply {
                            updateBottomButton = true
                            updateCartButtonBanner = true
                        }
                }
            }
        }
    }
}
