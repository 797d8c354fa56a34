package com.application.zomato.network

/**
 * Network settings of the Edition card kit ("EditionTSP" tag): it talks to the app's server with
 * the app's tokens and headers.
 */
class EditionNetworkConfig : ZomatoNetworkConfig()
