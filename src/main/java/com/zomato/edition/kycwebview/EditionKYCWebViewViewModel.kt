/*
 * Holds the values passed to the verification screen, so they outlive configuration changes.
 */
package com.zomato.edition.kycwebview

import androidx.lifecycle.ViewModel

class EditionKYCWebViewViewModel : ViewModel() {
    var checkoutUrl: String = ""
    var listenUrl: String = ""
    var title: String? = null
    var popupUrl: String? = null
    var popupRequestType: String? = null
    var popupDuration: Int? = null
}
