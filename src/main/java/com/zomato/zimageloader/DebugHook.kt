package com.zomato.zimageloader

/**
 * Marker interface; while an instance is set on [ZImageLoader.debugHook], empty image URIs and
 * failed image loads are reported.
 */
interface DebugHook
