/*
 * Declares an empty class with no members or behaviour.
 */
package payments.zomato.paymentkit.retry.recyclerview

class RetryRecyclerViewMarker
