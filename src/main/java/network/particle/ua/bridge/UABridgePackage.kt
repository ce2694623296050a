/*
 * Plugs the bridge into React Native: for each React context it supplies one new UABridgeModule
 * and no view managers.
 */
package network.particle.ua.bridge

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import java.util.Collections

class UABridgePackage : ReactPackage {
  /**
   * React Native calls this when building a context; every call returns a fresh list holding a
   * single new module.
   */
  override fun createNativeModules(context: ReactApplicationContext): List<NativeModule> {
    val modules: MutableList<NativeModule> = ArrayList()
    modules.add(UABridgeModule(context))
    return modules
  }

  override fun createViewManagers(context: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
    // Empty because this package contributes no native UI views.
    return Collections.emptyList()
  }
}
