package com.zomato.ui.atomiclib.data.interfaces

/**
 * Header data that is also sized as a horizontal list item.
 */
interface SecondaryClickActionsProvider : ItemsPerScreenConfigurable
