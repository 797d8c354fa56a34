/*
 * Hosts a dish-search customization sheet inside a bottom-sheet container. On activity creation it
 * reads a CustomizationHelperData from the "customizationHelperData" argument and builds a
 * DishSearchCartRepository around it, with a delivery-type shared cart model. It wraps that
 * repository in a MenuRepoViewModel and then shows a DishSearchMenuCustomizationFragment as a
 * child. Lookups through get() for a MenuCartRepository return that repository. When the child is
 * dismissed it calls back onDismiss, which closes this container as well.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.DishSearchCartRepository
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuRepoViewModel
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.zdatakit.utils.AppIntentUtils

class CustomizationContainerFragment : BaseBottomSheetProviderFragment(),
    DishSearchMenuCustomizationFragment.DishSearchCustomisationListener {

    companion object

    var viewModel: MenuRepoViewModel? = null

    /**
     * Any class assignable from MenuCartRepository gets the view model's repository, and all other
     * classes go to super.get; before onActivityCreated sets viewModel, such a lookup gives null.
     */
    override fun <T : Any?> get(clazz: Class<T>): T? {
        return when {
            clazz.isAssignableFrom(MenuCartRepository::class.java) ->
                viewModel?.repository as T
            else -> super.get(clazz)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The safe cast turns a missing or differently typed argument into null, so the repository
        // is then built with item id "" and restaurant id 0.
        val data = arguments?.getSerializable("customizationHelperData") as? CustomizationHelperData
        // Unlike the line above, this is a hard cast, so a non-null actionItemData of any other
        // type throws ClassCastException.
        val actionData = data?.actionItemData as DishSearchCartDataModel?
        val factory = MenuRepoViewModel.MenuRepoViewModelFactory(
            repository =
            DishSearchCartRepository(
                itemId = data?.itemId ?: "",
                universalData = data?.menuItem,
                dishSearchData = actionData,
                menuCartRepo = MenuCartSharedModelImpl(
                    MenuCartInitModel(
                        actionData?.resId ?: 0,
                        OrderType.DELIVERY,
                        false
                    )
                )
            )
        )
        // The factory only runs when this fragment's store holds no MenuRepoViewModel yet; after
        // recreation the existing instance and its repository are reused.
        viewModel = ViewModelProvider(this, factory)[MenuRepoViewModel::class.java]

        // An observer with no body still keeps repoLiveData active for this fragment's lifecycle.
        viewModel?.repoLiveData
            ?.observe(this, Observer { })

        val customizationHelperData = CustomizationHelperData(
            itemId = viewModel?.repository?.itemId ?: ""
            // fromCarousel = true had no parameter (and no reader) in CustomizationHelperData
        )
        // Showing it through childFragmentManager makes this container its parentFragment, which
        // the child casts to DishSearchCustomisationListener on dismiss.
        val fragment = DishSearchMenuCustomizationFragment().apply {
            arguments = BaseMenuCustomizationFragment.createArguments(customizationHelperData).apply {
                putInt("position", 0)
                putSerializable(
                    "customization_type",
                    CustomizationType.Menu
                )
            }
        }
        fragment.show(
            /* manager = */ childFragmentManager,
            /* tag = */ "DishSearchMenuCustomizationFragment"
        )
    }

    /**
     * When the activity is gone nothing is done; otherwise a showing dialog is closed with
     * dismissAllowingStateLoss, so this also works after state has been saved.
     */
    override fun onDismiss() {
        if (!AppIntentUtils.isActivityGone(activity)) {
            val dialog = dialog
            if (dialog != null && dialog.isShowing) {
                dismissAllowingStateLoss()
            }
        }
    }
}
