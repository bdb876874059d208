/*
 * Fills the screen in initializeViews, which GenericChildActivity's onCreate calls after findViews
 * has found the text view. The address and device text are kept in fields because the button's
 * listener reads them later, when it builds the e-mail.
 */
package com.drabelio.android.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.drabelio.android.GolesApplication;
import com.drabelio.android.R;
import com.drabelio.android.utils.Utils;

/**
 * Support: shows the support address with this device's app and system versions, and writes an
 * e-mail to it carrying them.
 */
public class SettingsSupportActivity extends GenericChildActivity {

	private TextView supportText;
	private String supportEmail;
	private String deviceInfo;

	@Override
	protected void findViews() {
		supportText = findViewById(R.id.support_text);
	}

	@Override
	protected void initializeViews() {
		if (getSupportActionBar() != null) getSupportActionBar().setTitle(R.string.settings_support);
		supportEmail = Utils.getSupportEmail((GolesApplication) getApplication());
		// The device line is built once from the app version, manufacturer and model, and Android
		// version, and is used both in the screen text and in the e-mail.
		deviceInfo = getString(R.string.support_device_info, Utils.getAppVersion(this), Utils.getManufacturerAndModel(), Utils.getAndroidVersion());
		supportText.setText(getString(R.string.support_text, supportEmail, deviceInfo));
		findViewById(R.id.support_email_button).setOnClickListener(v ->
				Utils.sendEmail(this, getString(R.string.settings_support), deviceInfo, new String[]{supportEmail}));
	}

	@Override
	protected void getExtrasBundle(Bundle extras) {
	}

	@Override
	protected int getLayoutResourceID() {
		return R.layout.activity_settings_support;
	}
}
