/*
 * Opens AjustesActivity from the drawer, checks the default labels, then changes vibration and
 * light through choose and checks both the new labels and the ints kept in the default
 * SharedPreferences.
 */
package com.drabelio.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.drabelio.android.R;
import com.drabelio.android.ui.activity.AjustesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The notification settings, opened from the drawer: vibration and LED colour. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppUi {
    /** Taps the option, then the choice in the dialog it opens, then OK. */
    public static void choose(AjustesActivity settings, int option, String choice) throws Exception {
        // The click goes to the option's inner viewLayout, which opens the choice dialog;
        // getLatestDialog right after it returns that dialog.
        settings.findViewById(option).findViewById(R.id.viewLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> rows = new ArrayList<>();
        await(choice, () -> {
            // findViewsWithText matches any text that contains the choice, ignoring case, and
            // appends to rows on each try without clearing it; only the first match is used.
            dialog.getWindow().getDecorView().findViewsWithText(rows, choice, View.FIND_VIEWS_WITH_TEXT);
            return !rows.isEmpty();
        });
        ((View) rows.get(0).getParent()).performClick();
        dialog.findViewById(com.afollestad.materialdialogs.R.id.md_button_positive).performClick();
    }

    @Test
    public void theChosenVibrationAndLightAreKeptAndShown() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        main.findViewById(R.id.drawer_settings_layout).performClick();
        AjustesActivity settings = follow(main, AjustesActivity.class);
        assertTrue(texts(settings).containsAll(List.of("Vibración: Predeterminada", "Luz: Azul")));
        choose(settings, R.id.notif_vibre, "Corta");
        choose(settings, R.id.notif_luz, "Verde");
        assertTrue(texts(settings).containsAll(List.of("Vibración: Corta", "Luz: Verde")));
        // -1 as default makes a missing key fail; 2 and 4 are the values kept for Corta and Verde.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getInt("com.drabelio.android.notifVibre", -1));
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(app).getInt("com.drabelio.android.notifLuz", -1));
    }
}
