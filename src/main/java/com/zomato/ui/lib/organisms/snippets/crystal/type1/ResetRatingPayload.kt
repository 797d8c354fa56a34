/*
 * Wraps one integer rating in a Serializable object used as a payload.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import java.io.Serializable

class ResetRatingPayload(val rating: Int): Serializable
