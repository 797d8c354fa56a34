/*
 * Only holds a private ProApi service and declares no methods.
 */
package com.application.zomato.pro.homepage.domain

import com.application.zomato.pro.common.ProApi

class ProHomeRepository(private val proApiService: ProApi)
