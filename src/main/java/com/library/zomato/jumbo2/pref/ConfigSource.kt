package com.library.zomato.jumbo2.pref

/**
 * Marks the object that hands configuration to the Jumbo network client.
 */
interface ConfigSource
