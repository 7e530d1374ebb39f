package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Cocos2d-x engine's activity: the engine and its GL thread are not here.
 * onCreate shows the view from onCreateView(); runOnGLThread posts to the main looper in place of
 * the GL thread.
 */
public abstract class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    /**
     * Abstract here, so every subclass must build its view; in Cocos2d-x it has a default that
     * makes a Cocos2dxGLSurfaceView.
     */
    public abstract Cocos2dxGLSurfaceView onCreateView();

    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
