/*
 * Lists the image files saved in a fixed folder on external storage as a grid, and opens
 * SingleViewActivity at the tapped position, sometimes after an interstitial ad. onResume calls
 * refreshList each time the screen returns, so the grid matches the folder at that moment. A tap
 * stores the index in pos and sets whichActivitytoStart. replaceScreen then runs either at once or
 * from the interstitial's onAdClosed, so the ad delays the navigation rather than replacing it.
 * The banner and the interstitial both read click timestamps from the MyPrefs shared preferences,
 * which their ad listeners write when the user leaves the app through an ad.
 */
package com.app.winterfashion.winterdressphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class MyCreation extends Activity {

    /**
     * Rebuilt by refreshList and given to the grid adapter, with one entry per file in the folder.
     */
    private ArrayList<ImgItem> FilePathStrings;
    File file;
    /**
     * Set by refreshList only when the folder exists. replaceScreen reads its length, and a tap
     * can only happen once this listing has filled the grid.
     */
    private File[] listFile;
    int pos;
    String value = "Winter Dress Photo Editor";
    GridView grid;
    LinearLayout emptycontent;
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefs";
    GridViewAdapter adapter;
    private InterstitialAd interstitial;
    LinearLayout slider;
    TextView txt_header_dtitle;
    /**
     * Must be 1 for replaceScreen to start the viewer. Each grid tap sets it before either path
     * reaches replaceScreen.
     */
    int whichActivitytoStart = 0;
    AdView mAdView;
    /**
     * True while the activity is paused, stopped or destroyed. The tap handler skips the
     * interstitial in that state.
     */
    boolean isActivityLeft;
    int randm_no;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        final int min = 1;
        isActivityLeft = false;
        slider = (LinearLayout) findViewById(R.id.slider);
        LinearLayout ll = (LinearLayout) findViewById(R.id.adView);
        mAdView = new AdView(this);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // The randomnumber preference must hold a decimal integer of at least 1, because parseInt
        // throws on anything else and nextInt in the tap handler needs a positive bound.
        randm_no = Integer.parseInt(sharedpreferences.getString("randomnumber", null));
        String Banner_Ad_Id = sharedpreferences.getString("banner", null);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(Banner_Ad_Id);
        ll.addView(mAdView);
        // Banner set-up runs before the interstitial because loadAndDisplayInterstial also calls
        // loadAd on mAdView, which by then already has its size and unit id.
        loadAndDisplayBanner();
        loadAndDisplayInterstial();
        FilePathStrings = new ArrayList<ImgItem>();
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        emptycontent = (LinearLayout) findViewById(R.id.emptycontent);
        grid = (GridView) findViewById(R.id.gridview);
        txt_header_dtitle = (TextView) findViewById(R.id.txt_header_dtitle);

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                pos = position;
                whichActivitytoStart = 1;
                // The ad is only considered when one was created, has finished loading and the
                // screen is in the foreground. Otherwise the viewer opens directly.
                if (interstitial != null   &&
                        interstitial.isLoaded() && isActivityLeft != true)
                {
                    Random random = new Random();
                    // Picks a value from 1 to randm_no inclusive, and the ad shows on 1 or 2. With
                    // randm_no 5 that is 2 chances in 5; with 1 or 2, every eligible tap shows the
                    // ad.
                    int _random = random.nextInt(randm_no - min + 1) + min;
                    if(_random == 1 || _random==2)
                    {
                        // Navigation continues in the listener's onAdClosed, which calls
                        // replaceScreen with the stored pos.
                        interstitial.show();
                    }
                    else
                    {
                        replaceScreen(pos);
                    }
                }
                else
                {
                    replaceScreen(pos);
                }
            }
        });
    }
    private void refreshList() {
        FilePathStrings.clear();
        // The path joins the external storage root, a folder named after the app, and the value
        // field, which holds the same text, so the folder name appears twice.
        file = new File(String.valueOf(Environment.getExternalStorageDirectory())+ "/Winter Dress Photo Editor/" + value);
        if (file.isDirectory()) {
            listFile = file.listFiles();
            for (int i = 0; i < listFile.length; i++) {
                String path = listFile[i].getAbsolutePath();
                ImgItem item = new ImgItem();
                item.setAb_txt_img(path);
                FilePathStrings.add(item);
            }
        }
        adapter = new GridViewAdapter(this,FilePathStrings);
        // The emptycontent layout replaces the grid whenever the adapter has no items, including
        // when the folder does not exist.
        grid.setEmptyView(findViewById(R.id.emptycontent));
        grid.setAdapter(adapter);
    }
    private void loadAndDisplayBanner() {
        String gettime = sharedpreferences.getString( "last_banner_timing" , "0");
        Long lastClick = Long.valueOf(gettime);
        long time = System.currentTimeMillis();
        // The slider is shown only when a banner click was recorded within the last 100000 ms. A
        // click stored 40000 ms ago gives true; the default "0" gives false.
        if (time - lastClick <= 100000 && lastClick != 0){
            addBannerLoding(true);
        } else {
            addBannerLoding(false);
        }
    }
    private void loadAndDisplayInterstial() {
        String gettime = sharedpreferences.getString("last_interstial_timing", "0");
        // A new interstitial is created only when no leave-app click was recorded or the last one
        // is more than 100000 ms old. Inside that window, interstitial keeps its previous value,
        // which can be null.
        if((System.currentTimeMillis() - Long.valueOf(gettime)) > 100000 || Long.valueOf(gettime) == 0)
        {
            sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            String Ad_Id = sharedpreferences.getString("key", null);
            interstitial = new InterstitialAd(MyCreation.this);
            interstitial.setAdUnitId(Ad_Id);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .addTestDevice("B7DA42FF1AD1164A7BA285F131043BBA")
                    .build();
            mAdView.loadAd(adRequest);
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLeftApplication() {
                    long time = System.currentTimeMillis();
                    String str = Long.toString(time);
                    SharedPreferences.Editor editor11 = sharedpreferences.edit();
                    // This timestamp starts the 100000 ms pause checked at the top of this method.
                    editor11.putString("last_interstial_timing", str);
                    editor11.commit();
                }
                @Override
                public void onAdLoaded() {
                }
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Resumes the navigation that the tap handler put off by showing the ad.
                    replaceScreen(pos);
                }
            });
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        isActivityLeft = true;
    }
    @Override
    public void onResume()
    {
        super.onResume();
        refreshList();
        isActivityLeft = false;
        // Requests a fresh interstitial when none exists or the last one has not loaded, subject
        // to the same time window.
        if (interstitial == null)
        {
            loadAndDisplayInterstial();
        }
        else if (!interstitial.isLoaded())
        {
            loadAndDisplayInterstial();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        isActivityLeft = true;
    }
    @Override
    protected void onDestroy() {
        mAdView.destroy();
        super.onDestroy();
        isActivityLeft = true;
    }
    public void addBannerLoding(boolean flag)
    {
        // The flag only toggles the slider; the banner is requested in either case.
        if (flag == false)
        {
            slider.setVisibility(View.GONE);
        }
        else
        {
            slider.setVisibility(View.VISIBLE);
        }
        slider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("B7DA42FF1AD1164A7BA285F131043BBA")
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                long time = System.currentTimeMillis();
                String str = Long.toString(time);
                SharedPreferences.Editor editor11 = sharedpreferences.edit();
                // Records the banner click so loadAndDisplayBanner shows the slider on screens
                // opened within the next 100000 ms.
                editor11.putString("last_banner_timing", str);
                editor11.commit();
                slider.setVisibility(View.VISIBLE);
            }
        });
    }
    private void replaceScreen(int pos)
    {
        if(whichActivitytoStart == 1)
        {
            Intent i = new Intent(getApplicationContext(), SingleViewActivity.class);
            i.putExtra("position",pos);
            // Passes the folder's file count to the viewer along with the tapped index.
            i.putExtra("listlength",listFile.length);
            startActivity(i);
        }
    }
    @Override
    public void onBackPressed()
    {
        finish();
    }
}
