/*
 * Screen whose email icon opens a mail-app chooser with a preset subject, after the saved language
 * is applied.
 */
package com.zenratix.calculation.world.electricitycalculator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Asks by email for an advertisement in the app.
 */
public class Advertise extends AppCompatActivity {

	ImageView email;
	TextView textName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadLocale();
		setContentView(R.layout.activity_advertise);

		email = findViewById(R.id.img_email);
		findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());

		textName = findViewById(R.id.textName);

		email.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendEmail();

			}

		});

	}

	/**
	 * ACTION_SENDTO with a mailto URI offers only email apps; when none exists the resulting
	 * ActivityNotFoundException becomes a toast.
	 */
	public void sendEmail() {

		Intent intent2 = new Intent(Intent.ACTION_SENDTO);
		intent2.setData(Uri.parse("mailto:support@example.com"));
		intent2.putExtra(Intent.EXTRA_SUBJECT, "Advertise/Electricity Bill Calculate");

		try {
			startActivity(Intent.createChooser(intent2, "Send email using..."));

		} catch (ActivityNotFoundException ex) {
			Toast.makeText(Advertise.this, "No email clients installed.", Toast.LENGTH_SHORT)
					.show();

		}
	}

	private void loadLocale() {
		// Reads the saved language (default "en") and applies it to both the JVM default locale
		// and this activity's resources in one step.
		Locale locale = new Locale(getSharedPreferences("Language", MODE_PRIVATE).getString("lang", "en"));
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
	}
}
