package com.dalneza.brokstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dalneza.brokstock.AppStart.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import com.ixrevan.sns.camera.photo.presentation.SNSDocumentSelectorActivity;
import com.ixrevan.sns.camera.photo.presentation.SNSPhotoDocumentPickerActivity;
import com.ixrevan.sns.core.data.model.DocumentPickerResult;
import org.robolectric.shadows.ShadowDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import androidx.core.graphics.ColorUtils;
import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView;
import com.ixrevan.sns.presentation.screen.SNSAppActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.nio.file.Files;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import com.dalneza.brokstock.presentation.model.Screen;
import com.dalneza.brokstock.presentation.model.TargetScreenModel;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.utility.view.OpenAccountButton;
import com.dalneza.stubserver.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Opening a trading account, run through the app's screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AccountJobsTest {

    private StubServer.Handle server;
    @Rule
    public final AppStart.Host app = new AppStart.Host(s -> server = s);
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private String token;

    @Before
    public void setUp() {
        System.setProperty("sns.api.url", "http://127.0.0.1:" + server.restPort() + "/");
    }

    @After
    public void tearDown() {
        System.clearProperty("sns.api.url");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the SDK's photo preview decodes the picture
    public void newCustomerOpensAnAccountFromTheBonusStockPromo() throws Exception {
        signUp("+27821110001");
        waitFor(() -> destination() == R.id.collectionsFragment);
        openAccountFromTheBonusStockPromo();
        // the steps the server sends start with the address: search, pick, complete, save
        waitFor(() -> destination() == R.id.accountAddressFragment);
        click(R.id.nextStepButton);
        ((EditText) view(R.id.searchEditText)).setText("Harbour");
        RecyclerView found = (RecyclerView) view(R.id.addressesRecyclerView);
        assertTrue(waitFor(() -> found.getChildCount() > 1));
        AppStart.tap(found.getChildAt(0));
        waitFor(() -> destination() == R.id.accountAddressEditFragment);
        ViewGroup fields = (ViewGroup) view(R.id.addressesLinearLayout);
        waitFor(() -> fields.getChildCount() == 3);
        assertEquals("12 Harbour Street", fieldText(fields, 0));
        assertEquals("Cape Town", fieldText(fields, 1));
        ((EditText) fields.getChildAt(2).findViewById(R.id.titleAddressEditText)).setText("8001");
        click(R.id.nextStepButton);
        // the applicant form: employment from its dialog, a source of funds, then the status
        waitFor(() -> destination() == R.id.openAccountApplicantFormFragment);
        assertTrue(server.log().stream().anyMatch(l -> l.contains("set-address -> 200")));
        // the server's next step after the address opens the real account
        assertTrue(waitFor(() -> server.log().stream().anyMatch(l -> l.endsWith("create-account -> 200"))));
        // nothing chosen yet: continue is disabled, and stays so until a source is chosen too
        assertFalse(view(R.id.continueButton).isEnabled());
        click(R.id.employmentSelectButton);
        click(R.id.salariedButton);
        waitFor(() -> destination() == R.id.openAccountApplicantFormFragment);
        assertEquals("Salaried", text(R.id.employmentSelectButton));
        // reopened, the chosen row is drawn apart from the others
        click(R.id.employmentSelectButton);
        View salaried = view(R.id.salariedButton), student = view(R.id.studentButton);
        assertTrue(AppStart.tint(salaried) != AppStart.tint(student));
        for (View row : new View[] {salaried, student}) assertTrue(ColorUtils.calculateContrast(((TextView) row).getCurrentTextColor(), AppStart.tint(row)) >= 4.5);
        click(R.id.salariedButton);
        waitFor(() -> destination() == R.id.openAccountApplicantFormFragment);
        assertFalse(view(R.id.continueButton).isEnabled());
        click(R.id.fromEmployment);
        click(R.id.continueButton);
        waitFor(() -> destination() == R.id.openAccountStatusFragment);
        waitFor(() -> text(R.id.titleTextView).equals(activity.getString(R.string.open_account_status_documents_title)));
        assertEquals("\u2022 Identity document (Passport, ID card)", text(R.id.docsTextView));

        // back on For you, the portfolio's account-opening entry goes on from the documents: their list, the terms, then on
        while (destination() != R.id.collectionsFragment) {
            activity.onBackPressed();
            idle();
        }
        click(R.id.portfolio);
        RecyclerView portfolio = (RecyclerView) view(R.id.mainRecyclerView);
        assertTrue(waitFor(() -> portfolio.getChildCount() > 0 && portfolio.getChildAt(0) instanceof OpenAccountButton));
        AppStart.tap(portfolio.getChildAt(0));
        waitFor(() -> destination() == R.id.openAccountDocsFragment);
        ViewGroup docs = (ViewGroup) view(R.id.docsLinearLayout);
        waitFor(() -> docs.getChildCount() == 1);
        assertEquals("Identity document / Passport / ID card", ((TextView) docs.getChildAt(0)).getText().toString());
        click(R.id.termsAndConditionsTextView);
        RecyclerView terms = (RecyclerView) view(R.id.termsListRecyclerView);
        assertTrue(waitFor(() -> terms.getChildCount() == 1));
        AppStart.tap(terms.getChildAt(0));
        waitFor(() -> destination() == R.id.termsAndConditionsDetailFragment);
        activity.onBackPressed();
        waitFor(() -> destination() == R.id.openAccountDocsFragment);
        click(R.id.continueButton);
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));

        // the identification step: the SDK's screens against the stand-in
        Intent started = shadowOf(activity).getNextStartedActivity();
        SNSAppActivity form = sdk(started);
        // its documents named and told in words, not the server's codes
        RecyclerView documents = form.findViewById(R.id.sns_list);
        assertTrue(waitFor(() -> documents.getChildCount() == 3));
        String listed = AppStart.texts(documents);
        assertTrue(listed, listed.contains(form.getString(R.string.sns_iddoc_type_APPLICANT_DATA)));
        for (String text : listed.split("\\|")) assertFalse(listed, text.matches("[A-Z_]{4,}"));
        // going on accepts the agreement and opens the first document to give: the applicant's data
        AppStart.tap(form.findViewById(R.id.sns_primary_button));
        assertTrue(waitFor(() -> server.log().stream().anyMatch(l -> l.endsWith("accepted the agreement"))));
        waitFor(() -> form.findViewById(R.id.sns_content) instanceof ViewGroup
                && ((ViewGroup) form.findViewById(R.id.sns_content)).getChildCount() == 5);
        ViewGroup data = (ViewGroup) form.findViewById(R.id.sns_content);
        String[] values = {"Ann", "Lee", "Jan 2, 1990", "South Africa", "ann@example.com"};
        for (int i = 0; i < values.length; i++) ((SNSApplicantDataFieldView) data.getChildAt(i)).setValue(values[i]);
        AppStart.tap(form.findViewById(R.id.sns_primary_button));
        waitFor(() -> form.findViewById(R.id.sns_list) != null);
        // the identity document: its photo preview asks for the document, then the picker for its front side (a card photo made for the test)
        AppStart.tap(form.findViewById(R.id.sns_primary_button));
        select(form, "Germany");
        File card = File.createTempFile("card", ".png");
        Files.write(card.toPath(), photo());
        String intro = pick(form, card, DialogInterface.BUTTON_POSITIVE); // a back side too
        assertTrue(intro, intro.contains("Front side of the ID card"));
        pick(form, card, 0);
        // the front taken again, with no other side after all: the back is dropped
        AppStart.tap(form.findViewById(R.id.sns_secondary_button));
        pick(form, card, DialogInterface.BUTTON_NEGATIVE);
        // taken again, the back's picker left without a picture: the front shows again
        AppStart.tap(form.findViewById(R.id.sns_secondary_button));
        pick(form, card, DialogInterface.BUTTON_POSITIVE);
        pick(form, null, 0);
        assertTrue(((ImageView) form.findViewById(R.id.sns_photo)).getDrawable() instanceof BitmapDrawable);
        // its title reads on the screen's background; its two turn buttons look apart
        TextView previewTitle = form.findViewById(R.id.sns_title);
        assertTrue(ColorUtils.calculateContrast(previewTitle.getCurrentTextColor(), AppStart.background(form)) > 4.5);
        assertFalse(AppStart.drawn(form.findViewById(R.id.sns_rotate_ccw)).sameAs(AppStart.drawn(form.findViewById(R.id.sns_rotate_cw))));
        // turned a quarter, it is sent as shown: other bytes than the picked file's, still a PNG
        AppStart.tap(form.findViewById(R.id.sns_rotate_cw));
        assertEquals(90f, form.findViewById(R.id.sns_photo).getRotation(), 0);
        String picked = "image/png, hash " + Integer.toHexString(Arrays.hashCode(Files.readAllBytes(card.toPath())));
        AppStart.tap(form.findViewById(R.id.sns_primary_button));
        assertTrue(waitFor(() -> server.log().stream().anyMatch(l -> l.contains("sent an image of IDENTITY (")
                && l.contains(", ID_CARD of DE; image/png, hash ") && !l.endsWith(picked))));
        waitFor(() -> form.findViewById(R.id.sns_list) != null);
        assertEquals(1, server.log().stream().filter(l -> l.contains("sent an image of IDENTITY (")).count());
        // its row, submitted, opens its preview again: the selector first, left without a choice, back to the list;
        // opened again, the document chosen, the picker left without a picture, back to the list
        for (String country : new String[] {null, "Germany"}) {
            RecyclerView submitted = form.findViewById(R.id.sns_list);
            assertTrue(waitFor(() -> AppStart.rowWithText(submitted, "Identity document|Submitted|") != null));
            AppStart.tap(AppStart.rowWithText(submitted, "Identity document|Submitted|"));
            select(form, country);
            if (country != null) pick(form, null, 0);
            assertTrue(waitFor(() -> form.findViewById(R.id.sns_list) != null));
        }
        // the selfie: a video from the camera app, sent from its preview; then the hand-in
        AppStart.tap(form.findViewById(R.id.sns_primary_button));
        idle();
        AppStart.tap(form.findViewById(R.id.sns_secondary_button));
        idle();
        Intent recorder = shadowOf(form).getNextStartedActivityForResult().intent;
        File video = File.createTempFile("selfie", ".mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(form).receiveResult(recorder, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        idle();
        AppStart.tap(form.findViewById(R.id.sns_primary_button));
        assertTrue(waitFor(() -> server.log().stream().anyMatch(l -> l.contains("status/pending -> 200"))));
        // one back on the documents list ends the SDK
        assertTrue(waitFor(() -> form.findViewById(R.id.sns_list) != null));
        form.onBackPressed();
        assertTrue(form.isFinishing());

        // the hand-in moves the app's flow on: the status screen, processing
        waitFor(() -> destination() == R.id.openAccountStatusFragment);
        assertTrue(waitFor(() -> text(R.id.titleTextView).equals(activity.getString(R.string.open_account_status_processing_title))));
    }

    @Test
    public void referralNotificationOpensTheAccountInfoThenTheFirstStep() throws Exception {
        signUp("+27821110002");
        waitFor(() -> destination() == R.id.collectionsFragment);
        controller.newIntent(new Intent(activity, MainActivity.class)
                .putExtra("target_key", new TargetScreenModel(Screen.REFERRAL_OPEN_ACCOUNT, null, null, null)));
        click(R.id.openTradingAccountBtn);
        waitFor(() -> destination() == R.id.openAccountInfoFragment);
        assertTrue(waitFor(() -> text(R.id.titleText).equals("Open a real account")));
        click(R.id.nextButton);
        assertTrue(waitFor(() -> destination() == R.id.accountAddressFragment));
    }

    @Test
    public void anAddressFieldBelowItsMinimumShowsItsErrorAndIsNotSent() throws Exception {
        signUp("+27821110003");
        waitFor(() -> destination() == R.id.collectionsFragment);
        openAccountFromTheBonusStockPromo();
        click(R.id.nextStepButton);
        // the manual entry shows once a search is typed
        ((EditText) view(R.id.searchEditText)).setText("Bay Road");
        click(R.id.addressManualButton);
        ViewGroup fields = (ViewGroup) view(R.id.addressesLinearLayout);
        waitFor(() -> fields.getChildCount() == 3);
        ((EditText) fields.getChildAt(0).findViewById(R.id.titleAddressEditText)).setText("1 Bay Road");
        ((EditText) fields.getChildAt(1).findViewById(R.id.titleAddressEditText)).setText("C");
        ((EditText) fields.getChildAt(2).findViewById(R.id.titleAddressEditText)).setText("8001");
        TextInputLayout city = fields.getChildAt(1).findViewById(R.id.addressInputLayout);
        assertEquals(activity.getString(R.string.min_str_len, "2"), String.valueOf(city.getError()));
        assertFalse(view(R.id.nextStepButton).isEnabled());
        ((EditText) fields.getChildAt(1).findViewById(R.id.titleAddressEditText)).setText("Durban");
        assertEquals(null, city.getError());
        click(R.id.nextStepButton);
        assertTrue(waitFor(() -> destination() == R.id.openAccountApplicantFormFragment));
    }

    @Test
    public void portfolioShowsTheOpeningUnderWayAndGoesOnFromTheNextStep() throws Exception {
        signUpWithTheAddressSaved("+27821110004");
        AppStart.click(activity, R.id.portfolio);
        RecyclerView list = (RecyclerView) view(R.id.mainRecyclerView);
        assertTrue(waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0) instanceof OpenAccountButton));
        assertEquals("Account opening", ((TextView) list.getChildAt(0).findViewById(R.id.accountStatusTitleTextView)).getText().toString());
        // the address is saved: the server's next step is the account itself, which starts from its info
        AppStart.tap(list.getChildAt(0));
        assertTrue(waitFor(() -> destination() == R.id.openAccountInfoFragment));
        assertTrue(waitFor(() -> server.log().stream().anyMatch(l -> l.endsWith("create-account -> 200"))));
        // once the server has opened it, its Next leads to the documents to prepare
        click(R.id.nextButton);
        waitFor(() -> destination() == R.id.openAccountDocsFragment);
        ViewGroup docs = (ViewGroup) view(R.id.docsLinearLayout);
        waitFor(() -> docs.getChildCount() == 1);
        assertEquals("Identity document / Passport / ID card", ((TextView) docs.getChildAt(0)).getText().toString());
    }

    @Test
    public void accountsShowTheOpeningUnderWayAndGoOnFromTheNextStep() throws Exception {
        signUpWithTheAddressSaved("+27821110005");
        AppStart.click(activity, R.id.profile);
        idle();
        // the profile lists no accounts item in this build: the accounts screen is opened by its destination
        homeNav().navigate(R.id.profileAccountsFragment);
        View status = view(R.id.createAccountStatusView);
        assertTrue(waitFor(() -> "Account opening".equals(((TextView) status.findViewById(R.id.accountStatusTitleTextView)).getText().toString())));
        assertEquals("Complete the remaining steps", ((TextView) status.findViewById(R.id.accountStatusMessageTextView)).getText().toString());
        AppStart.tap(status);
        assertTrue(waitFor(() -> destination() == R.id.openAccountInfoFragment));
    }

    @Test
    public void aSingleAccountOffersNoChoiceOfTheActiveOne() throws Exception {
        signUp("+27821110006");
        waitFor(() -> destination() == R.id.collectionsFragment);
        AppStart.click(activity, R.id.profile);
        idle();
        homeNav().navigate(R.id.profileAccountsFragment);
        RecyclerView list = (RecyclerView) view(R.id.profileAccountsRecyclerView);
        // the new customer's one account, the demo one, is listed: there is no other to make the active one
        assertTrue(waitFor(() -> list.isShown() && AppStart.rowWithText(list, "Demo ") != null));
        idle();
        assertFalse(view(R.id.chooseAccountFrameLayout).isShown());
    }

    // ---------------------------------------------------------------- the person's hands

    /**
     * A customer signed up on this device (what the sign-up screens leave: the customer and this
     * device's PIN on the server, the phone in the "client" store), who logs in with the PIN.
     */
    private void signUp(String phone) throws Exception {
        token = AppStart.token(AppStart.signedUp(server, phone, "1111"));
        controller = AppStart.launch();
        activity = controller.get();
        for (int i = 0; i < 4; i++) click(R.id.oneTextView);
        waitFor(() -> find(R.id.homeNavHost) != null);
        // For you's tutorial shows once its lists are in, over whatever screen is up by then; back closes it
        AppStart.closeTutorial(activity, R.string.spotlight_collections_search_text);
    }

    /** A customer mid-way through the opening: the address saved, nothing else yet. */
    private void signUpWithTheAddressSaved(String phone) throws Exception {
        signUp(phone);
        AppStart.post(server, "v1/profile/set-address", token, "{\"fields\":[{\"id\":\"street\",\"value\":\"1 Bay Road\"},"
                + "{\"id\":\"city\",\"value\":\"Durban\"},{\"id\":\"zip\",\"value\":\"4001\"}]}");
        waitFor(() -> destination() == R.id.collectionsFragment);
    }

    /** For you's bonus-stock promo, its Open an account, then Next on the account's info. */
    private void openAccountFromTheBonusStockPromo() {
        ViewGroup pages = (ViewGroup) ((ViewGroup) view(R.id.promoBannerViewPager)).getChildAt(0);
        assertTrue(waitFor(() -> pages.getChildCount() > 0));
        AppStart.tap(pages.getChildAt(0));
        waitFor(() -> destination() == R.id.portfolioGiftStockDetailed);
        TextView open = (TextView) view(R.id.mainBtn);
        assertTrue(waitFor(() -> open.getText().toString().equals("Open an account")));
        AppStart.tap(open);
        waitFor(() -> destination() == R.id.openAccountInfoFragment);
        click(R.id.nextButton);
    }

    /** The SDK's document selector, opened by the preview: the country typed, its ID card chosen (null: left with back). */
    private static void select(SNSAppActivity form, String country) {
        idle();
        Intent intent = shadowOf(form).getNextStartedActivityForResult().intent;
        SNSDocumentSelectorActivity selector = Robolectric.buildActivity(SNSDocumentSelectorActivity.class, intent).setup().get();
        ViewGroup documents = selector.findViewById(R.id.sns_documents);
        if (country == null) {
            selector.onBackPressed();
        } else {
            assertTrue(waitFor(() -> documents.getChildCount() == 3)); // the applicant's own country's first
            selector.getSnsCountrySelector().getEditor().setText(country);
            assertTrue(waitFor(() -> documents.getChildCount() == 2));
            // the typed country and the label above it are drawn apart (the text box is the whole field): no row holds both
            Bitmap field = AppStart.drawn(selector.getSnsCountrySelector()), typed = AppStart.drawn(selector.getSnsCountrySelector().getEditor());
            for (int y = 0; y < typed.getHeight(); y++) {
                boolean label = false, text = false;
                for (int x = 0; x < typed.getWidth(); x++) {
                    label |= field.getPixel(x, y) != typed.getPixel(x, y);
                    text |= typed.getPixel(x, y) != typed.getPixel(typed.getWidth() / 2, y); // the name stops short of the middle
                }
                assertFalse(country + ", row " + y, label && text);
            }
            AppStart.tap(documents.getChildAt(1));
        }
        assertTrue(waitFor(selector::isFinishing));
        shadowOf(form).receiveResult(intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    /** The SDK's preview's photo picker gives this picture (null: left without one); then the other-side question, if a button; its intro's texts. */
    private static String pick(SNSAppActivity form, File picture, int anotherSide) {
        idle();
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(SNSPhotoDocumentPickerActivity.class.getName(), picker.getComponent().getClassName());
        // the host opens it: it comes up with its helper, shutter and gallery button
        SNSPhotoDocumentPickerActivity camera = Robolectric.buildActivity(SNSPhotoDocumentPickerActivity.class, picker).setup().get();
        assertEquals(Lifecycle.State.RESUMED, camera.getLifecycle().getCurrentState());
        for (int id : new int[] {R.id.sns_helper, R.id.sns_take_picture, R.id.sns_gallery}) assertTrue(camera.findViewById(id).isShown());
        String intro = AppStart.texts(camera.getHelper());
        // the intro's title reads on its sheet; the flash is its own shape, not the eye of "show" nor the close mark
        TextView title = (TextView) ((ViewGroup) camera.findViewById(R.id.sns_intro_content)).getChildAt(0);
        assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(), ((ColorDrawable) camera.getHelper().getBackground()).getColor()) > 4.5);
        ImageView eye = new ImageView(camera);
        eye.setImageResource(android.R.drawable.ic_menu_view);
        Bitmap flash = AppStart.shape(camera.findViewById(R.id.sns_flash));
        assertFalse(flash.sameAs(AppStart.shape(eye)) || flash.sameAs(AppStart.shape(camera.findViewById(R.id.sns_button_close))));
        camera.finish();
        shadowOf(form).receiveResult(picker, picture == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, picture == null ? null
                : new Intent().putExtra("DOCUMENT_RESULT", new DocumentPickerResult(Uri.fromFile(picture))));
        idle();
        if (anotherSide != 0) AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(anotherSide));
        return intro;
    }

    private SNSAppActivity sdk(Intent started) {
        SNSAppActivity sdk = Robolectric.buildActivity(SNSAppActivity.class, started).setup().get();
        assertTrue(waitFor(() -> sdk.findViewById(R.id.sns_list) != null));
        return sdk;
    }

    /** A document photo made for the test: a card-sized PNG. */
    private static byte[] photo() {
        Bitmap card = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        new Canvas(card).drawColor(Color.rgb(40, 90, 160));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        card.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private void click(int id) {
        waitFor(activity.getResources().getResourceEntryName(id), () -> AppStart.untappable(AppStart.scrolledTo(view(id))) == null);
        AppStart.tap(view(id));
    }

    private View view(int id) {
        waitFor("view " + activity.getResources().getResourceEntryName(id), () -> find(id) != null);
        return find(id);
    }

    /** The view with this id on the top-most screen or dialog that has one. */
    private View find(int id) {
        View found = find(activity.getSupportFragmentManager(), id);
        return found != null ? found : activity.findViewById(id);
    }

    private View find(FragmentManager fm, int id) {
        java.util.List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            View v = find(f.getChildFragmentManager(), id);
            if (v != null) return v;
            if (f instanceof DialogFragment) {
                Dialog d = ((DialogFragment) f).getDialog();
                if (d != null && d.isShowing() && d.getWindow() != null) {
                    v = d.getWindow().getDecorView().findViewById(id);
                    if (v != null) return v;
                }
            }
            if (f.getView() != null && f.isResumed()) {
                v = f.getView().findViewById(id);
                if (v != null && v.isShown()) return v;
            }
        }
        return null;
    }

    private NavController homeNav() {
        NavController home = AppStart.homeNav(activity);
        return home != null ? home : activity.getNavController();
    }

    private int destination() {
        return homeNav().getCurrentDestination() == null ? 0 : homeNav().getCurrentDestination().getId();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static String fieldText(ViewGroup fields, int i) {
        return ((EditText) fields.getChildAt(i).findViewById(R.id.titleAddressEditText)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}
