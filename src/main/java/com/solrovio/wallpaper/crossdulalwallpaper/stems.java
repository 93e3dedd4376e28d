/*
 * Runs the wallpaper screen: a Gallery of bundled thumbnails with a full-size preview, and three
 * buttons that set the selected image as wallpaper, copy it to Downloads or share it. On create it
 * decodes a bundled settings resource into the "hogan" preferences and reads many values back out.
 * It then picks the config record to use by comparing a local version ("seconded") with the
 * "padding" of a Firebase node, fetching or seeding that node as needed. applyRecord() reads that
 * record to gate calls into abhi, and the gallery adapter and onResume repeat one of those gates
 * later. Most state lives in shared preferences and in fields such as record, which several
 * callbacks overwrite.
 */
package com.solrovio.wallpaper.crossdulalwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class stems extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Set by fetchRemoteRecord() from the whole Firebase node; its faso and padding are copied
     * into "chaired" and "seconded".
     */
    mercy remoteNode;
    mercy defaultNode;
    /**
     * Values for pendingAction, telling onRequestPermissionsResult whether to resume a save
     * (USING_GALLERY) or a share (USING_SHARE).
     */
    private static final int USING_GALLERY = 1;
    private static final int USING_SHARE = 2;
    int pendingAction;
    /**
     * Thumbnail views built since the last gallery trigger; ImageAdapter increments it and resets
     * it to 0 after each showGalleryAd() call, and buildGallery() also resets it.
     */
    int viewCount=0;
    rebecca defaultRecord;
    rebecca mLocalConfig;
    /**
     * Most recently parsed "chaired" record; applyRecord(), showGalleryAd() and
     * ImageAdapter.getView overwrite it, and onResume reads whatever was stored last.
     */
    rebecca record;
    /**
     * Version read from the node's padding child, or defaultVersion when the node is absent; null
     * until the version listener answers.
     */
    Long remoteVersion;
    mercy localNode;
    DatabaseReference versionRef;
    FirebaseDatabase database;
    /**
     * A value of 0 means no usable local record; onCreate then stores the defaults and sets this
     * to defaultVersion.
     */
    Long localVersion;
    String shareFolder;
    String vaikunth;
    String defaultCharger;
    String intDefault;
    String resourceType;
    String ultrasound;
    SharedPreferences prefs;
    String urgent;
    String emptyString;
    String startAdTag;
    String galleryAdTag;
    String forrest;
    String pillar;
    String refunds;
    String tariffs;
    String moreAppsAdTag;
    String matters;
    String poverty;
    String canary;
    String debugCharger;
    String hopeful;
    String instances;
    String oscommerce;
    String domestic;
    String schoolgirl;
    String narrator;
    String civilian;
    String cloud;
    String indivar;
    String savedName;
    String discover;
    String choosing;
    String patriotic;
    String ambitious;
    String chooserTitle;
    String ananmaya;
    String nightlife;
    String nodePrefix;
    /**
     * Shared editor; several methods reuse whichever editor was created last and call apply() on
     * it.
     */
    SharedPreferences.Editor editor;
    /**
     * Bitmap now shown in preview; DecodeTask recycles it before it replaces it.
     */
    private Bitmap previewBitmap;
    long defaultVersion;
    long corridor;
    int very;
    /**
     * Gallery triggers fired since onCreate; 0 selects the editorial threshold in ImageAdapter,
     * any higher count the stereo threshold.
     */
    long triggerCount;
    long resumeCount;
    int permissionRequestCode;
    long launchDraw;
    boolean conform;
    /**
     * When true, onItemSelected starts no decode, so the preview stops following the selection.
     */
    boolean galveston;
    /**
     * Set true by either callback of the version listener.
     */
    boolean remoteAnswered;

    /**
     * Resource ids built from R.array.kicking and R.array.pillows; one gallery position indexes
     * both lists.
     */
    private ArrayList<Integer> thumbnailIds;
    private ArrayList<Integer> imageIds;

    private ImageView preview;
    private Gallery gallery;
    private stems.DecodeTask decodeTask;



    /**
     * The steps run in a fixed order: settings into preferences, values out of them, per-launch
     * counters and draws, the gallery, the local record, then the version check that ends in
     * applyRecord() or a fetch. Each parseLong and parseInt here needs a decimal string, and
     * rn.nextInt(very) needs very above 0, or onCreate throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        triggerCount = 0;

        prefs = getSharedPreferences("hogan", MODE_PRIVATE);
        editor = prefs.edit();


        // This must run before the getString calls below, because it writes the keys they read.
        // Without it, every lookup falls back to emptyString.
        loadSettings();
        // emptyString is the fallback for every missing key, so an unset key reads back equal to
        // emptyString.
        emptyString = "";
        // intDefault is the fallback for the numeric keys parsed below, so it must itself parse as
        // a number whenever one of those keys is absent.
        intDefault = prefs.getString("karan", emptyString);
        urgent = prefs.getString("aftabaftaab", emptyString);
        domestic = prefs.getString("freebsd", emptyString);
        hopeful = prefs.getString("chandrakumar", emptyString);
        instances = prefs.getString("coverage", emptyString);
        oscommerce = prefs.getString("apart", emptyString);
        startAdTag = prefs.getString("malaysia", emptyString);
        galleryAdTag = prefs.getString("basement", emptyString);
        forrest = prefs.getString("sheep", emptyString);
        pillar = prefs.getString("mgmt", emptyString);
        refunds = prefs.getString("enacted", emptyString);
        tariffs = prefs.getString("parantapa", emptyString);
        moreAppsAdTag = prefs.getString("hottest", emptyString);
        matters = prefs.getString("premendra", emptyString);
        nodePrefix = prefs.getString("pastel", emptyString);
        ananmaya = prefs.getString("consortium", emptyString);


        schoolgirl = prefs.getString("waco", emptyString);
        debugCharger = prefs.getString("emoticons", emptyString);
        defaultCharger = prefs.getString("audible", emptyString);
        civilian = prefs.getString("graham", emptyString);
        vaikunth = prefs.getString("decided", emptyString);
        shareFolder = prefs.getString("juan", emptyString);
        nightlife = prefs.getString("swelling", emptyString);
        indivar = prefs.getString("mrigankamouli", emptyString);
        patriotic = prefs.getString("cpan", emptyString);
        ambitious = prefs.getString("upper", emptyString);
        narrator = prefs.getString("adopt", emptyString);
        poverty = prefs.getString("lone", emptyString);
        discover = prefs.getString("riot", emptyString);
        choosing = prefs.getString("mortal", emptyString);
        cloud = prefs.getString("spokesman", emptyString);
        canary = prefs.getString("delta", emptyString);
        resourceType = prefs.getString("amherst", emptyString);
        chooserTitle = prefs.getString("radhak", emptyString);

        // defaultVersion and very are both parsed from "purpose", so they hold the same number;
        // for example, a stored "10" gives defaultVersion 10 and very 10.
        defaultVersion = Long.parseLong(prefs.getString("purpose", intDefault));
        corridor = Long.parseLong(prefs.getString("jagamohana", intDefault));
        very = Integer.parseInt(prefs.getString("purpose", intDefault));









        viewCount = 0;
        // Runs before buildGallery() and the version check, since both can lead to further abhi
        // calls.
        abhi.setup(this);

        Random rn = new Random();

        // launchDraw is uniform in 1..very. For example, very=10 gives 1 to 10. applyRecord() clears
        // "jackie" when launchDraw exceeds the record's conclude, so with conclude=3 "jackie" stays
        // true on about 3 launches in 10.
        launchDraw = rn.nextInt(very) + 1;

        editor = prefs.edit();
        // Per-launch resets: "rich" counts launches across runs, while "kart", "housing" and
        // "niche" restart at 0, so confirmWallpaperSet() and confirmSave() count only within this
        // launch.
        editor.putString("seasoned", oscommerce);
        editor.putLong("rich", prefs.getLong("rich", 0) + 1);
        editor.putLong("kart", 0);
        editor.putLong("housing", 0);
        editor.putLong("niche", 0);
        // One draw in 1..very per tag, stored under "manith" followed by the tag. If two tags hold
        // the same string, their keys are the same and the later draw wins.
        editor.putLong("manith"+hopeful, rn.nextInt(very) + 1);

        editor.putLong("manith"+instances, rn.nextInt(very) + 1);

        editor.putLong("manith"+startAdTag, rn.nextInt(very) + 1);

        editor.putLong("manith"+galleryAdTag, rn.nextInt(very) + 1);

        editor.putLong("manith"+pillar, rn.nextInt(very) + 1);

        editor.putLong("manith"+refunds, rn.nextInt(very) + 1);

        editor.putLong("manith"+moreAppsAdTag, rn.nextInt(very) + 1);

        editor.putLong("manith"+matters, rn.nextInt(very) + 1);

        // "jackie" starts true on every launch and only applyRecord() can clear it. "patricia" starts
        // false and enables the error toasts once the remote charger matches debugCharger.
        editor.putBoolean("jackie", true);
        editor.putBoolean("patricia", false);
        // Copies "crooked" into "occurs" on every launch.
        editor.putString("occurs", prefs.getString("crooked",emptyString));
        editor.apply();

        prefs = getSharedPreferences("hogan", MODE_PRIVATE);

        // buildGallery() runs before any record is applied in this launch; ImageAdapter.getView
        // parses "chaired" itself and skips its trigger logic whenever that parse yields null.
        buildGallery();


        Gson gson = new Gson();
        // The record is stored as Gson JSON under "chaired" and its version under "seconded";
        // storeLocalDefaults() and fetchRemoteRecord() always write the two together.
        String json = prefs.getString("chaired",emptyString);
        localNode = new mercy();
        localVersion =0L;
        // When no JSON is stored, localVersion stays 0 and storeLocalDefaults() below stores the
        // defaults.
        if(!(json.equals(emptyString)))
        {
            localNode.faso = gson.fromJson(json , rebecca.class);
            // A stored record whose "seconded" is 0 counts as no record, and the defaults
            // overwrite it below.
            localVersion =prefs.getLong("seconded", 0);
            localNode.padding=localVersion;
        }
        if(localVersion==0)
        {
            storeLocalDefaults();
            localVersion=defaultVersion;

        }

        // In every offline or failure path, applyRecord() runs only when the local version is not older
        // than defaultVersion.
        if(isOnline()) {

            // An exception thrown while setting up the Firebase read lands in the catch below,
            // which uses the same fallback as the offline branch.
            try {
                // Without Play services no read is attempted, and the offline fallback applies.
                if (isPlayServicesAvailable(this)) {
                    remoteVersion=null;
                    database = FirebaseDatabase.getInstance();
                    versionRef =  database.getReference(nodePrefix + prefs.getString("suffix", emptyString)).child("padding");
                    remoteAnswered=false;
                    // One-time read of the remote version number for node nodePrefix+suffix.
                    database.getReference(nodePrefix + prefs.getString("suffix", emptyString)).child("padding").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            remoteAnswered=true;
                            // getValue(Long.class) gives null when the padding child does not
                            // exist.
                            remoteVersion = dataSnapshot.getValue(Long.class);
                            // With no remote node, seedRemoteDefaults() seeds it with defaults at
                            // version defaultVersion, and the comparison goes on as if that were
                            // read.
                            if(remoteVersion==null)
                            {
                                // The seed write goes out asynchronously, and the comparison below
                                // continues at once with defaultVersion.
                                seedRemoteDefaults()   ;
                                remoteVersion=defaultVersion;
                            }
                            // With defaultVersion 3: equal versions keep the local record; remote
                            // 999 with local 5 also keeps it; remote 999 with local 2, or remote 4
                            // with local 5, calls fetchRemoteRecord(). On a first run with nothing
                            // stored on either side, both become defaultVersion and the defaults
                            // apply without a fetch.
                            if(remoteVersion.equals(localVersion))
                            {
                                applyRecord();
                            }
                            else if((remoteVersion==999)&&(localVersion>=defaultVersion))
                            {
                                applyRecord();
                            }

                            else
                            {fetchRemoteRecord();}

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            remoteAnswered=true;
                            SharedPreferences preferences = getSharedPreferences("hogan", MODE_PRIVATE);
                            // "patricia" decides whether the error text is shown; onCreate stored
                            // it as false, and only applyRecord() sets it to true.
                            boolean showErrors = preferences.getBoolean("patricia", false);
                            if (showErrors == true) {
                                Toast toast = Toast.makeText(stems.this, databaseError.getMessage(), Toast.LENGTH_LONG);
                                toast.show();
                            }
                            if(localVersion>=defaultVersion) {
                                applyRecord();
                            }

                        }
                    });
                }
                else
                {
                    SharedPreferences preferences = getSharedPreferences("hogan", MODE_PRIVATE);
                    boolean showErrors = preferences.getBoolean("patricia", false);
                    if (showErrors == true) {
                        Toast toast = Toast.makeText(stems.this, "worship", Toast.LENGTH_LONG);
                        toast.show();
                    }
                    if(localVersion>=defaultVersion) {
                        applyRecord();
                    }
                }


            }
            catch (Exception e)
            {
                SharedPreferences preferences = getSharedPreferences("hogan", MODE_PRIVATE);
                boolean showErrors = preferences.getBoolean("patricia", false);
                if (showErrors == true) {
                    Toast toast = Toast.makeText(stems.this, e.getMessage(), Toast.LENGTH_LONG);
                    toast.show();
                }
                if(localVersion>=defaultVersion) {applyRecord();}

            }
        }
        else
        {
            // Offline there is no remote check; if localVersion is below defaultVersion,
            // applyRecord() is not called and "jackie" keeps the true value stored above.
            if(localVersion>=defaultVersion) {applyRecord();}

    }

    }
    /**
     * Requests storage permission with request code permissionRequestCode. pendingAction records
     * which action onRequestPermissionsResult should resume.
     */
    private void requestStoragePermission(){
        // WRITE_EXTERNAL_STORAGE comes first in this array, so grantResults[0] in
        // onRequestPermissionsResult is its result.
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
    };
    /**
     * Builds the default record from preferences and writes it, with padding defaultVersion, over the
     * whole remote node. It needs database set, which holds because it is called only from that
     * listener. Keep it in step with storeLocalDefaults().
     */
    private void seedRemoteDefaults() {
        defaultRecord = new rebecca();
        // Four numeric fields come from "knob", "pasadena", "informed" and "anime"; each must hold
        // a decimal integer, or parseLong throws inside the listener.
        defaultRecord.conclude =Long.parseLong(prefs.getString("knob", emptyString));
        defaultRecord.grow = 0;
        defaultRecord.editorial =Long.parseLong(prefs.getString("pasadena", emptyString));
        defaultRecord.stereo =Long.parseLong(prefs.getString("informed", emptyString));
        defaultRecord.cctv =Long.parseLong(prefs.getString("anime", emptyString));
        defaultRecord.listened = prefs.getString("verifying", emptyString);
        defaultRecord.thereon  = prefs.getString("vivo", emptyString);

        defaultRecord.doris   = prefs.getString("kills", emptyString);
        // Unless defaultCharger equals debugCharger, a seeded record takes the gate branch of
        // applyRecord(), where ishir receives emptyString for both decor21 and decor22.
        defaultRecord.charger =  defaultCharger;
        defaultRecord.decor11  = emptyString;
        defaultRecord.decor12 = emptyString;
        defaultRecord.decor21 = emptyString;
        defaultRecord.decor22 = emptyString;
        defaultRecord.decor31 = emptyString;
        defaultRecord.decor32 = emptyString;
         defaultRecord.decor41 = emptyString;
        defaultRecord.decor42 = emptyString;

        // This is a local variable, so the defaultNode field is left untouched.
        mercy defaultNode = new mercy();
        defaultNode.padding=defaultVersion;
        defaultNode.faso=defaultRecord;
        // setValue replaces everything under the node, including any padding and faso already
        // there.
        database.getReference(nodePrefix + prefs.getString("suffix", emptyString)).setValue(defaultNode);
    }

    /**
     * Same default record as seedRemoteDefaults(), but stored only locally as "chaired", with
     * version defaultVersion in "seconded".
     */
    private void storeLocalDefaults() {
        defaultRecord = new rebecca();
        defaultRecord.conclude =Long.parseLong(prefs.getString("knob", emptyString));
        defaultRecord.grow = 0;
        defaultRecord.editorial =Long.parseLong(prefs.getString("pasadena", emptyString));
        defaultRecord.stereo =Long.parseLong(prefs.getString("informed", emptyString));
        defaultRecord.cctv =Long.parseLong(prefs.getString("anime", emptyString));
        defaultRecord.listened = prefs.getString("verifying", emptyString);
        defaultRecord.thereon  = prefs.getString("vivo", emptyString);

        defaultRecord.doris   = prefs.getString("kills", emptyString);
        defaultRecord.charger =  defaultCharger;
        defaultRecord.decor11  = emptyString;
        defaultRecord.decor12 = emptyString;
        defaultRecord.decor21 = emptyString;
        defaultRecord.decor22 = emptyString;
        defaultRecord.decor31 = emptyString;
        defaultRecord.decor32 = emptyString;
        defaultRecord.decor41 = emptyString;
        defaultRecord.decor42 = emptyString;
        // The editor used here is the one onCreate created last; a single apply() writes
        // "seconded" and "chaired" together.
        Gson gson = new Gson();
        String json = gson.toJson(defaultRecord);
        editor.putLong("seconded", defaultVersion);

        editor.putString("chaired", json);
        editor.apply();
        prefs = getSharedPreferences("hogan", MODE_PRIVATE);


    }
    /**
     * Replaces the local record and version with the remote node. applyRecord() runs only when the node
     * parses; on failure only a toast is shown.
     */
    private void fetchRemoteRecord()
    {
        // Reads the whole node and not just padding, so the stored record and version come from
        // the same snapshot.
        database.getReference(nodePrefix+prefs.getString("suffix", emptyString)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing node gives null; then nothing is stored or applied, so this launch
                // keeps "jackie" true and applyRecord() does not run.
                remoteNode = dataSnapshot.getValue(mercy.class);
                if(remoteNode!=null)
                {
                    editor = prefs.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(remoteNode.faso);
                    editor.putString("chaired", json);
                    // The stored padding becomes localVersion on the next launch and is compared
                    // against the remote version there.
                    editor.putLong("seconded", remoteNode.padding);
                    editor.apply();
                    prefs = getSharedPreferences("hogan", MODE_PRIVATE);

                    applyRecord();
                    }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Unlike the other error toasts, this one is shown whatever "patricia" holds.
                Toast toast = Toast.makeText(stems.this, "confidence", Toast.LENGTH_LONG);
                toast.show();

            }
        });

    }

    /**
     * Parses the stored record and applies it to this launch: it may clear "jackie", may set
     * "patricia", and otherwise checks two gates against abhi's counters. "chaired" must hold a
     * record whose charger is non-null, or the dereferences below throw.
     */
    private void applyRecord() {
        Gson gson = new Gson();
        String json = prefs.getString("chaired" , emptyString);

        // record is shared with showGalleryAd(), ImageAdapter and onResume, which later read or
        // replace it.
        record = gson.fromJson(json, rebecca.class);

        // Clears "jackie" for this launch; see the example where launchDraw is drawn.
        if(launchDraw>record.conclude) {
            // This is applied before the gates below read "jackie", so a draw above conclude
            // blocks both gates within this same call.
            editor.putBoolean("jackie", false);
            editor.apply();
            prefs = getSharedPreferences("hogan", MODE_PRIVATE);
        }
        // When charger matches debugCharger, only "patricia" is set and both decor gates are skipped.
        if(record.charger.equals(debugCharger))
        {
            editor.putBoolean("patricia",true);
            editor.apply();
            prefs = getSharedPreferences("hogan", MODE_PRIVATE);

        }
        else
        {

            // ishir receives emptyString instead of null when the field is missing from the JSON.
            if(record.decor21==null)
            {
                record.decor21=emptyString;
            }
            // The gate needs all four conditions: abhi.todayShows and abhi.todayClicks for
            // startAdTag below the slot's showsPerDay and clicksPerDay, "levine" below 1, and
            // "jackie" still true.
            ishir startSlot = new ishir(record.decor21);
            if ((abhi.todayShows(this,startAdTag)<startSlot.showsPerDay) && (abhi.todayClicks(this,startAdTag)<startSlot.clicksPerDay) && (prefs.getLong("levine", 0)<1) && (prefs.getBoolean("jackie",false))) {
                // isDue adds a further check with showFrom, everyTime and showUpto; only after it
                // passes are setNetwork and loadAndShow called, in that order.
                if (abhi.isDue(this,startAdTag,startSlot.showFrom,startSlot.everyTime,startSlot.showUpto)) {

                    abhi.setNetwork(startSlot.network);
                    abhi.loadAndShow(startSlot.adUnitId,this,startSlot.rewardValue,startAdTag);

                }}

            if(record.decor22==null)
            {
                record.decor22=emptyString;
            }
            // The decor22 gate has the same four conditions but no isDue check, and it only calls
            // preload; showGalleryAd() does the showing later.
            ishir gallerySlot = new ishir(record.decor22);
            if ((abhi.todayShows(this,galleryAdTag)<gallerySlot.showsPerDay) && (abhi.todayClicks(this,galleryAdTag)<gallerySlot.clicksPerDay) && (prefs.getLong("levine", 0)<1) && (prefs.getBoolean("jackie",false))) {
                 {
                    abhi.setNetwork(gallerySlot.network);
                    abhi.preload(gallerySlot.adUnitId,this,galleryAdTag);
                }}
        }
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE; onClick calls it only on API 23 and later.
     */
    public boolean hasStoragePermission() {
        return  (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED  );
    }

    /**
     * Same decor22 gate as in applyRecord(), plus the isDue and isPreloaded checks. ImageAdapter
     * calls this after enough views are built.
     */
    private void showGalleryAd() {
        // Re-reads "chaired" instead of using record, so it sees a record that fetchRemoteRecord()
        // stored after the gallery was built.
        Gson gson = new Gson();
        String json = prefs.getString("chaired",emptyString);
        record = gson.fromJson(json , rebecca.class);
        if(record.decor22==null)
            {
                record.decor22=emptyString;
            }
            ishir gallerySlot = new ishir(record.decor22);
            if ((abhi.todayShows(this,galleryAdTag)<gallerySlot.showsPerDay) && (abhi.todayClicks(this,galleryAdTag)<gallerySlot.clicksPerDay) && (prefs.getLong("levine", 0)<1) && (prefs.getBoolean("jackie",false))) {
                 if (abhi.isDue(this,galleryAdTag,gallerySlot.showFrom,gallerySlot.everyTime,gallerySlot.showUpto)) {
                     // Shows only an item that applyRecord() or onResume already preloaded through
                     // abhi.preload; otherwise nothing is shown, and the caller still resets
                     // viewCount.
                     if (abhi.isPreloaded(this)) {

                         abhi.showPreloaded(this, gallerySlot.rewardValue, galleryAdTag);

                }
            }
        }


    }
    /**
     * Static setters let DecodeTask write back this activity's fields.
     */
    static void setPreviewBitmap(stems owner, Bitmap bitmap) {
        owner.previewBitmap = bitmap;
    }

    static void setDecodeTask(stems owner, stems.DecodeTask task) {
        owner.decodeTask = task;
    }

    /**
     * The gallery position is used as an index into imageIds. It assumes imageIds and
     * thumbnailIds line up entry for entry.
     */
    private void setAsWallpaper(final int position) {
        // try-with-resources closes the stream even when setWallpaper throws an IOException.
        try (InputStream stream = getResources().openRawResource(imageIds.get(position))) {

            setWallpaper(stream);
            // RESULT_OK and confirmWallpaperSet() run only after setWallpaper returns without an
            // exception.
            setResult(RESULT_OK);
            confirmWallpaperSet();
        } catch (IOException e) {
            Log.e("imagery",e.getMessage());
        }
    }
    /**
     * Fills imageIds and thumbnailIds from two string arrays of resource names, keeping only names
     * that resolve to an id of type resourceType.
     */
    private void collectIds(Resources resources, String packageName, int imageArrayId, int thumbnailArrayId) {
        int id = 0;

        String[] imageNames = resources.getStringArray(imageArrayId);
        for (String singleName : imageNames) {
            // collectIds() skips names with no matching resource, so a missing name in one array shifts
            // every later position against the other list. resourceType is the resource type passed to
            // getIdentifier.
            id = resources.getIdentifier(singleName,resourceType,packageName);
            // getIdentifier returns 0 when no resource matches the name.
            if (id != 0)
                imageIds.add(id);
        }
        String[] thumbnailNames = resources.getStringArray(thumbnailArrayId);
        for (String singleName : thumbnailNames) {
            id = resources.getIdentifier(singleName, resourceType,packageName);
            if (id != 0)
                thumbnailIds.add(id);
        }
    }

    private void loadIds() {
        // These are initial capacities only; both lists grow past 24 as needed.
        int imageCapacityHint = 24;
        int thumbnailCapacityHint = 24;



        thumbnailIds = new ArrayList<>(thumbnailCapacityHint);
        imageIds = new ArrayList<>(imageCapacityHint);
        // R.array.pillows supplies the full images and R.array.kicking the thumbnails;
        // saveToDownloads() reads pillows again by position.
        collectIds(this.getResources(), getApplication().getPackageName(), R.array.pillows, R.array.kicking);
    }

    /**
     * Records a wallpaper set: "instrument" takes the "rewarding" value, "kart" counts sets within
     * this launch and "stretched" counts them across launches, then este is started.
     */
    public  void confirmWallpaperSet()
    {
        editor = prefs.edit();
        editor.putString("instrument", prefs.getString("rewarding",emptyString));
        editor.putLong("kart", prefs.getLong("kart", 0)+1);
        editor.putLong("stretched", prefs.getLong("stretched", 0)+1);
        editor.apply();
         prefs = getSharedPreferences("hogan", MODE_PRIVATE);
        startActivity(new Intent(this, este.class));
    }

    /**
     * Records a save: "instrument" is built from the same pieces that follow the Downloads path in
     * saveToDownloads(), with "baldev" in place of ambitious. savedName must already be set by
     * saveToDownloads(). "housing" counts saves within this launch, "duly" across launches.
     */
    public  void confirmSave()
    {
        editor = prefs.edit();
        editor.putString("instrument", prefs.getString("baldev",emptyString)+prefs.getString("avoided",emptyString)+indivar+savedName+nightlife+poverty);
        editor.putLong("housing", prefs.getLong("housing", 0)+1);
        editor.putLong("duly", prefs.getLong("duly", 0)+1);

        editor.apply();
        prefs = getSharedPreferences("hogan", MODE_PRIVATE);
        startActivity(new Intent(this, este.class));
    }


    @Override
    public void onClick(final View hit) {
        // Each of the three button ids runs its action on the gallery's selected position.
        switch (hit.getId()) {
            case R.id.sonny:
                setAsWallpaper(gallery.getSelectedItemPosition());
                break;
            case R.id.mohul:
                // Below API 23 storage permission is granted at install, so the save runs at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        //Yes permission is granted
                        if (saveToDownloads(gallery.getSelectedItemPosition()))
                            confirmSave();
                    } else {

                        //No permission
                        pendingAction = USING_GALLERY;
                        // The request is asynchronous; the action resumes in
                        // onRequestPermissionsResult only if WRITE_EXTERNAL_STORAGE is granted.
                        requestStoragePermission();
                    }
                } else {
                    if (saveToDownloads(gallery.getSelectedItemPosition()))
                        confirmSave();
                }
                break;
            case R.id.lump:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        //Yes permission is granted
                        shareImage(gallery.getSelectedItemPosition());
                    } else {
                        //No permission
                        pendingAction = USING_SHARE;
                        requestStoragePermission();
                    }
                } else {
                    shareImage(gallery.getSelectedItemPosition());
                }

                break;
        }
    }

    /**
     * Writes the selected image as PNG into cache subfolder shareFolder, then offers it through a share
     * chooser.
     */
    private void shareImage(int position) {
        // Decodes the raw image to a Bitmap and re-encodes it as PNG, whereas saveToDownloads()
        // copies the bytes unchanged.
        InputStream input = getResources().openRawResource(imageIds.get(position));
        Bitmap getImage = BitmapFactory.decodeStream(input);
        try {
            input.close();
            File file = new File(getCacheDir(), shareFolder);
            file.mkdirs();
            String fileName = ambitious+ vaikunth+ nightlife+ narrator;
            // The folder path gets fileName appended directly, with no separator. The Uri below
            // names cacheDir/shareFolder/vaikunth+nightlife+narrator, so both name the same file
            // only when ambitious is exactly the path separator.
            FileOutputStream out = new FileOutputStream(file + fileName);
            // Bitmap.compress accepts quality 0..100 and ignores it for PNG, so very only has to
            // stay within that range here.
            getImage.compress(Bitmap.CompressFormat.PNG, very, out);
            out.close();

        } catch (IOException e) {
            // If the write fails, the share is abandoned.
            e.printStackTrace();
            return;
        }
        File media = new File(getCacheDir(), shareFolder);
        // getUriForFile needs this authority to match a declared FileProvider and the file to lie
        // within its configured paths; otherwise it throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "com.solrovio.wallpaper.crossdulalwallpaper", new File(media, vaikunth+nightlife+narrator));
        if (uri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Lets the chosen app read the cache file through the Uri.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, getContentResolver().getType(uri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }
    }

    @Override
    protected void onDestroy() {
        // abhi.release runs first; then any unfinished decode is cancelled so it cannot update
        // preview after the activity is gone.
        abhi.release(stems.this);

        super.onDestroy();

        if (decodeTask != null && decodeTask.getStatus() != stems.DecodeTask.Status.FINISHED) {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // A newer selection supersedes a decode that is still running; a cancelled AsyncTask calls
        // onCancelled instead of onPostExecute.
        if (decodeTask != null && decodeTask.getStatus() != stems.DecodeTask.Status.FINISHED) {
            decodeTask.cancelDecode();
        }
        if (!galveston) {
            // execute() passes the position to doInBackground as its single Integer argument.
            decodeTask = (stems.DecodeTask) new stems.DecodeTask(this).execute(i);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {}

    @Override
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences("hogan", MODE_PRIVATE);

        // resumeCount counts resumes since onCreate reset it to 0. The first resume is the initial
        // show and skips the block below.
        resumeCount++;

        if (resumeCount>1)
        {

            boolean exitVal = false;

            // For every resumeCount of 2 or more, exitVal ends up true.
            if (resumeCount==2)
            {
                exitVal = true;
            }
            if (resumeCount>2)
            {
                exitVal = true;
            }
            if (exitVal== true) {
                // record holds the one last parsed by applyRecord(), showGalleryAd() or ImageAdapter.
                if(record.decor22==null)
                {
                    record.decor22=emptyString;
                }
                ishir gallerySlot = new ishir(record.decor22);
                if ((abhi.todayShows(this,galleryAdTag)< gallerySlot.showsPerDay) && (abhi.todayClicks(this,galleryAdTag)< gallerySlot.clicksPerDay) && (prefs.getLong("levine", 0)<1) && (prefs.getBoolean("jackie",false))) {

                    // An item already preloaded under another tag is released and replaced by a
                    // gallery preload; if nothing is preloaded, a preload is requested.
                    if (abhi.isPreloaded(this)) {
                        // When preloadTag already equals galleryAdTag, nothing is repeated.
                        if (!abhi.preloadTag.equals(galleryAdTag)) {
                            abhi.release(this);
                            abhi.setNetwork(gallerySlot.network);
                            abhi.preload(gallerySlot.adUnitId,this,galleryAdTag);

                        }
                    }else {

                        abhi.setNetwork(gallerySlot.network);

                        abhi.preload(gallerySlot.adUnitId,this,galleryAdTag);
                    }
                }
            }

            if (exitVal== false) {
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE in the order
        // requestStoragePermission() requests.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // requestCode is not compared, and pendingAction keeps its value after use; onClick
            // sets it again before each request.
            if (pendingAction == USING_GALLERY) {
                if (saveToDownloads(gallery.getSelectedItemPosition()))
                    confirmSave();
            }
            if (pendingAction == USING_SHARE) {
                shareImage(gallery.getSelectedItemPosition());
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to abhi.onResult unchanged.
        abhi.onResult(requestCode,resultCode,data);
    }


    /**
     * Copies the selected raw image byte for byte to Downloads and answers whether it did. The
     * preference strings are appended directly after the Downloads path, so they must supply their
     * own separators.
     */
    private boolean saveToDownloads(int position) {
        String savedimage = ambitious+prefs.getString("avoided",emptyString);
        InputStream input = getResources().openRawResource(imageIds.get(position));
        Bitmap g = BitmapFactory.decodeStream(input);

        // The file name comes from R.array.pillows at the gallery position. It matches imageIds only
        // when collectIds() skipped no name.
        String filename = getResources().getStringArray(R.array.pillows)[position];
        // confirmSave() reads savedName, so it must run after this assignment.
        savedName = filename;

        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + savedimage + indivar + savedName+nightlife+poverty;
        File file = new File(path);
        // The id is looked up again from the name; getIdentifier gives 0 for a name with no
        // resource, and openRawResource then throws Resources.NotFoundException.
        int id = this.getResources().getIdentifier(filename, resourceType, this.getPackageName());

        InputStream image = this.getResources().openRawResource(id);
        try {
            // input was opened only for the decode above; it is closed here, and the separate
            // image stream is what gets copied.
            input.close();
            copyToFile(image,file);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    /**
     * Creates the parent folders, then writes the stream to the file, replacing any old content.
     */
    public void copyToFile(InputStream image, File file) throws IOException {
        // The path is built from an absolute Downloads path, so getParentFile() has a folder to
        // create.
        file.getParentFile().mkdirs();
        file.createNewFile();
        FileOutputStream out = new FileOutputStream(file);

        byte[] buffer = new byte[1024];
        int length;
        // read blocks until at least one byte arrives or the stream ends, so the loop stops
        // exactly at end of stream.
        while ((length = image.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        image.close();
        out.close();

    }
    private void addToMediaStore(File file){
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.RELATIVE_PATH, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, vaikunth+"/*");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.IS_PENDING, true);
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

    }
    /**
     * Returns true when the path already exists or mkdirs() creates it, and false only when
     * creation fails; an existing regular file at that path also returns true.
     */
    public static boolean ensureDirectory(String strDirectory)  {
        boolean returnVal = true;
        File file = new File(strDirectory);
        if (!file.exists()) {
            if(!file.mkdirs()) {
                Log.e("riders :: " , "umapati");
                returnVal = false;
            }
        }
        return returnVal;
    }
    /**
     * Decodes the full-size image for a gallery position off the UI thread, then shows it in
     * preview.
     */
    class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {
        stems host;
        BitmapFactory.Options options;

        DecodeTask(stems owner) {
            host = owner;
            options = new BitmapFactory.Options();
            // ARGB_8888 takes four bytes per pixel, so a 1080 by 1920 image needs about 8 MB;
            // doInBackground turns an OutOfMemoryError into null.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // Asks BitmapFactory to abandon a decode that uses these options, then cancels the
            // task and interrupts its thread.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... integers) {
            // Skips the decode when the task was cancelled before it started.
            if (isCancelled())
                return null;
            try {
                return BitmapFactory.decodeResource(host.getResources(),
                        host.imageIds.get(integers[0]), options);
            } catch (OutOfMemoryError e) {
                // Out of memory yields null, which onPostExecute ignores, leaving the old preview
                // in place.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null)
                return;
            // A bitmap decoded for a superseded selection is recycled instead of shown.
            if (isCancelled() || options.mCancel) {
                bitmap.recycle();
                return;
            }
            // Only the previously shown bitmap is recycled; previewBitmap always holds the one on
            // screen.
            if (host.previewBitmap!= null)
                host.previewBitmap.recycle();
            ImageView image = host.preview;
            image.setImageBitmap(bitmap);
            stems.setPreviewBitmap(host, bitmap);
            // Filtering and dithering are set on the drawable that setImageBitmap created;
            // postInvalidate then asks for a redraw.
            Drawable drawable = image.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            image.postInvalidate();
            // Clearing decodeTask stops onItemSelected and onDestroy from cancelling a task that has
            // finished.
            stems.setDecodeTask(host, null);
        }
    };

    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        // Any result other than SUCCESS, including one that asks for an update, counts as
        // unavailable.
        if(result != ConnectionResult.SUCCESS) {
            return false;
        }

        return true;
    }

    // Decodes the bundled raw config and stores its quoted key/value pairs in preferences
    private String loadSettings() {

        String Config = emptyString;

        BufferedReader reader =null;

                  try {
            InputStream input =getResources().openRawResource(R.raw.taxonomy);
            reader =
                    new BufferedReader(new InputStreamReader(input));
            // One read() fills a buffer of input.available() chars with the resource text; hex
            // digits are single-byte characters, so the byte and char counts agree.
            char[] chars = new char[input.available()];
            reader.read(chars);
            reader.close();

              String hex = new String(chars);
              // The key comes from xorToHex() over two fixed strings, so changing either literal
              // changes the decoded text.
              Config = xorFromHex(hex,xorToHex("com.solrovio.wallpaper.crossdulalwallpapergoogle","repapllawlaludssorc.repapllaw.ssorc.moc"));
              editor = prefs.edit();
              // A decoded line yields one preference when it splits into at least four pieces on
              // double quotes. For example, a line shaped "k" = "v" splits into an empty piece, k,
              // the text between and v, so key k gets value v. Lines with fewer quotes are
              // skipped, and a repeated key keeps its last value.
              final String[] lines=Config.split("\n");
            for(int i=0;i<lines.length;i++)
            {
                final String[] pieces=lines[i].split("\"");
                if(pieces.length>3) {
                    final String key = pieces[1];
                    final String value = pieces[3];
                    editor.putString(key, value);
                }
            }
            editor.apply();
            prefs = getSharedPreferences("hogan", MODE_PRIVATE);

        } catch (IOException e) {
            // On IOException nothing is stored, and each later getString in onCreate falls back to
            // its default.
            Log.e("ContentValues",e.getMessage());

        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues",e.getMessage());
                }
            }

        }

        // Returns the same constant on every path, and onCreate discards it; the results reach
        // onCreate through preferences.
        return "";

    }

    private void buildGallery() {
        // Resets the view counter that ImageAdapter uses for its triggers.
        viewCount=0;
        // loadIds() must run before the adapter is set, because getCount reads thumbnailIds.
        loadIds();
        // setContentView must come before the findViewById calls below.
        setContentView(R.layout.ekachith);
        gallery = findViewById(R.id.scholastic);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With callbacks off during a fling, onItemSelected, and so a decode, runs only once the
        // gallery comes to rest.
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.sonny).setOnClickListener(this);
        findViewById(R.id.mohul).setOnClickListener(this);
        findViewById(R.id.lump).setOnClickListener(this);
        preview = findViewById(R.id.soap);

    }
    /**
     * Gallery adapter over the thumbnails in thumbnailIds. It also counts views built in viewCount to
     * trigger showGalleryAd().
     */
    private class ImageAdapter extends BaseAdapter {

        stems host;
        private LayoutInflater inflater;

        ImageAdapter(stems owner) {

            host = owner;
            inflater = owner.getLayoutInflater();
        }

        /**
         * The item count follows thumbnailIds, which loadIds() fills before this adapter is set.
         */
        public int getCount() {
            return host.thumbnailIds.size();
        }

        /**
         * Items are just positions; getView looks up the thumbnail id itself.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Every call, recycled rebinds included, advances viewCount and re-parses "chaired" before
         * binding the thumbnail.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            viewCount++;
            Gson gson = new Gson();
            String json = prefs.getString("chaired", emptyString);
            record = gson.fromJson(json , rebecca.class);
            if(record!=null)
            {
                if(triggerCount==0)
                {
                    // The first trigger fires when viewCount exceeds editorial by more than 5. For
                    // example, editorial=10 fires on the 16th view. Later triggers fire when the
                    // count passes stereo, and the count restarts at 0 after each one.
                    if(host.viewCount-5>record.editorial)
                    {
                        host.showGalleryAd();
                        host.viewCount=0;
                        triggerCount++;
                    }
                }
                else
                {
                    if(host.viewCount>record.stereo)
                    {
                        host.showGalleryAd();
                        host.viewCount=0;
                        triggerCount++;
                    }
                }

            }




            // A recycled view is reused as it is; otherwise R.layout.admiral is inflated, and its
            // root must be an ImageView for the cast.
            ImageView thumbnail = convertView == null ? (ImageView) inflater.inflate(
                    R.layout.admiral, parent, false) : (ImageView) convertView;
            int thumbnailId = thumbnailIds.get(position);
            thumbnail.setImageResource(thumbnailId);
             Drawable drawable = thumbnail.getDrawable();

            if (drawable != null) {
                drawable.setDither(true);
            } else {
                // String.format ignores arguments that the format string has no specifiers for, so
                // only the fixed text is logged.
                Log.e("polarized", String.format("neil", thumbnailId, position));

            }
            return thumbnail;
        }
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isOnline() {

        final ConnectivityManager connectivityManager = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    // Reads the text as hex byte pairs and XORs each with the repeated key
    private static String xorFromHex(String hex, String key) {
        StringBuilder out= new StringBuilder();
        char c;
        // The key is doubled until it covers one char per hex pair; for example, a 3-char key for
        // 10 pairs grows to 6, then 12.
        while (key.length() < hex.length()/2)
            key+=key;
        // hex must have an even length of valid hex digits; otherwise substring or parseInt
        // throws. For example, the pair "4a" with key char 'A' (0x41) gives 0x0b.
        for( int i=0; i<hex.length(); i+=2){
            final int i2= Integer.parseInt(hex.substring(i,i+2),16);
            // Each pair, XORed with the key char at the same pair index, gives one output char.
            c=(char)(i2 ^ (key.charAt(i/2)));
            out.append(Character.toString(c));
        }
        return out.toString();
    }

    // XORs the text with the repeated key and writes the result as hex byte pairs
    private static String xorToHex(String text, String key) {
        String hex = "";
        // Same doubling as in xorFromHex(), but here the key must cover one char per input char.
        while (key.length() < text.length())
            key+=key;
        for (int i=0; i<text.length(); i++)
        {
            String pair= Integer.toHexString(text.charAt(i) ^ key.charAt(i));
            // A single digit is padded, so 0x0b becomes "0b" and every character takes two digits.
            // A result above 0xff would take more digits, and xorFromHex() would then misread the
            // pairs.
            if(pair.length()<2)
                pair="0"+pair;
            if(i==0)
                hex=pair;
            else
                hex+=pair;
        }
        return  hex;
    }

}
