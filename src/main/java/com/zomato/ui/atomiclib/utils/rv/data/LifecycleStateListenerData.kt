package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Marker for list data whose rows are told about lifecycle changes of the screen (sent to them as
 * a payload).
 */
interface LifecycleStateListenerData
