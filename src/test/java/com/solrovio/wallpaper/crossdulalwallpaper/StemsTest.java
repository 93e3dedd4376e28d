/*
 * Tests of the gallery screen's own work: the defaults stored at start, the preview changing when
 * a thumbnail is chosen, and setting, saving and sharing the chosen image. The remote record is
 * seeded, replaced or kept while offline. NATIVE graphics mode makes the bitmaps hold real pixels,
 * so the preview and the wallpaper are compared by their top-left pixel. Each action is checked
 * through its preference counters and through the text of the este screen that it opens.
 */
package com.solrovio.wallpaper.crossdulalwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StemsTest extends AppHost {
	/**
	 * The top-left pixel colours of the first and second gallery images.
	 */
	static final int RED = Color.rgb(198, 40, 40), GREEN = Color.rgb(46, 125, 50);

	static int preview(stems activity) {
		ImageView soap = activity.findViewById(R.id.soap);
		return ((BitmapDrawable) soap.getDrawable()).getBitmap().getPixel(0, 0);
	}

	/**
	 * The started screen must be este; its text is the message that the action stored before it
	 * was opened.
	 */
	static String message(Intent started) {
		assertEquals(este.class.getName(), started.getComponent().getClassName());
		return text(Robolectric.buildActivity(este.class, started).setup().get());
	}

	@Test
	public void startFillsSettingsGalleryAndPreview() {
		stems activity = launch().get();
		// Start stores the defaults "admob" under "aperture" and "apps/" under "pastel".
		assertEquals("admob", prefs().getString("aperture", null));
		assertEquals("apps/", prefs().getString("pastel", null));
		Gallery gallery = activity.findViewById(R.id.scholastic);
		assertEquals(activity.getResources().getStringArray(R.array.kicking).length, gallery.getAdapter().getCount());
		// Before any choice, the preview shows the first image.
		assertEquals(RED, preview(activity));
	}

	@Test
	public void choosingAThumbnailChangesThePreview() {
		stems activity = launch().get();
		Gallery gallery = activity.findViewById(R.id.scholastic);
		// The idle runs the selection listener, and the decode runs on the caller, so the preview
		// is updated when the pixel is read.
		gallery.setSelection(1);
		idle();
		assertEquals(GREEN, preview(activity));
	}

	@Test
	public void setMakesTheChosenImageTheWallpaper() {
		stems activity = launch().get();
		((Gallery) activity.findViewById(R.id.scholastic)).setSelection(1);
		idle();
		activity.findViewById(R.id.sonny).performClick();
		WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
		assertEquals(GREEN, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
		// One set raises both "kart" and "stretched" to 1.
		assertEquals(1, prefs().getLong("kart", 0));
		assertEquals(1, prefs().getLong("stretched", 0));
		assertEquals("Wallpaper set", message(shadowOf(activity).getNextStartedActivity()));
	}

	@Test
	public void saveCopiesTheImageToDownloadsAfterThePermission() throws Exception {
		stems activity = launch().get();
		activity.findViewById(R.id.mohul).performClick();
		// The first click only asks for the storage permission, so nothing is written until the
		// grant arrives.
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
				"Wallpapers/wallpaper_red.png");
		assertFalse(saved.exists());

		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		activity.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
				new int[] {PackageManager.PERMISSION_GRANTED});
		try (InputStream original = activity.getResources().openRawResource(R.drawable.wallpaper_red)) {
			// The saved file has the same bytes as the raw resource, so the image is copied and
			// not encoded again.
			assertArrayEquals(original.readAllBytes(), Files.readAllBytes(saved.toPath()));
		}
		assertEquals(1, prefs().getLong("housing", 0));
		assertEquals(1, prefs().getLong("duly", 0));
		assertEquals("Saved to Download/Wallpapers/wallpaper_red.png", message(shadowOf(activity).getNextStartedActivity()));
	}

	@Test
	public void shareOffersTheImageThroughTheFileProvider() {
		stems activity = launch().get();
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		activity.findViewById(R.id.lump).performClick();
		// The image is first written to the cache, then offered as a content URI under the
		// package's own authority.
		assertTrue(new File(activity.getCacheDir(), "images/image.png").isFile());
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.parse("content://com.solrovio.wallpaper.crossdulalwallpaper/images/image.png"),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	static mercy remote() {
		// The listener writes into a one-element array, and the idle delivers its callback; the
		// method returns null if no value arrived.
		final mercy[] read = new mercy[1];
		FirebaseDatabase.getInstance().getReference(NODE).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot snapshot) {
				read[0] = snapshot.getValue(mercy.class);
			}

			@Override
			public void onCancelled(DatabaseError error) {
			}
		});
		idle();
		return read[0];
	}

	@Test
	public void remoteSettingsAreSeededReadOrLeftOffline() {
		// An empty node is seeded with the default record at version mustang.
		launch();
		// The empty node now holds version 10, and the same version is kept locally under
		// "seconded".
		assertEquals(Long.valueOf(10), remote().padding);
		assertEquals(10, prefs().getLong("seconded", 0));

		// A record of another version replaces the local one.
		rebecca record = record("", "", "");
		record.editorial = 42;
		publish(12, record);
		launch();
		assertEquals(12, prefs().getLong("seconded", 0));
		// The replaced record is stored as Gson JSON under "chaired", so its editorial value of 42
		// can be read back.
		assertEquals(42, new Gson().fromJson(prefs().getString("chaired", ""), rebecca.class).editorial);

		// Offline the local record stands.
		publish(13, record);
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the launch does not read the node, so version 13 is not picked up
		// and "seconded" stays 12.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		launch();
		assertEquals(12, prefs().getLong("seconded", 0));
	}
}
