/*
 * Checks the start screen under Robolectric: it must be the launcher activity, show a loaded
 * banner and a filled native ad, and its Start, Rate and Share buttons must start the right
 * intents. Network state is set per case by network(), which the other screen tests call too and
 * which both the ads and the Start check read. Buttons are found by their text, so changing a
 * label breaks the lookups.
 */
package com.dranerel.class10mathssolutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String PACKAGE = "com.dranerel.class10mathssolutions";

    /** Makes the active network one of the given type, or none for -1; the others are down. */
    static void network(int type) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = null;
        // All three types are rewritten on each call, so a state left by an earlier case never
        // carries over; -1 matches none, leaving every type down and the active network null.
        for (int each : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_ETHERNET}) {
            boolean up = each == type;
            // Each info is connected or disconnected in both its detailed and plain state, with
            // subtype 0 and availability true.
            NetworkInfo info = ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                    each, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
            shadowOf(manager).setNetworkInfo(each, info);
            if (up) {
                active = info;
            }
        }
        // With -1 this sets null, which makes ad loads fail, since they need a connected active
        // network.
        shadowOf(manager).setActiveNetworkInfo(active);
    }

    private MainActivity launch() {
        // Resolving the launch intent through the package manager checks that the manifest marks
        // MainActivity as the launcher, not just that the class can start.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE);
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private Button button(MainActivity activity, String text) {
        // The buttons sit beside the native ad container in its parent layout, so the search walks
        // only that parent's direct children.
        LinearLayout root = (LinearLayout) activity.findViewById(R.id.native_ad_container).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            // contentEquals compares the CharSequence from getText without converting it; the
            // first match wins.
            if (root.getChildAt(i) instanceof Button && text.contentEquals(((Button) root.getChildAt(i)).getText())) {
                return (Button) root.getChildAt(i);
            }
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void launcherOpensStartScreenWithBannerAndNativeAd() {
        MainActivity activity = launch();

        LinearLayout banner = activity.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        // A loaded banner colours its background, so a non-null one means the load succeeded under
        // the default network state.
        assertNotNull(banner.getChildAt(0).getBackground());
        LinearLayout nativeAd = activity.findViewById(R.id.native_ad_container);
        assertEquals(1, nativeAd.getChildCount());
        // These strings come from the native ad's title, social context, body and call to action,
        // which embed the placement id.
        assertEquals("Test ad YOUR_NATIVE_PLACEMENT_ID", ((TextView) activity.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Sponsored", ((TextView) activity.findViewById(R.id.native_ad_social_context)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.native_ad_body)).getText().toString().contains("YOUR_NATIVE_PLACEMENT_ID"));
        assertEquals("Learn more", ((Button) activity.findViewById(R.id.native_ad_call_to_action)).getText().toString());
        // The one child is the AdChoices view added into its container.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void startOpensChapterListOnMobileOrWifi() {
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            // Mobile and wifi both pass; each round sets the network and then launches a fresh
            // activity.
            network(type);
            MainActivity activity = launch();
            button(activity, "Start").performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(Class10mathssolutions.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void startWithoutMobileOrWifiShowsDialogWhoseOkClosesStartScreen() {
        // No network (-1) and ethernet both block Start: ethernet gives a connected active
        // network, yet Start still refuses it, so the check asks for mobile or wifi rather than
        // any connection.
        for (int type : new int[]{-1, ConnectivityManager.TYPE_ETHERNET}) {
            network(type);
            MainActivity activity = launch();
            button(activity, "Start").performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("No Internet connection.", shadowOf(dialog).getTitle().toString());
            assertEquals("You have no internet connection", shadowOf(dialog).getMessage().toString());
            assertFalse(activity.isFinishing());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs the work the click posted, such as dismissing the
            // dialog, before the checks.
            shadowOf(activity.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void rateOpensMarketOrElseTheWebPage() {
        MainActivity activity = launch();
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new ActivityInfo();
        market.activityInfo.packageName = "store";
        market.activityInfo.name = "store.Details";
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(marketIntent, market);
        // With checkActivities on, starting an intent that nothing resolves throws instead of
        // being recorded, so Rate may start the market intent only while it resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        button(activity, "Rate").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(marketIntent.getData(), next.getData());
        // The flags must match exactly: no history, clear when task reset and multiple task, and
        // nothing more.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, next.getFlags());

        // Removing the market resolver makes that intent unresolvable, so the next Rate must fall
        // back to the web page, which gets a resolver of its own so it can start.
        shadowOf(activity.getPackageManager()).removeResolveInfosForIntent(marketIntent, "store");
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, market);
        button(activity, "Rate").performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void shareSendsNameAndStoreLinkInChooser() {
        MainActivity activity = launch();
        button(activity, "Share").performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Class 10 Maths Solutions", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The text is a dash and the app name, a line break, then the store link in parentheses
        // with a line break before the closing one; the match is exact.
        assertEquals("-Class 10 Maths Solutions\n(https://play.google.com/store/apps/details?id=" + PACKAGE + "\n)",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void destroyReleasesBanner() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LinearLayout banner = controller.get().findViewById(R.id.banner_container);
        controller.destroy();
        // Only the banner's destroy clears its background, so a null background after destroy
        // shows the banner was destroyed.
        assertNull(banner.getChildAt(0).getBackground());
    }
}
