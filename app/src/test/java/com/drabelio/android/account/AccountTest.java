/*
 * Robolectric tests that drive the account screens against a stub server, which is started once
 * for the class with a fixed clock. Each test seeds users, predictions and duels with Jobs.user
 * and Jobs.http, and picks the device's identity with Jobs.device. It then launches activities and
 * polls with Jobs.runUntil until the screen or the server's data matches. The static Store is
 * shared by every test: tests move its clock and read what it kept, such as recovery codes,
 * receipts and subscriptions. Before each test the clock goes back to 08:00 and the app is pointed
 * at the server again. The user and nameOf helpers read the server's copy of a user, so the
 * assertions check what actually arrived.
 */
package com.drabelio.android.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.drabelio.android.R;
import com.drabelio.android.ui.AppUi;
import com.drabelio.android.ui.MainActivity;
import com.drabelio.android.ui.SectionsPager;
import com.drabelio.android.ui.activity.AccountActivity;
import com.drabelio.android.ui.activity.EditProfileActivity;
import com.drabelio.android.ui.activity.RecoverAccountActivity;
import com.drabelio.android.ui.activity.SettingsActivity;
import com.drabelio.android.ui.activity.SubscriptionOfferActivity;
import com.drabelio.android.ui.activity.UpdateNewsActivity;
import com.drabelio.android.ui.fragment.CropImageDialogFragment;
import com.drabelio.android.ui.fragment.ProfileImageBottomSheet;
import com.drabelio.android.ui.recycler.model.BenefitItem;
import com.drabelio.android.viewModel.billing.SubscriptionOfferViewModel;
import com.drabelio.stubs.Store;
import com.drabelio.stubs.StubServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.MissingNode;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

/** The account jobs: account home, profile, settings, recovery, subscription offer and update news, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AccountTest {
    /**
     * ZONE and DAY are fixed when the class loads, so every clock built by at falls on that same
     * date in the machine's zone.
     */
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final LocalDate DAY = LocalDate.now(ZONE);
    /**
     * Static because startServer fills it once for the whole class, and tests then change its
     * clock and read its records.
     */
    private static Store store;
    private final Context app = RuntimeEnvironment.getApplication();

    /** The server's clock at an hour of the day it started: today's matches are at 13:00, 18:00 and 20:30. */
    private static Clock at(int hour) { return Clock.fixed(DAY.atTime(hour, 0).atZone(ZONE).toInstant(), ZONE); }

    /**
     * Starts the server at 08:00, before any of today's matches, so every match begins as one
     * still to play.
     */
    @BeforeClass
    public static void startServer() throws Exception { store = StubServer.start(0, at(8)); }

    @AfterClass
    public static void stopServer() { StubServer.stop(); }

    @Before
    public void pointAppAtServer() {
        // The clock is reset because a test may move it, as the account home test does to 16:00.
        // Without the reset, later tests would see the 13:00 match as finished.
        store.setClock(at(8));
        Jobs.useStubServer();
    }

    /**
     * setup() takes the activity through create, start and resume so its views exist. A null
     * intent lets Robolectric build a default one for the class.
     */
    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T launch(Class<T> screen) { return launch(screen, null); }

    /**
     * Collects the texts of the activity's own view tree, in the order Jobs.texts walks it.
     */
    private static List<String> texts(Activity screen) { return Jobs.texts(screen.getWindow().getDecorView()); }

    /**
     * Yields null while no fragment with that tag is attached. Tests use this both to wait for the
     * dialog and to see it dismissed.
     */
    private static DialogFragment addMailDialog(FragmentActivity screen) {
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("addMail");
    }

    @Test
    public void accountHomeShowsPointsNewsAndPendingDuelsAndKeepsTheAddedEmail() throws Exception {
        // One user predicts the 18:00 match and the signed-in user predicts the 13:00 one 2-0. The
        // first user then challenges the second on the 18:00 match with a bet of 3.
        Jobs.user("t3-bea", "Bea", null);
        Jobs.http("POST", "user/t3-bea/prediction", "t3-bea", "{\"idMatch\":1032,\"localScore\":1,\"visitorScore\":1}");
        Jobs.user("t3-ana", "Ana", null);
        Jobs.http("POST", "user/t3-ana/prediction", "t3-ana", "{\"idMatch\":1031,\"localScore\":2,\"visitorScore\":0}");
        Jobs.http("POST", "duel", "t3-bea", "{\"idMatch\":1032,\"uuidChallenged\":\"t3-ana\",\"bet\":\"3\"}");
        store.setClock(at(16)); // 1031 (2-0) is over: 3 points; 1032 still to play
        // The account screen opens as this user, who was created with no email.
        Jobs.device("t3-ana");
        AccountActivity screen = accountFromTheDrawer();

        // Waits for both the loaded menu row and the add-mail dialog; the test expects the dialog
        // on opening for a user with no email.
        assertTrue(Jobs.runUntil(() -> texts(screen).contains(app.getString(R.string.add_friends)) && addMailDialog(screen) != null));
        List<String> shown = texts(screen);
        assertEquals("Ana", shown.get(0));
        // The points value sits two texts after the week label. The exact 2-0 prediction on the
        // finished match gives 3.
        assertEquals("3", shown.get(shown.indexOf(app.getString(R.string.week)) + 2)); // this week's points
        View rows = screen.findViewById(R.id.recycler);
        assertTrue(Jobs.runUntil(() -> Jobs.texts(rows).containsAll(List.of("1", "2")))); // one duel to accept, two unread news, loaded apart
        // requireView cannot throw here because the wait above already found the dialog attached.
        View dialog = addMailDialog(screen).requireView();
        ((EditText) dialog.findViewById(R.id.email)).setText("ana@correo.test");
        dialog.findViewById(R.id.save).performClick();
        // Waiting for the dismissal is not enough on its own. The server read below confirms the
        // email was stored.
        assertTrue(Jobs.runUntil(() -> addMailDialog(screen) == null));
        assertEquals("ana@correo.test", user("t3-ana").get("email").asText());
    }

    /** The account home as the user opens it: the launcher's drawer, opened from its toggle, then the footer's row. */
    private AccountActivity accountFromTheDrawer() throws Exception {
        // Resets the app so MainActivity starts as on a first launch; the stub server is then set
        // again, as in pointAppAtServer.
        AppUi.freshApp();
        Jobs.useStubServer();
        MainActivity main = launch(MainActivity.class);
        // The drawer toggle is only tried once the first section is on screen.
        assertTrue(Jobs.runUntil(SectionsPager::hasCurrentVisibleSectionFragment)); // the first section shows
        ViewGroup bar = main.findViewById(androidx.appcompat.R.id.action_bar);
        View toggle = null;
        // Keeps the last ImageButton child of the action bar. If there is none, toggle stays null
        // and the next line fails the test.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) toggle = bar.getChildAt(i);
        assertTrue(toggle.isShown());
        toggle.performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        // computeScroll is what each drawn frame does to slide the drawer, and Robolectric draws none
        assertTrue(Jobs.runUntil(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(GravityCompat.START); }));
        Jobs.click(drawer, app.getString(R.string.profile));
        // Launches the intent that MainActivity started for AccountActivity, so the screen gets
        // what the drawer row sent.
        return launch(AccountActivity.class, AppUi.started(main, AccountActivity.class));
    }

    /** The profile editor, opened from the account home that has fetched and kept the user. */
    private EditProfileActivity editProfileOf(String uuid, String name) {
        Jobs.device(uuid);
        // Opening the account home first makes it fetch the user. Waiting for the name ensures
        // that fetch is done before the editor opens.
        AccountActivity home = launch(AccountActivity.class);
        assertTrue(Jobs.runUntil(() -> texts(home).contains(name)));
        EditProfileActivity screen = launch(EditProfileActivity.class);
        // The editor is ready only once its name field holds the kept name.
        assertTrue(Jobs.runUntil(() -> ((EditText) screen.findViewById(R.id.name)).getText().toString().equals(name)));
        return screen;
    }

    @Test
    public void editProfileSendsTheNewNameAndUploadsThePhoto() throws Exception {
        Jobs.user("t3-cid", "Cid", null);
        EditProfileActivity screen = editProfileOf("t3-cid", "Cid");
        EditText name = screen.findViewById(R.id.name);

        // The spaces around the name test trimming: the server must receive the name without them.
        name.setText(" Cid Campeador ");
        // The editor sends on the keyboard's done action; there is no save button to press.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(Jobs.runUntil(() -> "Cid Campeador".equals(nameOf("t3-cid"))));
        // A short byte array that the server must hand back unchanged. It is not an image the test
        // ever decodes.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        File photo = new File(app.getCacheDir(), "cropped.jpg");
        Files.write(photo.toPath(), jpeg);
        screen.onCropped(Uri.fromFile(photo)); // what the crop dialog hands back

        // Waits for the server to hold an image and for the loading indicator to be hidden, so the
        // upload has finished on both sides.
        assertTrue(Jobs.runUntil(() -> user("t3-cid").hasNonNull("image") && !screen.findViewById(R.id.loading).isShown()));
        // Downloads the image from the URL the server reports and compares the bytes with those
        // written.
        try (InputStream kept = new URL(user("t3-cid").get("image").get("url").asText()).openStream()) {
            assertArrayEquals(jpeg, kept.readAllBytes());
        }
        // The field still shows the trimmed name after the photo upload.
        assertEquals("Cid Campeador", name.getText().toString());
    }

    private static <T> T shown(FragmentActivity screen, Class<T> type) {
        // Returns the first attached fragment of the type; orElseThrow fails the test when none is
        // attached.
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    @Test
    public void thePhotoChoiceAndItsCropGoOnWhenTheScreenTurns() throws Exception {
        Jobs.user("t3-dan", "Dan", null);
        editProfileOf("t3-dan", "Dan");
        // A second editor is built after editProfileOf, which already had the account home fetch
        // and keep the user.
        ActivityController<EditProfileActivity> turning = Robolectric.buildActivity(EditProfileActivity.class).setup();
        turning.get().findViewById(R.id.image).performClick();
        // Idling the main looper commits the bottom sheet before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();
        EditProfileActivity turned = turning.recreate().get();
        View sheet = shown(turned, ProfileImageBottomSheet.class).requireView();
        assertFalse(sheet.findViewById(R.id.deleteImage).isShown()); // no photo yet to delete
        sheet.findViewById(R.id.addImage).performClick();
        // The picker was started for a result. Its intent is reused below to hand the chosen file
        // back.
        Intent pick = shadowOf(turned).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 bitmap saved as PNG gives the crop dialog a file that really decodes as an
            // image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result goes to the recreated activity, so the picker's answer must reach the
        // instance created after the turn.
        shadowOf(turned).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
        // Recreates again and taps crop. This proves the crop dialog also survives a turn, and its
        // upload still reaches the server.
        shown(turning.recreate().get(), CropImageDialogFragment.class).requireView().findViewById(R.id.makeCropButton).performClick();
        assertTrue(Jobs.runUntil(() -> user("t3-dan").hasNonNull("image")));
    }

    @Test
    public void formsTakeOnlyValidEmailsAndNames() throws Exception {
        RecoverAccountActivity recover = launch(RecoverAccountActivity.class);
        for (String mail : new String[] {"dan@correo", "dan correo.test", "dan@correo.test"}) {
            ((EditText) recover.findViewById(R.id.email)).setText(mail);
            // The validate button must be enabled only for the full address. An address without a
            // dotted domain, or with a space, keeps it disabled.
            assertEquals(mail, mail.equals("dan@correo.test"), recover.findViewById(R.id.validateMail).isEnabled());
        }
        Jobs.user("t3-dan", "Dan", null);
        EditText name = editProfileOf("t3-dan", "Dan").findViewById(R.id.name);
        // Each refused name is sent with the done action, exactly as a valid one would be.
        for (String refused : new String[] {"D ", "Dan<b>"}) {
            name.setText(refused);
            name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        // The condition is never true, so this just runs the app for the given time. Any refused
        // name that was sent anyway has time to reach the server.
        Jobs.runUntil(() -> false, 1000);
        assertEquals("Dan", nameOf("t3-dan"));
        // A valid name afterwards shows that the refusals did not stop the field from sending.
        name.setText("Dani");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(Jobs.runUntil(() -> "Dani".equals(nameOf("t3-dan"))));
    }

    @Test
    public void settingsRestorePurchasesFindsNone() throws Exception {
        Jobs.user("t3-eli", "Eli", null);
        Jobs.device("t3-eli");
        SettingsActivity screen = launch(SettingsActivity.class);
        String restore = app.getString(R.string.restore_purchases);
        // Waits until both the restore and subscribe rows show, so the tap lands on a loaded list.
        assertTrue(Jobs.runUntil(() -> texts(screen).containsAll(List.of(restore, app.getString(R.string.subscribe)))));

        // Jobs.click taps the row inside the recycler that shows the given text.
        Jobs.click(screen.findViewById(R.id.recycler), restore);
        assertTrue(Jobs.runUntil(() -> app.getString(R.string.no_purchases).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void subscriberGatesHideTheOfferRowsAndShowTheBadge() throws Exception {
        Jobs.user("t3-fer", "Fer", null);
        // The server marks the user as subscribed before the device ever fetches the user.
        store.subscribe("t3-fer", "premium_year");
        Jobs.device("t3-fer");
        AccountActivity account = launch(AccountActivity.class);
        // Waits for the menu to load first; otherwise the checks for hidden rows below could pass
        // on an empty screen.
        assertTrue(Jobs.runUntil(() -> texts(account).contains(app.getString(R.string.add_friends))));
        assertFalse(texts(account).contains(app.getString(R.string.remove_ads)));
        assertFalse(account.findViewById(R.id.subscribe).isShown());
        assertTrue(account.findViewById(R.id.badge).isShown());

        SettingsActivity settings = launch(SettingsActivity.class);
        // The subscription row must show, while the restore and subscribe rows are hidden.
        assertTrue(Jobs.runUntil(() -> texts(settings).contains(app.getString(R.string.subscription))));
        assertFalse(texts(settings).contains(app.getString(R.string.restore_purchases)));
        assertFalse(texts(settings).contains(app.getString(R.string.subscribe)));
    }

    private RecoverAccountActivity recoverWith(String email) {
        // Fills in the email and submits the first page without waiting; callers wait for the
        // outcome they expect.
        RecoverAccountActivity screen = launch(RecoverAccountActivity.class);
        ((EditText) screen.findViewById(R.id.email)).setText(email);
        screen.findViewById(R.id.validateMail).performClick();
        return screen;
    }

    private static void enterCode(RecoverAccountActivity screen, String code) {
        // The code field may not exist until the pager reaches its second page, so both conditions
        // are awaited before typing.
        assertTrue(Jobs.runUntil(() -> ((ViewPager2) screen.findViewById(R.id.pager)).getCurrentItem() == 1 && screen.findViewById(R.id.code) != null));
        ((EditText) screen.findViewById(R.id.code)).setText(code);
        screen.findViewById(R.id.validateCode).performClick();
    }

    @Test
    public void recoveryWithTheMailedCodeMakesThisDeviceTheAccount() throws Exception {
        Jobs.user("t3-gil", "Gil", "gil@correo.test");
        // The device has an identity of its own that differs from the account being recovered.
        Jobs.device("t3-new-phone");
        RecoverAccountActivity screen = recoverWith("gil@correo.test");
        // The store holds a code for the address only after the server has handled the mail
        // request.
        assertTrue(Jobs.runUntil(() -> store.recoveryCode("gil@correo.test") != null));
        enterCode(screen, store.recoveryCode("gil@correo.test"));

        assertTrue(Jobs.runUntil(screen::isFinishing));
        assertEquals(app.getString(R.string.account_recovered), ShadowToast.getTextOfLatestToast());
        // After recovery, the new device's id resolves on the server to the recovered account's
        // name.
        assertEquals("Gil", nameOf("t3-new-phone"));
    }

    @Test
    public void recoveryRefusesAnUnknownEmailAndAWrongCode() throws Exception {
        Jobs.user("t3-hugo", "Hugo", "hugo@correo.test");
        Jobs.device("t3-other-phone");
        RecoverAccountActivity unknown = recoverWith("nadie@correo.test");
        assertTrue(Jobs.runUntil(() -> app.getString(R.string.recover_email_error).equals(ShadowToast.getTextOfLatestToast())));
        // After an unknown address the pager stays on its first page.
        assertEquals(0, ((ViewPager2) unknown.findViewById(R.id.pager)).getCurrentItem());

        RecoverAccountActivity screen = recoverWith("hugo@correo.test");
        enterCode(screen, "1111"); // the codes the server makes have no 1
        assertTrue(Jobs.runUntil(() -> app.getString(R.string.recover_code_error).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
        assertNull(nameOf("t3-other-phone")); // still no one's device
    }

    /** The user as the server keeps it (empty for an unknown one). */
    private static JsonNode user(String uuid) {
        try {
            return Jobs.http("GET", "user/" + uuid, uuid, null);
        } catch (Exception e) {
            return MissingNode.getInstance();
        }
    }

    /**
     * path never returns null, and asText(null) on a missing node yields null. An unknown uuid, or
     * a user without a name, therefore gives null.
     */
    private static String nameOf(String uuid) { return user(uuid).path("name").asText(null); }

    @Test
    public void offerShowsTheAskedBenefitFirstListsTheStoresProductsAndSellsNothing() throws Exception {
        Jobs.user("t3-ines", "Ines", null);
        Jobs.device("t3-ines");
        AccountActivity home = launch(AccountActivity.class); // keeps the user, whom buying asks whether already subscribed
        assertTrue(Jobs.runUntil(() -> texts(home).contains("Ines")));
        SubscriptionOfferActivity screen = launch(SubscriptionOfferActivity.class,
                SubscriptionOfferActivity.Companion.getIntent(app, BenefitItem.REMOVE_ADS_TYPE));
        SubscriptionOfferViewModel offer = screen.viewModel;
        assertTrue(Jobs.runUntil(() -> screen.findViewById(R.id.products).isShown()));
        assertEquals(app.getString(R.string.remove_ads_benefit_title), texts(screen).get(0));
        // Reads the catalogue.json resource from BillingClient's package, so the expected texts
        // follow the catalogue rather than fixed prices.
        JsonNode catalogue = new ObjectMapper().readTree(BillingClient.class.getResourceAsStream("catalogue.json"));
        // Prices are in micros: an amount of 4990000 means 4.99.
        long month = catalogue.get("premium_month").get("price_amount_micros").asLong(), year = catalogue.get("premium_year").get("price_amount_micros").asLong();
        String euro = " " + Currency.getInstance(catalogue.get("premium_year").get("price_currency_code").asText()).getSymbol();
        assertEquals(app.getString(R.string.monthly_subscription, month / 1e6 + euro), ((TextView) screen.findViewById(R.id.monthly)).getText().toString());
        // The annual text holds the year's price, the price per month to two decimals, and the
        // saving in percent. With a month of 5000000 and a year of 48000000 micros this gives
        // 48.0, 4.00 and 100 - round(80.0) = 20. String.format uses the default locale for the
        // decimal separator.
        assertEquals(app.getString(R.string.annual_subscription, year / 1e6 + euro, String.format("%.2f", year / 12e6) + euro, 100 - Math.round(100.0 * year / (12 * month))),
                ((TextView) screen.findViewById(R.id.annual)).getText().toString());

        screen.findViewById(R.id.buy).performClick();
        // The LiveData holds a boxed Integer, so the constant is boxed before comparing; a null
        // value simply keeps the wait going.
        assertTrue(Jobs.runUntil(() -> Integer.valueOf(SubscriptionOfferViewModel.PURCHASE_ENDED).equals(offer.getPurchaseFlowLiveData().getValue())));
        assertFalse(screen.findViewById(R.id.loading).isShown());
        assertNull(offer.getApiErrorLiveData().getValue());
        assertFalse(screen.isFinishing());
        // No receipt reached the server, so pressing buy ended the flow without a sale.
        assertEquals(Collections.emptyList(), store.receipts);
    }

    private UpdateNewsActivity newsScreen() {
        UpdateNewsActivity screen = launch(UpdateNewsActivity.class);
        // The screen is ready once the second news item's title shows.
        assertTrue(Jobs.runUntil(() -> texts(screen).contains("Copa Sur")));
        return screen;
    }

    @Test
    public void updateNewsKeepReadMarksOnTheDevice() throws Exception {
        String markAsRead = "Marcar como leída"; // update_news_item's button
        UpdateNewsActivity screen = newsScreen();
        // The first item has a link button and a mark button; the second item has a mark button
        // only.
        assertEquals(List.of("Duelos", "Reta a tus amigos en cada partido.", "Ver duelos", markAsRead,
                "Copa Sur", "Sigue las eliminatorias ronda a ronda.", markAsRead), texts(screen).subList(0, 7));

        // The tap hits the first item's button, as the reopened list shows.
        Jobs.click(screen.findViewById(R.id.recycler), markAsRead);
        // Reopening a new screen proves that the read mark is kept on the device and not only in
        // the old view.
        assertTrue(Jobs.runUntil(() -> texts(newsScreen()).contains("Leída")));
        List<String> again = texts(newsScreen());
        assertEquals(List.of("Duelos", "Reta a tus amigos en cada partido.", "Ver duelos", "Leída", "Copa Sur"), again.subList(0, 5));
        // Only the second item's button is still left to mark.
        assertEquals(1, Collections.frequency(again, markAsRead));
    }
}
