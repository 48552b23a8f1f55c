/*
 * Collects the inputs for a GLP-category electricity bill (load, units, an optional manual fuel
 * rate, electricity duty and billing period) and hands them as string extras to
 * View_NRGP_LTMD_Bill. onCreate reads the shared fuel rate from Fuel_Rate, fills both spinners,
 * picks a default duty from the category passed in, and wires the listeners. The calculate button
 * validates in a fixed order and starts the bill screen only once every check passes, while the
 * info icons open Demo_Bill with an "img" key. Both destinations are launched through one reused
 * Intent, so extras put for one screen remain on it for later launches.
 */
package com.zenratix.calculation.world.electricitycalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import zenratix.ads.GoogleAds;

public class GLP_Bill_Calculate extends AppCompatActivity {
    Button btn_clculate;

    ImageView img_load, img_unit, img_fuel, img_ed,img_info;
    TextView  textName, text_fuel, text_fuel1,text_info;
    EditText edit_load, edit_unit, edit_fuel;
    Spinner spin_dur, spin_ed;
    /**
     * cat and comp are filled from the intent in onCreate, and the rest from the widgets on each
     * calculate click. They hold raw strings that are forwarded unchanged.
     */
    private String cat = "", comp = "", load = "", unit = "", fuel = "", edd = "", dur = "";
    private ArrayList<String> ed = new ArrayList<>();
    private ArrayList<String> duration = new ArrayList<>();
    String adsother="";
    /**
     * A no-argument instance adds no data of its own; getFuel_rate returns the static value stored
     * earlier in Fuel_Rate.
     */
    final Fuel_Rate adType=new Fuel_Rate();
    /**
     * Reused for every launch from this screen. putExtra replaces keys of the same name, but
     * earlier keys stay, so the bill screen also receives any "img" set by a demo click, and
     * Demo_Bill receives the bill extras.
     */
    private Intent glpbillcal=new Intent();
    /**
     * Static, so its value is shared by all instances. It holds the displayed rate, which is the
     * stored rate divided by 100.
     */
    static double fuel_rate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLocale();
        setContentView(R.layout.activity_glp__bill__calculate);

        GoogleAds.getInstance().admobBanner(GLP_Bill_Calculate.this, findViewById(R.id.nativeLay));
        SystemConfiguration.setStatusBarColor(this, R.color.theam,SystemConfiguration.IconColor.ICON_LIGHT);

        findViewById(R.id.imgBack).setOnClickListener(view -> onBackPressed());



        textName = findViewById(R.id.textName);

        spin_dur = findViewById(R.id.spin_duration);
        spin_ed = findViewById(R.id.spin_ed);

        btn_clculate = findViewById(R.id.btn_calculate);

        img_load = findViewById(R.id.img_load);
        img_unit = findViewById(R.id.img_unit);
        img_fuel = findViewById(R.id.img_fuel);
        img_ed = findViewById(R.id.img_ed);
        img_info=findViewById(R.id.img_info);

        text_info=findViewById(R.id.text_info);

        // For example, a stored rate of "245" becomes 2.45 and is shown as "2.45". The stored
        // string must be numeric, or parseDouble throws before the screen is built.
        fuel_rate = Double.parseDouble(adType.getFuel_rate()) / 100;

        text_fuel = findViewById(R.id.text_fuel);
        text_fuel1 = findViewById(R.id.text_fuel1);

        // String.format uses the default locale, which loadLocale has just set, so the decimal
        // separator follows the chosen language.
        text_fuel.setText( getString(R.string.current_fuel)+ String.format("%.2f", fuel_rate) + "\n" + getString(R.string.enter_manualy));

        edit_load = findViewById(R.id.edit_load);
        edit_unit = findViewById(R.id.edit_unit);
        edit_fuel = findViewById(R.id.edit_fuel);

        // cat chooses the title and the default duty below; comp is only passed on to the bill
        // screen.
        cat = getIntent().getStringExtra("cat");
        comp = getIntent().getStringExtra("comp");


        //add the item to spinner dropdown to EDs
        ed.add(getString(R.string.ed0));
        ed.add(getString(R.string.ed5));
        ed.add(getString(R.string.ed7));
        ed.add(getString(R.string.ed10));
        ed.add(getString(R.string.ed15));
        ed.add(getString(R.string.ed20));
        ed.add(getString(R.string.ed25));
        // Index order matters: the setSelection calls below pick 0 for ed0, 2 for ed7 and 4 for
        // ed15.
        spin_ed.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, ed));

        // Each category is matched by its short code or its full label. When none matches, the
        // title and duty selection stay at their layout and adapter defaults.
        if (cat.equals("GLP") || cat.equals("GLP - ટ્રસ્ટ લાઈટીંગ")) {
            textName.setText(getString(R.string.glp_bill_cal));
            spin_ed.setSelection(4);
        }
        if (cat.equals("GLP.SL") || cat.equals("GLP.SL - સ્ટ્રીટ લાઈટિંગ")) {
            textName.setText(getString(R.string.glp_sl_bill_cal));
            spin_ed.setSelection(0);
        }
        if (cat.equals("GLP.SP") || cat.equals("GLP.SP - પ્રાઇવેટ લાઈટિંગ")) {
            textName.setText(getString(R.string.glp_sp_bill_cal));
            spin_ed.setSelection(2);
        }

        // Index 0 is the two-month period, so it is the default selection.
        duration.add(getString(R.string.dur_2month));
        duration.add(getString(R.string.dur_month));
        spin_dur.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, duration));

        text_fuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the fuel text toggles the manual entry row. Its visibility is also what
                // the calculate button uses to choose between the typed rate and the stored one.
                if (text_fuel1.getVisibility() == View.VISIBLE) {
                    text_fuel.setText (getString(R.string.current_fuel)+ String.format("%.2f", fuel_rate) + "\n" + getString(R.string.enter_manualy));
                    text_fuel1.setVisibility(View.GONE);
                    img_fuel.setVisibility(View.GONE);
                    edit_fuel.setVisibility(View.GONE);
                } else {
                    text_fuel.setText (getString(R.string.current_fuel)+ String.format("%.2f", fuel_rate) + "\n" + getString(R.string.click_to_hide));
                    text_fuel1.setVisibility(View.VISIBLE);
                    img_fuel.setVisibility(View.VISIBLE);
                    edit_fuel.setVisibility(View.VISIBLE);
                }
            }
        });



        btn_clculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load = edit_load.getText().toString();
                unit = edit_unit.getText().toString();
                fuel = edit_fuel.getText().toString();
                // The duty and period are sent as the displayed item text, not as indexes, so the
                // bill screen receives the resource strings as shown.
                edd = ed.get(spin_ed.getSelectedItemPosition());
                dur = duration.get(spin_dur.getSelectedItemPosition());

                // Checks run on load, then units, then the fuel field if it is visible. The first
                // failure sets an error on that field, focuses it and starts nothing.
                if (!Numbers.isNumber(edit_load.getText().toString())) {
                    edit_load.setError(getString(R.string.toast_load));
                    edit_load.requestFocus();

                } else if (!Numbers.isNumber(edit_unit.getText().toString())) {
                    edit_unit.setError(getString(R.string.toast_unit));
                    edit_unit.requestFocus();

                } else if (edit_fuel.getVisibility() == View.VISIBLE) {
                    // A manual rate is accepted only from 100 to 300 inclusive. The number check
                    // comes first, so parseDouble never sees an empty string or a lone ".".
                    if (!Numbers.isNumber(edit_fuel.getText().toString()) || ((Double.parseDouble(edit_fuel.getText().toString()) > 300) || (Double.parseDouble(edit_fuel.getText().toString()) < 100))) {
                        edit_fuel.setError(getString(R.string.toast_fuel));
                        edit_fuel.requestFocus();
                    } else {
                        // Both branches send the rate as an undivided string: the manual one as
                        // typed, the stored one as getFuel_rate returns it. Neither sends the
                        // value divided by 100 that is shown on screen.
                        fuel = edit_fuel.getText().toString();
                        glpbillcal.putExtra("load",load);
                        glpbillcal.putExtra("unit",unit);
                        glpbillcal.putExtra("edd",edd);
                        glpbillcal.putExtra("cat",cat);
                        glpbillcal.putExtra("fuel",fuel);
                        glpbillcal.putExtra("comp",comp);
                        glpbillcal.putExtra("dur",dur);
                        glpbillcal.setClass(getApplicationContext(),View_NRGP_LTMD_Bill.class);
                        startActivity(glpbillcal);
                    }

                } else {
                    // With the manual row hidden, the stored rate string is sent as it is.
                    fuel = adType.getFuel_rate();
                    glpbillcal.putExtra("load",load);
                    glpbillcal.putExtra("unit",unit);
                    glpbillcal.putExtra("edd",edd);
                    glpbillcal.putExtra("cat",cat);
                    glpbillcal.putExtra("fuel",fuel);
                    glpbillcal.putExtra("comp",comp);
                    glpbillcal.putExtra("dur",dur);
                    glpbillcal.setClass(getApplicationContext(),View_NRGP_LTMD_Bill.class);
                    startActivity(glpbillcal);

                }
            }
        });

        // Each demo icon sets its own "img" key, which Demo_Bill maps to an image and caption.
        img_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                glpbillcal.putExtra("img","load");
                glpbillcal.setClass(getApplicationContext(),Demo_Bill.class);
                startActivity(glpbillcal);
            }
        });
        img_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                glpbillcal.putExtra("img","unit");
                glpbillcal.setClass(getApplicationContext(),Demo_Bill.class);
                startActivity(glpbillcal);
            }
        });
        img_fuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                glpbillcal.putExtra("img","fuel");
                glpbillcal.setClass(getApplicationContext(),Demo_Bill.class);
                startActivity(glpbillcal);
            }
        });
        img_ed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                glpbillcal.putExtra("img","ed");
                glpbillcal.setClass(getApplicationContext(),Demo_Bill.class);
                startActivity(glpbillcal);
            }
        });
        img_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                glpbillcal.putExtra("img","info");
                glpbillcal.setClass(getApplicationContext(),Demo_Bill.class);
                startActivity(glpbillcal);
            }
        });
        // The info text and the info icon open the same demo.
        text_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                glpbillcal.putExtra("img","info");
                glpbillcal.setClass(getApplicationContext(),Demo_Bill.class);
                startActivity(glpbillcal);
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /**
     * Same locale loading as in Demo_Bill: the saved "lang" value, or "en", is applied before the
     * layout is inflated.
     */
    private void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Language", MODE_PRIVATE);
        String language = prefs.getString("lang", "en");
        setLocale(language);
    }

}
