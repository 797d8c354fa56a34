package com.library.zomato.ordering.data

import java.io.Serializable

/**
 * Data of the custom popup the cart can show (CartFragmentViewModel.customPopupData, shown through
 * BaseCartFragment.showCustomCartPopup). No caller reads a field of it yet.
 */
class CustomCartPopupData : Serializable
