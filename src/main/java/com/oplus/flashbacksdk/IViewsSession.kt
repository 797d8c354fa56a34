/*
 * Defines a Binder session interface whose server side, Stub, decodes incoming transactions by
 * code and answers them from a SessionBinder's manager. Each handled code checks the interface
 * token first, then replies with writeNoException plus any result. Unknown codes go to Binder's
 * default handling. asInterface returns the local object when one is attached in this process, and
 * otherwise a minimal proxy that only exposes the remote binder.
 */
package com.oplus.flashbacksdk

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

interface IViewsSession : IInterface {

    /**
     * Attaching the descriptor in init lets queryLocalInterface on this binder return the stub
     * itself to callers in the same process.
     */
    abstract class Stub : Binder(), IViewsSession {

        init {
            this.attachInterface(this, "com.oplus.flashbacksdk.IViewsSession")
        }

        final override fun asBinder(): IBinder {
            return this
        }

        /**
         * Branches that read the manager cast this to SessionBinder, so a Stub subclass of any
         * other type fails with ClassCastException on those codes.
         */
        final override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            when (code) {
                CODE_ID -> {
                    data.enforceInterface("com.oplus.flashbacksdk.IViewsSession")
                    val id = data.readInt()
                    // Under the manager's lock, entries whose key equals the sent id and whose
                    // viewId is 1 are selected; since map keys are unique, at most one entry is
                    // posted to the main handler.
                    synchronized((this as SessionBinder).manager.lock) {
                        val filtered = this.manager.viewClickMap
                            .filter {
                                it.key == id && it.value.viewId == 1
                            }
                        filtered.forEach { (_, viewClickInfo) ->
                            FlashViewsManager.mainHandler.post(PendingActionRunnable(viewClickInfo))
                        }
                    }
                    reply?.writeNoException()
                    return true
                }
                CODE_REFRESH_VIEWS -> {
                    data.enforceInterface("com.oplus.flashbacksdk.IViewsSession")
                    val manager = (this as SessionBinder).manager
                    // Release runs on the binder thread before the reply is written, while the
                    // listener's notifyChanged is deferred to the main handler.
                    manager.release(manager.context, false)
                    FlashViewsManager.mainHandler.post(ViewsRefreshTask(this))
                    reply?.writeNoException()
                    return true
                }
                CODE_REISSUE -> {
                    data.enforceInterface("com.oplus.flashbacksdk.IViewsSession")
                    data.readInt()
                    reply?.writeNoException()
                    return true
                }
                CODE_PACKAGE_NAME -> {
                    data.enforceInterface("com.oplus.flashbacksdk.IViewsSession")
                    val packageName = (this as SessionBinder).manager.context.packageName
                    reply?.writeNoException()
                    reply?.writeString(packageName)
                    return true
                }
                CODE_AUTHCODE -> {
                    data.enforceInterface("com.oplus.flashbacksdk.IViewsSession")
                    reply?.writeNoException()
                    reply?.writeString("AuthCode")
                    return true
                }
                CODE_VERSION -> {
                    data.enforceInterface("com.oplus.flashbacksdk.IViewsSession")
                    // The constant is not a plain integer, so toInt throws and the catch yields
                    // -1, which is the value replied.
                    val versionInt = try {
                        "1.0.2-SNAPSHOT".toInt()
                    } catch (e: Exception) {
                        -1
                    }
                    reply?.writeNoException()
                    reply?.writeInt(versionInt)
                    return true
                }
                // Answers Binder's standard descriptor query with this interface name; no token is
                // checked for it.
                INTERFACE_TRANSACTION -> {
                    reply?.writeString("com.oplus.flashbacksdk.IViewsSession")
                    return true
                }
            }
            return super.onTransact(code, data, reply, flags)
        }

        companion object {
            @JvmStatic
            fun asInterface(binder: IBinder?): IViewsSession? {
                if (binder == null) return null
                val iInterface = binder.queryLocalInterface("com.oplus.flashbacksdk.IViewsSession")
                return if (iInterface != null && iInterface is IViewsSession) {
                    iInterface
                } else {
                    Proxy2(binder)
                }
            }
        }

        class Proxy2(val mRemote: IBinder) : IViewsSession {
            override fun asBinder(): IBinder {
                return mRemote
            }
        }
    }

    companion object {
        const val CODE_ID = 1
        const val CODE_REISSUE = 2
        const val CODE_REFRESH_VIEWS = 3
        const val CODE_PACKAGE_NAME = 4
        const val CODE_AUTHCODE = 5
        const val CODE_VERSION = 6
    }
}
