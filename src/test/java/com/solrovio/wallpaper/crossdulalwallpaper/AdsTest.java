/*
 * Tests that drive each ad slot from start to end. A test publishes a rebecca record through
 * AppHost.publish with a decor string in one slot: decor21 for the start ad, decor22 for the
 * gallery preload. It then launches stems and checks the "seasoned" preference, abhi's daily
 * counters or the SDK log. Within a test each publish uses a higher version than the one before
 * it, so each launch reads the new record.
 */
package com.solrovio.wallpaper.crossdulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends AppHost {

	@Test
	public void startAdLoadsAndShowsOnEachNetwork() {
		// The fields are admob, unit-1, 5 shows and 2 clicks a day, showFrom 0, everyTime 1,
		// showUpto 99 and a reward value of 0, so the first launch shows the ad straight away.
		publish(11, record("admob,unit-1,5,2,0,1,99,0", "", ""));
		stems activity = launch().get();
		assertEquals("shown", seasoned());
		assertEquals(1, abhi.todayShows(activity, "start_ad"));

		publish(12, record("facebook,placement-1,5,2,0,1,99,0", "", ""));
		// The Audience Network interstitial is seen only through the log line that its show()
		// writes under the tag AudienceNetwork.
		launch();
		assertTrue(ShadowLog.getLogsForTag("AudienceNetwork").stream()
				.anyMatch(log -> log.msg.equals("Interstitial placement-1 displayed")));

		publish(13, record("unity,game-1#start,5,2,0,1,99,0", "", ""));
		// The unity slot is checked through its click counter for start_ad, not its show counter.
		activity = launch().get();
		assertEquals(1, abhi.todayClicks(activity, "start_ad"));
	}

	@Test
	public void rewardedStartAdShowsOnlyAfterMariettaAnswersOk() {
		// A reward value of 500 sends the start ad through marietta first; the 500 ms idle further
		// down is long enough for marietta's delayed RESULT_OK.
		publish(11, record("admob,unit-1,5,2,0,1,99,500", "", ""));
		stems activity = launch().get();
		IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(marietta.class.getName(), asked.intent.getComponent().getClassName());
		// "reward" rather than "shown" means the ad is waiting for marietta's answer.
		assertEquals("reward", seasoned());

		// Back answers RESULT_CANCELED; that, or a result for another request, shows nothing.
		ActivityController<marietta> waiting = Robolectric.buildActivity(marietta.class, asked.intent).setup();
		waiting.get().onBackPressed();
		// Destroying removes marietta's pending callback, so a later idle cannot replace the
		// cancelled result.
		waiting.pause().stop().destroy();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(waiting.get()).getResultCode());
		shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
		shadowOf(activity).callOnActivityResult(asked.requestCode + 1, Activity.RESULT_OK, null);
		// After the cancelled result and the result with the wrong request code, seasoned is still
		// "reward".
		idle();
		assertEquals("reward", seasoned());

		marietta shown = Robolectric.buildActivity(marietta.class, asked.intent).setup().get();
		assertEquals("Your ad starts in a moment", text(shown));
		// Idling 500 ms runs marietta's postDelayed callback, which sets RESULT_OK and finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(shown.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(shown).getResultCode());
		shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
		// Once RESULT_OK is delivered, the idle runs the ad's posted open callback and seasoned
		// becomes "shown".
		idle();
		assertEquals("shown", seasoned());
	}

	@Test
	public void preloadedAdShowsAfterEnoughThumbnailsAndLoadsAgainOnReturn() {
		rebecca record = record("", "admob,unit-2,5,2,0,1,99,0", "");
		// With editorial at 10, fifteen thumbnail views leave seasoned at "gallery", and the next
		// view shows the preloaded ad.
		record.editorial = 10;
		publish(11, record);
		ActivityController<stems> controller = launch();
		stems activity = controller.get();
		assertTrue(abhi.preloadedAdmob.isLoaded());

		Gallery gallery = activity.findViewById(R.id.scholastic);
		BaseAdapter adapter = (BaseAdapter) gallery.getAdapter();
		while (activity.viewCount < 15)
			adapter.getView(0, null, gallery);
		idle();
		assertEquals("gallery", seasoned());
		adapter.getView(0, null, gallery);
		idle();
		assertEquals("shown", seasoned());
		assertEquals(1, abhi.todayShows(activity, "gallery_ad"));

		com.google.android.gms.ads.InterstitialAd shownAd = abhi.preloadedAdmob;
		// The AdMob ad's show() clears its loaded flag, so a pause and resume must load a new ad
		// object.
		controller.pause().resume();
		idle();
		assertNotSame(shownAd, abhi.preloadedAdmob);
		assertTrue(abhi.preloadedAdmob.isLoaded());
	}

	@Test
	public void preloadedUnityAdCountsItsFinishUnderItsOwnTag() {
		rebecca record = record("", "unity,game-2#gallery,5,2,0,1,99,0", "");
		publish(11, record);
		stems activity = launch().get();
		Gallery gallery = activity.findViewById(R.id.scholastic);
		BaseAdapter adapter = (BaseAdapter) gallery.getAdapter();
		// The 20-view cap ends the loop if no ad is ever shown, so the assertion fails instead of
		// the loop running forever.
		while (!"shown".equals(seasoned()) && activity.viewCount < 20) {
			adapter.getView(0, null, gallery);
			idle();
		}
		assertEquals(1, abhi.todayClicks(activity, "gallery_ad"));
	}
}
