/*
 * Stand-in for the Cocos2d-x engine's activity: no renderer, no GL view. It only loads the game's
 * native library (here the stand-in built from stubs/cocos2dcpp.c) as the engine does on start.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.loadLibrary("cocos2dcpp");
	}
}
