/*
 * Loads the electricity tariff home screen: it applies the saved language, shows a native ad, and
 * takes the fuel rate from a live Firebase Realtime Database listener or, offline, from a cached
 * preference. The rate goes into the static fuel_rate field, into a Fuel_Rate object and into the
 * Fuel_Rate preferences file, and Know_Bill_Charge later reads it back. Cards open the calculator
 * activities, and the language card opens a chooser. The chooser shows an interstitial ad before
 * saving the locale and recreating the activity. Listeners collected in getImageData are detached
 * in onDestroy.
 */
package com.zenratix.calculation.world.electricitycalculator;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import zenratix.ads.CustomAdsListener;
import zenratix.ads.GoogleAds;

public class Home extends AppCompatActivity {
    RelativeLayout charges, bill_card, a1_card, dpc_card, lang_card;
    DatabaseReference databaseReference;
    FirebaseDatabase firebaseDatabase;
    FirebaseStorage firebaseStorage;
    StorageReference storageReference;
    /**
     * Holds the latest rate string, written by the database listener or, offline, by the cached
     * preference; public and static, so it outlives this activity instance.
     */
    public static String fuel_rate = "";
    private Intent fb = new Intent();
    private Intent insta = new Intent();
    String imagename = "1";
    String url = "";
    String openin = "chrome";
    String pakage = "";
    TextView qouts, language;
    /**
     * Collects the listeners that getImageData registers so that onDestroy can detach each one
     * from databaseReference.
     */
    private final List<ValueEventListener> listeners = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the layout inflates with strings in the saved
        // language.
        loadLocale();
        setContentView(R.layout.activity_home);
        SystemConfiguration.setTransparentStatusBar(this, SystemConfiguration.IconColor.ICON_DARK);
        GoogleAds.getInstance().addNativeView(this, findViewById(R.id.nativeLay));
        firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference();
        firebaseStorage = FirebaseStorage.getInstance();
        storageReference = firebaseStorage.getReference();

        getImageData();
        bill_card = findViewById(R.id.bill_card);
        a1_card = findViewById(R.id.a1_card);
        charges = findViewById(R.id.charges_card);
        dpc_card = findViewById(R.id.dpc_card);
        lang_card = findViewById(R.id.lang_card);

        // Online, the listener supplies the rate. Offline, the value last cached by onDataChange
        // is used, with the bundled R.string.fuel as the fallback when nothing has been cached
        // yet.
        if (isOnline()) {
            getImageData();
        } else {
            SharedPreferences fuel = getSharedPreferences("Fuel_rate", MODE_PRIVATE);
            fuel_rate = fuel.getString("rate", getString(R.string.fuel));
            // The rate is pushed into a Fuel_Rate instance because Know_Bill_Charge reads it
            // through a new Fuel_Rate rather than through this static field.
            Fuel_Rate fuel_rate1 = new Fuel_Rate();
            fuel_rate1.setFuel_rate(fuel_rate);
        }

        //bill_card on click
        bill_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Home.this, Bill_Categories.class));
            }
        });
        a1_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this, A1_Bill_Cal.class));
            }
        });
        charges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Home.this, Know_Bill_Charge.class));
            }
        });
        dpc_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Home.this, DPC_Cal.class));
            }
        });

        lang_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChangeLangDialog();
            }
        });

    }

    private void getImageData() {
        // addValueEventListener stays attached until onDestroy removes it, so every later change
        // under the root runs onDataChange again and overwrites fuel_rate and the stored copy.
        listeners.add(databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The root must hold a fuel child: getValue returns null for a missing child, and
                // toString would then throw inside this callback.
                fuel_rate = snapshot.child("fuel").getValue().toString();
                Fuel_Rate fuel = new Fuel_Rate();
                fuel.setFuel_rate(fuel_rate);
                // Caching the rate here is what feeds the offline branch of onCreate on a later
                // launch.
                SharedPreferences sharedPreferences = getSharedPreferences("Fuel_rate", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("rate", fuel_rate);
                editor.apply();
                // Each of these four fields becomes null when its child is absent, replacing the
                // default set at declaration.
                imagename = snapshot.child("adsbanner").getValue(String.class);
                url = snapshot.child("url").getValue(String.class);
                openin = snapshot.child("openin").getValue(String.class);
                pakage = snapshot.child("pakage").getValue(String.class);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        }));
    }

    @Override
    protected void onDestroy() {
        for (ValueEventListener listener : listeners) {
            // The listeners were added on this same root reference, so removing them here stops
            // callbacks into the destroyed activity.
            databaseReference.removeEventListener(listener);
        }
        super.onDestroy();
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network, so the null check comes
        // first; the result reflects only the moment of the call.
        return netInfo != null && netInfo.isConnected() && netInfo.isAvailable();
    }


    public void showChangeLangDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
        builder.setTitle("Choose Language");
        final String[] listItems = {"English", "ગુજરાતી"};
        // Passing -1 leaves no item preselected; which is the tapped index, 0 for English and 1
        // for Gujarati.
        builder.setSingleChoiceItems(listItems, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

                // The locale switch waits for the ad's onFinish callback, while the dialog below
                // is dismissed at once without waiting for the ad.
                GoogleAds.getInstance().showCounterInterstitialAd(Home.this, new CustomAdsListener() {
                    @Override
                    public void onFinish() {
                        if (which == 0) {
                            setLocale("en");
                            // recreate restarts the activity, so loadLocale in onCreate applies
                            // the new language to freshly inflated views.
                            recreate();
                        } else if (which == 1) {
                            setLocale("gu");
                            recreate();
                        }
                    }
                });


                dialogInterface.dismiss();
            }
        });
        AlertDialog mDialog = builder.create();
        mDialog.show();
    }

    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        // updateConfiguration changes the base context's resources in place, so later getString
        // calls in this activity resolve in the new locale.
        getBaseContext().getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

        // Saving under the lang key of the Language file lets loadLocale, here and in
        // Know_Bill_Charge, restore the choice.
        SharedPreferences sharedPreferences = getSharedPreferences("Language", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("lang", lang);
        editor.apply();
    }

    private void loadLocale() {
        SharedPreferences sharedPreferences = getSharedPreferences("Language", MODE_PRIVATE);
        // Falls back to en when nothing is saved; the call to setLocale also writes the same value
        // back to preferences.
        String language = sharedPreferences.getString("lang", "en");
        setLocale(language);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
