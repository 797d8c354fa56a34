// This renderer's snippet family (data class, view) is not in the source, so it stays outside the
// build: nothing names a CartSpacerRenderer class or a spacer data class of the wallet cart, and
// the wallet cart's view model builds no spacer item. ZWalletCartFragment does not call this
// function; the CartSpacerRenderer() entry stands here as it stood in adapterLazy's renderer list
// (after SeparatorRenderer2).
package payments.zomato.wallet.rechargeCart.view

import com.zomato.ui.lib.utils.rv.viewrenderer.CartSpacerRenderer

/** The unheld entry of ZWalletCartFragment's renderer list. */
internal fun createUnheldRenderers() = listOf(
                CartSpacerRenderer())
