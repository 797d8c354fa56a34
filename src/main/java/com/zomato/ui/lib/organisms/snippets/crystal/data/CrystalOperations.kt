package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

/**
 * Common base of the crystal page's response models (cards, order details, text buttons), which
 * Gson fills field by field. It holds no fields of its own.
 */
open class CrystalOperations : Serializable
