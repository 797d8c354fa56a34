package com.application.zomato.red.nitro.unlockflow.viewModel

import com.application.zomato.red.nitro.unlockflow.data.GoldCardRvData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel
import com.zomato.zdatakit.restaurantModals.GoldCardData

class GoldCardViewModel : RecyclerItemViewModel<GoldCardRvData>() {
    var goldCard: GoldCardData? = null
    var listener: GoldCardListener? = null

    override fun setItem(item: GoldCardRvData) {
        goldCard = item.cardData
        notifyChange()
    }

    /**
     * Each callback receives a URL. The adapter sets this listener only when its interaction
     * implements this interface, so it may stay null.
     */
    interface GoldCardListener {
        fun onUnlockClicked(url: String)
        fun onCancelClicked(url: String)
        fun onTermsClicked(url: String)

        // The card binding's taps: the code and a share button share their text (as the unlock
        // share does), and a link button opens its link.
        fun onCodeClicked(code: String) = onUnlockClicked(code)
        fun onShareClicked(shareText: String) = onUnlockClicked(shareText)
        fun onButtonLinkClicked(link: String) = onCancelClicked(link)
    }
}
