/*
 * Builds the settings screen. onCreate binds the option rows, stores this activity in the static
 * context, opens the default SharedPreferences, and then fills the titles (initializeViews) and
 * attaches the click handlers (setListeners). onResume redraws through updateUI, so the rows show
 * the saved values each time the screen returns. The vibration and light rows show an int index
 * stored under their preference keys, and their handlers open a single-choice dialog that writes
 * the picked index back and redraws. Other rows open a store page, an email, a support screen, a
 * developer screen or a log screen, or count taps toward a hidden screen.
 */
package com.drabelio.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.drabelio.android.BuildConfig;
import com.drabelio.android.R;
import com.drabelio.android.ui.base.BaseActivity;
import com.drabelio.android.ui.view.CustomCategoryTitle;
import com.drabelio.android.ui.view.CustomOptionItem;
import com.drabelio.android.ui.view.CustomOptionSubtitleItem;
import com.drabelio.android.ui.view.RobotoTextView;
import com.drabelio.android.utils.Constants;
import com.drabelio.android.utils.SingleChoiceListDialog;
import com.drabelio.android.utils.Utils;

import java.util.Calendar;

public class AjustesActivity extends BaseActivity {

    CustomCategoryTitle notifTitle;
    CustomOptionSubtitleItem notifVibre;
    CustomOptionSubtitleItem notifLuz;
    CustomCategoryTitle applicationSectionTitle;
    CustomCategoryTitle resenaTitle;
    CustomCategoryTitle infoSectionTitle;
    CustomOptionItem recommend;
    CustomOptionItem resena;
    CustomOptionItem support;
    CustomOptionItem versionApp;
    CustomOptionItem privacyApp;
    CustomOptionItem testproetc;
    CustomOptionItem logviewer;
    RobotoTextView copyRight;
    /**
     * Static so that the static click listeners below can read strings and start activities. It
     * holds whichever activity ran onCreate last, so those listeners depend on onCreate having
     * run.
     */
    static Context context = null;
    /**
     * Shared by initializeViews, updateUI and both dialog handlers. It is assigned in onCreate
     * before any of them reads it.
     */
    static SharedPreferences prefs;
    /**
     * Tap counter for the hidden screen. initializeViews and updateUI reset it to 0, so taps made
     * before the screen is paused are dropped when it resumes.
     */
    public static int count;

    public int position;

    /**
     * type_domain and server_address are reassigned on every onCreate. The developer row sends
     * both as intent extras, and type_domain also decides whether that row is shown.
     */
    public static String type_domain;
    public static String server_address;
    /**
     * These match the index the vibration dialog stores, which is the position of the chosen entry
     * in R.array.vibre. The array order must therefore be off, default, short, long to match 0 to
     * 3.
     */
    private static final int NOTIF_VIBRE_OFF = 0;
    private static final int NOTIF_VIBRE_DEFAULT = 1;
    private static final int NOTIF_VIBRE_SHORT = 2;
    private static final int NOTIF_VIBRE_LONG = 3;

    /**
     * Built once in onCreate as the label, a space, then the option text. Only initializeViews
     * reads these fields; updateUI builds the same text again inline from resources.
     */
    String notifVibreTitle = null;
    String NOTIF_VIBRE_TITLE_OFF = null;
    String NOTIF_VIBRE_TITLE_DEFAULT = null;
    String NOTIF_VIBRE_TITLE_SHORT = null;
    String NOTIF_VIBRE_TITLE_LONG = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContainerContent(R.layout.settings_main);

        notifTitle = findViewById(R.id.notif_title);
        // The static listeners use context to start activities and fetch strings, so it must be
        // set before any row can be tapped.
        context = this;
        notifVibre = findViewById(R.id.notif_vibre);
        notifLuz = findViewById(R.id.notif_luz);
        applicationSectionTitle = findViewById(R.id.application_section_title);
        resenaTitle = findViewById(R.id.resena_title);
        infoSectionTitle = findViewById(R.id.info_section_title);
        recommend = findViewById(R.id.recommend);
        support = findViewById(R.id.support);
        resena = findViewById(R.id.resena);
        versionApp = findViewById(R.id.version_app);
        privacyApp = findViewById(R.id.privacy_app);
        testproetc = findViewById(R.id.testproetc);
        logviewer = findViewById(R.id.logviewer);
        copyRight = findViewById(R.id.copy_right);
        // Must be assigned before initializeViews, whose switches read the stored vibration and
        // light values.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.settings));

        type_domain = "wallpro";
        server_address = "http://api.server.example/rackservices/rest/v4/";

        // These titles have to exist before initializeViews runs; otherwise its vibration switch
        // would pass null to setTitle.
        notifVibreTitle = context.getString(R.string.notifVibre) + " ";
        NOTIF_VIBRE_TITLE_OFF = notifVibreTitle + context.getString(R.string.notifVibreApagado);
        NOTIF_VIBRE_TITLE_DEFAULT = notifVibreTitle + getString(R.string.notifVibrePredeterminado);
        NOTIF_VIBRE_TITLE_SHORT = notifVibreTitle + getString(R.string.notifVibreCorto);
        NOTIF_VIBRE_TITLE_LONG = notifVibreTitle + getString(R.string.notifVibreLargo);

        // The rows are filled first, then the handlers are attached. The developer and log viewer
        // handlers are attached inside initializeViews, and only when those rows are shown.
        initializeViews();
        setListeners();
    }

    /**
     * Inicializar vistas
     */
    protected void initializeViews() {
        // Resets the tap counter so a fresh screen needs nine new taps.
        count = 0;
        applicationSectionTitle.setTitle(R.string.application_section_title);

        recommend.setTitle(R.string.settings_recommend);
        recommend.setRightTitleVisibility(View.GONE);
        resena.setLineVisible(View.GONE);

        support.setTitle(R.string.settings_support);
        support.setRightTitleVisibility(View.GONE);
        support.setLineVisible(View.GONE);

        infoSectionTitle.setTitle(getString(R.string.information_section_title).toUpperCase());
        resenaTitle.setTitle(getString(R.string.resena_title).toUpperCase());
        resena.setRightTitleVisibility(View.GONE);
        resena.setEnabled(true);
        resena.setTitle(R.string.resena);

        versionApp.setRightTitleVisibility(View.GONE);
        versionApp.setEnabled(false);

        // Appends the value from Utils.getAppVersion to a fixed prefix. Only this method sets the
        // version title, so the text survives later updateUI calls.
        versionApp.setTitle("Versión " + Utils.getAppVersion(this));

        privacyApp.setTitle(R.string.privacy_settings_section_title);
        privacyApp.setRightTitleVisibility(View.GONE);

        int year = Calendar.getInstance().get(Calendar.YEAR);
        copyRight.setText(getResources().getString(R.string.copyRight, String.valueOf(year)));

        // The developer row is made visible and given a handler only when type_domain is exactly
        // "walltest"; in every other case it keeps its layout state.
        if (type_domain.equals("walltest")) {
            testproetc.setVisibility(View.VISIBLE);
            testproetc.setTitle(R.string.developer);
            testproetc.setOnItemClickListener(testproetcClick);
        }

        // The log viewer row depends on a build-time flag, so builds without file logging never
        // show or wire it.
        if (BuildConfig.USE_FILE_LOGGER) {
            logviewer.setVisibility(View.VISIBLE);
            logviewer.setTitle("Log viewer");
            logviewer.setOnItemClickListener(logviewerClick);
        }

        notifTitle.setTitle(R.string.titleNotif);

        // Picks the title from the stored index. For example, a stored 2 matches NOTIF_VIBRE_SHORT
        // and shows the label followed by the short option. A value outside 0 to 3 matches no case
        // and leaves the current title unchanged.
        switch (prefs.getInt("com.drabelio.android.notifVibre", Constants.PREF_VIBRE_DEFAULT)){
            case NOTIF_VIBRE_OFF:
                notifVibre.setTitle(NOTIF_VIBRE_TITLE_OFF);
                break;
            case NOTIF_VIBRE_DEFAULT:
                notifVibre.setTitle(NOTIF_VIBRE_TITLE_DEFAULT);
                break;
            case NOTIF_VIBRE_SHORT:
                notifVibre.setTitle(NOTIF_VIBRE_TITLE_SHORT);
                break;
            case NOTIF_VIBRE_LONG:
                notifVibre.setTitle(NOTIF_VIBRE_TITLE_LONG);
                break;
        }
        notifVibre.setCurrentOptionText(R.string.notifVibreText, android.R.color.black);

        // Indexes 0 to 7 select the colour strings in the order these cases list them. That order
        // must match R.array.luz, because the dialog stores the chosen position. Any other stored
        // value leaves the title as it was.
        switch (prefs.getInt("com.drabelio.android.notifLuz", Constants.PREF_LUZ_BLUE)) {
            case 0:
                notifLuz.setTitle(getResources().getString(R.string.notifLuz) + " " + getResources().getString(R.string.notifLuzNoneColor));
                break;
            case 1:
                notifLuz.setTitle(getResources().getString(R.string.notifLuz) + " " + getResources().getString(R.string.notifLuzWhiteColor));
                break;
            case 2:
                notifLuz.setTitle(getResources().getString(R.string.notifLuz) + " " + getResources().getString(R.string.notifLuzRedColor));
                break;
            case 3:
                notifLuz.setTitle(getResources().getString(R.string.notifLuz) + " " + getResources().getString(R.string.notifLuzYellowColor));
                break;
            case 4:
                notifLuz.setTitle(getResources().getString(R.string.notifLuz) + " " + getResources().getString(R.string.notifLuzGreenColor));
                break;
            case 5:
                notifLuz.setTitle(getResources().getString(R.string.notifLuz) + " " + getResources().getString(R.string.notifLuzCianColor));
                break;
            case 6:
                notifLuz.setTitle(getResources().getString(R.string.notifLuz) + " " + getResources().getString(R.string.notifLuzBlueColor));
                break;
            case 7:
                notifLuz.setTitle(getResources().getString(R.string.notifLuz) + " " + getResources().getString(R.string.notifLuzMoradoColor));
                break;
        }
        notifLuz.setCurrentOptionText(R.string.notifLuzText, android.R.color.black);

        notifLuz.setLine2Visible(View.GONE);
    }

    /**
     * Establecer listeners para las views
     */
    public void setListeners() {
        recommend.setOnItemClickListener(recommendClick);
        resena.setOnItemClickListener(resenaClick);
        support.setOnItemClickListener(supportClick);
        versionApp.setOnItemClickListener(EasterEggClick);
        versionApp.setOnItemClickListener(EasterEggClick);
        notifVibre.setOnItemClickListener(vibreClick);
        notifLuz.setOnItemClickListener(luzClick);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on every resume, so values saved through the dialogs or on other screens appear
        // without recreating the activity.
        updateUI();
    }

    /**
     * Repeats what initializeViews does, except for the version title and the developer and log
     * viewer rows. It builds the vibration titles from resources instead of the cached fields. It
     * runs from onResume and after each dialog choice.
     */
    public void updateUI() {

        count = 0;
        applicationSectionTitle.setTitle(R.string.application_section_title);

        recommend.setTitle(R.string.settings_recommend);
        recommend.setOnItemClickListener(recommendClick);
        recommend.setRightTitleVisibility(View.GONE);
        resena.setLineVisible(View.GONE);

        support.setTitle(R.string.settings_support);
        support.setOnItemClickListener(supportClick);
        support.setRightTitleVisibility(View.GONE);
        support.setLineVisible(View.GONE);

        infoSectionTitle.setTitle(context.getString(R.string.information_section_title).toUpperCase());
        resenaTitle.setTitle(context.getString(R.string.resena_title).toUpperCase());
        resena.setRightTitleVisibility(View.GONE);
        resena.setEnabled(true);
        resena.setTitle(R.string.resena);
        resena.setOnItemClickListener(resenaClick);

        versionApp.setRightTitleVisibility(View.GONE);
        versionApp.setEnabled(false);

        privacyApp.setTitle(R.string.privacy_settings_section_title);
        privacyApp.setRightTitleVisibility(View.GONE);

        int year = Calendar.getInstance().get(Calendar.YEAR);
        copyRight.setText(context.getResources().getString(R.string.copyRight, String.valueOf(year)));

        notifTitle.setTitle(R.string.titleNotif);

        // Same mapping as in initializeViews: stored index 0 to 3 to a vibration title. Any other
        // value keeps the previous title.
        int vibrateMode = prefs.getInt("com.drabelio.android.notifVibre", Constants.PREF_VIBRE_DEFAULT);
        switch (vibrateMode){
            case NOTIF_VIBRE_OFF:
                notifVibre.setTitle(context.getResources().getString(R.string.notifVibre) + " " + context.getResources().getString(R.string.notifVibreApagado));
                break;
            case NOTIF_VIBRE_DEFAULT:
                notifVibre.setTitle(context.getResources().getString(R.string.notifVibre) + " " + context.getResources().getString(R.string.notifVibrePredeterminado));
                break;
            case NOTIF_VIBRE_SHORT:
                notifVibre.setTitle(context.getResources().getString(R.string.notifVibre) + " " + context.getResources().getString(R.string.notifVibreCorto));
                break;
            case NOTIF_VIBRE_LONG:
                notifVibre.setTitle(context.getResources().getString(R.string.notifVibre) + " " + context.getResources().getString(R.string.notifVibreLargo));
                break;
        }
        notifVibre.setCurrentOptionText(R.string.notifVibreText, android.R.color.black);

        switch (prefs.getInt("com.drabelio.android.notifLuz", Constants.PREF_LUZ_BLUE)) {
            case 0:
                notifLuz.setTitle(context.getResources().getString(R.string.notifLuz) + " " + context.getResources().getString(R.string.notifLuzNoneColor));
                break;
            case 1:
                notifLuz.setTitle(context.getResources().getString(R.string.notifLuz) + " " + context.getResources().getString(R.string.notifLuzWhiteColor));
                break;
            case 2:
                notifLuz.setTitle(context.getResources().getString(R.string.notifLuz) + " " + context.getResources().getString(R.string.notifLuzRedColor));
                break;
            case 3:
                notifLuz.setTitle(context.getResources().getString(R.string.notifLuz) + " " + context.getResources().getString(R.string.notifLuzYellowColor));
                break;
            case 4:
                notifLuz.setTitle(context.getResources().getString(R.string.notifLuz) + " " + context.getResources().getString(R.string.notifLuzGreenColor));
                break;
            case 5:
                notifLuz.setTitle(context.getResources().getString(R.string.notifLuz) + " " + context.getResources().getString(R.string.notifLuzCianColor));
                break;
            case 6:
                notifLuz.setTitle(context.getResources().getString(R.string.notifLuz) + " " + context.getResources().getString(R.string.notifLuzBlueColor));
                break;
            case 7:
                notifLuz.setTitle(context.getResources().getString(R.string.notifLuz) + " " + context.getResources().getString(R.string.notifLuzMoradoColor));
                break;
        }
        notifLuz.setCurrentOptionText(R.string.notifLuzText, android.R.color.black);

        notifLuz.setLine2Visible(View.GONE);
    }

    /**
     * Opens the developer screen and passes the current static server_address and type_domain
     * under that screen's extra keys.
     */
    private final CustomOptionItem.OnItemClickListener testproetcClick = new CustomOptionItem.OnItemClickListener() {
        @Override
        public void onItemClick(View v) {
            Intent intent = new Intent(AjustesActivity.this, DeveloperZoneActivity.class);
            intent.putExtra("com.drabelio.android.ui.activity.DeveloperZoneActivity.ServerAddress", AjustesActivity.server_address);
            intent.putExtra("com.drabelio.android.ui.activity.DeveloperZoneActivity.Domain", AjustesActivity.type_domain);
            startActivity(intent);
        }
    };

    private final CustomOptionItem.OnItemClickListener logviewerClick = new CustomOptionItem.OnItemClickListener() {
        @Override
        public void onItemClick(View v) {
            Intent intent = new Intent(AjustesActivity.this, LogReaderActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Static, so it starts the activity through the static context rather than its own instance.
     * It opens the app's store page with an ACTION_VIEW intent.
     */
    private static final CustomOptionItem.OnItemClickListener resenaClick = new CustomOptionItem.OnItemClickListener() {
        @Override
        public void onItemClick(View v) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.drabelio.android"));
            context.startActivity(browserIntent);
        }
    };

    /**
     * Hands the recommend subject and body strings to Utils.sendEmail, using the static context.
     */
    private static final CustomOptionItem.OnItemClickListener recommendClick = new CustomOptionItem.OnItemClickListener() {
        @Override
        public void onItemClick(View v) {
            Utils.sendEmail(context, context.getResources().getString(R.string.recommend_subject),
                    context.getResources().getString(R.string.recommend_body));
        }
    };

    private static final CustomOptionItem.OnItemClickListener supportClick = new CustomOptionItem.OnItemClickListener() {
        @Override
        public void onItemClick(View v) {
            Intent intent = new Intent(context, SettingsSupportActivity.class);
            context.startActivity(intent);
        }
    };

    @OnClick(R.id.notif_vibre)
    public void showVibreNotif() {
   }

    /**
     * The editor is taken before the dialog opens. The block writes the picked position which and
     * calls apply, which updates the in-memory preferences at once, so the updateUI call right
     * after it already reads the new index. Returning true is passed back to the dialog.
     */
    private final CustomOptionSubtitleItem.OnItemClickListener vibreClick = new CustomOptionSubtitleItem.OnItemClickListener() {
        @Override
        public void onItemClick(View v) {
            prefs.getInt("com.drabelio.android.notifVibre", Constants.PREF_VIBRE_DEFAULT);
            SharedPreferences.Editor editor = prefs.edit();
            MaterialDialog dialog = new SingleChoiceListDialog.Builder()
                    .context(v.getContext())
                    .title(R.string.notifVibreTitle)
                    .choices(R.array.vibre)
                    .block((dialog1, which, text) -> {
                        editor.putInt("com.drabelio.android.notifVibre", which).apply();
                        updateUI();
                        return true;
                    })
                    .positiveButton(android.R.string.ok, null, null).build();
            dialog.show();
        }
    };

    @OnClick(R.id.notif_luz)
    public void showLightNotif() {
    }

    /**
     * Same flow as the vibration dialog, but it stores the chosen position of R.array.luz under
     * the light key and then redraws.
     */
    private final CustomOptionSubtitleItem.OnItemClickListener luzClick = new CustomOptionSubtitleItem.OnItemClickListener() {
        @Override
        public void onItemClick(View v) {
            prefs.getInt("com.drabelio.android.notifLuz", Constants.PREF_LUZ_BLUE);
            SharedPreferences.Editor editor = prefs.edit();
            MaterialDialog dialog = new SingleChoiceListDialog.Builder()
                    .context(v.getContext())
                    .title(R.string.notifLuzTitle)
                    .choices(R.array.luz)
                    .block((dialog1, which, text) -> {
                        editor.putInt("com.drabelio.android.notifLuz", which).apply();
                        updateUI();
                        return true;
                    })
                    .positiveButton(android.R.string.ok, null, null).build();
            dialog.show();
        }
    };

    /* Easter egg: opens after nine taps on the version item */
    private final CustomOptionItem.OnItemClickListener EasterEggClick = new CustomOptionItem.OnItemClickListener() {

        @Override
        public void onItemClick(View v) {

            // count is static and shared with the reset in updateUI.
            count++;

            // Taps one to eight only increment the counter. The ninth makes it 9, opens
            // EasterEggClass and resets it to 0, so another nine taps are needed.
            if (count == 9) {
                Intent intent = new Intent(AjustesActivity.this, EasterEggClass.class);
                startActivity(intent);
                count = 0;
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // The up arrow finishes the screen, and the item is still passed to the superclass
        // afterwards.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(menuItem);
    }

}
