/*
 * Shows banner, interstitial, native and reward-video ads through the MobAdManager SDK and the
 * project's opNativeAd, OppoadnAd_banner and OppoadnAd_icon wrappers, behind the MchGGinterface
 * entry points. appInit stores the Application so initSdk can read every ad position id and timing
 * value from string resources and then initialize the SDK. activityInit must come next: it stores
 * the Activity that every later UI call casts and posts to, reads insert_type, records
 * orientation, and starts the banner refresh timer. Each ad kind walks a fixed fallback chain of
 * position ids on failure, and callers' pirz listeners are kept in the shared adCallback and
 * bannerCallback fields, so each new request replaces the previous listener.
 */
package com.norvelor.rdn;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.norvelor.rqxxuwbpj.MchGGinterface;
import com.norvelor.rqxxuwbpj.ReturnCallback;
import com.norvelor.rqxxuwbpj.pirz;
import com.norvelor.util.AdTool;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class ChggManager implements MchGGinterface {

    /**
     * Interstitial position ids from the "InsertIdArr" resource split on ';', so "a;b;c" gives
     * three entries; veh rotates through them with curindex.
     */
    String[] InsertIdArr;
    /**
     * Banner position ids from the "bannerIdArr" resource split on ';'; yrawv cycles through them
     * with curindex_banner, wrapping to 0 at the end.
     */
    String[] bannerIdarr;
    /**
     * Replaced on every call to o, so only the most recent reward video is reachable from here.
     */
    RewardVideoAd mRewardVideoAd;
    /**
     * Also assigned by the constructor, so whichever instance was constructed last is the one
     * getInstance returns.
     */
    public static ChggManager instance;
    Context context;
    String TG="OPPOADManager";
    /**
     * Vertical placement for SDK banners: 0 pins the banner to the top of the content view, and
     * any other value pins it to the bottom.
     */
    public int BannerAD_Y = 0;
    public int BannerAD_X = 0;
    /**
     * All of these static ids stay empty until initSdk reads them; showNative_type and
     * nativeSelfRendImg_v1 later overwrite the insert and icon ids, and those overwrites persist
     * for later calls.
     */
    public static String oppo_ad_appId="";
    public static String oppo_ad_splashPoId = "";
    public static String oppo_ad_bannerPosId = "";
    public static String oppo_ad_bannerPosId_1 = "";
    public static String oppo_ad_insertPosId = "";
    public static String oppo_ad_insertPosId_1 = "";
    public static String oppo_ad_native_icon = "";
    public static String oppo_ad_videoPosId = "";
    public static String oppo_ad_bannerPosId_2 = "";
    public static String oppo_ad_bannerPosId_2_1 = "";
    public static String oppo_ad_insertPosId_2 = "";
    public static String oppo_ad_insertPosId_2_1 = "";
    /**
     * The current SDK banner; it is destroyed before a replacement is built and by hideBanner.
     */
    private BannerAd mBannerAd;
    FrameLayout.LayoutParams bannerLayoutParams;

    /**
     * Read from manifest meta-data in activityInit: 0 rotates native interstitial ids, 1 always
     * uses the SDK interstitial, 2 alternates between the two.
     */
    public static int insert_type=0;
    /**
     * Time in milliseconds of the last banner request yrawv accepted; together with bannerJGTime
     * it throttles banner requests.
     */
    long bannerJGStartTime;
    /**
     * Minimum gap in seconds between accepted banner requests; a value above zero also makes
     * activityInit start the refresh timer.
     */
    int bannerJGTime;
    /**
     * Next index into bannerIdarr; showNativeBanner reads it before yrawv increments it.
     */
    int curindex_banner;
    /**
     * Set to the current time whenever an interstitial or native banner reports a close.
     */
    long jgestatime=0;

    /**
     * Creates an instance on first use only if none has been constructed yet; the result shares
     * state with the instance the constructor registered.
     */
    public static ChggManager getInstance() {
        if (instance == null) {
            instance = new ChggManager();
        }
        return instance;
    }
    String TAG="OPPOAD";
    /**
     * Registers itself as the shared instance so SDK callbacks and getInstance reach the same
     * object.
     */
    public ChggManager() {
        instance = this;
    }

    /**
     * Third step of the portrait banner chain (native list id, then native id _2, then this):
     * shows an SDK BannerAd with oppo_ad_bannerPosId_1 after tearing down both the previous SDK
     * banner and any native banner.
     */
    public void bannerAdPorit()
    {

        Log.i(TG, "=====oppo_ad_bannerPosId_1====+"+ oppo_ad_bannerPosId_1);
        if (mBannerAd != null) {
            mBannerAd.destroyAd();
        }

        if(nativeBanner!=null)
        {
            nativeBanner.hidebanner();
        }

        // The previous SDK banner view must leave its parent before a new one is added, otherwise
        // banners would stack in the content view.
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup)adView.getParent()).removeView(adView);
        }
        // context must be the Activity from activityInit; before that call this cast throws.
        mBannerAd = new BannerAd((Activity) context, oppo_ad_bannerPosId_1);
        mBannerAd.setAdListener(new IBannerAdListener() {
            /**
             * 广告加载成功的回调
             */
            @Override
            public void onAdReady() {
               Log.i(TG, "++++++++++++++++onAdReady");
            }

            /**
             * 广告展示回调
             */
            @Override
            public void onAdShow() {
               Log.i(TG, "++++++++++++++++onAdShow");
                if (bannerCallback != null) {
                    bannerCallback.onGgShow();
                }
            }

            /**
             * 广告点击回调
             */
            @Override
            public void onAdClick() {
                Log.i(TG, "++++++++++++++++onAdClick");
                if (bannerCallback != null) {
                    bannerCallback.onClick();
                }
                // The new Handler is bound to the Looper of the thread delivering the click, and
                // after two seconds it destroys whichever banner mBannerAd holds at that moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBannerAd.destroyAd();
                    }
                }, 2000);

            }

            /**
             * 广告关闭的回调
             */
            @Override
            public void onAdClose() {
                Log.i(TG, "++++++++++++++++onAdClose");
                if (bannerCallback != null) {
                    bannerCallback.onClose(false);
                }
            }

            /**
             * 广告加载失败
             *
             * @param errMsg:失败原因
             */
            @Override
            public void onAdFailed(String errMsg) {
                // The string-only failure both informs the caller and falls through to
                // bannerAdPorit1.
                Log.i(TG, "++++++++++++++++onAdFailed:errMsg=" + (errMsg != null ? errMsg : ""));
                if (bannerCallback != null) {
                    bannerCallback.onFailed(errMsg);
                }
                debugLog(errMsg);
                // Moves on to the last banner id; bannerAdPorit1 tears this banner down before
                // building its own.
                bannerAdPorit1();
            }

            /**
             * 广告加载失败
             */
            @Override
            public void onAdFailed(int code, String msg) {
                // The coded failure variant skips the caller and debugLog but still falls back to
                // bannerAdPorit1.
                Log.i(TG, "onAdFailed:errMsg=" + code + "," + msg);


                bannerAdPorit1();
            }
        });
        // The view is attached before loadAd so the SDK fills a view that is already in the
        // layout.
        adView = mBannerAd.getAdView();
        if (null != adView) {
            // WRAP_CONTENT in both directions leaves width and height to the SDK view; only the
            // gravity comes from BannerAD_Y.
            bannerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            if(BannerAD_Y==0)
            {
                bannerLayoutParams.gravity = Gravity.TOP;
            }
            else
            {
                bannerLayoutParams.gravity = Gravity.BOTTOM;
            }

            ((Activity)context).addContentView(adView, bannerLayoutParams);
        }
        // Loading is asynchronous; outcomes arrive through the listener set above.
        mBannerAd.loadAd();
    }
    /**
     * Last step of the banner chain, using oppo_ad_bannerPosId_2_1; its failures are reported or
     * logged but nothing further is tried.
     */
    public void bannerAdPorit1()
    {

        Log.i(TG, "=====oppo_ad_bannerPosId_2_1====+"+ oppo_ad_bannerPosId_2_1);
        if (mBannerAd != null) {
            mBannerAd.destroyAd();
        }

        if(nativeBanner!=null)
        {
            nativeBanner.hidebanner();
        }

        if (adView != null && adView.getParent() != null) {
            ((ViewGroup)adView.getParent()).removeView(adView);
        }
        mBannerAd = new BannerAd((Activity) context, oppo_ad_bannerPosId_2_1);
        mBannerAd.setAdListener(new IBannerAdListener() {
            /**
             * 广告加载成功的回调
             */
            @Override
            public void onAdReady() {
               Log.i(TG, "++++++++++++++++onAdReady");
            }

            /**
             * 广告展示回调
             */
            @Override
            public void onAdShow() {
               Log.i(TG, "++++++++++++++++onAdShow");
                if (bannerCallback != null) {
                    bannerCallback.onGgShow();
                }
            }

            /**
             * 广告点击回调
             */
            @Override
            public void onAdClick() {
                Log.i(TG, "++++++++++++++++onAdClick");
                if (bannerCallback != null) {
                    bannerCallback.onClick();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBannerAd.destroyAd();
                    }
                }, 2000);

            }

            /**
             * 广告关闭的回调
             */
            @Override
            public void onAdClose() {
                Log.i(TG, "++++++++++++++++onAdClose");
                if (bannerCallback != null) {
                    bannerCallback.onClose(false);
                }
            }

            /**
             * 广告加载失败
             *
             * @param errMsg:失败原因
             */
            @Override
            public void onAdFailed(String errMsg) {
                Log.i(TG, "++++++++++++++++onAdFailed:errMsg=" + (errMsg != null ? errMsg : ""));
                if (bannerCallback != null) {
                    bannerCallback.onFailed(errMsg);
                }
                // No further fallback here, so the chain ends after this report.
                debugLog(errMsg);
            }

            /**
             * 广告加载失败
             */
            @Override
            public void onAdFailed(int code, String msg) {
                Log.i(TG, "onAdFailed:errMsg=" + code + "," + msg);

            }
        });
       adView = mBannerAd.getAdView();
        if (null != adView) {
            bannerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            if(BannerAD_Y==0)
            {
                bannerLayoutParams.gravity = Gravity.TOP;
            }
            else
            {
                bannerLayoutParams.gravity = Gravity.BOTTOM;
            }

            ((Activity)context).addContentView(adView, bannerLayoutParams);
        }
        mBannerAd.loadAd();
    }
    /**
     * Has an empty body, so in landscape the native banner chain ends after showNativeBanner1
     * fails.
     */
    public void bannerAd()
    {

    }

    /**
     * Looks a resource up by name in the app's own package; Android returns 0 for a missing name,
     * and getString(0) then throws Resources.NotFoundException.
     */
    public int getResId(String res, String defType) {
        return appcon.getResources().getIdentifier(res, defType, appcon.getPackageName());
    }
    Context appcon;

    /**
     * Must run before initSdk and any getResId call, because both read resources through appcon.
     */
    @Override
    public void appInit(Application ctx) {
        appcon=ctx;
    }
    static boolean initOnce=false;


    /**
     * Reads every setting from string resources before touching the SDK, so a missing resource or
     * a non-numeric value for an integer setting throws and MobAdManager is never initialized.
     */
    public void initSdk() {


        System.out.println("===初始化===");
        oppo_ad_appId = appcon.getResources().getString(getResId("OPPO_APPID", "string"));


        oppo_ad_insertPosId = appcon.getResources().getString(getResId("OPPO_InsertADID", "string"));
        oppo_ad_insertPosId_1 = appcon.getResources().getString(getResId("OPPO_InsertADID_1", "string"));
        oppo_ad_insertPosId_2 = appcon.getResources().getString(getResId("OPPO_InsertADID_2", "string"));
        oppo_ad_insertPosId_2_1 = appcon.getResources().getString(getResId("OPPO_InsertADID_2_1", "string"));


        oppo_ad_bannerPosId = appcon.getResources().getString(getResId("OPPO_BannerID", "string"));
        oppo_ad_bannerPosId_1 = appcon.getResources().getString(getResId("OPPO_BannerID_1", "string"));
        oppo_ad_bannerPosId_2 = appcon.getResources().getString(getResId("OPPO_BannerID_2", "string"));
        oppo_ad_bannerPosId_2_1 = appcon.getResources().getString(getResId("OPPO_BannerID_2_1", "string"));
        // Integer.valueOf throws NumberFormatException if the resource text is not a whole number,
        // for example "1.0".
        BannerAD_Y = Integer.valueOf(appcon.getResources().getString(getResId("OPPO_BannerAD_Y", "string")));
        BannerAD_X = Integer.valueOf(appcon.getResources().getString(getResId("OPPO_BannerAD_X", "string")));

        oppo_ad_videoPosId = appcon.getResources().getString(getResId("OPPO_VIDEO_POS_ID", "string"));
        oppo_ad_splashPoId = appcon.getResources().getString(getResId("OPPO_SPLASH_POS_ID", "string"));
        // bannerFlushtime is used as a divisor in flushbanner, so a configured 0 would make each
        // timer tick throw ArithmeticException.
        bannerFlushtime=Integer.valueOf(appcon.getResources().getString(getResId("bannerFlushtime", "string")));
        bannerJGTime=Integer.valueOf(appcon.getResources().getString(getResId("bannerJGTime", "string")));
        splashRepeat=Integer.valueOf(appcon.getResources().getString(getResId("splashRepeat","string")));

        // A resource with no ';' yields a one-element array holding the whole string.
        InsertIdArr=appcon.getResources().getString(getResId("InsertIdArr", "string")).split(";");
        bannerIdarr=appcon.getResources().getString(getResId("bannerIdArr", "string")).split(";");
        oppo_ad_native_icon=appcon.getResources().getString(getResId("oppo_ad_native_icon", "string"));




        System.out.println(bannerIdarr);





        // Runs before SDK init so the Android hidden-API warning flag is already set when the SDK
        // starts.
        closeAndroidPDialog();
        System.out.println("==去除=closeAndroidPDialog==");

        System.out.println("===initSdk化===");
        System.out.println(oppo_ad_appId);

        // Debug mode is turned off for the SDK.
        InitParams params = new InitParams.Builder().setDebug(false).build();

        oppo_ad_appId = appcon.getResources().getString(getResId("OPPO_APPID", "string"));
        // Uses the Application context, so this works before any Activity has been registered.
        MobAdManager.getInstance().init(appcon, oppo_ad_appId, params);
    }
    // 通过反射关闭隐藏 API 使用警告弹窗
    private void closeAndroidPDialog()
    {
        // Any failure, such as the method or field being absent on the running Android version, is
        // only printed and initialization continues.
        try {
            Class<?> aClass = Class.forName("android.app.ActivityThread");
            Method declaredMethod = aClass.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = aClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {


            // Passes the Activity from activityInit; the SDK is shut down through this single
            // call.
            MobAdManager.getInstance().exit(context);


    }

    @Override
    public void onStart() {

    }

    /**
     * Each pause resets the counter and starts a fresh counting thread, which runs until onResume
     * clears isrun.
     */
    @Override
    public void onPause() {
        isrun=true;
        // Setting lastCheckTime now means the first background sample is taken about one second
        // after pausing.
        lastCheckTime=System.currentTimeMillis();
        backgroundCount=0;
        countBackgroundSeconds(context.getApplicationContext());
    }

    /**
     * Clearing isrun makes the counting thread started by onPause leave its loop on its next
     * check.
     */
    @Override
    public void onResume() {
        isrun=false;
        // 在后台停留足够久后回到前台时重新展示开屏
        if(splashRepeat==1 && backgroundCount>=3) {
            // With splashRepeat set to 1, a pause lasting about three or more sampled background
            // seconds gives backgroundCount of at least 3, so altl is launched with data
            // "start_splash".
            Intent in = new Intent(context, altl.class);
            in.putExtra("data", "start_splash");
            context.startActivity(in);
        }
    }
    /**
     * Starts a thread that never exits; it spins on the clock and, once per elapsed second, stores
     * in isqiantai whether this app's process is foreground or visible.
     */
    public void isqiantai()
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                long qttime=System.currentTimeMillis();
                while (true)
                {
                    if(System.currentTimeMillis()-qttime>=1000) {
                        qttime=System.currentTimeMillis();
                        // Each sample walks the running processes and stops at the one whose name
                        // equals this package.
                        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                        List<ActivityManager.RunningAppProcessInfo> runnings = am.getRunningAppProcesses();
                        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runnings) {
                            if (runningAppProcessInfo.processName.equals(context.getPackageName())) {
                                if (runningAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && runningAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                                    // 在后台
                                    isqiantai = false;
                                } else {
                                    isqiantai = true;
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }).start();
    }
    /**
     * volatile because the counting thread increments it while onResume reads it on the UI thread.
     */
    volatile int backgroundCount;
    /**
     * True between onPause and onResume; it both ends the counting loop and makes yrawv skip
     * banner requests while paused.
     */
    volatile boolean isrun;
    long lastCheckTime;
    boolean isqiantai;
    // 暂停期间每秒检查一次，统计应用处于后台的秒数
    public void countBackgroundSeconds(final Context context)
    {
        new Thread(new Runnable() {
            @Override
            public void run() {

                while (isrun)
                {


                    // Samples at most once per second: with lastCheckTime at 1000 ms and the clock
                    // at 2000 ms a sample is taken and lastCheckTime becomes 2000.
                    if(System.currentTimeMillis()-lastCheckTime>=1000) {
                        lastCheckTime=System.currentTimeMillis();
                        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                        List<ActivityManager.RunningAppProcessInfo> runnings = am.getRunningAppProcesses();
                        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runnings) {
                            if (runningAppProcessInfo.processName.equals(context.getPackageName())) {
                                // Only foreground and visible importance count as in front; every
                                // other importance level adds one background second.
                                if (runningAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && runningAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                                    // 在后台
                                    System.out.println("qt--"+backgroundCount);
                                    backgroundCount++;
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }).start();


    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onNewIntentInvoked(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Parses a comma-separated command whose second and third fields are "key:value" pairs; for
     * "x,cmd:insert,val:2" msg is "insert" and ss is "2", which calls showNative(null, 2). Missing
     * fields or bad numbers throw, and the Throwable catch only prints them, so rcb then gets no
     * reply.
     */
    @Override
    public void getMessage(String str,ReturnCallback rcb) {

        try
        {
            String[]cont= str.split(",");
            String msg=cont[1].split(":")[1];
            String ss=cont[2].split(":")[1];
            // rcb is stored before dispatch so later native image work can reply through imagercb.
            imagercb=rcb;
          System.out.println("msg:"+msg);
            if(msg.equals("insert"))
            {
                int size=Integer.parseInt(ss);
                showNative(null,size);
            }
            else if(msg.equals("nativeinsert"))
            {
                // ss is dash-separated: "10-20-3" gives x 10, y 20 and size 3.
                String[] paraArr= ss.split("-");
                int x=Integer.parseInt(paraArr[0]);
                int y=Integer.parseInt(paraArr[1]);
                int size=Integer.parseInt(paraArr[2]);
                System.out.println(x+","+y+","+size);
               nativeCpImageObg(x,y,size,null,rcb);
            }
            else if(msg.equals("nativeinsert_type"))
            {


                // ss picks an entry of InsertIdArr; veh_type handles an index past the end.
                int idindex=Integer.parseInt(ss);
                System.out.println(idindex);
                veh_type(null,idindex);
            }
            else if(msg.equals("hideImage"))
            {
                // hideImage and clickAd answer rcb with an empty string right after the local
                // action.
                hideNativeImage();
                if(rcb!=null)
                rcb.uiCallBack("");
            }
            else if(msg.equals("clickAd"))
            {
                clickImageBtn();
                if(rcb!=null)
                    rcb.uiCallBack("");
            }

            else if(msg.equals("nativeinsert_self"))
            {
                ss.split("-");
                nativeSelfRendImg(rcb);
            }
            else if(msg.equals("clickAd_self"))
            {
                clickImageBtn_self();
                if(rcb!=null)
                    rcb.uiCallBack("");
            }
            // This check is a separate if, but the other branches test different strings, so it
            // runs only for this command.
            if(msg.equals("nativeImage_self_v1"))
            {
                // ss splits on "--" into three parts: the ad rectangle "x;y;w;h", the button part,
                // and a position id; "10.5;20;300;150--null--0" gives a 10,20,300,150 rectangle,
                // no button, and keeps the configured icon id.
                String s_fenjie="--";
                String[] paraArr= ss.split(s_fenjie);

                String[] arr_ad=paraArr[0].split(";");


                System.out.println(arr_ad[0]);
                // Parsed as float then cast to int, which truncates toward zero, so "10.7" becomes
                // 10.
                int x1=(int)Float.valueOf(arr_ad[0]).floatValue();
                int y1=(int)Float.valueOf(arr_ad[1]).floatValue();
                int w1=(int)Float.valueOf(arr_ad[2]).floatValue();
                int h1=(int)Float.valueOf(arr_ad[3]).floatValue();



                AdTool adTool=new AdTool(x1,y1,w1,h1);

                System.out.println(adTool.x+","+adTool.y+","+adTool.w+","+adTool.h+",");


                AdTool btnTool=null;
                // A button part beginning with "null" leaves btnTool null; otherwise it needs six
                // ';' fields: x, y, w, h, image name and ad index.
                if(!paraArr[1].startsWith("null")) {
                    String[] arrBtn = paraArr[1].split(";");
                    int x2 = (int) Float.valueOf(arrBtn[0]).floatValue();
                    int y2 = (int) Float.valueOf(arrBtn[1]).floatValue();
                    int w2 = (int) Float.valueOf(arrBtn[2]).floatValue();
                    int h2 = (int) Float.valueOf(arrBtn[3]).floatValue();
                    String imgname = arrBtn[4];
                    int adindex = Integer.valueOf(arrBtn[5]);
                    btnTool = new AdTool(x2, y2, w2, h2);
                    // The image name is stored with ".png" appended, so "close" becomes
                    // "close.png".
                    btnTool.btnname = imgname + ".png";
                    btnTool.adIndex = adindex;

                    System.out.println(btnTool.x+","+btnTool.y+","+btnTool.w+","+btnTool.h+",");
                }
                // The third part is the position id, where "0" means keep the current icon id.
                nativeSelfRendImg_v1(adTool,btnTool,paraArr[2]);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread and replaces any shown self-rendered icon ad with a new OppoadnAd_icon
     * built from the given rectangles and position id.
     */
    public void nativeSelfRendImg_v1(final AdTool adTool, final AdTool btnTool,final String posid)
    {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    System.out.println("oppo_ad_native_icon:"+oppo_ad_native_icon);
                    // "0" 表示沿用配置中的广告位
                    if(!posid.equals("0"))
                    {
                        // The override is written to the static field, so a later call with "0"
                        // reuses this id rather than the one from resources.
                        oppo_ad_native_icon=posid;
                        System.out.println("posid:"+oppo_ad_native_icon);
                    }

                    // The previous icon ad is hidden before the field is reassigned, so only one
                    // icon ad stays referenced.
                    if(nativeIcon!=null)
                        nativeIcon.hideNativeCping();

                    nativeIcon= new OppoadnAd_icon(context, oppo_ad_native_icon,adTool,btnTool, new pirz() {
                        /**
                         * 广告展示回调
                         */
                        @Override
                        public void onGgShow() {
                            Log.i(TAG, "-----------------onVivoAdShow");

                        }

                        @Override
                        public void onClose(boolean b) {

                        }

                        @Override
                        public void onClick() {


                        }

                        @Override
                        public void onFailed(String errMsg) {

                            // Failures are only passed to debugLog; no caller callback is involved
                            // on this path.
                            debugLog(errMsg);

                        }

                        @Override
                        public void onCompleteAward() {

                        }
                    });
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Shared listener for every interstitial path; each new request overwrites it, so events from
     * an ad still pending from an earlier request reach the newer caller.
     */
    pirz adCallback;

    String id;
    String strarr;
    String tempInsertAdid;
    /**
     * Picks InsertIdArr[idindex] as the native interstitial id and shows it; an index past the end
     * shows a toast and keeps the previously chosen id, and a negative index throws
     * ArrayIndexOutOfBoundsException.
     */
    public void veh_type(pirz adCallback,final int idindex)
    {
        this.adCallback=adCallback;
        System.out.println("veh_type：oppo_ad_insertPosId:"+oppo_ad_insertPosId);
        if(idindex>=InsertIdArr.length)
        {
            Toast.makeText(appcon,"id"+idindex+"大于id数组的的最大值"+InsertIdArr.length,Toast.LENGTH_SHORT).show();
        }
        else
        {
            // id persists between calls, so a rejected index reuses the last accepted id, or null
            // before any was accepted.
            id=InsertIdArr[idindex];
        }

        System.out.println("veh_type：id:"+id);
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // showType 100 is passed unchanged to opNativeAd, the same value
                        // showNative2 uses.
                        showNative_type(ChggManager.this.adCallback, 100,id);
                    }
                });
            }
        });
    }


    /**
     * First step of the native interstitial chain: closes the previous native ad, then loads one
     * for id, or for the current oppo_ad_insertPosId when id is null or empty; failure moves on to
     * showNative2, then veh1, then veh2.
     */
    public void showNative_type(pirz callback,int showType,String id)
    {
        System.out.println("showNative---"+id);
        this.adCallback=callback;
        if(nativeAd!=null) { nativeAd.closeNative(); }

        if(id!=null && !id.equals("")) {
            // Written to the static field, so the chosen id also becomes the default for
            // showNative.
            oppo_ad_insertPosId = id;
            System.out.println("id---0" + id);
        }

        nativeAd=new opNativeAd(context, oppo_ad_insertPosId, new pirz() {
            @Override
            public void onGgShow() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adCallback != null) {
                            adCallback.onGgShow();
                        }
                    }
                });
            }

            @Override
            public void onClose(boolean b) {
                // The listener is cleared after close so events from a later ad cannot reach this
                // caller.
                if (adCallback != null) {
                    adCallback.onClose(b);
                    adCallback = null;
                }
                jgestatime = System.currentTimeMillis();
                Log.i(TG, "++++++++++++++++onAdClose");
            }

            @Override
            public void onClick() {
                Log.i(TG, "++++++++++++++++onAdClick");
                if (adCallback != null) {
                    adCallback.onClick();
                }
            }

            @Override
            public void onFailed(String errMsg) {
                Log.i(TG, "++++++++++++++++onAdFailed:errMsg=" + (errMsg != null ? errMsg : ""));
                // The listener is saved before it is cleared so the next fallback still reports to
                // the same caller, who has already received onFailed.
                pirz fallback = adCallback;
                if (adCallback != null) {
                    adCallback.onFailed(errMsg);
                    adCallback = null;
                }
                showNative2(fallback);
                debugLog(errMsg);
            }

            @Override
            public void onCompleteAward() {

            }
        },showType);
        nativeAd.loadAd();
    }

    int showinserttime=0;
    /**
     * Must run before any show call, because every UI post casts context to an Activity; initSdk
     * must run first for bannerJGTime to be set when the refresh check below runs.
     */
    @Override
    public void activityInit(Activity ctx) {
        this.context = ctx;
        System.out.println("=====init===");
        try {
            // getInt returns 0 for a missing key; if the app has no meta-data the exception is
            // caught and insert_type keeps its previous value.
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            insert_type = appInfo.metaData.getInt("insert_type");
            System.out.println("===insert_type======" + insert_type);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        // Portrait is 0 when the display is taller than wide, so 1080x2340 gives 0 and 2340x1080
        // gives 1; showNativeBanner1 uses it to pick the SDK banner fallback.
        screenWidth = ctx.getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = ctx.getWindowManager().getDefaultDisplay().getHeight();
        if (screenHeight > screenWidth) {
            screenOrientation = 0;
        } else {
            screenOrientation = 1;
        }



        if(bannerJGTime>0)
        {
            // Each activityInit call with a positive bannerJGTime starts another refresh timer.
            flushbanner();
        }
    }
    int bannerStarFlushtime;
    /**
     * Default of 60 ticks, replaced by the "bannerFlushtime" resource in initSdk.
     */
    public int bannerFlushtime=60;
    /**
     * A 24-hour CountDownTimer ticking every second; every bannerFlushtime ticks it requests a
     * banner with the last stored bannerCallback, so with 30 it fires on ticks 30, 60 and 90.
     */
    public void flushbanner()
    {
        new CountDownTimer(86400000, 1000) {
            public void onTick(long millisUntilFinished) {
                // The counter keeps counting across requests, so the modulo check fires once per
                // full interval.
                bannerStarFlushtime++;
                if(bannerStarFlushtime%bannerFlushtime==0)
                {
                    System.out.println("======flush=banner==");
                    yrawv(bannerCallback);
                }
            }
            public void onFinish() {

            }
        }.start();
    }
    /**
     * Listener for banner events; every yrawv call replaces it, including the timer's refresh
     * calls.
     */
    pirz bannerCallback;
    /**
     * Stores the listener, then drops the request while paused or when less than bannerJGTime
     * seconds have passed since the last accepted one; an accepted request shows the next id from
     * bannerIdarr.
     */
    @Override
    public void yrawv(pirz adCallback) {
        this.bannerCallback=adCallback;
        if(isrun)
        {
            System.out.println("on pause");
           return;
        }

        // With bannerJGTime 20 and the last request at 100000 ms, a call at 115000 ms is skipped
        // because 15000 is less than 20000.
        if(System.currentTimeMillis()-bannerJGStartTime<bannerJGTime*1000) {
            System.out.println("banner jiange shijian mei dao");
            return;
        }
        // The timestamp is updated before the banner loads, so a failed load still starts a new
        // interval.
        bannerJGStartTime=System.currentTimeMillis();
        System.out.println("oppo_ad_bannerPosId:"+ oppo_ad_bannerPosId);
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Wraps the index first so showNativeBanner never reads past the end; with three
                // ids the order is 0, 1, 2, 0.
                if(curindex_banner>=bannerIdarr.length)
                    curindex_banner=0;
                // Already on the UI thread, so the nested runOnUiThread calls inside run at once
                // and read curindex_banner before the increment below.
                showNativeBanner();
                curindex_banner++;

            }
        });
    }


    /**
     * First step of the banner chain: hides the previous native banner and any SDK banner view,
     * then loads a native banner for the id at curindex_banner; failure moves on to
     * showNativeBanner1.
     */
    public void showNativeBanner()
    {

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        // An out-of-range index keeps the previous oppo_ad_bannerPosId.
                        if(curindex_banner>=bannerIdarr.length)
                        {
                            Toast.makeText(appcon,"id"+curindex_banner+"大于id数组的的最大值"+bannerIdarr.length,Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            oppo_ad_bannerPosId=bannerIdarr[curindex_banner];
                        }
                        System.out.println("===oppo_ad_bannerPosId---"+ oppo_ad_bannerPosId);
                        if(nativeBanner!=null)
                        {
                            nativeBanner.hidebanner();
                        }

                        if (adView != null && adView.getParent() != null) {
                            ((ViewGroup)adView.getParent()).removeView(adView);
                        }

                        // The new banner replaces the field only after the old one is hidden, so
                        // at most one native banner is referenced.
                        nativeBanner = new OppoadnAd_banner(context, oppo_ad_bannerPosId, new pirz() {
                            @Override
                            public void onGgShow() {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (bannerCallback != null) {
                                            bannerCallback.onGgShow();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onClose(boolean b) {
                                if (bannerCallback != null) {
                                    bannerCallback.onClose(b);
                                }
                                jgestatime = System.currentTimeMillis();
                                Log.i(TG, "++++++++++++++++onAdClose");
                            }

                            @Override
                            public void onClick() {
                                Log.i(TG, "++++++++++++++++onAdClick");
                                if (bannerCallback != null) {
                                    bannerCallback.onClick();
                                }
                            }

                            @Override
                            public void onFailed(String errMsg) {
                                Log.i(TG, "++++++++++++++++onAdFailed:errMsg=" + (errMsg != null ? errMsg : ""));
                                if (bannerCallback != null) {
                                    bannerCallback.onFailed(errMsg);
                                }
                                // The caller is told of each failure step by step, so one request
                                // can produce several onFailed calls.
                                showNativeBanner1();
                                debugLog(errMsg);

                            }

                            @Override
                            public void onCompleteAward() {

                            }
                        });
                        nativeBanner.loadAd();

                    }
                });
            }
        });
    }
    /**
     * Second step of the banner chain, using oppo_ad_bannerPosId_2; on failure portrait goes to
     * bannerAdPorit and landscape to bannerAd.
     */
    public void showNativeBanner1()
    {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("===oppo_ad_bannerPosId_2---"+ oppo_ad_bannerPosId_2);
                        if(nativeBanner!=null)
                        {
                            nativeBanner.hidebanner();
                        }

                        if (adView != null && adView.getParent() != null) {
                            ((ViewGroup)adView.getParent()).removeView(adView);
                        }

                        nativeBanner = new OppoadnAd_banner(context, oppo_ad_bannerPosId_2, new pirz() {
                            @Override
                            public void onGgShow() {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (bannerCallback != null) {
                                            bannerCallback.onGgShow();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onClose(boolean b) {
                                if (bannerCallback != null) {
                                    bannerCallback.onClose(b);
                                }
                                jgestatime = System.currentTimeMillis();
                                Log.i(TG, "++++++++++++++++onAdClose");
                            }

                            @Override
                            public void onClick() {
                                Log.i(TG, "++++++++++++++++onAdClick");
                                if (bannerCallback != null) {
                                    bannerCallback.onClick();
                                }
                            }

                            @Override
                            public void onFailed(String errMsg) {
                                Log.i(TG, "++++++++++++++++onAdFailed:errMsg=" + (errMsg != null ? errMsg : ""));
                                if (bannerCallback != null) {
                                    bannerCallback.onFailed(errMsg);
                                }
                                // screenOrientation is set in activityInit: 0 for portrait, 1 for
                                // landscape.
                                if (screenOrientation == 0) {
                                    bannerAdPorit();
                                } else {
                                    bannerAd();
                                }
                                debugLog(errMsg);

                            }

                            @Override
                            public void onCompleteAward() {

                            }
                        });
                        nativeBanner.loadAd();

                    }
                });
            }
        });
    }

    /**
     * Runs on the calling thread, unlike hideHengfObg, and also destroys the SDK banner as well as
     * hiding the native one.
     */
    public void hideBanner() {
        Log.i(TG, "=====hideBanner====+");
        if (mBannerAd != null) {
            mBannerAd.destroyAd();
        }

        if(nativeBanner!=null)
        {
            nativeBanner.hidebanner();
        }

        if (adView != null && adView.getParent() != null) {
            ((ViewGroup)adView.getParent()).removeView(adView);
        }
    }


    /**
     * Shows an interstitial chosen by insert_type, after two UI-thread posts that run at once when
     * already on the UI thread; values other than 0, 1 or 2 show nothing.
     */
    @Override
    public void veh(final pirz adCallback) {

       this.adCallback=adCallback;
        System.out.println("oppo_ad_insertPosId:"+oppo_ad_insertPosId);

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Counts every request; type 2 uses its parity to alternate.
                        showinserttime++;

                        if (insert_type == 0) {

                            // Wraps before use, so with three ids requests go 0, 1, 2, 0.
                            if(curindex>=InsertIdArr.length)
                                curindex=0;

                            veh_type(adCallback, curindex);
                            curindex++;

                        } else if (insert_type == 1) {
                            veh1(ChggManager.this.adCallback);
                        } else if (insert_type == 2) {
                            // Even counts use the SDK interstitial and odd counts the native one:
                            // the first request is native and the second SDK.
                            if (showinserttime % 2 == 0)
                                veh1(ChggManager.this.adCallback);
                            else
                            {

                                // This branch neither wraps nor increments curindex, so type 2
                                // keeps using the same native id.
                                veh_type(adCallback,curindex);
                            }

                        }
                    }
                });
            }
        });
    }
    OppoadnAd_banner nativeBanner;
    /**
     * View of the current SDK banner; every banner path removes it from its parent before showing
     * anything new.
     */
    View adView;
    /**
     * Second native interstitial step, using oppo_ad_insertPosId_2 with showType 100; failure
     * moves on to veh1.
     */
    public void showNative2(pirz callback)
    {
        System.out.println("showNative---0");
        this.adCallback=callback;
        if(nativeAd!=null) { nativeAd.closeNative(); }
        nativeAd=new opNativeAd(context, oppo_ad_insertPosId_2, new pirz() {
            @Override
            public void onGgShow() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adCallback != null) {
                            adCallback.onGgShow();
                        }
                    }
                });
            }

            @Override
            public void onClose(boolean b) {
                if (adCallback != null) {
                    adCallback.onClose(b);
                    adCallback = null;
                }
                jgestatime = System.currentTimeMillis();
                Log.i(TG, "++++++++++++++++onAdClose");
            }

            @Override
            public void onClick() {
                Log.i(TG, "++++++++++++++++onAdClick");
                if (adCallback != null) {
                    adCallback.onClick();
                }
            }

            @Override
            public void onFailed(String errMsg) {
                Log.i(TG, "++++++++++++++++onAdFailed:errMsg=" + (errMsg != null ? errMsg : ""));
                pirz fallback = adCallback;
                if (adCallback != null) {
                    adCallback.onFailed(errMsg);
                    adCallback = null;
                }
                debugLog(errMsg);
                // The saved listener is handed on so the SDK interstitial reports to the original
                // caller.
                veh1(fallback);
            }

            @Override
            public void onCompleteAward() {

            }
        },100);
        nativeAd.loadAd();
    }
    /**
     * Current native interstitial; each show path closes it before replacing it.
     */
    opNativeAd nativeAd;
    /**
     * Loads a native interstitial for oppo_ad_insertPosId with the given size and ReturnCallback;
     * failure moves on to showNative2.
     */
    public void showNative(pirz callback,final int size,ReturnCallback rcb)
    {
        System.out.println("showNative---0");
        this.adCallback=callback;
        if(nativeAd!=null) { nativeAd.closeNative(); }
        nativeAd=new opNativeAd(context, oppo_ad_insertPosId, new pirz() {
            @Override
            public void onGgShow() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adCallback != null) {
                            adCallback.onGgShow();
                        }
                    }
                });
            }

            @Override
            public void onClose(boolean b) {
                if (adCallback != null) {
                    adCallback.onClose(b);
                    adCallback = null;
                }
                jgestatime = System.currentTimeMillis();
                Log.i(TG, "++++++++++++++++onAdClose");
            }

            @Override
            public void onClick() {
                Log.i(TG, "++++++++++++++++onAdClick");
                if (adCallback != null) {
                    adCallback.onClick();
                }
            }

            @Override
            public void onFailed(String errMsg) {
                Log.i(TG, "++++++++++++++++onAdFailed:errMsg=" + (errMsg != null ? errMsg : ""));
                pirz fallback = adCallback;
                if (adCallback != null) {
                    adCallback.onFailed(errMsg);
                    adCallback = null;
                }
                showNative2(fallback);
                debugLog(errMsg);

            }

            @Override
            public void onCompleteAward() {

            }
        },size,rcb);
        nativeAd.loadAd();
    }

    /**
     * Same as the overload above but without a ReturnCallback; getMessage's "insert" command calls
     * this one with a null listener.
     */
    public void showNative(pirz callback,final int size)
    {
        System.out.println("showNative---0");
        this.adCallback=callback;
        if(nativeAd!=null) { nativeAd.closeNative(); }
        nativeAd=new opNativeAd(context, oppo_ad_insertPosId, new pirz() {
            @Override
            public void onGgShow() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adCallback != null) {
                            adCallback.onGgShow();
                        }
                    }
                });
            }

            @Override
            public void onClose(boolean b) {
                if (adCallback != null) {
                    adCallback.onClose(b);
                    adCallback = null;
                }
                jgestatime = System.currentTimeMillis();
                Log.i(TG, "++++++++++++++++onAdClose");
            }

            @Override
            public void onClick() {
                Log.i(TG, "++++++++++++++++onAdClick");
                if (adCallback != null) {
                    adCallback.onClick();
                }
            }

            @Override
            public void onFailed(String errMsg) {
                Log.i(TG, "++++++++++++++++onAdFailed:errMsg=" + (errMsg != null ? errMsg : ""));
                pirz fallback = adCallback;
                if (adCallback != null) {
                    adCallback.onFailed(errMsg);
                    adCallback = null;
                }
                debugLog(errMsg);
                showNative2(fallback);
            }

            @Override
            public void onCompleteAward() {

            }
        },size);
        nativeAd.loadAd();
    }
   /**
    * With OppoadvDeal's getGDOpen returning 1 the message is shown as a long toast on the Activity
    * context; otherwise it goes to standard output.
    */
   public void debugLog(String str)
   {
       if(OppoadvDeal.getInstance().getGDOpen()==1)
           Toast.makeText(context,str,Toast.LENGTH_LONG).show();
       else
           System.out.println(str);
   }

    /**
     * Third interstitial step: loads an SDK InterstitialAd for oppo_ad_insertPosId_1 on the UI
     * thread, shows it as soon as it is ready, and falls back to veh2 on failure.
     */
    public void veh1(pirz callback) {

        this.adCallback=callback;
        System.out.println("oppo_ad_insertPosId_1:"+oppo_ad_insertPosId_1);
        ((Activity)context).runOnUiThread(new Runnable() {
            public void run() {


                mInterstitialAd = new InterstitialAd((Activity) context, oppo_ad_insertPosId_1);
                mInterstitialAd.setAdListener(new IInterstitialAdListener() {
                    @Override
                    public void onAdReady() {
                       Log.i(TG, "++++++++++++++++onAdReady");
                        // Showing happens inside onAdReady, so no separate show call is needed for
                        // this path.
                        mInterstitialAd.showAd();
                    }

                    @Override
                    public void onAdShow() {
                      Log.i(TG, "++++++++++++++++onAdShow");
                        if (adCallback != null) {
                            adCallback.onGgShow();
                        }
                    }

                    @Override
                    public void onAdClick() {
                       Log.i(TG, "++++++++++++++++onAdClick");
                        // A click reports both onClick and onCompleteAward to the caller.
                        if (adCallback != null) {
                            adCallback.onClick();
                        }
                        if (adCallback != null) {
                            adCallback.onCompleteAward();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // Close clears the listener so later events from this ad are dropped.
                        if (adCallback != null) {
                            adCallback.onClose(false);
                            adCallback = null;
                        }
                        Log.i(TG, "++++++++++++++++onAdClose");
                        jgestatime=System.currentTimeMillis();
                    }

                    @Override
                    public void onAdFailed(String errMsg) {
                        Log.i(TG, "加载插屏失败onAdFailed:errMsg=" + errMsg);
                        // Passes the current listener, still the original caller since only close
                        // clears it.
                        veh2(adCallback);
                    }

                    /**
                     * 广告加载失败
                     */
                    @Override
                    public void onAdFailed(int code, String msg) {
                        Log.i(TG, "加载插屏失败onAdFailed:errMsg=" + code + "," + msg);


                        veh2(adCallback);
                    }
                });
                mInterstitialAd.loadAd();
            }

        });

    }
    private InterstitialAd mInterstitialAd;
    /**
     * Last interstitial step, using oppo_ad_insertPosId_2_1; its load failures are only logged, so
     * the caller receives no further event.
     */
    public void veh2(pirz callback) {

        this.adCallback=callback;
        System.out.println("oppo_ad_insertPosId_2_1:"+oppo_ad_insertPosId_2_1);
        ((Activity)context).runOnUiThread(new Runnable() {
            public void run() {


                mInterstitialAd = new InterstitialAd((Activity) context, oppo_ad_insertPosId_2_1);
                mInterstitialAd.setAdListener(new IInterstitialAdListener() {
                    @Override
                    public void onAdReady() {
                       Log.i(TG, "++++++++++++++++onAdReady");
                        mInterstitialAd.showAd();
                    }

                    @Override
                    public void onAdShow() {
                       Log.i(TG, "++++++++++++++++onAdShow");
                        if (adCallback != null) {
                            adCallback.onGgShow();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        Log.i(TG, "++++++++++++++++onAdClick");
                        if (adCallback != null) {
                            adCallback.onClick();
                        }
                        if (adCallback != null) {
                            adCallback.onCompleteAward();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (adCallback != null) {
                            adCallback.onClose(false);
                            adCallback = null;
                        }
                        Log.i(TG, "++++++++++++++++onAdClose");
                        jgestatime=System.currentTimeMillis();
                    }

                    @Override
                    public void onAdFailed(String errMsg) {
                        Log.i(TG, "加载插屏2失败onAdFailed:errMsg=" + errMsg);
                    }

                    /**
                     * 广告加载失败
                     */
                    @Override
                    public void onAdFailed(int code, String msg) {
                        Log.i(TG, "加载插屏2失败onAdFailed:errMsg=" + code + "," + msg);

                    }
                });
                mInterstitialAd.loadAd();
            }

        });

    }

    /**
     * Set by completion or reward and passed to onClose, telling the caller whether the video
     * earned its reward.
     */
    boolean videofinsih;
    /**
     * Guards onCompleteAward so completion and onReward together report the award once.
     */
    boolean hawgetAward =false;
    int screenWidth;
    int screenHeight;
    int screenOrientation;
    /**
     * Loads a new reward video for oppo_ad_videoPosId and shows it as soon as it loads; adCallback
     * must be non-null, since onAdFailed(String) and onAdClick call it without a check.
     */
    @Override
    public void o(final pirz adCallback) {
        System.out.println("VIDEO_POS_ID:"+ oppo_ad_videoPosId);
        // Reset per request so a new video can report its award again.
        hawgetAward=false;
        mRewardVideoAd = new RewardVideoAd(context, oppo_ad_videoPosId, new IRewardVideoAdListener() {
            /**
             * 视频播放失败
             *
             * @param errMsg 失败原因
             */
            @Override
            public void onVideoPlayError(String errMsg) {
                if (adCallback != null) {
                    adCallback.onFailed(errMsg);
                }
                Log.i(TG, "onAdFailed:errMsg=" + (errMsg != null ? errMsg : ""));
                debugLog(errMsg);
            }


            /**
             * 广告加载失败
             *
             * @param errMsg 加载失败
             */
            @Override
            public void onAdFailed(String errMsg) {
                adCallback.onFailed(errMsg);
                debugLog(errMsg);
            }

            /**
             * 广告加载失败
             */
            @Override
            public void onAdFailed(int code, String msg) {
                Log.i(TG, "onAdFailed:errMsg=" + code + "," + msg);

                // The coded load failure goes to debugLog only; the caller is not notified.
                debugLog("onAdFailed:errMsg=" + code + "," + msg);
            }

            /**
             * 广告加载成功的回调，加载完成后立即展示
             */
            @Override
            public void onAdSuccess() {
                // onGgShow is reported right after showAd is called, before the SDK's own
                // play-start event.
                mRewardVideoAd.showAd();
                if (adCallback != null) {
                    adCallback.onGgShow();
                }
                // Cleared at show time so a close before completion reports false.
                videofinsih=false;

            }

            /**
             * 广告点击回调
             */
            @Override
            public void onAdClick(long time) {
                adCallback.onClick();
            }

            /**
             * 视频播放结束
             */
            @Override
            public void onVideoPlayComplete() {

                videofinsih=true;
                // hawgetAward lets only the first of completion and onReward report the award.
                if (videofinsih&&!hawgetAward) {
                    hawgetAward=true;
                    if (adCallback != null) {
                        adCallback.onCompleteAward();
                    }
                }
                System.out.println("===========onVideoPlayComplete==");
            }

            /**
             * 视频播放关闭
             */
            @Override
            public void onVideoPlayClose(long time) {
                System.out.println("===========onVideoPlayClose==");
                if (adCallback != null) {
                    // Passes true only if the video completed or the reward fired before closing.
                    adCallback.onClose(videofinsih);
                }
            }

            /**
             * 视频播放开始
             */
            @Override
            public void onVideoPlayStart() {

            }

            /**
             * 落地页打开
             */
            @Override
            public void onLandingPageOpen() {
                System.out.println("===========onLandingPageOpen==");
            }

            @Override
            public void onLandingPageClose() {
                System.out.println("===========onLandingPageClose==");
            }

            /**
             * 奖励回调
             */
            @Override
            public void onReward(Object... args) {

                // A reward also marks the video finished, so a later close reports true even
                // without a completion event.
                videofinsih=true;
                if (adCallback != null && !hawgetAward) {
                    adCallback.onCompleteAward();
                }
                hawgetAward=true;
                System.out.println("===========reward==");
            }
        });
        // The SDK gets 3000 ms to fetch the video before reporting a failure.
        RewardVideoAdParams parms = new RewardVideoAdParams.Builder().setFetchTimeout(3000L).build();

        mRewardVideoAd.loadAd(parms);
    }



    @Override
    public void nativeCpingObg(int posion,int size,int showType,final pirz callback)
    {

    }


    int curindex;
    OppoadnAd_icon iconAd;
    /**
     * Only logs the icon id; the "nativeinsert" command reaches this method and gets no reply
     * through rcb here.
     */
    public void nativeCpImageObg(int posion,int size,int icon_size,final pirz callback,ReturnCallback rcb)
    {
        System.out.println("nativeCpingObg==img="+ oppo_ad_native_icon);

    }
    public void clickImageBtn()
    {

    }
    OppoadnAd_icon nativeIcon;
    /**
     * Hides the self-rendered icon ad created by nativeSelfRendImg_v1, if one exists.
     */
    public void hideNativeImage()
    {


        if(nativeIcon!=null) { nativeIcon.hideNativeCping(); }

    }
    /**
     * Set by getMessage to the ReturnCallback of the latest command.
     */
    public ReturnCallback imagercb;
    public void nativeSelfRendImg(ReturnCallback rcb)
    {


    }
    public void clickImageBtn_self()
    {


    }


    @Override
    public void preloadSping() {
    }

    /**
     * Reports ready on every call, whatever the splash state.
     */
    @Override
    public boolean isSpingReady() {
        return true;
    }

    @Override
    public void fsSpingObj(pirz adCallback) {

    }
    /**
     * Loaded from the "splashRepeat" resource; 1 enables re-launching altl with "start_splash" on
     * resume after a long enough pause.
     */
    int splashRepeat;
    /**
     * Hides both icon ad holders, checking each for null.
     */
    @Override
    public void hideNativeCpingObg() {
        if(iconAd!=null) { iconAd.hideNativeCping(); }
        if(nativeIcon!=null) { nativeIcon.hideNativeCping(); }
    }
    /**
     * Posts to the UI thread and hides the native banner and removes the SDK banner view, but
     * unlike hideBanner it leaves mBannerAd undestroyed.
     */
    @Override
    public void hideHengfObg() {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {


                if(nativeBanner!=null)
                {
                    nativeBanner.hidebanner();
                }

                if (adView != null && adView.getParent() != null) {
                    ((ViewGroup)adView.getParent()).removeView(adView);
                }
            }
        });
    }


}
