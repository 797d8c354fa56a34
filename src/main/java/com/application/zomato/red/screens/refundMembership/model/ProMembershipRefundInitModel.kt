/*
 * Serializable wrapper that lets a string map travel as one value.
 */
package com.application.zomato.red.screens.refundMembership.model

import java.io.Serializable

data class ProMembershipRefundInitModel(val map: Map<String, String>) : Serializable
