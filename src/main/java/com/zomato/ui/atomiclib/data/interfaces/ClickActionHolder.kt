package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data with a click action.
 */
interface ClickActionHolder : ClickActionProvider
