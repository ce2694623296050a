/*
 * Registers the UABridgeEvent native module with React Native for the given application context,
 * and contributes no view managers.
 */
package network.particle.ua.bridge

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

class UAEventPackage : ReactPackage {
    override fun createNativeModules(context: ReactApplicationContext): List<NativeModule> {
        return mutableListOf<NativeModule>().apply {
            add(UABridgeEvent(context))
        }
    }

    override fun createViewManagers(context: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
        // Empty because this package adds only a native module and no native UI components.
        return emptyList()
    }
}
