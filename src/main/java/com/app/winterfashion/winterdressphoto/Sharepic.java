/*
 * Shows one saved image at full screen height, loaded from the file path in the IMAGE_DATA extra,
 * and lets the user share it, delete it after confirming, go back or return home. onCreate decodes
 * the file first and closes the screen with a toast if that fails, so the buttons are only wired
 * up once a bitmap exists. Share and delete both work on the path in imageUrl, not on the decoded
 * bitmap.
 */
package com.app.winterfashion.winterdressphoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;

public class Sharepic extends Activity
{
    ImageView image;
    Bitmap bitmap;
    /**
     * Absolute file path from the launching intent. Share and delete each build a File from it.
     */
    String imageUrl;
    LinearLayout btn_share, btn_delete, btn_back_pic, btn_home;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharepic);
        image = (ImageView) findViewById(R.id.image);
        imageUrl = getIntent().getStringExtra("IMAGE_DATA");
        btn_share = (LinearLayout) findViewById(R.id.btn_share);
        btn_delete = (LinearLayout) findViewById(R.id.btn_delete);
        btn_back_pic = (LinearLayout) findViewById(R.id.btn_back_pic);
        btn_home = (LinearLayout) findViewById(R.id.btn_home);
        // Stays 0 if decoding throws, but that branch returns before the width is computed.
        int height = 0;
        try {
            bitmap = BitmapFactory.decodeFile(imageUrl);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            height = displayMetrics.heightPixels;

            // decodeFile returns null for a missing or unreadable file. Both that case and any
            // exception show the same toast and end the activity.
            if (bitmap == null) {
                Toast.makeText(this, "Failed to load image!", Toast.LENGTH_LONG)
                        .show();
                finish();
                return;
            }
        } catch (Exception e) {
            Toast.makeText(this, "Failed to load image!", Toast.LENGTH_LONG)
                    .show();
            finish();
            return;
        }
        // Scales the width to keep the aspect ratio at full screen height. A 1000 x 2000 bitmap on
        // a 1920-pixel-high screen gets 1000 * 1920 / 2000 = 960 pixels wide. The multiplication
        // runs before the division in int arithmetic, so the ratio is not truncated to zero first.
        int width = bitmap.getWidth() * height / bitmap.getHeight();
        image.getLayoutParams().width = width;
        image.getLayoutParams().height = height;
        image.setImageBitmap(bitmap);

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends a file URI built from the path with the image/png type, and lets the user
                // pick the receiving app through a chooser.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources()
                        .getString(R.string.app_name));
                File imageFile = new File(imageUrl);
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
                            Sharepic.this);
                    // setCancelable(false) means the dialog closes only through Yes or No.
                    builder.setTitle("Confirm delete")
                            .setMessage("Are you sure you want to delete this photo?")
                            .setCancelable(false)
                            .setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {

                                            // The screen stays open when the file could not be removed.
                                            if (!new File(imageUrl).delete()) {
                                                Toast.makeText(Sharepic.this, "Failed to delete image!", Toast.LENGTH_LONG)
                                                        .show();
                                                return;
                                            }
                                            // On success the screen closes and returns to
                                            // whichever activity launched it.
                                            finish();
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

        btn_back_pic.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                finish();
            }
        });


        btn_home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, leaving the newly started MainActivity.
                startActivity(new Intent(Sharepic.this, MainActivity.class));
                finishAffinity();
            }
        });
    }

}
