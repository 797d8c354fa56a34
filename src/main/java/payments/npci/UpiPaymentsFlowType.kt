/*
 * Eight UPI payment flows, covering VPA, scan, intent, in-app, mandate, collect and international
 * payments.
 */
package payments.npci

enum class UpiPaymentsFlowType {
    PAY_VIA_VPA, SCAN_PAY, INTENT, IN_APP, MANDATE_APPROVE, COLLECT, INTERNATIONAL_TXN, PAY_VIA_VPA_AGAIN
}
