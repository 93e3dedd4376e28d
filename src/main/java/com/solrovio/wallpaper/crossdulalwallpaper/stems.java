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

/**
 * Activity that shows the bundled images in a gallery and can set one as wallpaper, copy it to
 * Downloads or share it. On create it also fills preferences from a raw config and compares the
 * local "chaired" record's version with the remote "padding" value.
 */
public class stems extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    mercy lick;
    mercy alice;
    private static final int USING_GALLERY = 1;
    private static final int USING_INSTALL = 2;
    int columnists;
    int postcards=0;
    rebecca catalytic;
    rebecca mLocalConfig;
    rebecca ilyas;
    Long inclusive;
    mercy harbor;
    DatabaseReference martinique;
    FirebaseDatabase guatemala;
    Long piano;
    String peso;
    String vaikunth;
    String streaming;
    String miguel;
    String cars;
    String ultrasound;
    SharedPreferences lining;
    String urgent;
    String mayor;
    String azhar;
    String weld;
    String forrest;
    String pillar;
    String refunds;
    String tariffs;
    String hector;
    String matters;
    String poverty;
    String canary;
    String pulastya;
    String hopeful;
    String instances;
    String oscommerce;
    String domestic;
    String schoolgirl;
    String narrator;
    String civilian;
    String cloud;
    String indivar;
    String article;
    String discover;
    String choosing;
    String patriotic;
    String ambitious;
    String deposit;
    String ananmaya;
    String nightlife;
    String females;
    SharedPreferences.Editor pulish;
    private Bitmap lubricants;
    long mustang;
    long corridor;
    int very;
    long whose;
    long gangeya;
    int bangladesh;
    long leaves;
    boolean conform;
    boolean galveston;
    boolean daitya;

    private ArrayList<Integer> tutor;
    private ArrayList<Integer> brand;

    private ImageView immersion;
    private Gallery namdev;
    private stems.nominate capped;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gangeya = 0;
        whose = 0;

        lining = getSharedPreferences("hogan", MODE_PRIVATE);
        pulish = lining.edit();


        // This must run before the getString calls below, because it writes the keys they read.
        // Without it, every lookup falls back to mayor.
        anarghya();
        // mayor is the fallback for every missing key, so an unset key reads back equal to mayor.
        mayor = "";
        miguel = lining.getString("karan", mayor);
        urgent = lining.getString("aftabaftaab", mayor);
        domestic = lining.getString("freebsd", mayor);
        hopeful = lining.getString("chandrakumar", mayor);
        instances = lining.getString("coverage", mayor);
        oscommerce = lining.getString("apart", mayor);
        azhar = lining.getString("malaysia", mayor);
        weld = lining.getString("basement", mayor);
        forrest = lining.getString("sheep", mayor);
        pillar = lining.getString("mgmt", mayor);
        refunds = lining.getString("enacted", mayor);
        tariffs = lining.getString("parantapa", mayor);
        hector = lining.getString("hottest", mayor);
        matters = lining.getString("premendra", mayor);
        females = lining.getString("pastel", mayor);
        ananmaya = lining.getString("consortium", mayor);


        schoolgirl = lining.getString("waco", mayor);
        pulastya = lining.getString("emoticons", mayor);
        streaming = lining.getString("audible", mayor);
        civilian = lining.getString("graham", mayor);
        vaikunth = lining.getString("decided", mayor);
        peso = lining.getString("juan", mayor);
        nightlife = lining.getString("swelling", mayor);
        indivar = lining.getString("mrigankamouli", mayor);
        patriotic = lining.getString("cpan", mayor);
        ambitious = lining.getString("upper", mayor);
        narrator = lining.getString("adopt", mayor);
        poverty = lining.getString("lone", mayor);
        discover = lining.getString("riot", mayor);
        choosing = lining.getString("mortal", mayor);
        cloud = lining.getString("spokesman", mayor);
        urgent = lining.getString("aftabaftaab", mayor);
        canary = lining.getString("delta", mayor);
        cars = lining.getString("amherst", mayor);
        deposit = lining.getString("radhak", mayor);

        // "purpose" and "jagamohana" must hold decimal numbers, or "karan" must when they are
        // absent. Otherwise parseLong throws and onCreate stops here.
        mustang = Long.parseLong(lining.getString("purpose", miguel));
        corridor = Long.parseLong(lining.getString("jagamohana", miguel));
        // very must be at least 1, because Random.nextInt throws on zero or a negative bound.
        very = Integer.parseInt(lining.getString("purpose", miguel));

        very = Integer.parseInt(lining.getString("purpose", miguel));




        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }





        postcards = 0;
        abhi.setup(this);

        Random rn = new Random();

        // leaves is uniform in 1..very. For example, very=10 gives 1 to 10. asked() clears
        // "jackie" when leaves exceeds the record's conclude, so with conclude=3 "jackie" stays
        // true on about 3 launches in 10.
        leaves = rn.nextInt(very) + 1;

        pulish = lining.edit();
        pulish.putString("seasoned", oscommerce);
        // "rich" counts launches, while "kart", "housing" and "niche" restart at zero on every
        // launch.
        pulish.putLong("rich", lining.getLong("rich", 0) + 1);
        pulish.putLong("kart", 0);
        pulish.putLong("housing", 0);
        pulish.putLong("niche", 0);
        Random geraldo8 = new Random();
        int yadavendra8 = 0;
        yadavendra8 = geraldo8.nextInt(very) + 1;
        // Each "manith" key gets its own draw in 1..very. If two of the suffix strings are equal,
        // the later put overwrites the earlier one.
        pulish.putLong("manith"+hopeful, yadavendra8);

        Random geraldo7 = new Random();
        int yadavendra7 = 0;
        yadavendra7 = geraldo7.nextInt(very) + 1;
        pulish.putLong("manith"+instances, yadavendra7);

        Random geraldo6 = new Random();
        int yadavendra6 = 0;
        yadavendra6 = geraldo6.nextInt(very) + 1;
        pulish.putLong("manith"+azhar, yadavendra6);

        Random geraldo = new Random();
        int yadavendra = 0;
        yadavendra = geraldo.nextInt(very) + 1;
        pulish.putLong("manith"+weld, yadavendra);

        Random geraldo2 = new Random();
        int yadavendra2 = 0;
        yadavendra2 = geraldo2.nextInt(very) + 1;
        pulish.putLong("manith"+pillar, yadavendra2);

        Random geraldo3 = new Random();
        int yadavendra3 = 0;
        yadavendra3 = geraldo3.nextInt(very) + 1;
        pulish.putLong("manith"+refunds, yadavendra3);

        Random geraldo4 = new Random();
        int yadavendra4 = 0;
        yadavendra4 = geraldo4.nextInt(very) + 1;
        pulish.putLong("manith"+hector, yadavendra4);

        Random geraldo5 = new Random();
        int yadavendra5 = 0;
        yadavendra5 = geraldo5.nextInt(very) + 1;
        pulish.putLong("manith"+matters, yadavendra5);

        // "jackie" starts true on every launch and only asked() can clear it. "patricia" starts
        // false and enables the error toasts once the remote charger matches pulastya.
        pulish.putBoolean("jackie", true);
        pulish.putBoolean("patricia", false);
        pulish.putString("occurs", lining.getString("crooked",mayor));
        pulish.apply();

        // apply() updates the in-memory preferences at once, so values written above are already
        // readable here.
        lining = getSharedPreferences("hogan", MODE_PRIVATE);

        // The gallery is built before any network check, so it works without a connection.
        insightful();


        Gson gson = new Gson();
        String json = lining.getString("chaired",mayor);
        harbor = new mercy();
        piano =0L;
        // When no JSON is stored, piano stays 0 and construed() below stores the defaults.
        if(!(json.equals(mayor)))
        {
            harbor.faso = gson.fromJson(json , rebecca.class);
            piano =lining.getLong("seconded", 0);
            harbor.padding=piano;
        }
        // A stored "seconded" of 0 is treated the same as no stored record.
        if(piano==0)
        {
            construed();
            piano=mustang;

        }

        // In every offline or failure path, asked() runs only when the local version is not older
        // than mustang.
        if(darfur()) {

            try {
                if (hiring(this)) {
                    inclusive=null;
                    guatemala = FirebaseDatabase.getInstance();
                    martinique =  guatemala.getReference(females + lining.getString("suffix", mayor)).child("padding");
                    daitya=false;
                    // One-time read of the remote version number for node females+suffix.
                    guatemala.getReference(females + lining.getString("suffix", mayor)).child("padding").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            daitya=true;
                            inclusive = dataSnapshot.getValue(Long.class);
                            // With no remote node, leah() seeds it with defaults at version
                            // mustang, and the comparison goes on as if that were read.
                            if(inclusive==null)
                            {
                                leah()   ;
                                inclusive=new Long(mustang);
                            }
                            // equals compares the boxed Long values. == here would compare
                            // references.
                            if(inclusive.equals(piano))
                            {
                                asked();
                            }
                            else if((inclusive==999)&&(piano>=mustang))
                            {
                                asked();
                            }

                            else
                            {genbank();}

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            daitya=true;
                            SharedPreferences hsi = getSharedPreferences("hogan", MODE_PRIVATE);
                            boolean marshall = hsi.getBoolean("patricia", false);
                            if (marshall == true) {
                                Toast toast = Toast.makeText(stems.this, databaseError.getMessage(), Toast.LENGTH_LONG);
                                toast.show();
                            }
                            if(piano>=mustang) {
                                asked();
                            }

                        }
                    });
                }
                else
                {
                    SharedPreferences hsi = getSharedPreferences("hogan", MODE_PRIVATE);
                    boolean marshall = hsi.getBoolean("patricia", false);
                    if (marshall == true) {
                        Toast toast = Toast.makeText(stems.this, "worship", Toast.LENGTH_LONG);
                        toast.show();
                    }
                    if(piano>=mustang) {
                        asked();
                    }
                }


            }
            catch (Exception e)
            {
                SharedPreferences hsi = getSharedPreferences("hogan", MODE_PRIVATE);
                boolean marshall = hsi.getBoolean("patricia", false);
                if (marshall == true) {
                    Toast toast = Toast.makeText(stems.this, e.getMessage(), Toast.LENGTH_LONG);
                    toast.show();
                }
                if(piano>=mustang) {asked();}

            }
        }
        else
        {
            if(piano>=mustang) {asked();}

    }

    }
    /**
     * Requests storage permission with request code bangladesh. columnists records which action
     * onRequestPermissionsResult should resume.
     */
    private void boing(){
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, bangladesh);
    };
    /**
     * Builds the default record from preferences and writes it, with padding mustang, over the
     * whole remote node. It needs guatemala set, which holds because it is called only from that
     * listener. Keep it in step with construed().
     */
    private void leah() {
        catalytic = new rebecca();
        catalytic.conclude =Long.parseLong(lining.getString("knob", mayor));
        catalytic.grow = 0;
        catalytic.editorial =Long.parseLong(lining.getString("pasadena", mayor));
        catalytic.stereo =Long.parseLong(lining.getString("informed", mayor));
        catalytic.cctv =Long.parseLong(lining.getString("anime", mayor));
        catalytic.listened = lining.getString("verifying", mayor);
        catalytic.thereon  = lining.getString("vivo", mayor);

        catalytic.doris   = lining.getString("kills", mayor);
        catalytic.charger =  streaming;
        catalytic.decor11  = mayor;
        catalytic.decor12 = mayor;
        catalytic.decor21 = mayor;
        catalytic.decor22 = mayor;
        catalytic.decor31 = mayor;
        catalytic.decor32 = mayor;
         catalytic.decor41 = mayor;
        catalytic.decor42 = mayor;

        mercy alice = new mercy();
        alice.padding=mustang;
        alice.faso=catalytic;
        guatemala.getReference(females + lining.getString("suffix", mayor)).setValue(alice);
    }

    /**
     * Same default record as leah(), but stored only locally as "chaired", with version mustang in
     * "seconded".
     */
    private void construed() {
        catalytic = new rebecca();
        catalytic.conclude =Long.parseLong(lining.getString("knob", mayor));
        catalytic.grow = 0;
        catalytic.editorial =Long.parseLong(lining.getString("pasadena", mayor));
        catalytic.stereo =Long.parseLong(lining.getString("informed", mayor));
        catalytic.cctv =Long.parseLong(lining.getString("anime", mayor));
        catalytic.listened = lining.getString("verifying", mayor);
        catalytic.thereon  = lining.getString("vivo", mayor);

        catalytic.doris   = lining.getString("kills", mayor);
        catalytic.charger =  streaming;
        catalytic.decor11  = mayor;
        catalytic.decor12 = mayor;
        catalytic.decor21 = mayor;
        catalytic.decor22 = mayor;
        catalytic.decor31 = mayor;
        catalytic.decor32 = mayor;
        catalytic.decor41 = mayor;
        catalytic.decor42 = mayor;
        Gson gson = new Gson();
        String getusermaster = gson.toJson(catalytic);
        pulish.putLong("seconded", mustang);

        pulish.putString("chaired", getusermaster);
        pulish.apply();
        lining = getSharedPreferences("hogan", MODE_PRIVATE);


    }
    /**
     * Replaces the local record and version with the remote node. asked() runs only when the node
     * parses; on failure only a toast is shown.
     */
    private void genbank()
    {
        guatemala.getReference(females+lining.getString("suffix", mayor)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                lick=null;
                lick = dataSnapshot.getValue(mercy.class);
                if(lick!=null)
                {
                    pulish = lining.edit();
                    Gson gson = new Gson();
                    String getusermaster = gson.toJson(lick.faso);
                    pulish.putString("chaired", getusermaster);
                    pulish.putLong("seconded", lick.padding);
                    pulish.apply();
                    lining = getSharedPreferences("hogan", MODE_PRIVATE);

                    asked();
                    }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast toast = Toast.makeText(stems.this, "confidence", Toast.LENGTH_LONG);
                toast.show();

            }
        });

    }

    /**
     * Reads the local record and decides this launch's flags, then checks the two decor gates.
     */
    private void asked() {
        Gson gson = new Gson();
        String json = lining.getString("chaired" , mayor);

        ilyas = gson.fromJson(json, rebecca.class);

        // Clears "jackie" for this launch; see the example where leaves is drawn.
        if(leaves>ilyas.conclude) {
            pulish.putBoolean("jackie", false);
            pulish.apply();
            lining = getSharedPreferences("hogan", MODE_PRIVATE);
        }
        // When charger matches pulastya, only "patricia" is set and both decor gates are skipped.
        if(ilyas.charger.equals(pulastya))
        {
            pulish.putBoolean("patricia",true);
            pulish.apply();
            lining = getSharedPreferences("hogan", MODE_PRIVATE);

        }
        else
        {

            // ishir receives mayor instead of null when the field is missing from the JSON.
            if(ilyas.decor21==null)
            {
                ilyas.decor21=mayor;
            }
            ishir glenda = new ishir(ilyas.decor21);
            // All four conditions must hold: both counts below the record's limits, "levine" below
            // 1, and "jackie" still true.
            if ((abhi.todayShows(this,azhar)<glenda.showsPerDay) && (abhi.todayClicks(this,azhar)<glenda.clicksPerDay) && (lining.getLong("levine", 0)<1) && (lining.getBoolean("jackie",false))) {
                if (abhi.isDue(this,azhar,glenda.showFrom,glenda.everyTime,glenda.showUpto)) {

                    abhi.setNetwork(glenda.network);
                    abhi.loadAndShow(glenda.adUnitId,this,glenda.rewardValue,azhar);

                }}

            if(ilyas.decor22==null)
            {
                ilyas.decor22=mayor;
            }
            ishir slovenia = new ishir(ilyas.decor22);
            if ((abhi.todayShows(this,weld)<slovenia.showsPerDay) && (abhi.todayClicks(this,weld)<slovenia.clicksPerDay) && (lining.getLong("levine", 0)<1) && (lining.getBoolean("jackie",false))) {
                 {
                    abhi.setNetwork(slovenia.network);
                    abhi.preload(slovenia.adUnitId,this,weld);
                }}
        }
    }

    /**
     * Only write permission is checked; the read permission requested alongside it is not.
     */
    public boolean indicators() {
        return  (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED  );
    }

    /**
     * Same decor22 gate as in asked(), plus the isDue and isPreloaded checks. ImageAdapter calls this
     * after enough views are built.
     */
    private void tire() {
        Gson gson = new Gson();
        String json = lining.getString("chaired",mayor);
        ilyas = gson.fromJson(json , rebecca.class);
        if(ilyas.decor22==null)
            {
                ilyas.decor22=mayor;
            }
            ishir slovenia = new ishir(ilyas.decor22);
            if ((abhi.todayShows(this,weld)<slovenia.showsPerDay) && (abhi.todayClicks(this,weld)<slovenia.clicksPerDay) && (lining.getLong("levine", 0)<1) && (lining.getBoolean("jackie",false))) {
                 if (abhi.isDue(this,weld,slovenia.showFrom,slovenia.everyTime,slovenia.showUpto)) {
                     if (abhi.isPreloaded(this)) {

                         abhi.showPreloaded(this, slovenia.rewardValue, weld);

                }
            }
        }


    }
    /**
     * Static setters let nominate write back this activity's fields.
     */
    static void cemeteries(stems owner, Bitmap bitmap) {
        owner.lubricants = bitmap;
    }

    static void jerusalem(stems owner, stems.nominate task) {
        owner.capped = task;
    }

    /**
     * whichParadigm is a gallery position used as an index into brand. It assumes brand and tutor
     * line up entry for entry.
     */
    private void managing(final int whichParadigm) {
        try (InputStream paradigm = getResources().openRawResource(brand.get(whichParadigm))) {

            setWallpaper(paradigm);
            setResult(RESULT_OK);
            nasa();
        } catch (IOException e) {
            Log.e("imagery",e.getMessage());
        }
    }
    private void join(Resources resources, String packageName, int brandId, int tutorId) {
        int id = 0;

        String[] brandNames = resources.getStringArray(brandId);
        for (String singleName : brandNames) {
            // join() skips names with no matching resource, so a missing name in one array shifts
            // every later position against the other list. cars is the resource type passed to
            // getIdentifier.
            id = resources.getIdentifier(singleName,cars,packageName);
            if (id != 0)
                brand.add(id);
        }
        String[] tutorNames = resources.getStringArray(tutorId);
        for (String singleName : tutorNames) {
            id = resources.getIdentifier(singleName, cars,packageName);
            if (id != 0)
                tutor.add(id);
        }
    }

    private void invoices() {
        // These are only initial capacities; the lists grow past them.
        int brandCapacityHint = 24;
        int tutorCapacityHint = 24;



        tutor = new ArrayList<>(tutorCapacityHint);
        brand = new ArrayList<>(brandCapacityHint);
        join(this.getResources(), getApplication().getPackageName(), R.array.pillows, R.array.kicking);
    }

    /**
     * Counts a wallpaper set in "kart" and "stretched", then opens este.
     */
    public  void nasa()
    {
        pulish = lining.edit();
        pulish.putString("instrument", lining.getString("rewarding",mayor));
        pulish.putLong("kart", lining.getLong("kart", 0)+1);
        pulish.putLong("stretched", lining.getLong("stretched", 0)+1);
        pulish.apply();
         lining = getSharedPreferences("hogan", MODE_PRIVATE);
        startActivity(new Intent(this, este.class));
    }

    /**
     * Counts a save in "housing" and "duly" and records the saved path pieces in "instrument".
     */
    public  void horoscope()
    {
        pulish = lining.edit();
        pulish.putString("instrument", lining.getString("baldev",mayor)+lining.getString("avoided",mayor)+indivar+article+nightlife+poverty);
        pulish.putLong("housing", lining.getLong("housing", 0)+1);
        pulish.putLong("duly", lining.getLong("duly", 0)+1);

        pulish.apply();
        lining = getSharedPreferences("hogan", MODE_PRIVATE);
        startActivity(new Intent(this, este.class));
    }


    @Override
    public void onClick(final View hit) {
        switch (hit.getId()) {
            case R.id.sonny:
                managing(namdev.getSelectedItemPosition());
                break;
            case R.id.mohul:
                // From API 23 storage permission is granted at run time; below that it comes with
                // install, so the action runs at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (indicators()) {
                        //Yes permission is granted
                        if (bazaar(namdev.getSelectedItemPosition()))
                            horoscope();
                    } else {

                        //No permission
                        columnists = USING_GALLERY;
                        boing();
                    }
                } else {
                    if (bazaar(namdev.getSelectedItemPosition()))
                        horoscope();
                }
                break;
            case R.id.lump:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (indicators()) {
                        //Yes permission is granted
                        rustom(namdev.getSelectedItemPosition());
                    } else {
                        //No permission
                        columnists = USING_INSTALL;
                        boing();
                    }
                } else {
                    rustom(namdev.getSelectedItemPosition());
                }

                break;
        }
    }

    /**
     * Writes the selected image as PNG into cache subfolder peso, then offers it through a share
     * chooser.
     */
    private void rustom(int whichParadigm) {
        InputStream victoria = getResources().openRawResource(brand.get(whichParadigm));
        Bitmap getImage = BitmapFactory.decodeStream(victoria);
        try {
            victoria.close();
            File file = new File(getCacheDir(), peso);
            file.mkdirs();
            String fileName = ambitious+ vaikunth+ nightlife+ narrator;
            FileOutputStream dejan = new FileOutputStream(file + fileName);
            // PNG is lossless, so the quality argument very has no effect on the output.
            getImage.compress(Bitmap.CompressFormat.PNG, very, dejan);
            dejan.close();

        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File media = new File(getCacheDir(), peso);
        // The authority must match a FileProvider declared for this app, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "com.solrovio.wallpaper.crossdulalwallpaper", new File(media, vaikunth+nightlife+narrator));
        if (uri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, getContentResolver().getType(uri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, deposit));
        }
    }

    @Override
    protected void onDestroy() {
        abhi.release(stems.this);

        super.onDestroy();

        // A decode still running is cancelled so its onPostExecute does not touch this destroyed
        // activity's views.
        if (capped != null && capped.getStatus() != stems.nominate.Status.FINISHED) {
            capped.cancel(true);
            capped = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The previous decode is cancelled first, so an older selection cannot replace a newer
        // preview. While galveston is true, no new decode starts.
        if (capped != null && capped.getStatus() != stems.nominate.Status.FINISHED) {
            capped.angola();
        }
        if (!galveston) {
            capped = (stems.nominate) new stems.nominate(this).execute(i);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {}

    @Override
    protected void onResume() {
        super.onResume();
        lining = getSharedPreferences("hogan", MODE_PRIVATE);

        // gangeya counts resumes since onCreate reset it to 0. The first resume is the initial
        // show and skips the block below.
        gangeya++;

        if ( (lining.getString("seasoned",mayor).equals(domestic)) ) {


        }
        long displayCount = gangeya;
        if (gangeya>1)
        {

            boolean exitVal = false;

            if (gangeya==2)
            {if ( (lining.getString("seasoned",mayor).equals(schoolgirl)) ) {


            }
            else
            if ( (lining.getString("seasoned",mayor).equals(schoolgirl)) ) {

            }
                // exitVal becomes true on the second resume and on every later one.
                exitVal = true;
            }
            if (gangeya>2)
            {
                exitVal = true;
            }
            if (exitVal== true) {
                // ilyas is the record last parsed by asked(), tire() or ImageAdapter.
                if(ilyas.decor22==null)
                {
                    ilyas.decor22=mayor;
                }
                ishir slovenia = new ishir(ilyas.decor22);
                if ((abhi.todayShows(this,weld)< slovenia.showsPerDay) && (abhi.todayClicks(this,weld)< slovenia.clicksPerDay) && (lining.getLong("levine", 0)<1) && (lining.getBoolean("jackie",false))) {

                    if (abhi.isPreloaded(this)) {
                        // When preloadTag already equals weld, nothing is repeated.
                        if (!abhi.preloadTag.equals(weld)) {
                            abhi.release(this);
                            abhi.setNetwork(slovenia.network);
                            abhi.preload(slovenia.adUnitId,this,weld);

                        }
                    }else {

                        abhi.setNetwork(slovenia.network);

                        abhi.preload(slovenia.adUnitId,this,weld);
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
        // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE in the order boing()
        // requests.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (columnists == USING_GALLERY) {
                if (bazaar(namdev.getSelectedItemPosition()))
                    horoscope();
            }
            if (columnists == USING_INSTALL) {
                rustom(namdev.getSelectedItemPosition());
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        abhi.onResult(requestCode,resultCode,data);
    }


    /**
     * Copies the selected raw image byte for byte to Downloads and answers whether it did. The
     * preference strings are appended directly after the Downloads path, so they must supply their
     * own separators.
     */
    private boolean bazaar(int whichParadigm) {
        String savedimage = ambitious+lining.getString("avoided",mayor);
        InputStream wasim = getResources().openRawResource(brand.get(whichParadigm));
        Bitmap g = BitmapFactory.decodeStream(wasim);

        // The file name comes from R.array.pillows at the gallery position. It matches brand only
        // when join() skipped no name.
        String filename = getResources().getStringArray(R.array.pillows)[whichParadigm];
        article = filename;

        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + savedimage + indivar + article+nightlife+poverty;
        File file = new File(path);
        int id = this.getResources().getIdentifier(filename, cars, this.getPackageName());

        InputStream image = this.getResources().openRawResource(id);
        try {
            wasim.close();
            insect(image,file);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    /**
     * Creates the parent folders, then writes the stream to the file, replacing any old content.
     */
    public void insect(InputStream image, File file) throws IOException {
        file.getParentFile().mkdirs();
        file.createNewFile();
        FileOutputStream pocket = new FileOutputStream(file);

        byte[] scotx = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop.
        while ((length = image.read(scotx)) > 0) {
            pocket.write(scotx, 0, length);
        }
        image.close();
        pocket.close();

    }
    /**
     * RELATIVE_PATH and IS_PENDING are MediaStore columns from API 29. A row inserted with
     * IS_PENDING true stays hidden from other apps until it is cleared.
     */
    private void issuing(File file){
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.RELATIVE_PATH, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, vaikunth+"/*");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.IS_PENDING, true);
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

    }
    /**
     * Returns true when the path already exists or mkdirs creates it. It returns false only when
     * creation fails, and an existing plain file also counts as success.
     */
    public static boolean canadian(String strDirectory)  {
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
     * immersion.
     */
    class nominate extends AsyncTask<Integer, Void, Bitmap> {
        stems tuner;
        BitmapFactory.Options singled;

        nominate(stems owner) {
            tuner = owner;
            singled = new BitmapFactory.Options();
            singled.inDither = false;
            singled.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void angola() {
            // requestCancelDecode stops a decode in progress and sets mCancel, which onPostExecute
            // checks.
            singled.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... integers) {
            if (isCancelled())
                return null;
            try {
                return BitmapFactory.decodeResource(tuner.getResources(),
                        tuner.brand.get(integers[0]), singled);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null)
                return;
            // A bitmap decoded after cancellation is recycled instead of shown.
            if (isCancelled() || singled.mCancel) {
                bitmap.recycle();
                return;
            }
            // Only the previously shown bitmap is recycled; lubricants always holds the one on
            // screen.
            if (tuner.lubricants!= null)
                tuner.lubricants.recycle();
            ImageView image = tuner.immersion;
            image.setImageBitmap(bitmap);
            stems.cemeteries(tuner, bitmap);
            Drawable posse = image.getDrawable();
            posse.setFilterBitmap(true);
            posse.setDither(true);
            image.postInvalidate();
            // Clearing capped stops onItemSelected and onDestroy from cancelling a task that has
            // finished.
            stems.jerusalem(tuner, null);
        }
    };

    /**
     * True only when Google Play services report SUCCESS; Firebase is used only then.
     */
    public boolean hiring(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        if(result != ConnectionResult.SUCCESS) {
            return false;
        }

        return true;
    }

    // Decodes the bundled raw config and stores its quoted key/value pairs in preferences
    private String anarghya() {

        String Config = mayor;

        BufferedReader reader =null;

                  try {
            // Reads the whole raw resource into one string of hex digits.
            InputStream gag =getResources().openRawResource(R.raw.taxonomy);
            reader =
                    new BufferedReader(new InputStreamReader(gag));
            char[] foo = new char[gag.available()];
            reader.read(foo);
            reader.close();

              String pastor = new String(foo);
              // The key comes from volumes() over two fixed strings, so changing either literal
              // changes the decoded text.
              Config = multimedia(pastor,volumes("com.solrovio.wallpaper.crossdulalwallpapergoogle","repapllawlaludssorc.repapllaw.ssorc.moc"));
              pulish = lining.edit();
              final String[] kosis=Config.split("\n");
            for(int i=0;i<kosis.length;i++)
            {
                // Each line is split on double quotes, and pieces 1 and 3 become key and value.
                // For example, "x":"y" splits into "", x, :, y, giving key x and value y. Lines
                // with fewer than four pieces are skipped.
                final String[] konrad=kosis[i].split("\"");
                if(konrad.length>3) {
                    final String irrelevant = konrad[1];
                    final String purging = konrad[3];
                    pulish.putString(irrelevant, purging);
                }
            }
            pulish.apply();
            lining = getSharedPreferences("hogan", MODE_PRIVATE);

        } catch (IOException e) {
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

        return "";

    }

    private void insightful() {
        postcards=0;
        // invoices() must run before the adapter is set, because getCount reads tutor.
        setContentView(R.layout.ekachith);
        invoices();
        setContentView(R.layout.ekachith);
        namdev = (Gallery) findViewById(R.id.scholastic);
        namdev.setAdapter(new ImageAdapter(this));
        namdev.setOnItemSelectedListener(this);
        namdev.setCallbackDuringFling(false);
        findViewById(R.id.sonny).setOnClickListener(this);
        findViewById(R.id.mohul).setOnClickListener(this);
        findViewById(R.id.lump).setOnClickListener(this);
        immersion = (ImageView) findViewById(R.id.soap);

    }
    /**
     * Gallery adapter over the tutor thumbnails. It also counts views built in postcards to
     * trigger tire().
     */
    private class ImageAdapter extends BaseAdapter {

        stems tuner;
        private LayoutInflater ears;

        ImageAdapter(stems owner) {

            tuner = owner;
            ears = owner.getLayoutInflater();
        }

        public int getCount() {
            return tuner.tutor.size();
        }

        public Object getItem(int period) {
            return period;
        }

        public long getItemId(int period) {
            return period;
        }

        public View getView(int period, View paulaabdul, ViewGroup parent) {
            postcards++;
            Gson reminders = new Gson();
            String makeups = lining.getString("chaired", mayor);
            ilyas = reminders.fromJson(makeups , rebecca.class);
            if(ilyas!=null)
            {
                if(whose==0)
                {
                    // The first trigger fires when postcards exceeds editorial by more than 5. For
                    // example, editorial=10 fires on the 16th view. Later triggers fire when the
                    // count passes stereo, and the count restarts at 0 after each one.
                    if(tuner.postcards-5>ilyas.editorial)
                    {
                        tuner.tire();
                        tuner.postcards=0;
                        whose++;
                    }
                }
                else
                {
                    if(tuner.postcards>ilyas.stereo)
                    {
                        tuner.tire();
                        tuner.postcards=0;
                        whose++;
                    }
                }

            }




            // A recycled view is reused when the Gallery supplies one; otherwise admiral is
            // inflated.
            ImageView anusola = paulaabdul == null ? (ImageView) ears.inflate(
                    R.layout.admiral, parent, false) : (ImageView) paulaabdul;
            int robotics = tutor.get(period);
            anusola.setImageResource(robotics);
             Drawable posse = anusola.getDrawable();

            if (posse != null) {
                posse.setDither(true);
            } else {
                Log.e("polarized", String.format("neil", robotics, period));

            }
            return anusola;
        }
    }

    /**
     * True only when an active network reports itself connected. The lookup needs the
     * ACCESS_NETWORK_STATE permission.
     */
    private boolean darfur() {

        final ConnectivityManager connectivityManager = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    // Reads the text as hex byte pairs and XORs each with the repeated key
    private static String multimedia(String pastor, String soups) {
        StringBuilder agreements= new StringBuilder();
        char c;
        // The key is doubled until it has at least one character per hex pair, so charAt(i/2)
        // stays in range.
        while (soups.length() < pastor.length()/2)
            soups+=soups;
        // pastor must have an even length of valid hex digits; otherwise substring or parseInt
        // throws. For example, the pair "4a" with key char 'A' (0x41) gives 0x0b.
        for( int i=0; i<pastor.length(); i+=2){
            final int i2= Integer.parseInt(pastor.substring(i,i+2),16);
            c=(char)(i2 ^ (soups.charAt(i/2)));
            agreements.append(Character.toString(c));
        }
        return agreements.toString();
    }

    // XORs the text with the repeated key and writes the result as hex byte pairs
    private static String volumes(String sebring, String sovereignty) {
        String narrators = "";
        // The key is doubled until it is at least as long as the text.
        while (sovereignty.length() < sebring.length())
            sovereignty+=sovereignty;
        for (int i=0; i<sebring.length(); i++)
        {
            String l5= Integer.toHexString(sebring.charAt(i) ^ sovereignty.charAt(i));
            // A single digit is padded, so 0x0b becomes "0b" and every character takes two digits.
            // A result above 0xff would take more digits, and multimedia() would then misread the
            // pairs.
            if(l5.length()<2)
                l5="0"+l5;
            if(i==0)
                narrators=l5;
            else
                narrators+=l5;
        }
        return  narrators;
    }

}
