/*
 * Robolectric tests that launch MainActivity_Saxindo4 through its manifest launch intent and check
 * the first screen, grid taps, the play-all chain, the share and store buttons, the back-key exit
 * dialog and the lifecycle. Each test gets a fresh activity from launch(). The helpers reach views
 * by id or by visible text and act on them as a person would, then read results back through
 * Robolectric shadows, since nothing really plays or opens. The test builds the MediaPlayers it
 * hands to the view's listeners itself, so looping and completion are checked on those players.
 */
package com.almenia.saxindo4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_Saxindo4Test {
    /**
     * The exact EXTRA_TEXT the share intent must carry, so any change to the app's share text has
     * to be made here too.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.example.app";
    /**
     * The six-digit form gets full alpha, so this equals an opaque text color int as returned by
     * getCurrentTextColor.
     */
    private static final int AMBER = Color.parseColor("#FFC107");

    private static ActivityController<MainActivity_Saxindo4> launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.almenia.saxindo4");
        return Robolectric.buildActivity(MainActivity_Saxindo4.class, launch).setup();
    }

    /**
     * The URI that VideoView receives for a raw resource: the package, then the resource id as a
     * decimal integer.
     */
    private static String clip(int raw) {
        return "android.resource://com.almenia.saxindo4/" + raw;
    }

    private static String title(MainActivity_Saxindo4 activity) {
        return ((TextView) activity.findViewById(R.id.tv_message)).getText().toString();
    }

    private static VideoView video(MainActivity_Saxindo4 activity) {
        return activity.findViewById(R.id.video_view1);
    }

    /** Prepares the clip now set in the video view on a new player, as VideoView does, and returns it. */
    private static MediaPlayer prepare(MainActivity_Saxindo4 activity) {
        MediaPlayer player = new MediaPlayer();
        // This throws NullPointerException if the activity set no prepared listener; otherwise the
        // listener configures the fresh player, for example with setLooping, and the test reads
        // that back.
        shadowOf(video(activity)).getOnPreparedListener().onPrepared(player);
        return player;
    }

    private static TextView tap(MainActivity_Saxindo4 activity, int position) {
        GridView grid = activity.findViewById(R.id.gridView1);
        // getChildAt counts only laid-out children, which matches positions here only because all
        // nine entries are on screen at once.
        TextView entry = (TextView) grid.getChildAt(position);
        // The position doubles as the id; the grid's OnItemClickListener receives both. The entry
        // is returned so callers can check its text color.
        grid.performItemClick(entry, position, position);
        return entry;
    }

    private static void click(MainActivity_Saxindo4 activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is a case-insensitive containment test, and get(0) takes the first match in
        // tree order; it throws if nothing matches.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static void back(MainActivity_Saxindo4 activity) {
        // Only ACTION_DOWN is sent, with no up event, so the tests that use this expect the
        // activity to react on key down.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    private static void assertShareChooser(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share I WILL ALWAYS LOVE YOU", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // A chooser carries the intent to send under EXTRA_INTENT, so both the outer chooser and
        // the inner SEND intent are checked.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void opensOnSaxophone1WithTheGrid() {
        MainActivity_Saxindo4 activity = launch().get();
        assertEquals("Title : I will always love you - Saxophone 1", title(activity));
        assertEquals(clip(R.raw.saxindo1), shadowOf(video(activity)).getVideoURIString());
        assertEquals(9, ((GridView) activity.findViewById(R.id.gridView1)).getChildCount());
        // flags packs many bits, so only the keep-screen-on bit is tested.
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void tappingATitlePlaysItLoopedAndMovesTheHighlight() {
        MainActivity_Saxindo4 activity = launch().get();
        TextView music3 = tap(activity, 3);
        // Tapping 3 and then 7 checks that the highlight moves: the earlier entry must return to
        // white.
        TextView music7 = tap(activity, 7);
        assertEquals(clip(R.raw.pianoiwill), shadowOf(video(activity)).getVideoURIString());
        assertEquals("Title : I will always love you - Piano", title(activity));
        // A single tapped title is expected to loop, unlike the play-all chain.
        assertTrue(prepare(activity).isLooping());
        assertEquals(AMBER, music7.getCurrentTextColor());
        assertEquals(Color.WHITE, music3.getCurrentTextColor());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Tapping the selected entry again must not toggle its highlight off.
        tap(activity, 7);
        assertEquals(AMBER, music7.getCurrentTextColor());
    }

    @Test
    public void playAllChainsEveryTitleUnloopedAndRestartsFromTheGrid() {
        MainActivity_Saxindo4 activity = launch().get();
        // Nine clips are expected in turn; the last repeats the first, because after the eighth
        // completes the chain wraps back to saxindo1.
        int[] order = { R.raw.saxindo1, R.raw.biola_iwill, R.raw.saxindo2, R.raw.akustikiwill,
                R.raw.elektrikiwill, R.raw.harmonikaiwill, R.raw.pianoiwill, R.raw.suling, R.raw.saxindo1 };
        for (int i = 0; i < order.length; i++) {
            assertEquals(clip(order[i]), shadowOf(video(activity)).getVideoURIString());
            MediaPlayer player = prepare(activity);
            assertFalse(player.isLooping());
            // Completion is fired for all but the last clip, so the loop stops with the chain back
            // at saxindo1 and not moved past it.
            if (i + 1 < order.length) {
                // The completion listener is looked up on the player handed to the prepared
                // listener, so the chain advances only if the activity attaches it there.
                shadowOf(player).invokeCompletionListener();
            }
        }

        tap(activity, 4);
        // Tapping another title first and then position 0 checks that position 0 restarts the
        // unlooped chain: its clip is saxindo1, and on completion the title moves to Violin,
        // second in the order.
        tap(activity, 0);
        assertEquals(clip(R.raw.saxindo1), shadowOf(video(activity)).getVideoURIString());
        shadowOf(prepare(activity)).invokeCompletionListener();
        assertEquals("Title : I will always love you - Violin", title(activity));
    }

    @Test
    public void shareButtonOpensTheChooser() {
        MainActivity_Saxindo4 activity = launch().get();
        click(activity, "Share");
        // getNextStartedActivity removes and returns the oldest recorded start, or null if nothing
        // was started.
        assertShareChooser(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void otherAppsButtonOpensTheStoreSearch() {
        MainActivity_Saxindo4 activity = launch().get();
        click(activity, "Other apps");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://search?q=example-developer", view.getDataString());
    }

    @Test
    public void backOpensTheExitDialogAfterTheInterstitialOrAtOnce() {
        MainActivity_Saxindo4 activity = launch().get();
        // setup() idled the main looper, so the interstitial has loaded. With the ad classes used
        // here, show() calls onAdClosed at once, so the dialog is expected to be showing without
        // further idling.
        back(activity);
        AlertDialog afterAd = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(afterAd.isShowing());
        assertEquals("I WILL ALWAYS LOVE YOU", shadowOf(afterAd).getTitle().toString());
        assertEquals("Do you want to EXIT or SHARE ?", shadowOf(afterAd).getMessage().toString());
        // Dismissing it first means the next getLatestAlertDialog can only be a newly built
        // dialog.
        afterAd.dismiss();

        // The next interstitial has not loaded yet.
        back(activity);
        AlertDialog atOnce = ShadowAlertDialog.getLatestAlertDialog();
        // A different instance proves the second back built a new dialog without waiting for an
        // ad.
        assertNotSame(afterAd, atOnce);
        assertTrue(atOnce.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitDialogSharesExitsOrCancels() {
        MainActivity_Saxindo4 activity = launch().get();
        back(activity);
        // cancel() leaves without pressing any button, which must neither share nor finish.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        assertFalse(activity.isFinishing());

        back(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog buttons deliver their click through a message on the main looper, so idle()
        // runs the listener before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertShareChooser(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        back(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannersFollowPauseResumeAndDestroy() {
        ActivityController<MainActivity_Saxindo4> controller = launch();
        // The test passes if the activity survives this sequence. AdView's pause, resume and
        // destroy do nothing here, so only the activity's own calls are exercised.
        controller.pause().resume().pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void pixelsFromDpsFollowTheDensityTruncated() {
        MainActivity_Saxindo4 activity = launch().get();
        activity.getResources().getDisplayMetrics().density = 2.0f;
        assertEquals(20, MainActivity_Saxindo4.getPixelsFromDPs(activity, 10));
        activity.getResources().getDisplayMetrics().density = 1.5f;
        // 5 × 1.5 = 7.5 must give 7, not 8, so the conversion truncates rather than rounds; 10 ×
        // 2.0 = 20 is exact.
        assertEquals(7, MainActivity_Saxindo4.getPixelsFromDPs(activity, 5));
    }
}
