/*
 * Stand-in for React Native's LifecycleEventListener; React Native, the host, does not run here.
 */
package com.facebook.react.bridge;

public interface LifecycleEventListener {

    void onHostResume();

    void onHostPause();

    void onHostDestroy();
}
