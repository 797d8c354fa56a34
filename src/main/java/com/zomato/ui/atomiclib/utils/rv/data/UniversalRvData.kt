package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

/**
 * Rv data interface to be implemented by all types of universal data implementations.
 */
interface UniversalRvData : Serializable
