package com.zomato.ui.lib.utils.rv.data

/**
 * interface for marking rv data.
 */
interface RvDataMarker
