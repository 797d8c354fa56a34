package payments.zomato.commons.security.integrity

import java.io.Serializable

/**
 * Passed unchanged as the project number in each token request.
 */
data class PlayIntegrityInitData(
    // google cloud -> cloud project numebr
    val cloudProjectId: Long,
) : Serializable
