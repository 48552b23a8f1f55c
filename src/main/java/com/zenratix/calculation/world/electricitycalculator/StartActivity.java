/*
 * A start screen that applies the saved language, shows a banner and a transparent status bar,
 * then wires four image buttons. Get Start passes through the counter interstitial and opens Home
 * only when the ad flow finishes. Rate, privacy policy and share are handed off to AppUtil. Back
 * runs the default handling and then opens GetStart.
 */
package com.zenratix.calculation.world.electricitycalculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import zenratix.ads.AppUtil;
import zenratix.ads.CustomAdsListener;
import zenratix.ads.GoogleAds;

public class StartActivity extends AppCompatActivity {

    private ImageView btnGetStart,btnRateUs,btnPrivacyPolicy, btnShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView so that the layout inflates in the saved language.
        loadLocale();
        setContentView(R.layout.activity_start);

        LinearLayout adsNativeMain = findViewById(R.id.nativeLay);
        GoogleAds.getInstance().admobBanner(this,adsNativeMain);

        SystemConfiguration.setTransparentStatusBar(this, SystemConfiguration.IconColor.ICON_DARK);
        initViews();
    }

    private void initViews() {
    // The views must already exist, so this runs only after setContentView.
    btnGetStart =  findViewById(R.id.start2);
        btnRateUs =  findViewById(R.id.rate);
        btnPrivacyPolicy =  findViewById(R.id.privacy);
        btnShare =  findViewById(R.id.share);

        btnGetStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Home opens from onFinish, so navigation waits for the ad flow to complete.
                GoogleAds.getInstance().showCounterInterstitialAd(StartActivity.this, new CustomAdsListener() {
                    @Override
                    public void onFinish() {
                        startActivity(new Intent(StartActivity.this, Home.class));
                    }
                });
            }
        });

        btnRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppUtil.rateApp(StartActivity.this);
            }
        });
        // The privacy link comes from a string resource, so it is resolved in the current locale.
        btnPrivacyPolicy.setOnClickListener(v -> AppUtil.privacyPolicy(this, getString(R.string.privacy_policy_link)));
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppUtil.shareApp(StartActivity.this);

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, GetStart is opened as a new screen.
        Intent i = new Intent(StartActivity.this, GetStart.class);
        startActivity(i);
    }

    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /**
     * This is the same saved-language lookup as the calculator screen: "lang" in the "Language"
     * preferences, defaulting to "en".
     */
    private void loadLocale() {
        SharedPreferences pref = getSharedPreferences("Language", Context.MODE_PRIVATE);
        String lang = pref.getString("lang", "en");
        setLocale(lang);
    }
}
