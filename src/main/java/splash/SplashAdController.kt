/*
 * Defines a splash ad's operations: init sets it up, listeners are attached for loading and
 * showing, preLoad or preLoadByToken fetch the ad, show puts it into a ViewGroup, setExtraInfo
 * passes JSON, and onDestroy releases it.
 */
package splash

import android.view.ViewGroup
import com.mbridge.msdk.out.MBSplashLoadWithCodeListener
import com.mbridge.msdk.out.MBSplashShowListener
import org.json.JSONObject

interface SplashAdController {
    fun preLoad()

    fun preLoadByToken(token: String)

    fun init(placementId: String, adUnitId: String)

    fun setLoadListener(listener: MBSplashLoadWithCodeListener)

    fun setShowListener(listener: MBSplashShowListener)

    fun show(group: ViewGroup)

    fun onDestroy()

    fun setExtraInfo(jsonObject: JSONObject)
}
