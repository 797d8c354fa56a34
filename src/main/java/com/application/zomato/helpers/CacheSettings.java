/*
 * Empty settings type held by CacheUtils, with no fields or behaviour.
 */
package com.application.zomato.helpers;

public final class CacheSettings {
}
