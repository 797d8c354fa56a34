/*
 * Two-state visibility for Zia child views: visible or gone.
 */
package com.zomato.chatsdk.chatuikit.data

enum class ZiaChildVisibility { VISIBLE, GONE }
