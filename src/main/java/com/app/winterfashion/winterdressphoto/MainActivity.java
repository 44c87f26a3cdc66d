package com.app.winterfashion.winterdressphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The start screen: stores the settings that MyCreation and SingleViewActivity read, and opens
 * MyCreation.
 */
public class MainActivity extends Activity {

    /**
     * Rewrites these settings on every creation, overwriting any other values stored under the
     * same keys.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The upper bound of MyCreation's interstitial draw, and the ad SDK's test ad units.
        getSharedPreferences(MyCreation.MyPREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("randomnumber", "5")
                .putString("banner", "ca-app-pub-3940256099942544/6300978111")
                .putString("key", "ca-app-pub-3940256099942544/1033173712")
                .commit();
        // The settings are committed synchronously above, so MyCreation finds them even if the
        // button is pressed at once.
        findViewById(R.id.btn_my_creation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, MyCreation.class));
            }
        });
    }
}
