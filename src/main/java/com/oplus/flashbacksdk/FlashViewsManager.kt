/*
 * Client for a bound remote view service. Constructing a manager starts a worker thread and binds
 * the service, and the public methods queue work for later. addTitle, addLabel, addViewAction and
 * showViews each wrap one service call in a lambda and add it to taskQueue under queueLock. The
 * TaskWorker thread waits on that lock and runs and removes queued tasks in order, but only while
 * connected is true. release clears running and connected, unbinds, and wakes the worker so its
 * loop can end.
 */
package com.oplus.flashbacksdk

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.LinkedList

class FlashViewsManager(internal val context: Context, internal val flashViews: FlashViews, internal val enableDebug: Boolean, internal var listener: ViewsListener) {
    internal var enabled: Boolean = false
    @Volatile
    internal var connected: Boolean = false
    /**
     * Set at the start of release, whether or not the unbind then runs.
     */
    @Volatile
    internal var unbindRequested: Boolean = false
    /**
     * Read by every queued task when it runs; a task that finds it null logs instead of calling.
     */
    internal var service: IViewsService? = null
    internal val lock = Any()
    /**
     * Guards taskQueue and is the monitor the worker waits on, so every add and every wake-up goes
     * through it.
     */
    internal val queueLock = Object()
    /**
     * Tasks in FIFO order. LinkedList is not thread-safe, so all access must hold queueLock.
     */
    internal val taskQueue: LinkedList<() -> Any> = LinkedList()
    internal val viewClickMap = HashMap<Int, Companion.ViewClickInfo>()
    internal val stateHelper = DeathWatcher(this)
    /**
     * Passed as the first argument of every service call the queued tasks make.
     */
    internal val callback = SessionBinder(this)
    private val connection = FlashServiceConnection(this)
    /**
     * Cleared only by release. Once it is false, the public methods return early, bindFlashService
     * does nothing, and the worker loop exits at its next wake-up.
     */
    @Volatile
    internal var running: Boolean = true

    init {
        // threadCounter is shared by all instances and taken mod 16, so thread names run 1 to 15
        // and then 0. The 16th and 32nd managers both get FlashViewSdk@0.
        threadCounter = (threadCounter + 1) % 16
        Thread(TaskWorker(this), StringBuilder().append("FlashViewSdk@").append(threadCounter).toString()).start()
        bindFlashService()
    }

    // While not connected, at most 999 tasks are kept pending.
    private fun enqueue(action: () -> Any) {
        synchronized(queueLock) {
            // While connected the cap does not apply. While disconnected, a task that arrives with
            // 999 already queued is dropped without notice. notify wakes the worker, but it runs
            // tasks only if connected.
            if (connected || taskQueue.size < 999) {
                taskQueue.add(action)
                queueLock.notify()
            }
        }
    }

    /**
     * Binds the remote service unless the manager is released or already connected. An exception
     * from bindService is caught here, so the caller gets no signal of failure.
     */
    internal fun bindFlashService() {
        if (!running) {
            return
        }
        if (connected) {
            return
        }
        // The target is named three ways, by package, action and explicit component, all from
        // ViewsConfiguration. The intent also carries this app's package name and version name.
        val intent = Intent().apply {
            setPackage(ViewsConfiguration.servicePackage)
            action = ViewsConfiguration.serviceAction
            component = ComponentName(ViewsConfiguration.servicePackage, ViewsConfiguration.serviceComponent)
            putExtra("appName", context.packageName)
            putExtra("appVersionName", context.packageManager.getPackageInfo(context.packageName, 0).versionName)
            // longVersionCode exists only from API 28, so older devices send no appVersionCode
            // extra; it is sent as a String.
            if (Build.VERSION.SDK_INT >= 28) {
                putExtra("appVersionCode", context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString())
            }
        }
        context.apply {
            if (!connected) {
                try {
                    // BIND_AUTO_CREATE creates the service if it is not already running;
                    // connection receives the binding callbacks.
                    bindService(intent, connection, Context.BIND_AUTO_CREATE)
                } catch (e: Throwable) {
                    java.lang.StringBuilder().append("").append(e).toString()
                }
                return
            }
            return
        }
    }

    fun addTitle(text: String) {
        if (!running) {
            return
        }
        // Text longer than 32 characters returns before any action is built. For example, a
        // 33-character title is dropped and a 32-character one is queued as a TextAction of type
        // 6.
        if (text.length > 32) {
            return
        }
        val action = TextAction(6, text)
        // running is read again because release may clear it from another thread after the first
        // check.
        if (running) {
            enqueue {
                try {
                    val bundle = Bundle()
                    bundle.putParcelable("ViewAction", action)
                    // service is resolved when the worker runs the task, not when it is queued. A
                    // null service is logged and the action is lost.
                    service?.updateView(callback, bundle) ?: run {
                        Log.e("FlashViews", "wtf, service already bind but is a null bind?")
                    }
                } catch (e: Exception) {
                    Log.e("FlashViews", "addViewAction failed for: $e")
                }
            }
        }
    }

    fun addLabel(text: String) {
        if (!running) {
            return
        }
        // Same as addTitle, but with a 16-character limit and action type 5. For example, "Hello"
        // is queued and a 17-character label is ignored.
        if (text.length > 16) {
            return
        }
        val action = TextAction(5, text)
        if (running) {
            enqueue {
                try {
                    val bundle = Bundle()
                    bundle.putParcelable("ViewAction", action)
                    service?.updateView(callback, bundle) ?: run {
                        Log.e("FlashViews", "wtf, service already bind but is a null bind?")
                    }
                } catch (e: Exception) {
                    Log.e("FlashViews", "addViewAction failed for: $e")
                }
            }
        }
    }

    // Sends one view action to the service once connected; the general form of addTitle/addLabel.
    internal fun addViewAction(action: FlashViewsManager.Companion.ViewAction) {
        // Unlike addTitle and addLabel, this method checks neither running nor any length.
        enqueue {
            try {
                val bundle = Bundle()
                bundle.putParcelable("ViewAction", action)
                service?.updateView(callback, bundle) ?: run {
                    Log.e("FlashViews", "wtf, service already bind but is a null bind?")
                }
            } catch (e: Exception) {
                Log.e("FlashViews", "addViewAction failed for: $e")
            }
        }
    }

    fun showViews() {
        if (!running) {
            return
        }
        // Queues a removeView call with callback; nothing reaches the service until the worker
        // runs it while connected.
        enqueue {
            service?.removeView(callback) ?: run {
                Log.e("FlashViews", "service already bind but is null.")
            }
        }
    }

    fun release(context: Context, force: Boolean) {
        // Without force, the unbind part runs only when connected, so a release before the
        // connection is up just sets unbindRequested.
        unbindRequested = true
        if (connected || force) {
            connected = false
            running = false
            // Uses the context argument, not the constructor's. return@apply leaves only this
            // block, so the notify below still runs.
            context.apply {
                try {
                    unbindService(connection)
                } catch (e: Throwable) {
                    java.lang.StringBuilder().append("").append(e).toString()
                }
                return@apply
            }
            // Wakes the worker so it leaves wait, sees running false and exits its loop. Because
            // connected is already false, tasks still queued are not run.
            synchronized(queueLock) {
                queueLock.notify()
            }
        }
    }

    companion object {
        internal var threadCounter: Int = 0
        internal val mainHandler = Handler(Looper.getMainLooper())
        /**
         * Each name is decoded on first access and then kept for the life of the process.
         */
        val feature: String by lazy { FeatureFlagProvider() }
        val settingsFlashViewsEnable: String by lazy { SettingsFlashViewsEnableProvider() }
        val aodFeature: String by lazy { AodFeatureProvider() }
        val aodSceneFeature: String by lazy { AodSceneFeatureProvider() }

        internal class ViewClickInfo(val viewId: Int, viewClickListener: SessionCallback)

        /**
         * Base of the parcelable actions. Both subclasses set actionType in init and write it as
         * the first int of the parcel, so the default of 6 applies only if a subclass leaves it
         * alone.
         */
        abstract class ViewAction : Parcelable {
            var actionType = 6

            final override fun describeContents() = 0
        }
    }

    class BitmapResAction(actionType: Int, bitmap: Bitmap?) : FlashViewsManager.Companion.ViewAction() {
        /**
         * Held weakly: if the bitmap is collected before writing, an empty 1x1 bitmap is written instead.
         */
        private var bitmapRef: WeakReference<Bitmap?>? = null

        init {
            this.actionType = actionType
            this.bitmapRef = WeakReference(bitmap)
        }

        /**
         * Reads the fields in the order writeToParcel writes them, the int type first and then the
         * bitmap, so the two must change together.
         */
        constructor(parcel: Parcel) : this(parcel.readInt(), android.graphics.Bitmap.CREATOR.createFromParcel(parcel))

        override fun toString(): String {
            // The byte count is null once the bitmap has been collected.
            return StringBuilder().append("BitmapAction: id=").append(actionType).append(", bitmap=").append(bitmapRef?.get()?.byteCount).toString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Whichever bitmap is written, the real one or the 1x1 substitute, the layout stays an
            // int followed by a bitmap, which the Parcel constructor relies on.
            dest.writeInt(actionType)
            (bitmapRef?.get() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)).writeToParcel(dest, flags)
        }

        class BitmapResActionCreator : Parcelable.Creator<BitmapResAction?> {
            override fun createFromParcel(parcel: Parcel): BitmapResAction {
                return BitmapResAction(parcel)
            }

            override fun newArray(size: Int): Array<BitmapResAction?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = BitmapResActionCreator()
        }
    }

    class ManagerConfig(val context: Context) {
        var windowType: Int = 0
        var views: FlashViews? = null
        /**
         * Captured from the context when the config is created, not read later.
         */
        var appInfo: ApplicationInfo = context.applicationInfo
        var visible = true
        var category = "common"
        var priority = 1
    }

    interface ViewsListener {
        fun onConnected()
        fun notifyChanged()
    }

    class TextAction(actionType: Int, var text: String?) : FlashViewsManager.Companion.ViewAction() {
        init {
            this.actionType = actionType
        }

        /**
         * Reads the int type and then a nullable string, the same order writeToParcel uses.
         */
        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString())

        override fun toString(): String {
            return StringBuilder().append("TextAction: id=").append(actionType).append(", text=").append(text).toString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(actionType)
            // writeString accepts null, so a null text comes back as null.
            dest.writeString(text)
        }

        class TextActionCreator : Parcelable.Creator<TextAction?> {
            override fun createFromParcel(parcel: Parcel): TextAction {
                return TextAction(parcel)
            }

            override fun newArray(size: Int): Array<TextAction?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * Exposed as a static field for the same Parcelable lookup as BitmapResAction.CREATOR.
             */
            @JvmField
            val CREATOR = TextActionCreator()
        }
    }
}
