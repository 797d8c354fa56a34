/*
 * Base activity that applies a status bar style and reports lifecycle events through the shared
 * callback on ChatDataMapper. onCreate first probes whether that lateinit callback is set and
 * stores the result in isCallbackInitialized. Every later trackUiEvent call is guarded by that
 * flag. Before super.onCreate it may trigger an app data refresh, and after it applies the
 * subclass's statusBarConfig, or LIGHT if there is none.
 */
package com.calvizo.calvizoCommonsKit.base.ui.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.calvizo.calvizoCommonsKit.init.interfaces.RefreshListener
import com.calvizo.calvizoCommonsKit.models.QdStatusBarConfig
import com.calvizo.calvizoCommonsKit.utils.StatusBarUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.crystal.data.ChatDataMapper

abstract class BaseStatusBarActivity : AppCompatActivity() {

    /**
     * Subclasses override this to supply their own config. With null, LIGHT is used and its color
     * is applied only when forced.
     */
    open val statusBarConfig: QdStatusBarConfig? = null

    private var isCallbackInitialized = false

    /**
     * The type chooses icon style or fullscreen layout. The color is set only if forceApply is
     * true or this activity defines statusBarConfig; the check reads the property, not the
     * parameter.
     */
    fun applyStatusBarConfig(statusBarConfig: QdStatusBarConfig, forceApply: Boolean) {
        when (statusBarConfig.statusBarColorType) {
            QdStatusBarConfig.StatusBarColorType.DARK ->
                StatusBarUtils.clearLightStatusBar(this)

            QdStatusBarConfig.StatusBarColorType.LIGHT ->
                StatusBarUtils.setLightStatusBar(this)

            QdStatusBarConfig.StatusBarColorType.TRANSPARENT -> {
                window.apply {
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
            }

            else -> {}
        }

        if (forceApply || this.statusBarConfig != null) {
            window.statusBarColor = statusBarConfig.statusBarColor
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The commons callback is a lateinit that may not be set yet
        isCallbackInitialized = try {
            ChatDataMapper.calvizoCommonsKitCallback
            true
        } catch (e: UninitializedPropertyAccessException) {
            false
        }
        // The second check is only evaluated when the callback is set, because || short-circuits.
        // The refresh runs when the callback is missing or the app is not in the foreground, and
        // only while isUserLoggedIn is false, since it is set to true right after.
        if (!isCallbackInitialized || !ChatDataMapper.calvizoCommonsKitCallback.isAppInForeground()) {
            if (!ChatDataMapper.isUserLoggedIn) {
                (application as? RefreshListener)?.refreshData()
                ChatDataMapper.isUserLoggedIn = true
            }
        }
        super.onCreate(savedInstanceState)
        // The color is forced only when the host app type is ZOMATO.
        applyStatusBarConfig(
            statusBarConfig ?: QdStatusBarConfig.LIGHT,
            HostAppState.getHostAppType() == HostAppType.ZOMATO
        )
        if (isCallbackInitialized) ChatDataMapper.calvizoCommonsKitCallback.trackUiEvent(
            UI_EVENT_TYPE.CREATED,
            UI_TYPE.ACTIVITY,
            this.componentName.shortClassName
        )
    }

    /**
     * This class does not make onDestroy final; ViewBindingActivity does.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isCallbackInitialized) ChatDataMapper.calvizoCommonsKitCallback.trackUiEvent(
            UI_EVENT_TYPE.DESTROYED,
            UI_TYPE.ACTIVITY,
            this.componentName.shortClassName
        )
    }

    /**
     * onStart and onStop are final, so subclasses cannot change their tracking.
     */
    final override fun onStart() {
        super.onStart()
        if (isCallbackInitialized) ChatDataMapper.calvizoCommonsKitCallback.trackUiEvent(
            UI_EVENT_TYPE.STARTED,
            UI_TYPE.ACTIVITY,
            this.componentName.shortClassName
        )
    }

    final override fun onStop() {
        super.onStop()
        if (isCallbackInitialized) ChatDataMapper.calvizoCommonsKitCallback.trackUiEvent(
            UI_EVENT_TYPE.STOPPED,
            UI_TYPE.ACTIVITY,
            this.componentName.shortClassName
        )
    }

}
