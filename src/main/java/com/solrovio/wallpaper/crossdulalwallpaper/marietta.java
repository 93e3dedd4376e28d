package com.solrovio.wallpaper.crossdulalwallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shown by abhi before an ad with a reward value: it shows the "occurs" text and, after "yuan"
 * milliseconds, answers RESULT_OK so that the caller's onActivityResult lets abhi.onResult show the
 * ad. Back before then answers RESULT_CANCELED and no ad is shown.
 */
public class marietta extends Activity {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable done = new Runnable() {
		@Override
		public void run() {
			setResult(RESULT_OK);
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView message = new TextView(this);
		message.setGravity(Gravity.CENTER);
		message.setText(getIntent().getStringExtra("occurs"));
		setContentView(message);
		handler.postDelayed(done, getIntent().getLongExtra("yuan", 0));
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(done);
		super.onDestroy();
	}
}
