package com.solrovio.wallpaper.crossdulalwallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Opened by stems after a wallpaper is set or saved; shows the message stored just before under
 * "instrument". Back returns to the gallery.
 */
public class este extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView message = new TextView(this);
		message.setGravity(Gravity.CENTER);
		message.setText(getSharedPreferences("hogan", MODE_PRIVATE).getString("instrument", ""));
		setContentView(message);
	}
}
