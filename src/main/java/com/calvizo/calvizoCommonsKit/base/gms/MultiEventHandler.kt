package com.calvizo.calvizoCommonsKit.base.gms

import android.view.MotionEvent
import android.view.View
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.zomato.loginkit.helpers.FacebookCredentials
import com.zomato.loginkit.helpers.FacebookLoginHelper
import com.zomato.loginkit.helpers.FacebookLoginListener
import com.zomato.loginkit.model.FailureReason
import org.json.JSONObject

/**
 * Serves as one of many single-method callbacks. Each method casts objArg0 and objArg1 to the
 * types that use needs, and handlerType picks the branch where a method has several uses. Wrong
 * argument types throw ClassCastException at the cast.
 */
class MultiEventHandler(
  val objArg0: Any?,
  val handlerType: Int,
  val objArg1: Any?
) : TouchInterceptFrameLayout.TouchEventListener,
  GraphRequest.GraphJSONObjectCallback
{
  override fun onDispatchTouch(event: MotionEvent) {
    val crystalMapView = objArg0 as CrystalMapView
    val onDragged = objArg1 as () -> Unit
    // The reset button is made visible before the drag is passed on,
    // as crystal's MapTouchForwarder does.
    crystalMapView.binding.resetButton.visibility = View.VISIBLE
    onDragged()
  }

  // handlerType 11: the Graph "me" response of a Facebook login. The credentials carry the
  // profile id and the raw profile JSON with the current token and its permissions.
  override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {
    val listener = objArg0 as FacebookLoginListener?
    val helper = objArg1 as FacebookLoginHelper
    val error = response?.error
    val accessToken = AccessToken.getCurrentAccessToken()
    if (error != null) {
      listener?.onError(error.exception)
    } else if (obj == null || accessToken == null) {
      listener?.onLoginFailure(FailureReason.NULL_ACCESS_TOKEN)
    } else {
      listener?.onLoginSuccess(
        FacebookCredentials(obj.optString(helper.idField), obj.toString(), accessToken.token, accessToken.permissions.toString())
      )
    }
  }
}
