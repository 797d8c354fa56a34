/*
 * Holds the service package, action and component name. Each is decoded lazily once, then read by
 * bindFlashService to build the bind intent.
 */
package com.oplus.flashbacksdk

object ViewsConfiguration {
    internal val servicePackage: String by lazy { ServicePackageProvider() }
    internal val serviceAction: String by lazy { ServiceActionProvider() }
    internal val serviceComponent: String by lazy { ServiceComponentNameProvider() }
}
