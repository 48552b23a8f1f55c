/*
 * Shows a sample bill image with a short caption, chosen by the string extra "img" that the
 * calculator screens put on the intent. The saved language is applied before the layout is
 * inflated. Then the ad banner, status bar colour and back button are set up, and a chain of
 * separate comparisons picks the drawable and caption for the given key.
 */
package com.zenratix.calculation.world.electricitycalculator;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.Locale;

import zenratix.ads.GoogleAds;

public class Demo_Bill extends AppCompatActivity {
    PhotoView demo_bill;
    TextView demo_text;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the inflated layout resolves its strings in the saved
        // language.
        loadLocale();
        setContentView(R.layout.activity_demo__bill);

        GoogleAds.getInstance().admobBanner(Demo_Bill.this, findViewById(R.id.nativeLay));
        SystemConfiguration.setStatusBarColor(this, R.color.theam, SystemConfiguration.IconColor.ICON_LIGHT);

        findViewById(R.id.imgBack).setOnClickListener(view -> onBackPressed());

        demo_bill=findViewById(R.id.demo_bill);
        demo_text=findViewById(R.id.demo_text);

        // These checks are separate ifs, not an else-if chain, but the keys are distinct, so at
        // most one branch runs. A key that matches none leaves the image and caption as the layout
        // defines them.
        if(getIntent().getStringExtra("img").equals("load"))
        {
            demo_bill.setImageResource(R.drawable.load);
            demo_text.setText(R.string.your_load);
        }
        // The key "a1" shows its own drawable but reuses the load caption.
        if(getIntent().getStringExtra("img").equals("a1"))
        {
            demo_bill.setImageResource(R.drawable.a11);
            demo_text.setText(R.string.your_load);
        }
        if(getIntent().getStringExtra("img").equals("unit"))
        {
            demo_bill.setImageResource(R.drawable.unit);
            demo_text.setText(R.string.your_unit);
        }
        if(getIntent().getStringExtra("img").equals("fuel"))
        {
            demo_bill.setImageResource(R.drawable.fuel);
            demo_text.setText(R.string.your_fuel);
        }
        if(getIntent().getStringExtra("img").equals("ed"))
        {
            demo_bill.setImageResource(R.drawable.ede);
            demo_text.setText(R.string.your_ed);
        }
        if(getIntent().getStringExtra("img").equals("kvarh"))
        {
            demo_bill.setImageResource(R.drawable.kvarh);
            demo_text.setText(R.string.your_kvarh);
        }
        if(getIntent().getStringExtra("img").equals("md"))
        {
            demo_bill.setImageResource(R.drawable.md1);
            demo_text.setText(R.string.your_md);
        }
        if(getIntent().getStringExtra("img").equals("terrif"))
        {
            demo_bill.setImageResource(R.drawable.terrif);
            demo_text.setText(R.string.your_cat);
        }
        // The info image has no caption, so the text is set to empty.
        if(getIntent().getStringExtra("img").equals("info"))
        {
            demo_bill.setImageResource(R.drawable.info);
            demo_text.setText("");
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Sets the process default locale, then pushes a fresh Configuration carrying only that locale
     * into the base context's resources.
     */
    private void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    // Load selected language
    private void loadLocale() {
        // Reads the "lang" value from the private "Language" preferences, falling back to "en"
        // when nothing has been saved.
        SharedPreferences prefs = getSharedPreferences("Language", MODE_PRIVATE);
        String language = prefs.getString("lang", "en");
        setLocale(language);
    }
}
