/*
 * Holds a ProApi instance as one read-only property.
 */
package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import com.application.zomato.pro.common.ProApi

class ProActivationCodeServiceHolder(val service: ProApi)
