/*
 * Robolectric tests of ChggManager against the ad SDK classes under stubs, which answer loads on
 * the main looper. Each test starts the manager as the host does and records in heard every
 * callback the game object receives. After each call the test idles the looper, then checks the
 * shown views and the order of heard. PluginHostExample lists the texts on screen and presses
 * controls by their description. Failures are forced by emptying position ids, which gives code
 * 1002, or by onDestroy, after which loads fail with 1001.
 */
package com.norvelor.rdn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.norvelor.rqxxuwbpj.pirz;

import examples.PluginHostExample;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChggManagerTest {

    private Activity activity;
    private ChggManager manager;
    /**
     * Each event as the game callback writes it, such as "close true" or "failed 1002,empty
     * position id". Whole sequences are compared, so both order and count matter.
     */
    private final List<String> heard = new ArrayList<>();

    /** The game's callback: what it hears, in order. */
    private final pirz game = new pirz() {
        public void onGgShow() { heard.add("show"); }
        public void onClose(boolean b) { heard.add("close " + b); }
        public void onClick() { heard.add("click"); }
        public void onFailed(String errMsg) { heard.add("failed " + errMsg); }
        public void onCompleteAward() { heard.add("award"); }
    };

    @Before
    public void startAsTheHostDoes() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = new ChggManager();
        // The order appInit, initSdk, activityInit matches the host; the loads in every test rely
        // on this setup having initialised the SDK.
        manager.appInit(activity.getApplication());
        manager.initSdk();
        manager.activityInit(activity);
    }

    private void idle() {
        // Runs the posted load answers; without this no ad view or callback has appeared yet.
        ShadowLooper.idleMainLooper();
    }

    private List<String> shown() {
        return PluginHostExample.shown(activity);
    }

    private void press(String description) {
        assertTrue("no " + description + " control shown", PluginHostExample.press(activity, description));
    }

    @Test
    public void initialisationReadsTheSettingsAndStartsTheSdk() {
        assertEquals("30000001", ChggManager.oppo_ad_appId);
        assertEquals("splash-1", ChggManager.oppo_ad_splashPoId);
        assertEquals(3, manager.InsertIdArr.length);
        assertEquals(10, manager.bannerJGTime);
        assertEquals(1, manager.splashRepeat);
        assertEquals(0, manager.screenOrientation);
        // insert_type is set to 5 first, so the assertion proves that activityInit reads it again
        // from meta-data rather than keeping the old value.
        ChggManager.insert_type = 5;
        manager.activityInit(activity);
        assertEquals("meta-data insert_type", 0, ChggManager.insert_type);
        manager.veh(game);
        idle();
        // A single "show" with no failure means the load got past StandIn's app-id check.
        assertEquals("sdk initialised: the load succeeds", Collections.singletonList("show"), heard);
    }

    @Test
    public void bannerRotatesIsGatedFallsBackAndHides() {
        manager.yrawv(game);
        idle();
        assertTrue(shown().contains("Ad banner-a"));
        // An immediate second call falls inside bannerJGTime, so banner-b must not appear yet.
        manager.yrawv(game);
        idle();
        assertFalse("inside bannerJGTime", shown().contains("Ad banner-b"));
        // Zeroing bannerJGStartTime moves the last banner far enough back that the interval no
        // longer blocks, leaving the pause as the only gate.
        manager.bannerJGStartTime = 0;
        manager.onPause();
        manager.yrawv(game);
        idle();
        manager.onResume();
        assertFalse("paused", shown().contains("Ad banner-b"));
        manager.yrawv(game);
        idle();
        // The rotation now reaches banner-b and replaces banner-a; heard holds exactly one show
        // per banner.
        assertTrue(shown().contains("Ad banner-b"));
        assertFalse(shown().contains("Ad banner-a"));
        assertEquals(List.of("show", "show"), heard);

        manager.bannerJGStartTime = 0;
        // With both native banner ids empty, two 1002 failures reach the game and then the SDK
        // banner shows, since screenOrientation is 0 (portrait).
        manager.bannerIdarr = new String[] {""};
        ChggManager.oppo_ad_bannerPosId_2 = "";
        manager.yrawv(game);
        idle();
        assertEquals("second native banner, then the SDK banner in portrait",
                List.of("show", "show", "failed 1002,empty position id", "failed 1002,empty position id", "show"), heard);
        assertTrue(shown().contains("banner sdk-banner-1"));
        // Pressing the SDK banner's ad control must reach the game as its latest event, a click.
        press("ad");
        assertEquals("click", heard.get(heard.size() - 1));
        manager.hideBanner();
        assertFalse(shown().contains("banner sdk-banner-1"));
    }

    @Test
    public void nativeInsertsRotateAndFallBackToTheInterstitial() {
        manager.veh(game);
        idle();
        assertTrue(shown().contains("Ad insert-a"));
        // Closing a native insert reports close false to the game.
        press("close");
        assertEquals(List.of("show", "close false"), heard);
        manager.veh(game);
        idle();
        assertTrue(shown().contains("Ad insert-b"));

        // With the native id and oppo_ad_insertPosId empty, the single 1002 failure is followed by
        // insert-2 and its show, and insert-b must already be removed.
        manager.InsertIdArr = new String[] {""};
        ChggManager.oppo_ad_insertPosId = "";
        manager.veh(game);
        idle();
        assertFalse("closeNative removed the last insert", shown().contains("Ad insert-b"));
        assertTrue(shown().contains("Ad insert-2"));
        assertEquals("the fallback reports to the game too",
                List.of("show", "close false", "show", "failed 1002,empty position id", "show"), heard);
        // Emptying oppo_ad_insertPosId_2 as well leaves the interstitial as the last fallback.
        ChggManager.oppo_ad_insertPosId_2 = "";
        manager.veh(game);
        idle();
        assertTrue(shown().contains("interstitial interstitial-1"));
    }

    @Test
    public void interstitialInsertMovesToTheSecondOnFailure() {
        // insert_type 1 makes veh go to the SDK interstitial instead of native inserts.
        ChggManager.insert_type = 1;
        manager.veh(game);
        idle();
        assertTrue(shown().contains("interstitial interstitial-1"));
        press("close");
        // With the first interstitial id empty, veh must move to interstitial-2, and the game
        // hears only the show, not the failure.
        ChggManager.oppo_ad_insertPosId_1 = "";
        manager.veh(game);
        idle();
        assertTrue(shown().contains("interstitial interstitial-2"));
        assertEquals(List.of("show", "close false", "show"), heard);
    }

    @Test
    public void rewardVideoRewardsOnceAndReportsWhetherItFinished() {
        manager.o(game);
        idle();
        // Six idle seconds outlast RewardVideoAd.PLAY_TIME of 5000 ms, so award comes before the
        // first close, which reports true; the second close comes before that timer and gives
        // false with no award.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        press("close");
        manager.o(game);
        idle();
        press("close");
        assertEquals(List.of("show", "award", "close true", "show", "close false"), heard);
    }

    @Test
    public void gameMessagesReachTheirCommands() {
        // Messages take the form t:a,msg:<command>,p:<argument>; here p:1 is expected to show
        // insert-b, the second insert id.
        manager.getMessage("t:a,msg:nativeinsert_type,p:1", null);
        idle();
        assertTrue(shown().contains("Ad insert-b"));
        // A message without that form and one whose p is not a number must both be ignored without
        // throwing, leaving insert-b on screen.
        manager.getMessage("nothing here", null);
        manager.getMessage("t:a,msg:nativeinsert_type,p:x", null);
        idle();
        assertTrue(shown().contains("Ad insert-b"));
    }

    @Test
    public void selfRenderedImageShowsInItsRectangleUntilHidden() {
        List<String> answers = new ArrayList<>();
        // The argument is x;y;w;h followed by a -- tail; 10.7 is expected to be cut down to 10 in
        // the resulting margins and size.
        manager.getMessage("t:a,msg:nativeImage_self_v1,p:10.7;20;100;50--null--0", null);
        idle();
        ArrayList<View> images = new ArrayList<>();
        for (View view : activity.getWindow().getDecorView().getTouchables()) {
            if (view instanceof android.widget.ImageView) {
                images.add(view);
            }
        }
        assertEquals(1, images.size());
        ViewGroup.MarginLayoutParams rect = (ViewGroup.MarginLayoutParams) images.get(0).getLayoutParams();
        assertEquals(List.of(10, 20, 100, 50), List.of(rect.leftMargin, rect.topMargin, rect.width, rect.height));
        // The second argument collects the reply, and hideImage must answer with an empty string.
        manager.getMessage("t:a,msg:hideImage,p:0", answers::add);
        // Hiding removes the image's container from its own parent, not just the image.
        assertNull(images.get(0).getParent().getParent());
        assertEquals(List.of(""), answers);
    }

    @Test
    public void splashRunsAgainAfterThreeSecondsInTheBackground() throws InterruptedException {
        // The process is reported as cached in the background, and a real 4.2 s sleep passes the
        // three-second threshold, so onResume must start altl with data start_splash.
        PluginHostExample.background(activity, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        manager.onPause();
        Thread.sleep(4200);
        manager.onResume();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(altl.class.getName(), intent.getComponent().getClassName());
        assertEquals("start_splash", intent.getStringExtra("data"));
        // Built from that intent, the splash shows splash-1 and finishes once SplashAd.SHOW_TIME
        // of 3000 ms has run on the looper.
        altl splash = Robolectric.buildActivity(altl.class, intent).setup().get();
        idle();
        ArrayList<View> found = new ArrayList<>();
        splash.getWindow().getDecorView().findViewsWithText(found, "splash splash-1", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void destroyEndsTheSdk() {
        // After onDestroy, loads must fail with 1001 as if the SDK had never been initialised, and
        // the game hears that first.
        manager.onDestroy();
        manager.yrawv(game);
        idle();
        assertEquals("failed 1001,sdk not initialised", heard.get(0));
    }

    @Test
    public void debugLogToastsOnlyWhenTheSwitchIsOn() {
        manager.debugLog("quiet");
        assertNull(ShadowToast.getLatestToast());
        // debugLog toasts only while gdOpen is 1; the finally block turns the switch off again
        // even if the assertion fails, so later tests see it off.
        OppoadvDeal.getInstance().gdOpen = 1;
        try {
            manager.debugLog("loud");
            assertEquals("loud", ShadowToast.getTextOfLatestToast());
        } finally {
            OppoadvDeal.getInstance().gdOpen = 0;
        }
    }
}
