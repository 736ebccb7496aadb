/*
 * Loads the megjb native library when the application process starts.
 */
package com.lanranex.game;

import android.app.Application;

public class CmgameApplication extends Application{
	@Override
	public void onCreate() {
		// 加载SDK lib
		System.loadLibrary("megjb");
    }
}
