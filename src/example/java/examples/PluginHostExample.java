/*
 * Drives an ad plug-in through a script of game-side calls inside a Robolectric activity and
 * prints what follows each one. run sets up an activity, initialises the plug-in with the
 * application and the activity, and then walks the space-separated words of the calls property, or
 * CALLS when it is absent. Each word becomes a plug-in call, a tap on a control, a lifecycle
 * change or a clock advance. After every word the main looper is drained, any activity the plug-in
 * started is built as altl, and the texts and images on screen are printed. The splash field
 * carries that activity across words until it finishes.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvelor.rdn.ChggManager;
import com.norvelor.rdn.altl;
import com.norvelor.rqxxuwbpj.MchGGinterface;
import com.norvelor.rqxxuwbpj.pirz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The plug-in's example host, run under Robolectric; it does only the game's part:
 * mvn test -Dtest=PluginHostExample [-Dcalls="banner insert close ..."]
 * Calls: banner, hideBanner, insert, reward, message:TEXT, click and close (the ad's controls on
 * screen), pause, resume, wait:SECONDS, destroy. An activity that the plug-in starts is launched.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginHostExample {

    /**
     * Words are split on runs of spaces, so a message text cannot itself hold a space; everything
     * after "message:" reaches getMessage unchanged.
     */
    static final String CALLS = "banner insert wait:1 click close reward wait:6 close message:t:a,msg:nativeinsert_type,p:2 close"
            + " message:t:a,msg:nativeImage_self_v1,p:10;300;200;100--null--0 message:t:a,msg:hideImage,p:0"
            + " pause wait:4 resume wait:4 destroy";

    /**
     * The activity built by launch from the plug-in's latest start request, kept across calls so
     * that a finish during a later call is still reported; it is null when none is open.
     */
    private Activity splash;

    @Test
    public void run() throws InterruptedException {
        // setup() takes the activity through create, start and resume before the plug-in sees it,
        // and the controller is kept for the pause and resume words.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        ChggManager manager = new ChggManager();
        // The same object serves as the interface for the game's calls and as ChggManager for
        // initSdk and hideBanner, which the interface does not declare.
        MchGGinterface plugin = manager;
        // The plug-in is set up in this order, application first, then initSdk, then the activity,
        // before any scripted call runs.
        plugin.appInit(activity.getApplication());
        manager.initSdk();
        plugin.activityInit(activity);
        // trim and split(" +") let extra spaces pass; an empty property gives a single empty word,
        // which falls through to "unknown call".
        for (String call : System.getProperty("calls", CALLS).trim().split(" +")) {
            System.out.println("> " + call);
            if (call.equals("banner")) {
                plugin.yrawv(game("banner"));
            } else if (call.equals("hideBanner")) {
                manager.hideBanner();
            } else if (call.equals("insert")) {
                plugin.veh(game("insert"));
            } else if (call.equals("reward")) {
                plugin.o(game("reward"));
            } else if (call.startsWith("message:")) {
                // substring(8) drops the 8 characters of "message:", so "message:abc" passes
                // "abc"; anything the plug-in returns through the callback is printed in quotes.
                plugin.getMessage(call.substring(8), str -> System.out.println("  uiCallBack \"" + str + "\""));
            } else if (call.equals("click")) {
                // "ad" and "close" are the content descriptions that NativeAdHolder.card gives its
                // button and its close control.
                press(activity, "ad");
            } else if (call.equals("close")) {
                press(activity, "close");
            } else if (call.equals("pause")) {
                // The activity is paused and stopped, and the process is marked cached, before
                // onPause runs, so at that moment both the activity state and the shadow activity
                // manager show the app in the background.
                controller.pause().stop();
                background(activity, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
                plugin.onPause();
            } else if (call.equals("resume")) {
                // This is the reverse of pause: foreground importance first, then restart and
                // resume, and onResume last.
                background(activity, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
                controller.restart().resume();
                plugin.onResume();
            } else if (call.startsWith("wait:")) {
                // wait:N runs N*10 steps, and each step sleeps 100 ms of real time and advances
                // the paused main looper by 100 ms; wait:6 gives 60 steps and 6 s on both clocks.
                // A non-number throws and ends the run, and 0 or a negative number does nothing.
                for (int tenths = Integer.parseInt(call.substring(5)) * 10; tenths > 0; tenths--) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
            } else if (call.equals("destroy")) {
                plugin.onDestroy();
            } else {
                System.out.println("  unknown call");
            }
            // Runs whatever is already due on the main looper without moving its clock, so each
            // call's posted work finishes before the screen is read.
            shadowOf(Looper.getMainLooper()).idle();
            launch(activity);
            System.out.println("  on screen: " + shown(activity));
        }
    }

    /** The game's callback: prints what it hears. */
    private static pirz game(final String ad) {
        // Each callback is tagged with the word that created it, so the output shows which request
        // a report belongs to.
        return new pirz() {
            public void onGgShow() { System.out.println("  " + ad + ": onGgShow"); }
            public void onClose(boolean b) { System.out.println("  " + ad + ": onClose " + b); }
            public void onClick() { System.out.println("  " + ad + ": onClick"); }
            public void onFailed(String errMsg) { System.out.println("  " + ad + ": onFailed " + errMsg); }
            public void onCompleteAward() { System.out.println("  " + ad + ": onCompleteAward"); }
        };
    }

    /** Launches what the plug-in started, as Android would, and tells when it finishes. */
    private void launch(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each start request is launched
        // once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent != null) {
            System.out.println("  starting " + intent.getComponent().getShortClassName() + " data=" + intent.getStringExtra("data"));
            // altl is built whatever component the intent names; passing the intent lets the
            // activity read its "data" extra.
            splash = Robolectric.buildActivity(altl.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("  splash on screen: " + shown(splash));
        }
        // Checked after every call, so an altl that calls finish during a later wait is reported
        // and dropped at the end of that call.
        if (splash != null && splash.isFinishing()) {
            System.out.println("  splash finished");
            splash = null;
        }
    }

    /** Tells the activity manager how important the app's process is now. */
    public static void background(Activity activity, int importance) {
        // Replaces the shadow activity manager's process list with one entry, this package at the
        // given importance.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = activity.getPackageName();
        process.importance = importance;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
    }

    /** The texts on the activity's screen, depth first. */
    public static List<String> shown(Activity activity) {
        // The walk starts at the decor view, so views added with addContentView are included
        // alongside the content view.
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Pre-order: a view's own entry comes before its children's. Buttons are TextViews, so they
     * list their text, and images list their size and their position within their parent.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ImageView) {
            texts.add("[image " + view.getWidth() + "x" + view.getHeight() + " at " + view.getLeft() + "," + view.getTop() + "]");
        }
        // This is kept apart from the TextView and ImageView branch so that every container is
        // walked, whatever else it is.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Clicks the newest control on screen described as "ad" or "close"; false when there is none. */
    public static boolean press(Activity activity, String description) {
        ArrayList<View> found = new ArrayList<>();
        // Matches on content description, not on shown text. The results come in tree order, so a
        // view added later with addContentView comes after earlier ones.
        activity.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        if (found.isEmpty()) {
            System.out.println("  no " + description + " control on screen");
            return false;
        }
        // The last match belongs to the view added most recently, so a new ad's control is pressed
        // rather than an older one's.
        found.get(found.size() - 1).performClick();
        // Runs what the click posted before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }
}
