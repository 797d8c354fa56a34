/*
 * The two kinds of bank list; BankOptionsActivity requires one as its "bank_type" extra.
 */
package payments.zomato.paymentkit.banksv2

enum class BankTypes {
    NETBANKING,
    BANK_TRANSFER
}
