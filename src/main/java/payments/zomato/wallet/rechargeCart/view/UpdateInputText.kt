/*
 * Holds one Float value; as a data class it compares and hashes by that value.
 */
package payments.zomato.wallet.rechargeCart.view

data class UpdateInputText(val value: Float)
