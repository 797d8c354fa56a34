package com.zomato.commons.network.utils

internal enum class AdapterFactoryTypes { NETWORK, APP }
