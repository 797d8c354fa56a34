/*
 * Two QR code kinds: Bharat QR and international transaction.
 */
package payments.npci

enum class QRType {
    BHARAT_QR, INTERNATIONAL_TXN
}
