package com.library.zomato.jumbo2.structure

/**
 * One row of the event cache: its row id and the stored payload.
 */
class CacheStoreObject(@JvmField val id: String, @JvmField val payload: Any?)
