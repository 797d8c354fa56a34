/*
 * Requests a share QR for the entered amount, given without its currency symbol, and passes the
 * response to handleResponseByType.
 */
package payments.zomato.upibind.flows.manage.viewmodel

internal suspend fun ManageViewModelImpl.updateAmountQRCode(
    amountWithoutSymbol: String,
    errorText: String
) {
    val response = fetcher.service.getShareQr(deviceId ?: "", amountWithoutSymbol)
    handleResponseByType(response, errorText)
}
