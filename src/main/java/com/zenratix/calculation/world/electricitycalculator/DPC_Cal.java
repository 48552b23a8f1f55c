/*
 * Computes a charge on an amount for the days between a last date and a current date, at an annual
 * rate of 12, 15 or 18 percent. The two dates come from date pickers as day/month/year text. The
 * day count is produced by the amount field's focus listener, and the calculate button also calls
 * that listener directly so the count matches the dates at that moment. Calculation waits for the
 * interstitial ad callback, checks the inputs in order, then fills a result panel that stays
 * hidden until the first successful result. The saved language is applied before the layout is
 * inflated.
 */
package com.zenratix.calculation.world.electricitycalculator;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import zenratix.ads.CustomAdsListener;
import zenratix.ads.GoogleAds;

/**
 * Listeners share state through fields. The focus listener writes days and the calculation reads
 * it, while percentage and amt hold the inputs of the last result.
 */
public class DPC_Cal extends AppCompatActivity {
    TextView txt_day, txt_dpc, txt_day1, txt_per, txt_amt, textName;
    EditText last_date, current_date, amount;
    ImageView dateOne, dateTwo;
    String date1, date2;
    /**
     * Kept between events: it starts at zero and keeps its previous value when a date fails to
     * parse.
     */
    long days;
    Button btn_calculation;
    Spinner spin_per;
    double percentage, dpc, amt;
    /**
     * Today's day, month and year are refreshed before each date dialog opens and used as its
     * starting date. The month is zero-based, as in Calendar.
     */
    private int mDate, mMonth, mYear;
    LinearLayout lnr_dpc;
    private ArrayList<String> per = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout and the getString texts follow the saved
        // language.
        loadLocale();
        setContentView(R.layout.activity_dpc_cal);
        GoogleAds.getInstance().admobBanner(this, findViewById(R.id.nativeLay));

        SystemConfiguration.setStatusBarColor(this,
                R.color.theam,
                SystemConfiguration.IconColor.ICON_LIGHT);
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());

        //findViewById
        textName = findViewById(R.id.textName);
        spin_per = findViewById(R.id.spin_per);
        last_date = findViewById(R.id.last_date);
        current_date = findViewById(R.id.current_date);
        amount = findViewById(R.id.amount);
        dateOne = findViewById(R.id.date1);
        dateTwo = findViewById(R.id.date2);
        txt_day = findViewById(R.id.txt_days);
        txt_dpc = findViewById(R.id.dpc_amt);
        btn_calculation = findViewById(R.id.btn_calculate);
        lnr_dpc = findViewById(R.id.lnr_dpc);
        txt_amt = findViewById(R.id.txt_amt);
        txt_day1 = findViewById(R.id.txt_day);
        txt_per = findViewById(R.id.txt_per);

        // The result panel stays hidden until a calculation passes every check.
        lnr_dpc.setVisibility(View.GONE);

        // The rate is derived from these labels by exact text comparison in the calculate
        // callback, so any new label needs a matching branch there.
        per.add("12 %");
        per.add("15 %");
        per.add("18 %");
        ArrayAdapter<String> perAdapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, per);
// Apply the adapter to the spinner
        spin_per.setAdapter(perAdapter);

        //Last Date
        dateOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDateOne();
            }
        });

        //Current Date
        dateTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDateTwo();
            }
        });

        //Days between the two dates, counted when the amount field gets focus and again on calculate
        amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Dates edited after this point are counted again when calculate runs this
                // listener.
                if (hasFocus) {
                    // Both fields are read only at this moment. Picking a new date alone does not
                    // refresh the displayed count.
                    date1 = last_date.getText().toString();
                    date2 = current_date.getText().toString();
                    // This pattern fits the picker's unpadded text, because SimpleDateFormat
                    // accepts one-digit day and month fields when parsing. For example, "5/3/2024"
                    // parses as 5 March 2024.
                    SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        Date day1 = dates.parse(date2);
                        Date day2 = dates.parse(date1);
                        // The result is the current date minus the last date, rounded to whole
                        // days (a daylight-saving change makes one day 23 or 25 hours), plus 1 so
                        // that both ends count. For example, 1/3/2024 to 10/3/2024 gives 9 + 1 =
                        // 10. A current date earlier than the last date gives zero or a negative
                        // count.
                        days = Math.round((day1.getTime() - day2.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
                        days = days + 1;
                    } catch (ParseException e) {
                        // An empty or malformed date field lands here, leaving days unchanged, and
                        // that old count is still shown on the next line.
                        e.printStackTrace();
                    }
                    txt_day.setText(getString(R.string.dpc_days) + days);
                }
            }
        });

        //Calculation
        btn_calculation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoogleAds.getInstance().showCounterInterstitialAd(DPC_Cal.this, new CustomAdsListener() {
                    @Override
                    public void onFinish() {
                        // The dates are checked for emptiness and the amount for being a number.
                        // The day count is read afresh from the two date fields below.
                        if (last_date.getText().toString().equals("")) {
                            last_date.setError(getString(R.string.last_date));
                            last_date.requestFocus();
                        } else if (current_date.getText().toString().equals("")) {
                            current_date.setError(getString(R.string.dpc_current_date));
                            current_date.requestFocus();

                        } else if (!Numbers.isNumber(amount.getText().toString())) {
                            // Reached when the amount fails Numbers.isNumber, so
                            // Double.parseDouble below only sees text that this check accepted.
                            amount.setError(getString(R.string.dpc_amt));
                            amount.requestFocus();
                        } else {
                            // Hides the soft keyboard before the results are shown.
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                            lnr_dpc.setVisibility(View.VISIBLE);
                            //percentage
                            if (per.get(spin_per.getSelectedItemPosition()).equals("12 %")) {
                                percentage = 12;
                            }
                            if (per.get(spin_per.getSelectedItemPosition()).equals("15 %")) {
                                percentage = 15;
                            }
                            if (per.get(spin_per.getSelectedItemPosition()).equals("18 %")) {
                                percentage = 18;
                            }
                            // Calling the listener with hasFocus true recounts days from the
                            // current date fields and updates the days text, without moving focus.
                            amount.getOnFocusChangeListener().onFocusChange(amount, true);
                            amt = Double.parseDouble(amount.getText().toString());
                            // Simple interest at an annual percentage spread over 365 days: amt ×
                            // days × percentage ÷ (100 × 365). For example, 1000 over 10 days at
                            // 18 gives 180000 ÷ 36500 = 4.93. A zero or negative day count gives a
                            // zero or negative charge.
                            dpc = ((((amt * days) * percentage) / 36500));
                            txt_dpc.setText(getString(R.string.dpc) + new DecimalFormat("0.00").format(dpc));
                            txt_amt.setText(new DecimalFormat("0.00").format(amt));
                            // Days and rate are shown without decimals, while the amount and
                            // charge are shown with two.
                            txt_day1.setText(new DecimalFormat("0").format(days));
                            txt_per.setText(new DecimalFormat("0").format(percentage) + " %");
                        }
                    }
                });

            }
        });
    }

    //picking date method
    public void getDateTwo() {
        // Process to get Current Date
        final Calendar c = Calendar.getInstance();
        // The dialog opens on today's date, and the chosen date replaces the current date field.
        mDate = c.get(Calendar.DAY_OF_MONTH);
        mMonth = c.get(Calendar.MONTH);
        mYear = c.get(Calendar.YEAR);
        // Launch Date Picker Dialog
        DatePickerDialog dpd = new DatePickerDialog(this,
                android.R.style.Theme_Holo_Dialog_MinWidth, new DatePickerDialog.OnDateSetListener() {
            // The picker's month is zero-based, hence the +1 when it is written. Day and month are
            // written without zero padding.
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Display Selected date in textbox
                current_date.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            }
        }, mYear, mMonth, mDate);
        dpd.show();
    }

    public void getDateOne() {
        // Process to get Current Date
        final Calendar c = Calendar.getInstance();
        // The same flow as the current date picker, but it fills the last date field.
        mDate = c.get(Calendar.DAY_OF_MONTH);
        mMonth = c.get(Calendar.MONTH);
        mYear = c.get(Calendar.YEAR);
        // Launch Date Picker Dialog
        DatePickerDialog dpd = new DatePickerDialog(this,
                android.R.style.Theme_Holo_Dialog_MinWidth, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Display Selected date in textbox
                last_date.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            }
        }, mYear, mMonth, mDate);
        dpd.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ends this screen after the default back handling. The back arrow in the layout calls
        // this same method.
        finish();
    }

    /**
     * Sets the language as the default locale and on the base context's resources. It does not
     * write the choice back to preferences.
     */
    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    private void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Language", MODE_PRIVATE);
        // Uses "en" when no language has been saved.
        String language = prefs.getString("lang", "en");
        setLocale(language);
    }
}
