/*
 * A repeat-item bottom sheet built on ChangeCustomizationFragment. setupViewModel creates a
 * CustomizationViewModel of type Repeat. Its repositories and coroutine scope come from the
 * fragment's own lookup and from the hosting context when that context is a ComponentProvider, and
 * the cart contract comes from the same place. setupBottomButtons moves the buttons into the
 * bottom row. For config type TYPE_2 it shows only the left button, styled from config, and raises
 * the peek height to the full screen height. The list draws cart item rows, a small header and a
 * footer, and item clicks go to the view model.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.repository.RestaurantRepository
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.providers.CustomizationViewModelFactory
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.renderers.FooterRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuCustomisationSmallHeaderRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartOrderItemRenderer
import com.library.zomato.ordering.menucart.rv.viewholders.ClickHandler
import com.library.zomato.ordering.menucart.viewmodels.CartViewContract
import com.library.zomato.ordering.menucart.viewmodels.CustomizationViewModel
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

open class RepeatCustomisationFragment : ChangeCustomizationFragment() {
    companion object {

    }
    private var cartViewModel: CartViewContract? = null

    final override fun setupBottomButtons() {
        super.setupBottomButtons()
        buttonContainer?.visibility = View.GONE
        buttonContainerBottom?.visibility = View.VISIBLE

        // Check if type is TYPE_2
        val buttonType = customizationHelperData.customisationConfig?.menuItemAddNewConfigData?.type
        // The literal sits on the left, so a null or missing config type compares false and takes
        // the two-button branch.
        if("TYPE_2".equals(buttonType, ignoreCase = true)) {
            // With the right button hidden, the weight sum is reduced to match the single
            // remaining button.
            buttonContainerBottom?.weightSum = 1f
            buttonRight?.visibility = View.GONE
            buttonLeft?.setButtonData(customizationHelperData.customisationConfig?.menuItemAddNewConfigData?.data)
            buttonLeft?.setTextSize(resources.getDimension(ZTextView.TextSizeMapper.getTextSizeDimen(32)))
            buttonLeft?.setTextColor(ResourceHelper.getColor(R.color.sushi_red_500))
            buttonLeft?.setButtonDimension(0)
            // The peek height becomes the screen height, so the sheet opens fully expanded in this
            // layout.
            setPeekHeight(ViewUtils.getScreenHeight())
        } else {
            buttonRight?.visibility = View.VISIBLE
        }

        // Listeners are attached after the branch, so both buttons get them whether or not the
        // right one is visible.
        buttonLeft?.setOnClickListener(ClickHandler(this, 10))
        buttonRight?.setOnClickListener(MenuCustomizationClickListener(this, 3))
    }

    final override fun setupViewModel() {
        // Falls back to 0 when the arguments or the key are missing, and is passed on as
        // selectedItemId.
        val action = arguments?.getInt("customization_action") ?: 0

        get(MenuCartRepository::class.java)?.let {
            viewModel = CustomizationViewModelFactory(
                viewModelStoreOwner = WeakReference<ViewModelStoreOwner>(this),
                0,
                menuCartRepo = get(MenuCartRepository::class.java),
                coroutineScope = (context as? ComponentProvider)?.get(CoroutineScope::class.java),
                restaurantRepo = (context as? ComponentProvider)?.get(RestaurantRepository::class.java),
                cartRepo = (context as? ComponentProvider)?.get(MenuCartRepo::class.java),
                customisationHelperData = customizationHelperData,
                selectedItemId = action
            ).createViewModel(CustomizationType.Repeat) as? CustomizationViewModel
        }

        // Read from the hosting context, so it stays null outside a ComponentProvider.
        cartViewModel = (context as? ComponentProvider)?.get(CartViewContract::class.java)
    }

    /**
     * Repeat button tapped: tracked with code 5 (repeat last tapped), as the add-new button
     * tracks code 4 through onAddNewClicked.
     */
    fun onRepeatClicked() {
        // Does nothing if setupViewModel never created a view model.
        viewModel?.updateItemCount(5)
    }

    /**
     * The current viewModel is captured as the item click listener when this runs, so it must
     * already be set for item taps to reach it.
     */
    final override fun createViewRenderers(): MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        return mutableListOf(
            CartOrderItemRenderer(
                clickListener = viewModel,
                colorConfig = customizationHelperData.customisationBottomSheetColorConfig?.menuItemColorConfig
            ),
            MenuCustomisationSmallHeaderRenderer(),
            FooterRenderer()
        )
    }
}
