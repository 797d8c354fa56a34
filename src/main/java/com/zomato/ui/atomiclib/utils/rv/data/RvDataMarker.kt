package com.zomato.ui.atomiclib.utils.rv.data

/**
 * A marker interface.
 *
 * This doesn't hold any data.
 */
interface RvDataMarker
