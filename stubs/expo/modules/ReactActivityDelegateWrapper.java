/*
 * Stand-in for Expo's expo.modules.ReactActivityDelegateWrapper (expo-modules-core, not served on
 * Maven Central). It holds the activity's ReactActivityDelegate and hands every call on to it; the
 * delegate's protected members are reached by reflection, as they are in another package.
 */
package expo.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactDelegate;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.PermissionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Hands each overridden call to the wrapped delegate: public ones directly, protected ones through
 * the reflective call helper, which rethrows a delegate's RuntimeException or Error unchanged and
 * wraps any other cause.
 */
public class ReactActivityDelegateWrapper extends ReactActivityDelegate {
  private final ReactActivityDelegate delegate;

  public ReactActivityDelegateWrapper(ReactActivity activity, boolean isNewArchitectureEnabled, ReactActivityDelegate delegate) {
    super(activity, delegate.getMainComponentName());
    this.delegate = delegate;
  }

  @SuppressWarnings("unchecked")
  private <T> T call(String name, Class<?>[] types, Object... args) {
    try {
      Method m = ReactActivityDelegate.class.getDeclaredMethod(name, types);
      m.setAccessible(true);
      return (T) m.invoke(delegate, args);
    } catch (InvocationTargetException e) {
      Throwable t = e.getCause();
      if (t instanceof RuntimeException) throw (RuntimeException) t;
      if (t instanceof Error) throw (Error) t;
      throw new RuntimeException(t);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static final Class<?>[] NONE = {};

  @Override protected Bundle getLaunchOptions() { return call("getLaunchOptions", NONE); }
  @Override protected Bundle composeLaunchOptions() { return call("composeLaunchOptions", NONE); }
  @Override protected ReactRootView createRootView() { return call("createRootView", NONE); }
  @Override protected ReactNativeHost getReactNativeHost() { return call("getReactNativeHost", NONE); }
  @Override protected ReactDelegate getReactDelegate() { return call("getReactDelegate", NONE); }
  @Override protected void loadApp(String appKey) { call("loadApp", new Class<?>[] {String.class}, appKey); }
  @Override protected Context getContext() { return call("getContext", NONE); }
  @Override protected Activity getPlainActivity() { return call("getPlainActivity", NONE); }
  @Override protected boolean isFabricEnabled() { return this.<Boolean>call("isFabricEnabled", NONE); }
  @Override protected boolean isWideColorGamutEnabled() { return this.<Boolean>call("isWideColorGamutEnabled", NONE); }

  @Override public ReactHost getReactHost() { return delegate.getReactHost(); }
  @Override public ReactInstanceManager getReactInstanceManager() { return delegate.getReactInstanceManager(); }
  @Override public String getMainComponentName() { return delegate.getMainComponentName(); }
  /**
   * Only the wrapped delegate runs here, whereas Expo's wrapper also notifies the
   * ReactActivityLifecycleListeners that Expo packages register for lifecycle events such as this
   * one.
   */
  @Override public void onCreate(Bundle savedInstanceState) { delegate.onCreate(savedInstanceState); }
  @Override public void onUserLeaveHint() { delegate.onUserLeaveHint(); }
  @Override public void onPause() { delegate.onPause(); }
  @Override public void onResume() { delegate.onResume(); }
  @Override public void onDestroy() { delegate.onDestroy(); }
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { delegate.onActivityResult(requestCode, resultCode, data); }
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) { return delegate.onKeyDown(keyCode, event); }
  @Override public boolean onKeyUp(int keyCode, KeyEvent event) { return delegate.onKeyUp(keyCode, event); }
  @Override public boolean onKeyLongPress(int keyCode, KeyEvent event) { return delegate.onKeyLongPress(keyCode, event); }
  @Override public boolean onBackPressed() { return delegate.onBackPressed(); }
  @Override public boolean onNewIntent(Intent intent) { return delegate.onNewIntent(intent); }
  @Override public void onWindowFocusChanged(boolean hasFocus) { delegate.onWindowFocusChanged(hasFocus); }
  @Override public void onConfigurationChanged(Configuration newConfig) { delegate.onConfigurationChanged(newConfig); }
  @Override public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) { delegate.requestPermissions(permissions, requestCode, listener); }
  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { delegate.onRequestPermissionsResult(requestCode, permissions, grantResults); }
}
