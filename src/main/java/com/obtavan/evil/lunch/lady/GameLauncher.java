/*
 * Starts an activity named by a fully qualified class string and then finishes the calling
 * activity. Its own window is put back into sticky immersive full screen whenever focus changes.
 */
package com.obtavan.evil.lunch.lady;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class GameLauncher extends Activity {
	
	public GameLauncher() {
		
	}

	public static void toGame(Activity activity,String gameClass) {
		Class<?> c;
		try {
			// An unknown class name only prints a stack trace, so no activity starts and the
			// caller stays open.
			c = Class.forName(gameClass);
			Intent intent = new Intent(activity.getApplicationContext(), c);
			activity.startActivity(intent);
			// The caller is finished after startActivity, so it is not left behind the new screen.
			activity.finish();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

	}
	
	public static final String success="success";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
}
