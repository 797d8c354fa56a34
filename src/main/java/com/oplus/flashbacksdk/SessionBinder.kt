/*
 * Concrete session stub that gives its transaction handlers access to the manager.
 */
package com.oplus.flashbacksdk

class SessionBinder(val manager: FlashViewsManager) : IViewsSession.Stub()
