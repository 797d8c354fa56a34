package payments.zomato.paymentkit.network

import retrofit2.Callback

/**
 * Base of the payments kit's Retrofit callbacks; subclasses handle onResponse and onFailure.
 */
abstract class NetworkCallback<T> : Callback<T>
