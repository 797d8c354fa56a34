package com.zomato.ui.atomiclib.data.interfaces

/**
 * Interactive snippet data with the server's metadata.
 */
interface InteractiveData : MetadataProvider
