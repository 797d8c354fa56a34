/*
 * Tracks one manager's binding to the views service. On connect it resolves the service interface
 * and hands it the callback binder and FlashViews in a Bundle. It then marks the manager
 * connected, links the death watch and calls onConnected. On disconnect or binding death it clears
 * the service, then rebinds while enabled or else unlinks the death watch.
 */
package com.oplus.flashbacksdk

import android.content.ComponentName
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.os.Bundle
import android.os.IBinder

class FlashServiceConnection(private val manager: FlashViewsManager) : ServiceConnection {

    /**
     * While enabled it binds again; otherwise the death link made on connect is removed.
     */
    override fun onBindingDied(name: ComponentName?) {
        super.onBindingDied(name)
        manager.connected = false
        manager.service = null
        if (manager.enabled) {
            manager.bindFlashService()
        } else {
            manager.callback.unlinkToDeath(manager.stateHelper, 0)
        }
    }

    override fun onNullBinding(name: ComponentName?) {
        super.onNullBinding(name)
        manager.release(manager.context, true)
        manager.listener.notifyChanged()
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        if (binder != null) {
            // A service in the same process returns itself from queryLocalInterface; a remote one
            // is reached through a proxy that wraps the binder.
            manager.service = binder.queryLocalInterface("com.oplus.flashbacksdk.IViewsService") as? IViewsService
                ?: IViewsService.Stub.Proxy2(binder)

            val bundle = Bundle()
            // The class loader lets the Bundle resolve the FlashViews Parcelable class when it is
            // read.
            bundle.classLoader = FlashViews::class.java.classLoader
            bundle.putParcelable("FlashViews", manager.flashViews)

            manager.service!!.addView(manager.callback, bundle)
            manager.connected = true
            // Linking comes after addView, so if addView throws, connected stays false and no
            // death link exists.
            manager.callback.linkToDeath(manager.stateHelper, 0)

            if (manager.enableDebug) {
                val drawable = manager.context.applicationInfo.loadIcon(manager.context.packageManager)
                val width = drawable.intrinsicWidth
                val height = drawable.intrinsicHeight
                val isOpaque = drawable.opacity != PixelFormat.OPAQUE

                val bitmap = Bitmap.createBitmap(width, height,
                    if (isOpaque) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
                drawable.setBounds(0, 0, width, height)
                val canvas = Canvas(bitmap)
                drawable.draw(canvas)

                // Only icons within 3 MB and 650x500 pixels are sent
                if (manager.running &&
                    !(bitmap.byteCount > 3145728 || bitmap.width > 650 || bitmap.height > 500)
                ) {
                    manager.addViewAction(FlashViewsManager.BitmapResAction(3, bitmap))
                }
            } else {
                // No icon is queued in this branch; one thread waiting on queueLock is woken.
                synchronized(manager.queueLock) { manager.queueLock.notify() }
            }

            manager.listener.onConnected()
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        manager.connected = false
        manager.service = null
        if (manager.enabled) {
            manager.bindFlashService()
        } else {
            manager.callback.unlinkToDeath(manager.stateHelper, 0)
        }
        synchronized(manager.queueLock) { manager.queueLock.notify() }
    }
}
