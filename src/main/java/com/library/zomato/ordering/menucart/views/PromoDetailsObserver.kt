/*
 * Opens promo details by handing each InitModel unchanged to the fragment's communicator.
 */
package com.library.zomato.ordering.menucart.views

class PromoDetailsObserver  (private val fragment: MenuFragment) : (PromoDetailsFragment.InitModel) -> Unit { override operator fun invoke(promoModel: PromoDetailsFragment.InitModel) { fragment.communicator.openPromoDetails(promoModel) } }
