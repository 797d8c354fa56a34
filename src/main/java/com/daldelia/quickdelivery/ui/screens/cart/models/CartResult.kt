/*
 * Wraps a cart response with flags for validation and first calls.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import java.io.Serializable

class CartResult
    (val cartResponse: CartResponse, val isValidation: Boolean = false, val isFirstCall: Boolean = false) : Serializable
