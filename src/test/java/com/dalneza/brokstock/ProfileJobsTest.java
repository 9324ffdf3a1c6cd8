/*
 * Robolectric tests that run MainActivity from launch through PIN login into the home shell, then
 * check the profile, support, complaint, push and debug screens against the StubServer handle that
 * the AppStart.Host rule supplies. Screens are reached through two NavControllers: main(), the
 * activity's outer host, and inner(), the home shell's tab controller. Helpers poll with
 * AppStart.waitFor until a destination, view or row appears. Effects on the server side are
 * checked by searching its log lines with logged. Gallery and camera requests are answered through
 * the ShadowActivity, and each test shares the server handle, activity and customer id that
 * signedUp and home set.
 */
package com.dalneza.brokstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dalneza.brokstock.AppStart.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.Screen;
import com.dalneza.brokstock.utility.NavigateUtil;
import com.dalneza.stubserver.Customers;
import com.dalneza.stubserver.StubServer;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Profile, support, complaints, push and debug tools, from the app's start, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Used both to sign up and to log in. Job 15 compares the shown phone's digits with PHONE
     * minus its first character, so the constant must keep a one-character non-digit prefix.
     */
    private static final String PHONE = "+27821110001";
    private static final String PIN = "1357";

    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Set by the rule's callback before each test runs; logged, the URL checks and
     * Customers.orderEvent all read it.
     */
    private StubServer.Handle server;
    @Rule
    public final AppStart.Host app = new AppStart.Host(s -> server = s);
    /**
     * Set by home() or by a test's own launch; every view, click and main() helper dereferences
     * it, so they may only run after it is assigned.
     */
    private MainActivity activity;
    /**
     * Filled by signedUp; job 15 looks for it in the profile and customer info texts.
     */
    private String customerId;

    // ---------------------------------------------------------------- the way there

    private void signedUp() throws Exception {
        // Reads the "customerId" member of the JSON object that AppStart.signedUp returns; if that
        // member is absent, get returns null and the test fails with an exception.
        customerId = AppStart.signedUp(server, PHONE, PIN).get("customerId").getAsString();
    }

    /** Starts the app of a signed-up user and logs in with the PIN, to the home shell. */
    private void home() throws Exception {
        // The user must exist on the server before launch, because the launch is expected to land
        // on the PIN screen rather than on sign-up.
        signedUp();
        activity = AppStart.launch().get();
        waitForScreen(main(), R.id.authPinFragment);
        AppStart.pin(activity, PIN);
        waitForScreen(main(), R.id.homeFragment);
        // For you's tutorial shows once its lists are in, over whatever screen is up by then; back closes it
        AppStart.closeTutorial(activity, R.string.spotlight_collections_search_text);
    }

    private void tab(int id) {
        // Waits only until the inner controller exists and has some destination, not a particular
        // one, so callers follow up with waitForScreen for the screen they need.
        click(id);
        waitFor("tab", () -> inner() != null && inner().getCurrentDestination() != null);
    }

    private NavController main() {
        // Looked up again on every call, so it always follows the current activity, including one
        // rebuilt from a push intent.
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.activity_nav_host));
    }

    /** The home shell's inner controller (the bottom tabs' graphs). */
    private NavController inner() {
        return AppStart.homeNav(activity);
    }

    private void waitForScreen(NavController nav, int id) {
        // The description is built once, when waitFor is called, so its "(at …)" part names the
        // destination at the start of the wait, not the one showing at timeout; "-" means no
        // destination yet.
        waitFor(context.getResources().getResourceEntryName(id) + " (at "
                + (nav.getCurrentDestination() == null ? "-" : context.getResources().getResourceEntryName(nav.getCurrentDestination().getId())) + ")",
                () -> nav.getCurrentDestination() != null && nav.getCurrentDestination().getId() == id);
    }

    private <T extends View> T view(int id) {
        // The cast to T is unchecked; a view of the wrong type fails with ClassCastException where
        // the result is assigned.
        return AppStart.view(activity, id);
    }

    private void click(int id) {
        AppStart.click(activity, id);
    }

    private String text(int id) {
        View v = view(id);
        // Returns null when the view is absent; a view that is not a TextView throws
        // ClassCastException.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private void type(int id, String text) {
        AppStart.type(activity, id, text);
    }

    /** Clicks the row of this list that shows the text (the row, or the clickable view holding the text). */
    private void clickRow(int listId, String text) {
        clickInRow(listId, text, 0);
    }

    /** Clicks, in the row of this list that shows the text, the view with this id (0: the row itself). */
    private void clickInRow(int listId, String text, int id) {
        // A one-element array lets the polling lambda hand the found view back, since a lambda may
        // only capture effectively final locals.
        View[] hit = new View[1];
        waitFor("row " + text, () -> {
            RecyclerView list = view(listId);
            if (list == null) return false;
            hit[0] = find(list, text);
            return hit[0] != null;
        });
        View v = hit[0];
        if (id != 0) {
            while (v.getParent() != view(listId)) v = (View) v.getParent();
            v = v.findViewById(id);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        AppStart.tap(v);
    }

    private void clickRowAt(int listId, int index) {
        waitFor("row " + index, () -> {
            RecyclerView list = view(listId);
            // Counts laid-out children, not adapter items, so the wait ends only once at least
            // index + 1 rows have been drawn.
            return list != null && list.getChildCount() > index;
        });
        RecyclerView list = view(listId);
        // Looks up by adapter position; if that position is not laid out, row is null.
        View row = list.getLayoutManager().findViewByPosition(index);
        // Descends through first children until it reaches a view with a click listener, a leaf,
        // or an empty group. That view is the one tapped.
        while (row instanceof ViewGroup && !row.hasOnClickListeners() && ((ViewGroup) row).getChildCount() > 0) {
            row = ((ViewGroup) row).getChildAt(0);
        }
        AppStart.tap(row);
    }

    private static View find(View v, String text) {
        // Depth-first in child order, and the first match wins. Texts are trimmed, then compared
        // exactly, so "Support" does not match "Support team".
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Answers the picker the screen started with an image file, as the gallery would. */
    private void pickImage(String name) throws Exception {
        ShadowActivity sa = shadowOf(activity);
        // The screen must have started an activity for result. getNext… then takes it off the
        // queue, so a later picker wait sees only newer requests.
        waitFor("picker", () -> sa.peekNextStartedActivityForResult() != null);
        Intent request = sa.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // The file goes in the app's cache directory under the given name. The chat download check
        // later relies on that name ("statement") surviving upload.
        java.io.File png = new java.io.File(context.getCacheDir(), name);
        java.nio.file.Files.write(png.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0});
        // Delivers RESULT_OK with the file Uri as the result data. Idling the main looper runs the
        // screen's result handling before the caller goes on.
        sa.receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ShadowLooper.idleMainLooper();
    }

    /** The camera: writes its photo where the screen asked (EXTRA_OUTPUT) and answers OK. */
    private void takePhoto() throws Exception {
        ShadowActivity sa = shadowOf(activity);
        waitFor("camera", () -> sa.peekNextStartedActivityForResult() != null);
        Intent request = sa.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        // The screen supplies the target Uri, and the bytes are written through the content
        // resolver. That Uri must resolve to a registered provider, as job 18 sets up with
        // FileProvider.
        Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream os = context.getContentResolver().openOutputStream(out)) {
            os.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The result data is null because the photo has already been written to EXTRA_OUTPUT.
        sa.receiveResult(request, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
    }

    private boolean logged(String part) {
        // True if any log line contains the fragment anywhere, so a check is only as specific as
        // the substring passed in.
        return server.log().stream().anyMatch(l -> l.contains(part));
    }

    /** The chat's first row (a date header or the ticket's first message) shows below the chat's toolbar. */
    private void firstRowBelowTheToolbar() {
        RecyclerView list = view(R.id.messagesRecyclerView);
        waitFor("first row", () -> list.getChildCount() > 0);
        // The toolbar is found from the list's parent, so it must sit under the same parent as the
        // list.
        View toolbar = ((View) list.getParent()).findViewById(R.id.toolbar);
        // Compares on-screen y positions: the first row's top must be at or below the toolbar's
        // bottom edge.
        assertTrue(screenTop(list.getChildAt(0)) >= screenTop(toolbar) + toolbar.getHeight());
    }

    private static int screenTop(View v) {
        int[] at = new int[2];
        // getLocationOnScreen fills the array as [x, y]; only y is used.
        v.getLocationOnScreen(at);
        return at[1];
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void job15ProfileCustomerInfoAndSignOut() throws Exception {
        home();
        tab(R.id.profile);
        waitForScreen(inner(), R.id.profileFragment);
        // Both text reads happen inside the lambda, so a view not yet inflated makes the poll
        // retry instead of failing.
        waitFor("profile id " + customerId, () -> text(R.id.profileIdTextView) != null && text(R.id.profileIdTextView).contains(customerId));
        click(R.id.profileView);
        waitForScreen(inner(), R.id.customerInfoFragment);
        // Stripping non-digits ignores spaces, brackets and the plus sign in the displayed number,
        // so only the digit sequence must match.
        assertTrue(text(R.id.phoneNumberTextView), text(R.id.phoneNumberTextView).replaceAll("\\D", "").equals(PHONE.substring(1)));
        assertTrue(text(R.id.customerIdTextView), text(R.id.customerIdTextView).contains(customerId));
        click(R.id.signOutButton);
        // Sign-out asks for confirmation first; yesBtn accepts it.
        click(R.id.yesBtn);
        waitForScreen(main(), R.id.signupFragment);
        // Both a removed key and an empty value read as "" here, so either satisfies the check.
        assertEquals("", context.getSharedPreferences("client", Context.MODE_PRIVATE).getString("phone_number", ""));
    }

    /** Taps an entry of the profile's Info tab, once the profile has loaded (it selects its own tab then). */
    private void infoItem(int stringId) {
        waitForScreen(inner(), R.id.profileFragment);
        waitFor("profile", () -> view(R.id.profileShimmer) != null && !view(R.id.profileShimmer).isShown());
        ((com.google.android.material.tabs.TabLayout) view(R.id.statesTabLayout)).getTabAt(2).select();
        clickRow(R.id.profileItemsRecyclerView, context.getString(stringId));
    }

    @Test
    public void job15AboutUsLoadsTheServersPage() throws Exception {
        home();
        tab(R.id.profile);
        infoItem(R.string.profile_office);
        waitFor("about page", () -> view(R.id.contentWebView) != null
                && shadowOf((WebView) view(R.id.contentWebView)).getLastLoadedUrl() != null);
        String url = shadowOf((WebView) view(R.id.contentWebView)).getLastLoadedUrl();
        // The page must come from the test server's REST port, and theme must be the first query
        // parameter.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.restPort() + "/about?theme="));
        // Back returns to the profile; infoItem waits for it to load again before switching tabs.
        activity.onBackPressed();
        infoItem(R.string.profile_about);
        waitFor("version", () -> "Version 1.0.0".equals(text(R.id.appVersionTextView)));
    }

    @Test
    public void job17SupportContactsAndDeveloperReport() throws Exception {
        home();
        tab(R.id.support);
        waitForScreen(inner(), R.id.helpFragment);
        RecyclerView items = view(R.id.itemsRecyclerView);
        waitFor("contacts", () -> find(items, "support@trading.example") != null);
        // Expects each contact button's label followed by "|" in the text that AppStart.texts
        // gathers from the list.
        assertTrue(AppStart.texts(items).contains(context.getString(R.string.help_email_button) + "|")
                && AppStart.texts(items).contains(context.getString(R.string.help_phone_button) + "|"));
        clickInRow(R.id.itemsRecyclerView, "support@trading.example", R.id.emailButton);
        // getNextStartedActivity removes the intent it returns, so each assertion reads the intent
        // started by the click just before it.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto:support@trading.example", mail.getDataString());
        clickInRow(R.id.itemsRecyclerView, "Support", R.id.phoneButton);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+10000000000", dial.getDataString());

        clickRow(R.id.itemsRecyclerView, context.getString(R.string.help_developer_report));
        waitForScreen(inner(), R.id.developerReportFragment);
        // The upload error stays hidden until a file fails, so a fresh form must not show it.
        assertTrue(!view(R.id.filesUploadErrorTextView).isShown());
        type(R.id.complainDescriptionEditText, "The chart freezes");
        click(R.id.addFromGalleryButton);
        pickImage("freeze.png");
        click(R.id.submitButton);
        // Two log lines are needed: one for the report, one carrying the description and the count
        // of attached files, which is 1 after the single gallery pick.
        waitFor("report", () -> logged("developer report from customer") && logged("The chart freezes (1 file(s))"));
        waitForScreen(inner(), R.id.helpFragment);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job17LiveTexChat() throws Exception {
        // Set before home() so the chat's socket address points at the same server when the chat
        // first opens.
        System.setProperty("livetex.url", "ws://127.0.0.1:" + server.restPort() + "/livetex");
        home();
        tab(R.id.support);
        waitForScreen(inner(), R.id.helpFragment);
        // Records the number of network callbacks before the chat opens; the check after leaving
        // expects the count back at this value.
        int callbacks = shadowOf(context.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().size();
        clickRow(R.id.itemsRecyclerView, context.getString(R.string.help_chat));
        waitForScreen(inner(), R.id.liveTexChatFragment);
        // An enabled input field is taken as the sign that the chat dialog is open.
        waitFor("dialog open", () -> view(R.id.inputEditText).isEnabled());
        // Send shown; in the empty chat no Scroll-to-bottom and no typing mark; each with its own icon
        assertTrue(AppStart.untappable(view(R.id.sendMessageImageView)) == null && !view(R.id.scrollToBottomButton).isShown() && !view(R.id.remoteIsTypingImageView).isShown());
        assertFalse(AppStart.shape(view(R.id.sendMessageImageView)).sameAs(AppStart.shape(view(R.id.scrollToBottomButton))));
        assertTrue(logged("livetex: visitor ") && logged(" attributes "));
        type(R.id.inputEditText, "Hello, I can't withdraw");
        // Typing is reported to the server before sending, so the typing line appears before the
        // "wrote" line.
        waitFor("typing", () -> logged("typing \"Hello, I can't withdraw\""));
        click(R.id.sendMessageImageView);
        waitFor("stored", () -> logged("wrote \"Hello, I can't withdraw\""));
        // clickRow also waits for the row, which proves the sent message was rendered.
        clickRow(R.id.messagesRecyclerView, "Hello, I can't withdraw");
        firstRowBelowTheToolbar();
        // the history comes back from the server when the chat opens again
        activity.onBackPressed();
        waitForScreen(inner(), R.id.helpFragment);
        // the closed chat no longer watches the network
        waitFor("network callback released", () -> shadowOf(context.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().size() == callbacks);
        clickRow(R.id.itemsRecyclerView, context.getString(R.string.help_chat));
        waitForScreen(inner(), R.id.liveTexChatFragment);
        // After reopening, the earlier message must come back from the server's history.
        clickRow(R.id.messagesRecyclerView, "Hello, I can't withdraw");
        // more messages than the list shows, then the portfolio from an order's snackbar and back: the list still follows a new message
        for (int i = 1; i <= 6; i++) {
            // Only on the sixth pass does the server push a filled order; its snackbar leads to
            // the portfolio, and back returns to the chat before "Message 6" is sent.
            if (i == 6) {
                Customers.orderEvent(server, PHONE, "ORDER_STATE_FILLED", "Order filled");
                String toPortfolio = context.getString(R.string.shackbar_to_portfolio);
                waitFor("snackbar", () -> find(activity.getWindow().getDecorView(), toPortfolio) != null);
                AppStart.tap(find(activity.getWindow().getDecorView(), toPortfolio));
                // getParent() of the destination is its nested graph, so any screen inside the
                // portfolio graph satisfies the wait.
                waitFor("portfolio", () -> inner().getCurrentDestination().getParent().getId() == R.id.portfolio);
                activity.onBackPressed();
                waitForScreen(inner(), R.id.liveTexChatFragment);
            }
            String message = "Message " + i;
            type(R.id.inputEditText, message);
            click(R.id.sendMessageImageView);
            // assertTrue is given the message text, so a failure names which message never got a
            // row within the await limit.
            assertTrue(message, AppStart.await(() -> AppStart.rowWithText(view(R.id.messagesRecyclerView), message) != null, 5000));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job18ComplaintWithFileHistoryAndChat() throws Exception {
        // the device's camera, its permission granted, and the file provider the system starts from the manifest
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // Together with the camera feature flag, the granted permission lets the complaint screen
        // open the camera without a permission prompt.
        shadowOf((Application) context).grantPermissions(android.Manifest.permission.CAMERA);
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.dalneza.bcstrade.fileprovider";
        // FileProvider throws a SecurityException when attached to a provider that does not grant
        // URI permissions, so this flag must be true.
        provider.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(provider);
        home();
        tab(R.id.profile);
        waitForScreen(inner(), R.id.profileFragment);
        click(R.id.troublesCallView);
        waitForScreen(inner(), R.id.complainsFragment);
        // Submit stays disabled until the form is filled.
        assertTrue(!view(R.id.submitButton).isEnabled());
        assertTrue(!view(R.id.filesUploadErrorTextView).isShown());
        click(R.id.complainTypeButton);
        clickRow(R.id.typesRecyclerView, "Withdrawal problem");
        // The chosen type is shown on the type button itself.
        waitFor("type", () -> "Withdrawal problem".equals(text(R.id.complainTypeButton)));
        type(R.id.complainDescriptionEditText, "My withdrawal is late");
        click(R.id.addPhotoButton);
        takePhoto();
        click(R.id.addFromGalleryButton);
        pickImage("receipt.png");
        // the two files side by side, both on the screen
        RecyclerView previews = view(R.id.previewsRecyclerView);
        // Exactly two previews: the second starts at or after the first one's right edge and ends
        // within the list's width.
        assertTrue(previews.getChildCount() == 2 && previews.getChildAt(1).getLeft() >= previews.getChildAt(0).getRight() && previews.getChildAt(1).getRight() <= previews.getWidth());
        // each file shows its Remove file button
        assertTrue(AppStart.untappable(view(R.id.removeDocImageButton)) == null && "Remove file".contentEquals(view(R.id.removeDocImageButton).getContentDescription()));
        // Kept to compare with the Download icon later, which must differ from it.
        android.graphics.Bitmap remove = AppStart.shape(view(R.id.removeDocImageButton));
        click(R.id.submitButton);
        // The ticket number 1 and the file count 2 come from one photo plus one gallery image on a
        // fresh server.
        waitFor("ticket", () -> logged("ticket 1 from customer") && logged("with 2 file(s)"));
        waitForScreen(inner(), R.id.profileFragment);

        click(R.id.callsHistoryView);
        waitForScreen(inner(), R.id.complainsHistoryFragment);
        // the row: its title and date, beside them its one status (no blank lines of the others)
        waitFor("row", () -> view(R.id.complainsRecyclerView) != null && find(view(R.id.complainsRecyclerView), "Withdrawal problem") != null);
        View row = ((RecyclerView) view(R.id.complainsRecyclerView)).getChildAt(0);
        // The row's status view is visible, and the row is no taller than the title plus the date.
        // Other status views must therefore take no height.
        assertTrue(row.findViewById(R.id.inProgressTextView).isShown() && row.getHeight() <= row.findViewById(R.id.titleTextView).getHeight() + row.findViewById(R.id.dateTextView).getHeight());
        clickRow(R.id.complainsRecyclerView, "Withdrawal problem");
        waitForScreen(inner(), R.id.complainChatFragment);
        assertTrue(!view(R.id.filesUploadErrorTextView).isShown());
        firstRowBelowTheToolbar();
        assertFalse(AppStart.shape(view(R.id.attachActionImageView)).sameAs(AppStart.shape(view(R.id.sendMessageImageView))));
        // Send off (nothing to send) looks unlike Send on
        assertFalse(view(R.id.sendMessageImageView).isEnabled());
        android.graphics.Bitmap sendOff = AppStart.drawn(view(R.id.sendMessageImageView));
        click(R.id.attachActionImageView);
        click(R.id.pickFromGalleryButton);
        pickImage("statement.png");
        type(R.id.inputEditText, "Here is the statement");
        // With text and an attachment present, Send must be drawn differently from its disabled
        // state captured above.
        assertFalse(AppStart.drawn(view(R.id.sendMessageImageView)).sameAs(sendOff));
        click(R.id.sendMessageImageView);
        waitFor("comment", () -> logged("POST /v1/tickets/comments -> 200"));
        // Taps the preview image inside the message row, not the row itself.
        clickInRow(R.id.messagesRecyclerView, "Here is the statement", R.id.previewFirstSimpleDraweeView);
        waitForScreen(inner(), R.id.complainFilesPreviewFragment);
        waitFor("the file's name", () -> view(R.id.fileNameTextView) != null && view(R.id.fileNameTextView).isShown() && text(R.id.fileNameTextView).startsWith("statement"));
        // Download: an icon in the toolbar, with its word, not the Remove file's
        assertTrue(AppStart.untappable(view(R.id.action_dowbload)) == null && "Download".contentEquals(view(R.id.action_dowbload).getContentDescription()));
        assertFalse(AppStart.shape(view(R.id.action_dowbload)).sameAs(remove));
        // Download asks for what the manifest declares; allowed, the file goes to the download manager
        click(R.id.action_dowbload);
        // Every permission the download button asked for must appear among the package's declared
        // permissions.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions).containsAll(java.util.Arrays.asList(asked.requestedPermissions)));
        shadowOf((Application) context).grantPermissions(asked.requestedPermissions);
        // The grant is applied to the shadow first, then reported to the activity with a single
        // PERMISSION_GRANTED entry.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        // Reads the first request queued in the DownloadManager. Its URI must be under the
        // server's /files/ path and end with the uploaded name after a hyphen.
        String url = shadowOf(shadowOf(context.getSystemService(android.app.DownloadManager.class)).getRequest(0)).getUri().toString();
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.restPort() + "/files/") && url.endsWith("-statement.png"));
    }

    @Test
    public void job22PushTapOpensTheAppAtTheTarget() throws Exception {
        // No activity yet: the push service runs on its own, as it would with the app closed.
        signedUp();
        FirebasePushService push = Robolectric.setupService(FirebasePushService.class);
        // an earlier push still shown: the tap opens the newest push's target
        push.onMessageReceived(new RemoteMessage.Builder("brokstock@fcm")
                .addData("text", "{\"title\":\"Your profile\",\"body\":\"Check your details\"}")
                .addData("payload", "{\"pushId\":6,\"target\":{\"screen\":\"PROFILE\"}}").build());
        push.onMessageReceived(new RemoteMessage.Builder("brokstock@fcm")
                .addData("text", "{\"title\":\"Support answered\",\"body\":\"Your ticket has a reply\"}")
                .addData("payload", "{\"pushId\":7,\"target\":{\"screen\":\"SUPPORT\"}}").build());
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        // Both pushes are read from notification id 1, which must hold the second push's title and
        // body.
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("Support answered", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your ticket has a reply", n.extras.getString(Notification.EXTRA_TEXT));

        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        // Runs the notification tap's saved intent through FirebasePushEventService, which must
        // start MainActivity.
        Robolectric.buildService(FirebasePushEventService.class, tap).create().startCommand(0, 1);
        Intent open = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        // The activity is built with the intent the tap produced, so the push target arrives
        // through the launch intent and is applied after the PIN login.
        activity = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        waitForScreen(main(), R.id.authPinFragment);
        AppStart.pin(activity, PIN);
        waitForScreen(main(), R.id.homeFragment);
        waitFor("target", () -> inner() != null && inner().getCurrentDestination() != null
                && inner().getCurrentDestination().getId() == R.id.helpFragment);
    }

    @Test
    public void job24ChangeBaseUrlSetsTheOverride() throws Exception {
        signedUp();
        activity = AppStart.launch().get();
        waitForScreen(main(), R.id.authPinFragment);
        // The debug dialog is opened straight from the PIN screen; picking an entry closes it back
        // to that screen.
        main().navigate(R.id.changeBaseUrlDialogFragment);
        clickRow(R.id.mainRecyclerView, "https://api.broker.example/");
        waitForScreen(main(), R.id.authPinFragment);
        // A non-default entry is stored under "override_base_url" in the "debug" preferences and
        // shown on the PIN screen.
        assertEquals("https://api.broker.example/", context.getSharedPreferences("debug", Context.MODE_PRIVATE).getString("override_base_url", null));
        waitFor("shown", () -> "https://api.broker.example/".equals(text(R.id.baseUrlTextView)));
        // the default entry clears the override
        main().navigate(R.id.changeBaseUrlDialogFragment);
        clickRow(R.id.mainRecyclerView, "https://api.trading.example/");
        waitForScreen(main(), R.id.authPinFragment);
        // Picking the default entry removes the key, so reading it yields the null default.
        assertEquals(null, context.getSharedPreferences("debug", Context.MODE_PRIVATE).getString("override_base_url", null));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job24LogScreenShowsTheLog() throws Exception {
        signedUp();
        activity = AppStart.launch().get();
        waitForScreen(main(), R.id.authPinFragment);
        main().navigate(R.id.logFragment);
        waitForScreen(main(), R.id.logFragment);
        // The log is complete once its text is non-empty and the progress bar is GONE; the text is
        // then printed to standard output.
        waitFor("log", () -> text(R.id.logTextView) != null && !text(R.id.logTextView).isEmpty() && view(R.id.logProgressBar).getVisibility() == View.GONE);
        System.out.println("log screen: " + text(R.id.logTextView));
    }

    /** A navigator that only enters its destinations: the routes are checked against the graph, no screen is made. */
    @Navigator.Name("fragment")
    static final class Plain extends Navigator<NavDestination> {
        @Override
        public NavDestination createDestination() {
            return new NavDestination(this);
        }

        @Override
        public NavDestination navigate(NavDestination d, Bundle args,
                NavOptions options, Navigator.Extras extras) {
            return d;
        }

        @Override
        public boolean popBackStack() {
            return true;
        }
    }

    @Test
    public void job22EveryPushTargetRoutesToAScreenOfTheHomeGraph() {
        for (Screen screen : Screen.values()) {
            // A fresh controller per screen keeps one navigation from changing the next one's
            // starting entry.
            NavController nav = new NavController(context);
            nav.getNavigatorProvider().addNavigator("fragment", new Plain());
            nav.getNavigatorProvider().addNavigator("dialog", new Plain());
            nav.setGraph(R.navigation.for_you);
            // The start entry is compared by identity: a different object afterwards means
            // NavigateUtil navigated.
            Object start = nav.getCurrentBackStackEntry();
            NavigateUtil.Companion.navigate(nav, screen, new Bundle(), null, null);
            // The expectation is tied to each constant's declaration order, so inserting or
            // reordering Screen constants shifts which ones must route. For example, ordinal 2 is
            // absent, so that screen must leave the start entry in place.
            boolean routed = java.util.Arrays.asList(0, 1, 3, 5, 6, 7, 10, 11, 12, 13, 14, 15, 16, 17, 18, 20, 21).contains(screen.ordinal());
            // The screen's name is the assertion message, so a failure names the screen that
            // routed differently than expected.
            assertEquals(screen.name(), routed, nav.getCurrentBackStackEntry() != start);
        }
    }
}
