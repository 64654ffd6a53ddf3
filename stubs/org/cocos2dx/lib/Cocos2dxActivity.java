// Stand-in for the cocos2d-x engine's activity; the engine is not rebuilt.
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxActivity extends Activity {
	protected void setPackageName(String packageName) {
		Log.i("Cocos2dxActivity", "setPackageName " + packageName);
	}
}
