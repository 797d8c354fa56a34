/*
 * Builds a new cart view model on each get call, using the shared cart repository and payments
 * manager from CartModule and the given snippet interaction.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import androidx.core.util.Supplier
import com.daldelia.quickdelivery.base.cart.CartModule
import com.daldelia.quickdelivery.ui.screens.cart.CartViewModel

class CartViewModelFactory(private val snippetInteraction: CartSnippetInteraction) : Supplier<CartViewModel> {
    override fun get(): CartViewModel {
        return CartViewModel(CartModule.cartRepository, CartModule.paymentsManager, snippetInteraction)
    }
}
