package com.zomato.ui.atomiclib.data.interfaces

/**
 * Marks data whose identity is tracked on its own.
 */
interface IdentificationAware
