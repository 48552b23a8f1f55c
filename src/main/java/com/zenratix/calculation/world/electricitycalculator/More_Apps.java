package com.zenratix.calculation.world.electricitycalculator;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class More_Apps extends AppCompatActivity {

    Button apps_billcheck,apps_ugvcl,apps_pgvcl,apps_dgvcl, apps_mgvcl , apps_solar;
    TextView textName;

    String adsother = "";
    final Fuel_Rate adType = new Fuel_Rate();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLocale();
        setContentView(R.layout.activity_more__apps);

        findViewById(R.id.imgBack).setOnClickListener(view -> onBackPressed());

        //Find view by ID
        textName = findViewById(R.id.textName);
        apps_billcheck = findViewById(R.id.app_billcheck);
        apps_ugvcl = findViewById(R.id.app_ugvcl);
        apps_pgvcl = findViewById(R.id.app_pgvcl);
        apps_dgvcl = findViewById(R.id.app_dgvcl);
        apps_mgvcl = findViewById(R.id.app_mgvcl);
        apps_solar = findViewById(R.id.app_solar);

        // Each key string here must match one checked in openApp exactly, since equals is
        // case-sensitive.
        apps_billcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp("apps_billcheck");
            }
        });

        apps_ugvcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp("apps_ugvcl");
            }
        });
        apps_pgvcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp("apps_pgvcl");
            }
        });
        apps_dgvcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp("apps_dgvcl");
            }
        });
        apps_mgvcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp("apps_mgvcl");
            }
        });
        apps_solar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp("apps_solar");
            }
        });
    }
    /**
     * Keys are compared with apps.equals, so a null key throws; each if runs independently, and
     * since the keys differ at most one assignment takes effect.
     */
    public void openApp(String apps) {

        Uri market = Uri.parse("");

        if (apps.equals("apps_billcheck")) {
            market = Uri.parse("market://details?id=com.example.electricitybillcheckonline");
        }
        if (apps.equals("apps_ugvcl")) {
            market = Uri.parse("market://details?id=com.example.ugvclbillcheckonline");
        }
        if (apps.equals("apps_pgvcl")) {
            market = Uri.parse("market://details?id=com.example.pgvclbillcheckonline");
        }
        if (apps.equals("apps_dgvcl")) {
            market = Uri.parse("market://details?id=com.example.dgvclbillcheckonline");
        }
        if (apps.equals("apps_mgvcl")) {
            market = Uri.parse("market://details?id=com.example.mgvclbillcheckonline");
        }
        if (apps.equals("apps_solar")) {
            market = Uri.parse("market://details?id=com.example.solarbillcalculate");
        }

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, market);


        // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in its own task, separate from this app.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // No store app can open the link; ignore the click
        }
    }

    @Override
    public void onBackPressed() {
        // Only the default behaviour, which finishes this activity when nothing else is on its
        // back stack.
        super.onBackPressed();
    }

    /**
     * Same locale switch as the calculator screen; it must run before setContentView to affect the
     * inflated text.
     */
    private void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    private void loadLocale() {
        // MODE_PRIVATE limits the preference file to this app; "en" is used until a language is
        // saved.
        SharedPreferences prefs = getSharedPreferences("Language", Activity.MODE_PRIVATE);
        String language = prefs.getString("lang", "en");
        setLocale(language);
    }

}
