/*
 * Shows a single text line built from the app version on the easter_egg layout; no extras are
 * read.
 */
package com.drabelio.android.ui.activity;

import android.os.Bundle;

import com.drabelio.android.R;
import com.drabelio.android.ui.view.RobotoTextView;
import com.drabelio.android.utils.Utils;

	public class EasterEggClass extends GenericChildActivity {

		private RobotoTextView text;

		@Override
		protected void findViews() {
			text = (RobotoTextView)findViewById(R.id.texto);
		}

		@Override
		protected void initializeViews() {
			// The text is built from the version string returned by Utils.getAppVersion.
			text.setText("La versión " + Utils.getAppVersion(this)+ " es total!! by Lucía Prieto and Andrés Molina");
		}

		@Override
		protected void getExtrasBundle(Bundle extras) {

		}

		@Override
		protected int getLayoutResourceID() {
			return R.layout.easter_egg;
		}

	}
