package payments.zomato.network.retrofit

/** Optional header values sent with every payments request when not blank. */
data class HeaderOverrides(
    val authorization: String? = null,
    val baseUrl: String? = null,
    val basicAuth: String? = null,
    val forceServer: String? = null
)
