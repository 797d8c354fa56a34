/*
 * Marker interface with no members; implementers only gain Serializable through it.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

interface ZiaBaseUIData : Serializable
