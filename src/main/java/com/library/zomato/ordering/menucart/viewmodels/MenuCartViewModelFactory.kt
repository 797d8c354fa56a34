package com.library.zomato.ordering.menucart.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl

/**
 * Builds the host activity's cart view model on a new shared menu and cart model, scoped to the
 * activity and started once, when first built. The init mode is the view model's flow type
 * (1 opens in cart mode). Without an init model there is nothing to build, and null is returned.
 */
class MenuCartViewModelFactory(private val initModel: MenuCartInitModel?, private val initMode: Int?) {

    fun create(activity: FragmentActivity): CartViewContract? {
        val model = initModel ?: return null
        var created = false
        val factory = object : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                created = true
                return MenuCartViewModelImpl.Factory(MenuCartSharedModelImpl(model), initMode ?: 0).create(modelClass)
            }
        }
        val viewModel = ViewModelProvider(activity, factory).get(MenuCartViewModelImpl::class.java)
        // A view model kept across a configuration change was already started.
        if (created) {
            viewModel.start()
        }
        return viewModel
    }
}
