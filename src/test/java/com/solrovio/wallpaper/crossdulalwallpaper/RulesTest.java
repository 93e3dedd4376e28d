/*
 * Tests that call abhi's gates directly or go through stems launches with chosen caps and
 * preference values, and then read "seasoned", abhi's counters and the latest toast.
 */
package com.solrovio.wallpaper.crossdulalwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The rules beneath the ads: spacing, daily caps and gates, and where a show may come from. */
public class RulesTest extends AppHost {

	@Test
	public void torchSpacesShowsAndStopsAtShowUpto() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		boolean[] passed = new boolean[6];
		for (int i = 0; i < passed.length; i++)
			passed[i] = abhi.isDue(activity, "tag", 2L, 3L, 99L);
		assertArrayEquals(new boolean[] {false, false, true, false, false, true}, passed);

		// Once the count stored under "manith" followed by the tag reaches 99, the last argument,
		// no call passes.
		prefs().edit().putLong("manithtag", 99).commit();
		for (int i = 0; i < 3; i++)
			assertFalse(abhi.isDue(activity, "tag", 2L, 3L, 99L));
	}

	@Test
	public void dailyCapsLevineAndJackieKeepTheStartAdShut() {
		// With 1 show a day, the first launch shows the ad and the second is held at "gallery".
		publish(11, record("admob,unit-1,1,1,0,1,99,0", "", ""));
		launch();
		assertEquals("shown", seasoned());
		launch();
		assertEquals("gallery", seasoned());

		publish(12, record("admob,unit-1,5,1,0,1,99,0", "", ""));
		// Setting today's "arab" counter for start_ad to 1 meets the cap of 1 click a day and
		// keeps the ad shut.
		prefs().edit().putLong(counter("arab", "start_ad"), 1).commit();
		launch();
		assertEquals("gallery", seasoned());

		publish(13, record("admob,unit-1,5,5,0,1,99,0", "", ""));
		// A "levine" value of 1 keeps the ad shut even though both caps are 5.
		prefs().edit().putLong("levine", 1).commit();
		launch();
		assertEquals("gallery", seasoned());

		// A draw above conclude clears "jackie" for the launch.
		rebecca record = record("admob,unit-1,5,5,0,1,99,0", "", "");
		// With conclude set to 0, the launch clears "jackie".
		record.conclude = 0;
		publish(14, record);
		prefs().edit().putLong("levine", 0).commit();
		launch();
		assertFalse(prefs().getBoolean("jackie", true));
		assertEquals("gallery", seasoned());
	}

	@Test
	public void aPreloadedAdShowsOnlyFromTheActivityClassThatLoadedIt() {
		publish(11, record("", "admob,unit-2,5,2,0,1,99,0", ""));
		stems gallery = launch().get();
		mystery other = Robolectric.buildActivity(mystery.class).setup().get();
		assertTrue(abhi.isPreloaded(gallery));
		assertFalse(abhi.isPreloaded(other));
		// Showing from another activity class leaves the ad loaded and counts no show.
		abhi.showPreloaded(other, 0, "gallery_ad");
		idle();
		assertTrue(abhi.preloadedAdmob.isLoaded());
		assertEquals(0, abhi.todayShows(other, "gallery_ad"));
	}

	@Test
	public void debugChargerTurnsOnErrorToastsAndSkipsTheGates() {
		// The gallery slot names a network the code does not know, and the more-apps slot has a
		// unity id without a placement.
		rebecca record = record("admob,unit-1,5,5,0,1,99,0", "bogus,unit-2,5,5,0,1,99,0", "unity,game-without-placement,5,5,0,1,99,0");
		record.charger = "debug";
		publish(11, record);
		ActivityController<stems> controller = launch();
		// The debug charger stores "patricia" as true, while the start ad still leaves seasoned at
		// "gallery".
		assertTrue(prefs().getBoolean("patricia", false));
		assertEquals("gallery", seasoned());

		// Back on the gallery, the preload of an unknown network is asked for, then checked.
		controller.pause().resume().pause().resume();
		assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());

		Robolectric.buildActivity(mystery.class).setup();
		idle();
		assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aDecorWithoutAllEightFieldsLeavesTheGateShut() {
		// An empty string splits into one field, fewer than eight, so the constructor returns
		// before it parses anything.
		ishir empty = new ishir("");
		assertEquals("", empty.network);
		assertEquals("", empty.adUnitId);
		assertEquals(0, empty.showsPerDay + empty.clicksPerDay + empty.showFrom + empty.everyTime + empty.showUpto + empty.rewardValue);
	}
}
