package payments.zomato.commons

import java.io.Serializable

/**
 * Fetches a fresh payments access token on the calling (background) thread; null when none could
 * be had. Kept in saved state, so Serializable.
 */
abstract class TokenFetcher : Serializable {
    abstract fun doInBackground(): String?
}
