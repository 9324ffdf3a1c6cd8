/*
 * Drives the app under Robolectric from a cold start through welcome, sign-up by SMS code,
 * password and document checks, PIN and fingerprint setup, and the home tabs, each test against a
 * new in-process server. The Host rule starts that server before each test and hands it back
 * through its lambda into the server field, so every test reads sent codes, seeded customers and
 * the request log from it. Tests move only by taps and typing, then wait on the outer nav host's
 * current destination through screen() and waitForScreen. Server log lines of the form "endpoint
 * -> status" are counted to know a request was answered. signUpAndSetPin leaves its controller and
 * activity in fields that waitForHome and homeNav then read.
 */
package com.dalneza.brokstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.dalneza.brokstock.AppStart.waitFor;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;
import com.dalneza.bcstrade.R;
import com.dalneza.stubserver.Customers;
import com.dalneza.stubserver.StubServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

/** Welcome, sign-up, PIN and the home shell, from the app's start, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {

    private StubServer.Handle server;
    /**
     * The lambda runs in the rule's before step, so server is set only once the rule has run; it
     * is still null in a field initializer or constructor.
     */
    @Rule
    public final AppStart.Host app = new AppStart.Host(s -> server = s);
    private MainActivity activity;

    /** The screen of the activity's own nav host (the activity's navController follows the inner hosts). */
    private int screen() {
        // Compares destination ids from the nav graph, so a dialog destination such as
        // checkPasswordAttemptsExceedDialog counts as the screen too.
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_nav_host))
                .getNavController().getCurrentDestination().getId();
    }

    private void waitForScreen(int id) {
        // The id's resource entry name becomes the timeout's failure text, so a stuck test names
        // the screen it waited for.
        waitFor(activity.getResources().getResourceEntryName(id), () -> screen() == id);
    }

    private <T extends View> T view(int id) {
        // Searches only the activity's own view tree; views inside a dialog fragment's window need
        // AppStart.view, as the order-event test uses.
        return activity.findViewById(id);
    }

    private void click(int id) {
        // Waits until a user could tap the view, then taps it; a view that never gets there fails
        // after AppStart's 10-second limit.
        AppStart.click(activity, id);
    }

    /** Sign-up screen to the SMS-code screen with the phone, returns the code the server sent. */
    private String sendCode(String phone) {
        // The tests calling this launch with the default qualifiers and make no welcome taps
        // before it.
        waitForScreen(R.id.signupFragment);
        type(R.id.phoneNumberEditText, phone);
        click(R.id.sendCodeButton);
        waitForScreen(R.id.checkSmsCodeFragment);
        // The code is read from the server, as a user reads it from the SMS; it is the last one
        // sent, so it belongs to this phone only while no other sign-up runs in between.
        return server.lastSmsCode();
    }

    private void type(int id, String text) {
        AppStart.type(activity, id, text);
    }

    /** The button of the bottom-sheet dialog on top. */
    private void clickInDialog(int id) {
        // Searches the latest dialog Robolectric saw, so a dialog shown on top of the bottom sheet
        // would be the one searched instead.
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    private long logCount(String line) {
        // Counts log lines containing the text; "check-password -> 400" matches each refused
        // password check.
        return server.log().stream().filter(l -> l.contains(line)).count();
    }

    /** Types each wrong entry and waits for the server's answer to it. */
    private void wrongTries(int field, String endpoint, String... entries) {
        for (String entry : entries) {
            // Reading the count before typing makes the wait below see this entry's refusal only:
            // with one 400 already logged, it waits for a second.
            long before = logCount(endpoint + " -> 400");
            type(field, entry);
            click(R.id.nextButton);
            // Waiting for the progress layout to hide before the next entry keeps the next typing
            // from landing while the field is blocked.
            waitFor(endpoint + " refused", () -> logCount(endpoint + " -> 400") > before);
            // the field takes no input while the check is loading
            waitFor(endpoint + " answered", () -> view(R.id.progressBarLayout).getVisibility() != View.VISIBLE);
        }
    }

    /**
     * Depth-first in child order, returning the first TextView whose text contains the string, or
     * null; unlike AppStart.texts it returns the view, so it can be tapped or checked for
     * visibility.
     */
    private static TextView textContaining(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = textContaining(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private void enterCode(String code) {
        // Filling the code field alone submits the code; callers click no button after it.
        type(R.id.codePinEntryEditText, code);
    }

    private void typePin(String pin) {
        // One key tap per character, so a four-digit string is four taps and completes a PIN
        // entry.
        AppStart.pin(activity, pin);
    }

    private int[] at(int id) {
        // Window coordinates as [x, y]; positions are only compared with each other, so the
        // window's own offset cancels out.
        int[] at = new int[2];
        view(id).getLocationInWindow(at);
        return at;
    }

    /** The PIN screen as a user sees it: the four dots side by side; the digits three to a row, 0 under 8, each a finger's size. */
    private void assertPinPad() {
        int[] dots = {R.id.dotView1, R.id.dotView2, R.id.dotView3, R.id.dotView4};
        // Each dot must share dot 1's y and lie right of the dot before it.
        for (int i = 1; i < dots.length; i++) assertTrue("dots side by side", at(dots[i])[1] == at(dots[0])[1] && at(dots[i])[0] > at(dots[i - 1])[0]);
        // Keys in reading order 1 to 9 then 0, so index k sits in row k / 3 and column k % 3,
        // except 0 at index 9, which belongs in column 1 under 8.
        int[] keys = {R.id.oneTextView, R.id.twoTextView, R.id.threeTextView, R.id.fourTextView, R.id.fiveTextView, R.id.sixTextView,
                R.id.sevenTextView, R.id.eightTextView, R.id.nineTextView, R.id.zeroTextView};
        // 48 dp in pixels; at density 2 each key must be at least 96 px wide and high.
        float finger = 48 * activity.getResources().getDisplayMetrics().density;
        for (int k = 0; k < keys.length; k++) {
            // For 0, k = 9 gives row 3 and column 1; for 6, k = 5 gives row 1 and column 2.
            int column = k == 9 ? 1 : k % 3, row = k / 3;
            // (k + 1) % 10 is the digit's name in the message: k = 9 prints 0.
            assertTrue("key " + (k + 1) % 10 + " a finger's size", view(keys[k]).getWidth() >= finger && view(keys[k]).getHeight() >= finger);
            // The key's x must equal the first-row key of its column, and that column must lie
            // right of the previous one, so the three columns are in order.
            assertTrue("key " + (k + 1) % 10 + " in its column", at(keys[k])[0] == at(keys[column])[0] && (column == 0 || at(keys[column])[0] > at(keys[column - 1])[0]));
            // Later rows must sit below the key three before and level with their row's first key;
            // for 0 that first key is keys[9] itself, so only its drop below 8 (keys[6]) is really
            // checked.
            assertTrue("key " + (k + 1) % 10 + " in its row", row == 0 ? at(keys[k])[1] == at(keys[0])[1] : at(keys[k])[1] > at(keys[k - 3])[1] && at(keys[k])[1] == at(keys[row * 3])[1]);
        }
    }

    /** A new customer signs up and sets the PIN; returns at the screen after the PIN (fingerprint offer or home). */
    private ActivityController<MainActivity> controller;

    /**
     * The controller goes into a field so later steps still hold the launched activity.
     */
    private void signUpAndSetPin(String phone, String pin) {
        controller = AppStart.launch();
        activity = controller.get();
        enterCode(sendCode(phone));
        waitForScreen(R.id.setPinFragment);
        typePin(pin);
        // The second entry is the PIN's repeat, which must match for the flow to leave the set-PIN
        // screen.
        typePin(pin);
        // Ends on whatever follows the PIN: the fingerprint offer when the device can
        // authenticate, as job3 sets up; callers branch on screen().
        waitFor("PIN set", () -> screen() != R.id.setPinFragment);
    }

    /** Home, past the account-opening offer a new customer gets on top of it. */
    private void waitForHome() {
        // Either screen counts as arrival; the offer is then left with the demo-account choice
        // before home itself is required.
        waitFor("home", () -> screen() == R.id.homeFragment || screen() == R.id.openAccountInfoFragment);
        if (screen() == R.id.openAccountInfoFragment) click(R.id.stayWithDemoAccountButton);
        waitForScreen(R.id.homeFragment);
    }

    /** The nav controller of home's tabs. */
    private NavController homeNav() {
        return AppStart.homeNav(activity);
    }

    @Test
    @Config(qualifiers = "en-rZA")
    public void job1WelcomeForSouthAfricaLeadsToSignUp() {
        activity = AppStart.launch().get();
        assertEquals(R.id.welcomeFragment, screen());
        // At most ten taps through welcome; the loop stops as soon as the screen changes, so a
        // shorter welcome takes fewer taps.
        for (int i = 0; i < 10 && screen() == R.id.welcomeFragment; i++) {
            click(R.id.nextButton);
        }
        assertEquals(R.id.signupFragment, screen());
    }

    @Test
    public void job2SignUpWithSmsCodeReachesSetPin() {
        activity = AppStart.launch().get();
        String code = sendCode("+27820000001");
        // The SMS text is matched in the server log, which is also the failure message; the phone
        // appears there without its plus sign.
        assertTrue(server.log().toString(), server.log().stream().anyMatch(l -> l.contains("SMS to 27820000001: Your code is " + code)));
        enterCode(code);
        waitForScreen(R.id.setPinFragment);
        assertPinPad();
        // a repeat that differs from the first PIN says so
        typePin("1234");
        // a typed dot, an empty one and, on the mismatch, a wrong-PIN dot each in a colour of its own
        typePin("1");
        // Dot colours are read from each dot's current state drawable; the typed first dot and the
        // empty second one must differ.
        int typed = ((GradientDrawable) ((ImageView) view(R.id.dotView1)).getDrawable().getCurrent()).getColor().getDefaultColor();
        int empty = ((GradientDrawable) ((ImageView) view(R.id.dotView2)).getDrawable().getCurrent()).getColor().getDefaultColor();
        assertNotEquals(empty, typed);
        typePin("243");
        waitFor("PIN error", () -> view(R.id.errorTextView).getVisibility() == View.VISIBLE);
        // After the mismatch the first dot is read again and must be in a third colour, neither
        // typed nor empty.
        int error = ((GradientDrawable) ((ImageView) view(R.id.dotView1)).getDrawable().getCurrent()).getColor().getDefaultColor();
        assertTrue(error != typed && error != empty);
        assertEquals(activity.getString(R.string.set_pin_error), ((TextView) view(R.id.errorTextView)).getText().toString());
        assertEquals(R.id.setPinFragment, screen());
    }

    @Test
    public void wrongSmsCodeShowsItsError() {
        activity = AppStart.launch().get();
        String code = sendCode("+27820000002");
        assertFalse(view(R.id.codeErrorTextView).isShown());
        // Picks a code certain to differ from the one sent: 1111 if that was 0000, else 0000.
        enterCode(code.equals("0000") ? "1111" : "0000");
        waitFor("code error", () -> view(R.id.codeErrorTextView).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.check_sms_code_error), ((TextView) view(R.id.codeErrorTextView)).getText().toString());
        assertEquals(R.id.checkSmsCodeFragment, screen());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job3PinWithFingerprintStepThenPinLoginAfterRestart() {
        ((ShadowBiometricManager) Shadow.extract(ApplicationProvider.getApplicationContext()
                .getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        // The device reports it can authenticate, so the flow after the PIN offers the fingerprint
        // step.
        signUpAndSetPin("+27820000003", "1357");
        assertEquals(R.id.setFingerprintFragment, screen());
        // the customer takes the fingerprint, and the device's prompt accepts the finger
        click(R.id.useFingerprintButton);
        waitFor("fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitForHome();

        // A new activity in the same test keeps the app's stored state, so the signed-up customer
        // now lands on the PIN login screen.
        activity.finish();
        activity = AppStart.launch().get();
        waitForScreen(R.id.authPinFragment);
        // the prompt the PIN screen opens is closed, to log in with the PIN
        waitFor("fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // Cancelling the prompt leaves the PIN pad to log in with.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
        assertPinPad();
        // the fingerprint key and, once a digit is typed, backspace: each says what it does, its own shape, readable on the screen
        ImageView fingerprint = view(R.id.fingerprintImageView), backspace = view(R.id.backspaceView);
        assertTrue(AppStart.untappable(fingerprint) == null && activity.getString(R.string.auth_pin_fingerprint).contentEquals(fingerprint.getContentDescription()));
        typePin("1");
        assertTrue(AppStart.untappable(backspace) == null && activity.getString(R.string.auth_pin_backspace).contentEquals(backspace.getContentDescription()));
        // Shapes are compared as alpha masks, so the two icons must differ in outline, not just in
        // colour or tint.
        assertFalse(AppStart.shape(backspace).sameAs(AppStart.shape(fingerprint)));
        // The drawn centre pixel against the theme background must exceed a 4.5:1 contrast ratio.
        assertTrue(ColorUtils.calculateContrast(AppStart.drawn(backspace).getPixel(backspace.getWidth() / 2, backspace.getHeight() / 2), AppStart.background(activity)) > 4.5);
        AppStart.tap(backspace);
        // The first dot stops being selected once its digit is deleted, so the next four digits
        // form a whole PIN.
        waitFor("digit deleted", () -> !view(R.id.dotView1).isSelected());
        // 1358 differs from the 1357 set at sign-up by its last digit.
        typePin("1358");
        waitFor("wrong PIN error", () -> view(R.id.errorTextView).getVisibility() == View.VISIBLE);
        assertEquals(R.id.authPinFragment, screen());
        typePin("1357");
        waitForHome();
    }

    @Test
    public void job4HomeTabsSwitch() {
        signUpAndSetPin("+27820000004", "2468");
        // The offer shows only where the device can authenticate; taking the PIN skips it.
        if (screen() == R.id.setFingerprintFragment) click(R.id.usePinTextView);
        waitForHome();
        // the account-opening offer a new customer gets over For you hides the tabs until the demo account is chosen
        click(R.id.stayWithDemoAccountButton);
        // then For you's tutorial, shown once its lists are in, closes with back
        AppStart.closeTutorial(activity, R.string.spotlight_collections_search_text);
        NavController home = homeNav();
        for (int tab : new int[] {R.id.portfolio, R.id.news, R.id.support, R.id.profile, R.id.for_you}) {
            // Each tab must open its own nav graph: the current destination's parent id equals the
            // tab's menu id. For you goes last and stays chosen for the checks below.
            click(tab);
            assertEquals(activity.getResources().getResourceEntryName(tab), tab, home.getCurrentDestination().getParent().getId());
        }
        // each tab shows its word, and the chosen tab (For you) is drawn apart from the others
        BottomNavigationView tabs = view(R.id.bottomNavView);
        assertTrue(textContaining(tabs.findViewById(R.id.news), activity.getString(R.string.home_tab_news)).isShown());
        // The icon tint's colour for news's drawable state must differ from the colour for the
        // chosen For you's state.
        assertNotEquals(tabs.getItemIconTintList().getColorForState(tabs.findViewById(R.id.news).getDrawableState(), 0), tabs.getItemIconTintList().getColorForState(tabs.findViewById(R.id.for_you).getDrawableState(), 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job2ExistingCustomerLogsInWithPassword() {
        // The customer is seeded before launch, so the SMS check leads to the password screen.
        Customers.withPassword(server, "27820000011", "secret11");
        activity = AppStart.launch().get();
        enterCode(sendCode("+27820000011"));
        waitForScreen(R.id.checkPasswordFragment);
        // the field says what to type
        assertEquals(activity.getString(R.string.check_password_hint), ((TextView) view(R.id.passwordEditText)).getHint().toString());
        // the show-password key says so and is an eye (a pupil in a ring, not a disc); a tap shows the password
        ImageView eye = view(R.id.passwordVisibilityImageView);
        android.graphics.Bitmap eyeShape = AppStart.shape(eye);
        // In the 24x24 mask the centre (12, 12) has ink and (12, 8), between pupil and ring, has
        // none, which a filled disc would fail.
        assertTrue(activity.getString(R.string.show_password).contentEquals(eye.getContentDescription())
                && Color.alpha(eyeShape.getPixel(12, 12)) > 0 && Color.alpha(eyeShape.getPixel(12, 8)) == 0);
        click(R.id.passwordVisibilityImageView);
        // HideReturnsTransformationMethod is the plain-text method, so the password is now shown.
        assertTrue(((TextView) view(R.id.passwordEditText)).getTransformationMethod() instanceof android.text.method.HideReturnsTransformationMethod);
        // One refused try; the error with the attempts left follows it.
        wrongTries(R.id.passwordEditText, "check-password", "secret12");
        waitFor("attempts left", () -> view(R.id.passwordErrorTextView).getVisibility() == View.VISIBLE);
        type(R.id.passwordEditText, "secret11");
        click(R.id.nextButton);
        waitForScreen(R.id.setPinFragment);
    }

    @Test
    public void tooManyWrongPasswordsLeadThroughTheDocumentToANewPassword() {
        Customers.withPassword(server, "27820000012", "secret11");
        Customers.verified(server, "27820000012");
        // The document number of the verified customer is read from the log line naming it; the
        // test types its last four characters.
        String document = server.log().stream().filter(l -> l.contains("document number")).findFirst().get();
        activity = AppStart.launch().get();
        enterCode(sendCode("+27820000012"));
        waitForScreen(R.id.checkPasswordFragment);
        // Three refusals in a row open the attempts-exceeded dialog.
        wrongTries(R.id.passwordEditText, "check-password", "wrong1", "wrong2", "wrong3");
        waitForScreen(R.id.checkPasswordAttemptsExceedDialog);
        clickInDialog(R.id.mainBtn);
        waitForScreen(R.id.identityVerificationFragment);
        type(R.id.documentEditText, document.substring(document.length() - 4));
        click(R.id.nextButton);
        waitForScreen(R.id.setPasswordFragment);
        assertEquals(activity.getString(R.string.set_password_hint), ((TextView) view(R.id.passwordEditText)).getHint().toString());
        assertEquals(activity.getString(R.string.set_password_confirm_hint), ((TextView) view(R.id.passwordConfirmEditText)).getHint().toString());
        assertFalse(view(R.id.passwordConfirmErrorTextView).isShown());
        type(R.id.passwordEditText, "newsecret");
        // The repeat differs only in the case of its last letter.
        type(R.id.passwordConfirmEditText, "newsecreT");
        click(R.id.nextButton);
        // passwords that differ say so, and nothing is sent
        waitFor("passwords differ", () -> view(R.id.passwordConfirmErrorTextView).isShown());
        assertEquals(activity.getString(R.string.set_password_confirm_error), ((TextView) view(R.id.passwordConfirmErrorTextView)).getText().toString());
        // No set-password line at all in the log, so the app checked the match itself before
        // sending.
        assertEquals(0, logCount("set-password"));
        type(R.id.passwordConfirmEditText, "newsecret");
        click(R.id.nextButton);
        waitForScreen(R.id.setPinFragment);
        // Exactly one set-password request, and it succeeded.
        assertEquals(1, logCount("set-password -> 200"));
    }

    @Test
    public void tooManyWrongDocumentsShowTheirDialog() {
        Customers.verified(server, "27820000013");
        activity = AppStart.launch().get();
        enterCode(sendCode("+27820000013"));
        waitForScreen(R.id.identityVerificationFragment);
        // Three refused document entries open this dialog.
        wrongTries(R.id.documentEditText, "check-document", "0000", "1111", "2222");
        waitForScreen(R.id.identityVerifyAttemptsExceedDialog);
    }

    @Test
    public void job3DeletedUserSeesItsScreen() {
        Customers.deleted(server, "27820000014");
        activity = AppStart.launch().get();
        enterCode(sendCode("+27820000014"));
        waitForScreen(R.id.userDeletedFragment);
    }

    @Test
    public void job3SuspendedUserSeesItsDialog() {
        Customers.suspended(server, "27820000015");
        activity = AppStart.launch().get();
        enterCode(sendCode("+27820000015"));
        waitForScreen(R.id.userSuspendedDialog);
    }

    @Test
    public void job4OrderEventShowsItsSnackbar() {
        signUpAndSetPin("+27820000016", "2468");
        if (screen() == R.id.setFingerprintFragment) click(R.id.usePinTextView);
        waitForHome();
        // The event reaches the app over the notify websocket, so it has to be open before the
        // server sends the event.
        waitFor("notify socket", () -> logCount("websocket open /notify") > 0);
        Customers.orderEvent(server, "27820000016", "ORDER_STATE_FILLED", "Order filled");
        waitFor("snackbar", () -> textContaining(activity.getWindow().getDecorView(), "Order filled") != null);
        AppStart.tap(textContaining(activity.getWindow().getDecorView(), "To portfolio"));
        // The snackbar's action moves home's tabs to the portfolio graph.
        assertEquals(R.id.portfolio, homeNav().getCurrentDestination().getParent().getId());
        Customers.orderEvent(server, "27820000016", "ORDER_STATE_CHANGED", "Order changed");
        waitFor("order state screen", () -> homeNav().getCurrentDestination().getId() == R.id.orderStateChangedFragment);
        waitFor("its title", () -> "Order changed".contentEquals(((TextView) AppStart.view(activity, R.id.eventTitleTextView)).getText()));
        // its detail rows are drawn, and its close button says so
        waitFor("its detail", () -> ((ViewGroup) AppStart.view(activity, R.id.eventsFieldsRecyclerView)).getChildCount() == 1);
        MaterialButton close = AppStart.view(activity, R.id.closeActionButton);
        assertEquals(activity.getString(R.string.menu_close), close.getText().toString());
        // light rows on the dialog's own opaque background, and the button's word stands out from the button
        View dialog = AppStart.shown(activity.getSupportFragmentManager(), com.dalneza.brokstock.presentation.fragment.OrderStateChangedFragment.class).requireView();
        // The dialog's corner pixel stands for its background; alpha 255 means it is opaque, so
        // the row contrast below is measured against a known colour.
        int background = AppStart.drawn(dialog).getPixel(1, 1);
        TextView row = ((ViewGroup) AppStart.view(activity, R.id.eventsFieldsRecyclerView)).getChildAt(0).findViewById(R.id.eventTitleTextView);
        int screen = activity.getWindow().getDecorView().getWidth();
        assertEquals(255, Color.alpha(background));
        // Row text against that background must exceed 7:1; the button text against its own tint
        // must exceed 3:1.
        assertTrue(ColorUtils.calculateContrast(row.getCurrentTextColor(), background) > 7);
        assertTrue(ColorUtils.calculateContrast(close.getCurrentTextColor(), AppStart.tint(close)) > 3);
        assertEquals(null, AppStart.untappable(close));
        // the dialog stands a dialog's width; its close mark is a small one of its own, and closes it
        assertTrue(dialog.getWidth() > screen / 2);
        View mark = AppStart.view(activity, R.id.closeButton);
        // The untappable reason is the failure message, null when the mark can be tapped.
        assertTrue(AppStart.untappable(mark), mark.getWidth() < screen / 4 && AppStart.untappable(mark) == null);
        AppStart.tap(mark);
        waitFor("closed", () -> homeNav().getCurrentDestination().getId() != R.id.orderStateChangedFragment);
    }
}
