package com.solrovio.wallpaper.crossdulalwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.unity3d.ads.UnityAds;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The host's part for the tests: each test starts as a new process would (the static state of
 * abhi and of the stand-ins back as first loaded), the preview's decode runs on the caller, and
 * the remote record can be published before stems starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
	static final String NODE = "apps/crossdual";
	private static final Map<Field, Object> firstLoaded = new HashMap<>();

	@Before
	public void newProcess() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		for (Class<?> type : new Class<?>[] {abhi.class, UnityAds.class, FirebaseDatabase.class}) {
			for (Field field : type.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers()) || field.isSynthetic())
					continue;
				field.setAccessible(true);
				if (Modifier.isFinal(field.getModifiers())) {
					if (field.get(null) instanceof Collection)
						((Collection<?>) field.get(null)).clear();
				} else {
					if (!firstLoaded.containsKey(field))
						firstLoaded.put(field, field.get(null));
					field.set(null, firstLoaded.get(field));
				}
			}
		}
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("hogan", Context.MODE_PRIVATE);
	}

	/** What abhi and the screens last stored under "seasoned"; "shown" once an ad is shown. */
	static String seasoned() {
		return prefs().getString("seasoned", null);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ActivityController<stems> launch() {
		return Robolectric.buildActivity(stems.class).setup();
	}

	/** The text of a screen whose content is one TextView. */
	static String text(Activity screen) {
		return ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
	}

	/** A record as the app's own defaults have it, with the three ad slots given. */
	static rebecca record(String decor21, String decor22, String decor41) {
		rebecca record = new rebecca();
		record.charger = "release";
		record.conclude = 10;
		record.editorial = 2;
		record.stereo = 3;
		record.decor21 = decor21;
		record.decor22 = decor22;
		record.decor41 = decor41;
		return record;
	}

	static void publish(long version, rebecca record) {
		mercy node = new mercy();
		node.padding = version;
		node.faso = record;
		FirebaseDatabase.getInstance().getReference(NODE).setValue(node);
	}

	/** Today's key of an abhi counter ("instantly" or "arab") for a tag. */
	static String counter(String name, String tag) {
		return name + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "") + tag;
	}
}
