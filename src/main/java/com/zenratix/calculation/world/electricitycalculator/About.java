/*
 * Information screen that shows the app version and opens social profiles or an email composer
 * from its icons. It applies the saved language before inflating the layout. Each external link
 * first tries a target specific to an app and falls back to a web address from string resources
 * when that cannot be started.
 */
package com.zenratix.calculation.world.electricitycalculator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class About extends AppCompatActivity {

	ImageView email, facebook, whatsapp, inta;
	TextView textName, version;
	private Intent fb = new Intent();
	private Intent insta = new Intent();
	private Intent twit = new Intent();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		loadLocale();
		setContentView(R.layout.activity_about);

		version = findViewById(R.id.version);
		// The version label is built from a localized prefix and the fixed text "1.0", not read
		// from package info.
		version.setText(getString(R.string.app_info) + " " + "1.0");
		findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());


		textName = findViewById(R.id.textName);
		facebook = findViewById(R.id.img_facebook);
		inta = findViewById(R.id.img_insta);
		email = findViewById(R.id.img_email);

		facebook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fb.setAction(Intent.ACTION_VIEW);
				// The first attempt uses the app deep-link scheme with a numeric id; if
				// startActivity throws for any reason, the same Intent is retargeted to the web
				// profile address.
				try {

					fb.setData(Uri
							.parse("fb://profile/" + getString(R.string.facebook_num_id)));
					startActivity(fb);

				} catch (Exception e) {
					fb.setData(Uri.parse(getString(R.string.facebook_id)));
					startActivity(fb);
				}
			}
		});
		inta.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
					String likeIt = "http://instagram.com/_u/sample_user";
			        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(likeIt));
			        // Restricting the Intent to one package makes startActivity throw
			        // ActivityNotFoundException when that app is missing, which triggers the
			        // browser fallback.
			        intent.setPackage("com.instagram.android");
			        
			        try {
			            startActivity(intent);
			        } catch (ActivityNotFoundException e) {
			            startActivity(new Intent(
			                    Intent.ACTION_VIEW,
			                    Uri.parse(getString(R.string.insta_id))));
			        }
			}
		});
		
		email.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sendEmail();
				
			}

		});


	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	public void sendEmail() {
		
		// ACTION_SENDTO with a mailto URI limits the chooser to email apps; the subject is
		// prefilled.
		Intent intent2 = new Intent(Intent.ACTION_SENDTO);
		intent2.setData(Uri.parse("mailto:support@example.com"));
		intent2.putExtra(Intent.EXTRA_SUBJECT, "Help/Feedback Solar Bill Calculator");

		try {
			startActivity(Intent.createChooser(intent2, "Send email using..."));

		} catch (android.content.ActivityNotFoundException ex) {
			Toast.makeText(About.this, "No email clients installed.", Toast.LENGTH_SHORT)
     .show();

		}
	}

	private void setLocale(String lang) {

		Locale locale = new Locale(lang);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());

	}

	private void loadLocale() {
		SharedPreferences prefs = getSharedPreferences("Language", MODE_PRIVATE);
		// Defaults to "en" when no language has been saved.
		String language = prefs.getString("lang", "en");
		setLocale(language);
	}
}
