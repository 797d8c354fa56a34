package com.application.zomato.app

import com.zomato.zimageloader.DebugHook

/**
 * Defines no members and relies entirely on DebugHook's default implementations.
 */
object ImageLoaderCallbacks : DebugHook
