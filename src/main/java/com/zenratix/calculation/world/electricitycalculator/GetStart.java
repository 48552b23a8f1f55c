/*
 * Launcher screen that applies the language saved under "Language"/"lang" (English when none is
 * saved) before inflating its layout, so its strings come out in that language. It then makes the
 * status bar transparent with dark icons and opens StartActivity from its start button.
 */
package com.zenratix.calculation.world.electricitycalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Launcher screen. Its start button opens StartActivity, whose back leads here again.
 */
public class GetStart extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the resources read while the layout is inflated
        // use the locale set here.
        loadLocale();
        setContentView(R.layout.activity_get_start);
        SystemConfiguration.setTransparentStatusBar(this, SystemConfiguration.IconColor.ICON_DARK);

        findViewById(R.id.start).setOnClickListener(v -> startActivity(new Intent(GetStart.this, StartActivity.class)));
    }

    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    private void loadLocale() {
        SharedPreferences pref = getSharedPreferences("Language", MODE_PRIVATE);
        String lang = pref.getString("lang", "en");
        setLocale(lang);
    }
}
