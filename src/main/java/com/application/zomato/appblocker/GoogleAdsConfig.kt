/*
 * Adds no fields, so it carries only the inherited init flag.
 */
package com.application.zomato.appblocker

class GoogleAdsConfig : AppBlockerConfigBase()
