/*
 * Supplies shared instances that act both as an event key provider and as a MediaCommunicator
 * whose callbacks all do nothing, plus a helper that starts a Room database builder. Every
 * instance returns the class's canonical name from getKey. createRoomBuilder only validates the
 * name and hands back Room's builder, which the caller still has to configure and build.
 */
package com.library.zomato.ordering.utils

import android.content.Context
import android.os.Bundle
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zomato.android.zmediakit.init.MediaCommunicator
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.events.EventKeyProvider

class MediaAndRoomInit : EventKeyProvider, MediaCommunicator {

    /**
     * The companion posts under the same key as the instances, so callers may post events with
     * the class name itself.
     */
    companion object : EventKeyProvider {

        override fun getKey(): String? = MediaAndRoomInit::class.java.canonicalName

        /**
         * EVENT_KEY, FLAG_SUPPLIER and MEDIA_COMMUNICATOR are three separate objects with
         * identical, stateless behavior.
         */
        @JvmField
        val EVENT_KEY = MediaAndRoomInit()

        @JvmField
        val FLAG_SUPPLIER = MediaAndRoomInit()

        @JvmField
        val MEDIA_COMMUNICATOR = MediaAndRoomInit()

        @JvmStatic
        fun <T : RoomDatabase> createRoomBuilder(
            context: Context,
            type: Class<T>,
            name: String?
        ): RoomDatabase.Builder<T> {
            return when {
                // name?.isBlank() != false is true for a null name as well as an empty or
                // whitespace-only one, so only a name with visible characters reaches
                // Room.databaseBuilder. For example, "  " throws and "orders.db" does not.
                name?.isBlank() != false -> throw IllegalArgumentException(
                    "Cannot build a database with null or empty name." +
                            " If you are trying to create an in memory database, use Room" +
                            ".inMemoryDatabaseBuilder"
                )
                else -> Room.databaseBuilder(context, type, name)
            }
        }
    }

    override fun getKey(): String? {
        return MediaAndRoomInit::class.java.canonicalName
    }

    /**
     * Every MediaCommunicator callback below is empty, so passing this object as the communicator
     * ignores media events, cancellations and permission requests alike.
     */
    override fun onMediaLoaded() {
        // no-op
    }

    override fun onSourceChanged(source: SelectMediaSource?) {
        // no-op
    }

    override fun onActivityCreate(activity: SelectMediaActivity, savedState: Bundle?) {
        // no-op
    }

    override fun onReset() {
        // no-op
    }

    override fun onMediaSelected(uri: String) {
        // no-op
    }

    override fun onError(message: String, e: Exception?) {
        // no-op
    }

    override fun onActivityRestore(activity: SelectMediaActivity, savedState: Bundle) {
        // no-op
    }

    override fun requestPermissions() {
        // no-op
    }

    override fun onCancel() {
        // no-op
    }

    override fun onStart() {
        // no-op
    }

    override fun onCameraClosed() {
        // no-op
    }

    override fun onDismiss() {
        // no-op
    }
}
