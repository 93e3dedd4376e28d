/*
 * Tests for the mystery screen, which lists promoted apps. They cover its labels, links that open
 * in the store app or fall back to the web page, the share menu, the close button, and its own ad
 * slot (decor41, counted under more_apps_ad). Most tests launch stems first, because the second
 * test shows that the labels stay empty without that launch.
 */
package com.solrovio.wallpaper.crossdulalwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MysteryTest extends AppHost {

	static String label(mystery screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void promotedAppsShowAndOpenInTheStore() {
		launch();
		mystery screen = Robolectric.buildActivity(mystery.class).setup().get();
		assertEquals("More apps", label(screen, R.id.disputed));
		assertEquals("Pixel Paint", label(screen, R.id.filters));
		assertEquals("Calm Sounds", label(screen, R.id.laps));
		assertEquals("Free on the store", label(screen, R.id.types));

		// No app handles the store link: the web page opens.
		screen.findViewById(R.id.sclerosis).performClick();
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app1"),
				shadowOf(screen).getNextStartedActivity().getData());

		// The store package handles it: the link opens there.
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app8"));
		// Registering an activity of the store package for the market link makes the click resolve
		// to that package instead of the web page.
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
		store.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
		store.activityInfo.applicationInfo.packageName = "com.android.vending";
		shadowOf(screen.getPackageManager()).addResolveInfoForIntent(link, store);
		screen.findViewById(R.id.weigh).performClick();
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals("com.android.vending", opened.getComponent().getPackageName());
		assertEquals(link.getData(), opened.getData());

		// The share menu item sends the app's own store page as plain text.
		shadowOf(screen).clickMenuItem(R.id.action_share);
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.solrovio.wallpaper.crossdulalwallpaper",
				share.getStringExtra(Intent.EXTRA_TEXT));

		screen.findViewById(R.id.wills).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void promotedAppsOpenBeforeTheGalleryEverRanAndLeaveItsAdsWorking() {
		mystery screen = Robolectric.buildActivity(mystery.class).setup().get();
		// The label is empty when mystery opens before stems ever ran; the launch after it must
		// still show the start ad.
		assertEquals("", label(screen, R.id.disputed));
		publish(11, record("admob,unit-1,5,2,0,1,99,0", "", ""));
		launch();
		assertEquals("shown", seasoned());
	}

	@Test
	public void promotedAppsShowTheirAd() {
		publish(11, record("", "", "admob,unit-4,5,2,0,1,99,0"));
		launch();
		mystery screen = Robolectric.buildActivity(mystery.class).setup().get();
		// The idle runs the ad's posted load and open callbacks before the counter is read.
		idle();
		assertEquals("shown", seasoned());
		assertEquals(1, abhi.todayShows(screen, "more_apps_ad"));
	}
}
