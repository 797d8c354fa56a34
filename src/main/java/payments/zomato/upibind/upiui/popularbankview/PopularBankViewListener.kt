/*
 * Callback contract through which a bank tile reports its bound data when tapped.
 */
package payments.zomato.upibind.upiui.popularbankview

interface PopularBankViewListener {
    fun onBankDataChanged(data: PopularBankViewData)
}
