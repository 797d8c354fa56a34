package com.library.zomato.ordering.newpromos.repo.model

import java.io.Serializable

/**
 * What the next promo requests carry from the last promo response: the salt details it applied.
 */
data class PromoApiRequestDetails(
    val appliedSaltDetails: PromoAppliedSaltDetails? = null
) : Serializable
