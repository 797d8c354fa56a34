/*
 * Empty marker type for the presenter's view; callers cast it back to LinkWalletActivity.
 */
package payments.zomato.paymentkit.linkpaytm;

public abstract interface LinkWalletContract
{
}
