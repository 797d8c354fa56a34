/*
 * Marker payload that makes a document row re-run its input validation.
 */
package payments.zomato.wallet.userdetails.view

class EmptyPlaceholder
