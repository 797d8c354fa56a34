package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import com.library.zomato.ordering.common.OrderSDK

/**
 * The bundle is handed to the ordering host, which opens the photo, as the menu navigator's
 * openIndividualPhoto does. Nothing happens while the fragment has no activity.
 */
class RestoreStateObserver  (private val fragment: MenuFragment) : (Bundle) -> Unit { override operator fun invoke(bundle: Bundle) { fragment.activity?.let { OrderSDK.getInstance().orderingActionListener?.openLoginScreen(it, bundle) } } }
