/*
 * Builds SplashAdController instances that forward every call to an MBSplashHandler created in
 * init. Each method other than init reaches the handler through a safe call. Until init has run,
 * those calls silently do nothing, so init must come first.
 */
package splash

import android.view.ViewGroup
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadWithCodeListener
import com.mbridge.msdk.out.MBSplashShowListener
import org.json.JSONObject

object SplashAdFactory {

    @JvmStatic
    fun create(): SplashAdController {
        // Each call returns a new anonymous controller with its own handler, so controllers share
        // no state.
        return object : SplashAdController {

            /**
             * Null until init runs, and replaced by each later call to init.
             */
            var handler: MBSplashHandler? = null

            override fun preLoad() {
                handler?.preLoad()
            }

            override fun preLoadByToken(token: String) {
                handler?.preLoadByToken(token)
            }

            override fun init(placementId: String, adUnitId: String) {
                handler = MBSplashHandler(placementId, adUnitId, true, 5)
            }

            override fun setLoadListener(listener: MBSplashLoadWithCodeListener) {
                handler?.setSplashLoadListener(listener)
            }

            override fun setShowListener(listener: MBSplashShowListener) {
                handler?.setSplashShowListener(listener)
            }

            override fun show(group: ViewGroup) {
                handler?.show(group)
            }

            override fun onDestroy() {
                handler?.onDestroy()
            }

            override fun setExtraInfo(jsonObject: JSONObject) {
                handler?.setExtraInfo(jsonObject)
            }

        }
    }

}
