/*
 * Holds the cart's promo and voucher state as public mutable fields and exposes it through
 * CartVoucherDataProvider. Of these fields, only promoCancelled also has an interface setter; the
 * rest are written directly.
 */
package com.library.zomato.ordering.menucart.providers

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.newpromos.repo.model.Voucher

class PromoVoucherDataProvider : CartDataProvider.CartVoucherDataProvider {
    @JvmField
    var promoCancelled = false
    @JvmField
    var enteredPromoCodeId = 0
    @JvmField
    var promoTyped = false
    @JvmField
    var voucher: Voucher? = null
    @JvmField
    var voucherCode = ""
    @JvmField
    var promoCodeEntered = ""
    @JvmField
    var promoDiscount = ""
    @JvmField
    var promoApplicationSource = ""

    override fun getEnteredPromoCodeID() = enteredPromoCodeId
    override fun getPromoApplicationSource() = promoApplicationSource
    override fun getPromoCodeEntered() = promoCodeEntered
    override fun getPromoDiscount() = promoDiscount
    override fun getVoucher() = voucher
    override fun getVoucherCode() = voucherCode
    /**
     * A promo counts as applied exactly when voucherCode is non-empty, whatever voucher or
     * promoCodeEntered hold.
     */
    override fun isPromoApplied() = voucherCode.isNotEmpty()
    override fun isPromoCancelled() = promoCancelled
    override fun isPromoTyped() = promoTyped
    override fun setPromoCancelled(promoCancelled: Boolean) {
        this.promoCancelled = promoCancelled
    }

}
