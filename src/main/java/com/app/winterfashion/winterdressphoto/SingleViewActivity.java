/*
 * Pages through the image files in the app's folder at full screen, with a row of dots marking the
 * current page and buttons to share or delete the shown image. onResume calls refreshList, which
 * rebuilds the pager from a fresh listing of the folder and jumps to the position extra from the
 * launching intent. The dot count comes from the static GridViewAdapter.filepath list. Share and
 * delete index that same list with the pager's page number. The page-change listener set in
 * addDots keeps currentPage and the highlighted dot in step.
 */
package com.app.winterfashion.winterdressphoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SingleViewActivity extends Activity {

    public static final String MyPREFERENCES = "MyPrefs";
    private ArrayList<ImgItem> FilePathStrings;
    File file;
    /**
     * Index of the current page, updated only in onPageSelected, which the pager also reports for
     * the position that setCurrentItem opens it on, so share and delete act on the page shown.
     */
    int currentPage;
    private File[] listFile;
    String value;
    SharedPreferences sharedpreferencesad;
    LinearLayout slider;
    AdView mAdView;
    ImageView btn_delete,btn_share_img;
    /**
     * Starting page, read again from the intent on each refreshList call.
     */
    int position;
    /**
     * Evaluated when the instance is constructed, before onCreate, so it holds the size of
     * GridViewAdapter.filepath at launch; this class never updates it.
     */
    int NUM_PAGES = GridViewAdapter.filepath.size();
    boolean isActivityLeft;
    Context context;
    ViewPager pager;
    private List<ImageView> dots;
    ViewPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_view);
        isActivityLeft = false;
        slider = (LinearLayout) findViewById(R.id.slider);
        LinearLayout ad = (LinearLayout) findViewById(R.id.adView);
        mAdView = new AdView(this);
        sharedpreferencesad = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        String Banner_Ad_Id = sharedpreferencesad.getString("banner", null);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(Banner_Ad_Id);
        ad.addView(mAdView);
        // The banner is configured and requested here in onCreate; the pager only gets its adapter
        // later, in onResume.
        loadAndDisplayBanner();
        value = "Winter Dress Photo Editor";
        FilePathStrings = new ArrayList<ImgItem>();
        pager = (ViewPager) findViewById(R.id.pager);
        btn_delete = (ImageView) findViewById(R.id.btn_delete);
        btn_share_img = (ImageView) findViewById(R.id.btn_share_img);
        btn_delete.setVisibility(View.VISIBLE);
        btn_share_img.setVisibility(View.VISIBLE);
        TextView txt_header_dtitle = (TextView) findViewById(R.id.txt_header_dtitle);
        txt_header_dtitle.setText(getResources().getString(R.string.app_short_name));
        // addDots reads dots.get(0), so it runs only when there is at least one page. With none,
        // no page listener is set and currentPage stays 0.
        if (NUM_PAGES > 0) {
            addDots();
        }
        btn_share_img.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources()
                        .getString(R.string.app_name));
                // The path comes from the static GridViewAdapter.filepath list at currentPage, so
                // that list's order must match the pager's pages.
                File imageFile = new File(GridViewAdapter.filepath.get(currentPage).getAb_txt_img());
                Uri imageUri = Uri.fromFile(imageFile);
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                startActivity(Intent.createChooser(intent, "Share Image!"));
            }
        });
        //delete
        btn_delete.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            SingleViewActivity.this);
                    builder.setTitle("Confirm delete")
                            .setMessage("Are you sure you want to delete this photo?")
                            .setCancelable(false)
                            .setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            File imageFile = new File(GridViewAdapter.filepath.get(currentPage).getAb_txt_img());
                                            // If the delete fails, the toast shows and the viewer
                                            // stays open with its pages unchanged.
                                            if (!imageFile.delete()) {
                                                Toast.makeText(SingleViewActivity.this, "Failed to delete image!", Toast.LENGTH_LONG)
                                                        .show();
                                                return;
                                            }
                                            finish();
                                            // reopen the viewer so it reloads the remaining images
                                            new Handler().postDelayed(new Runnable() {
                                                public void run()
                                                {
                                                    // getIntent() returns the original launch intent, so
                                                    // the new instance opens at the same position extra,
                                                    // and its refreshList listing no longer includes the
                                                    // deleted file.
                                                    startActivity(getIntent());
                                                }
                                            }, 100);
                                        }
                                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    builder.create().show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Adds one dot per page and keeps the dot and currentPage in step with the selected page.
     */
    public void addDots(){

        dots = new ArrayList<ImageView>();

        LinearLayout dotsLayout = (LinearLayout)findViewById(R.id.viewPagerCountDots);

        // Creates NUM_PAGES dots, each with 10-pixel padding, and keeps them in dots so selectDot
        // can find them by page index.
        for (int i = 0; i < NUM_PAGES; i++) {
            ImageView dot = new ImageView(this);
            dot.setImageDrawable(getResources().getDrawable(R.drawable.dot));

            dot.setPadding(10,10,10,10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            dotsLayout.addView(dot, params);

            dots.add(dot);
        }

        // Highlights the first dot before any page is selected; onPageSelected moves the highlight
        // after that.
        dots.get(0).setImageResource(R.drawable.dot_selected);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectDot(position);
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    /**
     * Sets every dot to the plain drawable except the one at idx. dots must hold NUM_PAGES
     * entries, and an idx at or beyond NUM_PAGES leaves all dots plain.
     */
    public void selectDot(int idx) {
        Resources res = getResources();
        for(int i = 0; i < NUM_PAGES; i++) {
            int drawableId = (i==idx)?(R.drawable.dot_selected):(R.drawable.dot);
            Drawable drawable = res.getDrawable(drawableId);
            dots.get(i).setImageDrawable(drawable);
        }
    }


    private void refreshList() {
        FilePathStrings.clear();
        file = new File(String.valueOf(Environment.getExternalStorageDirectory())+ "/Winter Dress Photo Editor/" + value);
        if (file.isDirectory()) {
            listFile = file.listFiles();
            // An empty folder finishes the activity, but the rest of the method still runs,
            // attaching an empty adapter and setting the current item. A missing folder does not
            // finish the activity; it leaves the pager with an empty adapter.
            if (listFile.length== 0) {
                finish();
            }
            for (int i = 0; i < listFile.length; i++) {
                String path = listFile[i].getAbsolutePath();
                ImgItem item = new ImgItem();
                item.setAb_txt_img(path);
                FilePathStrings.add(item);
            }
        }
        // A new adapter replaces the old one on every resume, so the pager shows the folder as it
        // is now.
        adapter = new ViewPagerAdapter(this,FilePathStrings);
        pager.setAdapter(adapter);
        pager.setPageTransformer(true, new DepthPageTransformer());

        Intent p = getIntent();
        // The launching intent must carry extras with position, which MyCreation supplies. Because
        // this runs on every resume, returning from the share chooser moves the pager back to that
        // starting page.
        position = p.getExtras().getInt("position");
        // Passing false makes the jump without the page-turn animation.
        pager.setCurrentItem(position, false);

    }
    private void loadAndDisplayBanner() {
        String gettime = sharedpreferencesad.getString( "last_banner_timing" , "0");
        Long lastClick = Long.valueOf(gettime);
        long time = System.currentTimeMillis();
        // Same 100000 ms rule as the grid screen, using the same last_banner_timing key, so a
        // banner click on either screen affects both.
        if (time - lastClick <= 100000 && lastClick != 0){
            addBannerLoding(true);
        } else {
            addBannerLoding(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivityLeft = true;
    }
    @Override
    public void onResume() {
        super.onResume();
        refreshList();
        isActivityLeft = false;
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
        // Only the slider's visibility depends on the flag; the banner request is made either way.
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
        // The request registers the emulator as a test device before the banner loads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("")
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                long time = System.currentTimeMillis();
                String str = Long.toString(time);
                SharedPreferences.Editor editor11 = sharedpreferencesad.edit();
                // Writes the last_banner_timing key in the same MyPrefs file that the grid
                // screen's banner listener writes.
                editor11.putString("last_banner_timing", str);
                editor11.commit();
                slider.setVisibility(View.VISIBLE);
            }
        });
    }
}
