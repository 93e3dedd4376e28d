/*
 * Builds a screen of eight tiles, each a title, a shared subtitle and a tappable image, with every
 * label and link taken from the "hogan" SharedPreferences file. A tap reads that tile's key at
 * that moment and passes it to openStoreLink. openStoreLink prefers an activity in targetPackage
 * and otherwise falls back to storeUrl. The string fields are loaded at the start of onCreate, and
 * the tap handlers and the share menu item depend on them. onCreate ends by decoding a JSON record
 * into an ishir slot, and abhi.loadAndShow runs only if a chain of abhi counters and preference
 * flags all pass.
 */
package com.solrovio.wallpaper.crossdulalwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class mystery extends Activity {

	/**
	 * Each field is read from "hogan" in onCreate with emptyValue ("") as the default, so a
	 * missing key gives an empty string, not null. uriPrefix and storeUrl begin every link built
	 * by openStoreLink, targetPackage chooses the preferred handler, shareType is the share MIME
	 * type, and hottestValue is passed to every abhi call.
	 */
	String ionaminValue, targetPackage, uriPrefix, storeUrl, parantapaValue,
			emptyValue, rankingValue, shareType, mrigankamouliValue, hottestValue;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;

	/**
	 * Public with a single View parameter, the signature a layout needs to bind this as an onClick
	 * handler.
	 */
	public void exits(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grievance);
		// The "wills" button only closes the activity.
		Button button = findViewById(R.id.wills);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});
		
		preferences = getSharedPreferences("hogan", MODE_PRIVATE);
		emptyValue = "";
		// This value is written back below under "seasoned".
		parantapaValue = preferences.getString("parantapa", emptyValue);
		hottestValue = preferences.getString("hottest", emptyValue);
		uriPrefix = preferences.getString("shuddhashil", emptyValue);
		storeUrl = preferences.getString("outputs", emptyValue);
		ionaminValue = preferences.getString("ionamin", emptyValue);
		rankingValue = preferences.getString("ranking", emptyValue);
		targetPackage = preferences.getString("tower", emptyValue);
		shareType = preferences.getString("nabhya", emptyValue);
		mrigankamouliValue = preferences.getString("mrigankamouli", emptyValue);

		// Copies "parantapa" into "seasoned" in the same file; apply() updates memory at once but
		// writes to disk later.
		final SharedPreferences settings = getSharedPreferences("hogan", MODE_PRIVATE);
		SharedPreferences.Editor edit = settings.edit();
		edit.putString("seasoned", parantapaValue);
		edit.apply();


		final TextView filters = findViewById(R.id.filters);
		// Every tile pairs a title from its own key with a subtitle from "slightly", so all eight
		// subtitles show the same text.
		filters.setText(preferences.getString("structural", emptyValue));

		final TextView disputed = findViewById(R.id.disputed);
		disputed.setText(preferences.getString("shell", emptyValue));
		ImageView sclerosis = findViewById(R.id.sclerosis);

		final TextView nearly = findViewById(R.id.nearly);
		nearly.setText(preferences.getString("slightly", emptyValue));

		sclerosis.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The link key is read when the tap happens, not in onCreate, so a value written
				// to "hogan" after the screen opened is still used.
				openStoreLink(mystery.this,
						preferences.getString("mats", emptyValue));
			}
		});

		final TextView scarce = findViewById(R.id.scarce);
		scarce.setText(preferences.getString("receiving", emptyValue));
		ImageView starter = findViewById(R.id.starter);

		final TextView chintya = findViewById(R.id.chintya);
		chintya.setText(preferences.getString("slightly", emptyValue));

		starter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openStoreLink(mystery.this,
						preferences.getString("beach", emptyValue));
			}
		});

		final TextView defended = findViewById(R.id.defended);
		defended.setText(preferences.getString("digging", emptyValue));
		ImageView province = findViewById(R.id.province);

		final TextView filler = findViewById(R.id.filler);
		filler.setText(preferences.getString("slightly", emptyValue));

		province.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openStoreLink(mystery.this,
						preferences.getString("vrishin", emptyValue));
			}
		});

		final TextView sparc = findViewById(R.id.sparc);
		sparc.setText(preferences.getString("jealous", emptyValue));

		ImageView venimadhav = findViewById(R.id.venimadhav);

		final TextView till = findViewById(R.id.till);
		till.setText(preferences.getString("slightly", emptyValue));

		venimadhav.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openStoreLink(mystery.this,
						preferences.getString("lobster", emptyValue));
			}
		});

		final TextView indication = findViewById(R.id.indication);
		indication.setText(preferences.getString("heathrow", emptyValue));

		ImageView counsel = findViewById(R.id.counsel);

		final TextView crash = findViewById(R.id.crash);
		crash.setText(preferences.getString("slightly", emptyValue));

		counsel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openStoreLink(mystery.this,
						preferences.getString("settling", emptyValue));
			}
		});

		final TextView alfa = findViewById(R.id.alfa);
		alfa.setText(preferences.getString("flop", emptyValue));

		ImageView john = findViewById(R.id.johns);

		final TextView sean = findViewById(R.id.sean);
		sean.setText(preferences.getString("slightly", emptyValue));

		john.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openStoreLink(mystery.this,
						preferences.getString("folks", emptyValue));
			}
		});

		final TextView pachaimuthu = findViewById(R.id.pachaimuthu);
		pachaimuthu.setText(preferences.getString("mazda", emptyValue));

		ImageView recall = findViewById(R.id.recall);

		final TextView futuna = findViewById(R.id.futuna);
		futuna.setText(preferences.getString("slightly", emptyValue));

		recall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openStoreLink(mystery.this,
						preferences.getString("outkast", emptyValue));
			}
		});

		final TextView laps = findViewById(R.id.laps);
		laps.setText(preferences.getString("kudoz", emptyValue));
		ImageView weigh = findViewById(R.id.weigh);

		final TextView types = findViewById(R.id.types);
		types.setText(preferences.getString("slightly", emptyValue));

		weigh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				openStoreLink(mystery.this,
						preferences.getString("claimant", emptyValue));
			}
		});
		
		
		// Sets the background in code, overriding whatever colour the layout gives mainLL.
		RelativeLayout layout = findViewById(R.id.mainLL);
		layout.setBackgroundColor(Color.BLACK);
		
		Gson gson = new Gson();
		// The "chaired" JSON supplies decor41 for ishir; an absent record reads as an empty one and
		// a null decor41 becomes "" so ishir always receives a non-null string.
		rebecca record = gson.fromJson( preferences.getString("chaired", "{}"), rebecca.class);
		if(record.decor41 == null)
		{
			record.decor41 = "";
		}

		// Called before any abhi counter query below.
		abhi.setup(this);
		
		// The slot's limits and ad settings all come from decor41, which is "" when the record has
		// no such field.
		ishir slot = new ishir(record.decor41);
		// All five gates must pass: shows today below showsPerDay, clicks today below
		// clicksPerDay, "levine" below 1, "jackie" true, and isDue. For example, with "levine"
		// absent (read as 0) but "jackie" absent (false), nothing loads.
		if(abhi.todayShows(this, hottestValue) < slot.showsPerDay)
		{
			if(abhi.todayClicks(this, hottestValue) < slot.clicksPerDay)
			{
				if(preferences.getLong("levine", 0) < 1)
				{
					boolean launchAds = preferences.getBoolean("jackie", false);
					
					if(launchAds)
					{
						if(abhi.isDue(this, hottestValue, slot.showFrom, slot.everyTime, slot.showUpto))
						{
							// The network is set before loadAndShow so the load uses the slot's
							// network.
							abhi.setNetwork(slot.network);
							abhi.loadAndShow(slot.adUnitId, this, slot.rewardValue, hottestValue);
						}
					}
				}
			}
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.koormadhi, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		switch(id)
		{
		case R.id.action_share : Intent shrIntent = new Intent();
		shrIntent.setAction(Intent.ACTION_SEND);
		// The text is a plain concatenation. For example, storeUrl "S" and package "p.q" give
		// "Sp.q". With storeUrl missing, only the package name is sent.
		shrIntent.putExtra(Intent.EXTRA_TEXT, storeUrl + getPackageName());
		shrIntent.setType(shareType);
		startActivity(shrIntent);
		return true;
		
		default :
				return super.onOptionsItemSelected(item);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// Opens the link in the target package's app if it can handle it, otherwise via the store URL.
	public void openStoreLink(Context context, String pkgName) {
		// The URI is uriPrefix followed by pkgName with no separator added, so the stored prefix
		// must already end where the name begins.
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(uriPrefix + pkgName));
		boolean opened = false;
		PackageManager pm = context.getPackageManager();
		// Flags 0 lists every matching activity. The loop starts the first one whose app package
		// equals targetPackage and stops there.
		List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, 0);
		for (ResolveInfo resInfo : resInfos) {
			String packageName = resInfo.activityInfo.applicationInfo.packageName;
			if (packageName.equals(targetPackage)) {
				ComponentName componentName = new ComponentName(
						resInfo.activityInfo.applicationInfo.packageName,
						resInfo.activityInfo.name);
				// NEW_TASK lets this work when context is not an Activity, since openStoreLink
				// accepts any Context. CLEAR_TOP and RESET_TASK_IF_NEEDED bring the target's task
				// to a fresh state.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// An explicit component skips the chooser and sends the intent straight to the
				// matched activity.
				intent.setComponent(componentName);
				context.startActivity(intent);
				opened = true;
				break;
			}
		}
		// Fallback to storeUrl plus pkgName, left to whichever app the system resolves; with none,
		// the tap opens nothing.
		if (!opened) {
			// A new intent is built, so the component and flags set above do not carry over.
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl
					+ pkgName));
			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// The failure is only printed, and the activity stays open.
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result goes to abhi.onResult; super is not called.
		abhi.onResult(requestCode, resultCode, data);
	}

}
