/*
 * Shows diagnostic identifiers on four labelled items. The player id comes from the stored device
 * record and the device id from default shared preferences. The messaging token comes from
 * preferences named after MainActivity, and the server address from intent extras. The hooks
 * inherited from GenericChildActivity supply the layout, find and title the items and read the
 * extras. onCreate loads the values, and init writes them into the items, showing not_found where
 * a value is absent.
 */
package com.drabelio.android.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.drabelio.android.GolesApplication;
import com.drabelio.android.R;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.ui.MainActivity;
import com.drabelio.android.ui.view.CustomOptionSubtitleItem;

public class DeveloperZoneActivity extends GenericChildActivity {
	public static final String SERVER_ADDRESS = "com.drabelio.android.ui.activity.DeveloperZoneActivity.ServerAddress";
	public static final String DOMAIN = "com.drabelio.android.ui.activity.DeveloperZoneActivity.Domain";
	private static final String PROPERTY_GCM_REG_ID = "registration_id";
	private static final String NO_GCM_REGISTRATION_ID = "";

	private String serverAddress, domain;
	private Long idDevice, idPlayer;
	private String gcmToken;
	private CustomOptionSubtitleItem idDevice_item, idPlayer_item, tokenGCM_item, serverAddress_item;
	private GolesApplication golesApplication;

	public long getDeviceIDFromSharedPreferences() {
		// A missing key yields -1, which init shows as not_found.
		return PreferenceManager.getDefaultSharedPreferences(this).getLong("com.drabelio.android.id_device", -1);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		golesApplication = (GolesApplication) getApplicationContext();

		if(getSupportActionBar() != null) getSupportActionBar().setTitle(R.string.developer);
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		//Obtengo el idPlayer
		idPlayer = DataBaseManager.getDevice().getIdPlayer();

		idDevice = getDeviceIDFromSharedPreferences();

		// The token comes from preferences named after MainActivity's simple class name. A
		// missing key yields an empty string rather than null, so the text is shown empty instead
		// of not_found.
		SharedPreferences gcmPreferences = getApplicationContext().getSharedPreferences(MainActivity.class.getSimpleName(),	Context.MODE_PRIVATE);

		gcmToken = gcmPreferences.getString(PROPERTY_GCM_REG_ID, NO_GCM_REGISTRATION_ID);

		init();
	}

	/**
	 * Uses the item fields assigned in findViews, so findViews must have run before init is
	 * called.
	 */
	public void init(){
		// idPlayer is a Long compared with an int, so it is unboxed here and -1 is the only value
		// shown as not_found.
		if(idPlayer != -1){
			idPlayer_item.setCurrentOptionText(String.valueOf(idPlayer));
		}else{
			idPlayer_item.setCurrentOptionText(R.string.not_found);
		}

		if(idDevice != -1){
			idDevice_item.setCurrentOptionText(String.valueOf(idDevice));
		}else{
			idDevice_item.setCurrentOptionText(R.string.not_found);
		}

		// serverAddress stays null when the extra is missing, which shows not_found.
		if(serverAddress != null){
			serverAddress_item.setCurrentOptionText(serverAddress);
		}else{
			serverAddress_item.setCurrentOptionText(R.string.not_found);
		}

		if(gcmToken != null){
			tokenGCM_item.setCurrentOptionText(gcmToken);
		}else{
			tokenGCM_item.setCurrentOptionText(R.string.not_found);
		}
	}

	@Override protected void findViews() {
		idDevice_item = (CustomOptionSubtitleItem) findViewById(R.id.idDevice);
		idPlayer_item = (CustomOptionSubtitleItem) findViewById(R.id.idPlayer);
		tokenGCM_item = (CustomOptionSubtitleItem) findViewById(R.id.tokenGcm);
		serverAddress_item = (CustomOptionSubtitleItem) findViewById(R.id.server_address);
	}

	@Override protected void initializeViews() {
		idDevice_item.setTitle(R.string.idDevice);
		idPlayer_item.setTitle(R.string.idPlayer);
		tokenGCM_item.setTitle(R.string.tokenGCM);
		serverAddress_item.setTitle(R.string.server_address);
	}

	/**
	 * Copies the server address and domain extras into fields; only serverAddress is displayed by
	 * init.
	 */
	@Override protected void getExtrasBundle(Bundle extras) {
		serverAddress = extras.getString(SERVER_ADDRESS);
		domain = extras.getString(DOMAIN);
	}

	@Override protected int getLayoutResourceID() {
		return R.layout.developer_zone;
	}

}
