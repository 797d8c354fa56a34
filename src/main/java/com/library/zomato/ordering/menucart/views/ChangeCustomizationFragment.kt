/*
 * Shows a sheet for changing an item's customization in the cart. It hides the bottom buttons,
 * shows a close button and renders cart order items under a small header. setupViewModel builds a
 * CustomizationViewModel of type Change through CustomizationViewModelFactory, using the
 * "customization_action" argument and dependencies taken from the host context. observeViewModel
 * binds many view-model events to observers tied to the view lifecycle. The package event is
 * forwarded to the host through CoreFeaturesInteractionListener, which injectDependencies requires
 * the host context to implement.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.repository.RestaurantRepository
import com.application.zomato.subscription.view.SubscriptionObserver
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.providers.CustomizationViewModelFactory
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.renderers.FooterRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuCustomisationSmallHeaderRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartOrderItemRenderer
import com.library.zomato.ordering.menucart.viewmodels.CustomizationViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuCartCallbacks
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import java.lang.ref.WeakReference

open class ChangeCustomizationFragment : BaseMenuCustomizationFragment() {
    /**
     * Exposed as a plain field so subclasses can reach it. It stays null when no
     * MenuCartRepository exists or the factory returns another type.
     */
    @JvmField protected var viewModel: CustomizationViewModel? = null

    /**
     * Assigned in injectDependencies. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var communicator: CoreFeaturesInteractionListener

    /**
     * Read again from arguments on each access, and is 0 when there are no arguments or no such
     * key.
     */
    private val actionType: Int
        get() = arguments?.getInt("customization_action") ?: 0

    companion object {}

    override fun setupBottomButtons() {
        buttonContainer?.visibility = View.GONE
    }

    /**
     * The action is read once, before building. The coroutine scope and both repositories come
     * from the context only when it is a ComponentProvider, and are null otherwise.
     */
    override fun setupViewModel() {
        val action = actionType
        if (get(MenuCartRepository::class.java) != null) {
            viewModel =
                CustomizationViewModelFactory(
                    WeakReference(this@ChangeCustomizationFragment),
                    0,
                    get(MenuCartRepository::class.java),
                    (context as? ComponentProvider)?.get(kotlinx.coroutines.CoroutineScope::class.java),
                    (context as? ComponentProvider)?.get(RestaurantRepository::class.java),
                    (context as? ComponentProvider)?.get(MenuCartRepo::class.java),
                    customizationHelperData,
                    action,
                )
                    .createViewModel(CustomizationType.Change) as? CustomizationViewModel
        }
    }

    /**
     * Unlike BoxMenuCustomizationFragment, this does not call the base observeViewModel. Each
     * observer is bound to viewLifecycleOwner.
     */
    final override fun observeViewModel() {
        viewModel?.rvItems?.observe(viewLifecycleOwner, ChangeCustomizationObserver(this, 0))
        viewModel?.cartEmptyEvent?.observe(viewLifecycleOwner, CustomizationChangeObserver(this, 0))
        viewModel?.addItemEvent?.observe(viewLifecycleOwner, UiEventDispatcher(this, 4))
        viewModel?.dineoutEvent?.observe(viewLifecycleOwner, ObserverDispatcher2(this, 2))
        viewModel?.comboDetailsEvent?.observe(viewLifecycleOwner, EventDispatcher(this, 11))
        viewModel?.boxCustomiseEvent?.observe(viewLifecycleOwner, LiveDataObserver(this, 8))
        viewModel?.repeatEvent?.observe(viewLifecycleOwner, ChangeCustomizationObserver(this, 1))
        viewModel?.cakeCustomiseEvent?.observe(viewLifecycleOwner, CustomizationChangeObserver(this, 1))
        viewModel?.packageEvent?.observe(
            viewLifecycleOwner,
            CallbackObserver(
                { data: CustomizationHelperData? ->
                    if (data != null && data.itemId.isNotBlank()) {
                        communicator.onCustomisationChanged(data)
                    }
                    Unit
                },
                7,
            ),
        )

        viewModel?.itemSelectResult?.observe(viewLifecycleOwner, SubscriptionObserver(3))
    }

    final override fun dismissIfNoItems() {
        // Dismisses only when the view model reports no items. A null viewModel leaves the sheet
        // open.
        if (viewModel?.noItemsAvailable() == true) {
            dismissSheet(false)
        }
    }

    final override fun injectDependencies(context: Context) {
        // The host context must implement CoreFeaturesInteractionListener, or attaching fails with
        // an exception.
        if (context !is CoreFeaturesInteractionListener) {
            throw Exception("CoreFeaturesInteractionListener not attached")
        } else {
            communicator = context
        }
    }

    final override fun showCloseButton() {
        closeButtonContainer.visibility = View.VISIBLE
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the helper data from arguments directly, so the style can be picked here. A
        // missing or wrongly typed value simply keeps the default style.
        val customizationHelperData2 = (arguments?.getSerializable("customizationHelperData") as? CustomizationHelperData)
        if (customizationHelperData2?.source == "mini_cart") {
            // DialogFragment styles take effect only when set before the dialog is created, which
            // is why this happens in onCreate.
            setStyle(STYLE_NORMAL, R.style.DarkSheetDialogStyle)
        }
    }

    /**
     * Open so that subclasses can swap the renderers. The item color config may be null when the
     * helper data has no bottom sheet color config.
     */
    override fun createViewRenderers(): MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> =
        mutableListOf(
            CartOrderItemRenderer(
                viewModel,
                customizationHelperData.customisationBottomSheetColorConfig?.menuItemColorConfig,
            ),
            MenuCustomisationSmallHeaderRenderer(),
            FooterRenderer(),
        )

    final override fun getViewModel(): MenuCartCallbacks? = viewModel

    /**
     * Callbacks the host implements. In this file only onCustomisationChanged is invoked, from the
     * package event.
     */
    interface CoreFeaturesInteractionListener {
        fun onItemAdded(data: CustomizationHelperData)

        fun onItemUpdated2(data: CustomizationHelperData)

        fun onItemAdded2(data: CustomizationHelperData)

        fun onItemRemoved2(data: CustomizationHelperData)

        fun onRepeatAction(data: CustomizationHelperData)

        fun onCustomisationsDone(data: CustomizationHelperData)

        fun onCustomisationChanged(data: CustomizationHelperData)
    }
}
