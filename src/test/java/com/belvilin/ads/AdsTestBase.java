/*
 * Gives each test a fresh WLSDKManager and a game activity. The new manager is written into the
 * static sManager through reflection, so instance(), as PolyProxy calls it, returns this test's
 * object and no ad state carries over between tests. The activity's content view holds a
 * UnityPlayer, so content has it as child 0 and the ads come after it. idle runs the work queued
 * on the main looper, where the ad loads finish; setOnline switches the active network those loads
 * check; received reads the game's messages from the log.
 */
package com.belvilin.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The game's side: an activity whose content view holds the UnityPlayer, and a fresh WLSDKManager. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdsTestBase {
    protected Activity activity;
    protected ViewGroup content;
    protected WLSDKManager manager;
    private NetworkInfo network;

    @Before
    public void startGame() throws Exception {
        // setAccessible lets this reach the constructor and the field even when they are private.
        Constructor<WLSDKManager> constructor = WLSDKManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        manager = constructor.newInstance();
        Field instance = WLSDKManager.class.getDeclaredField("sManager");
        instance.setAccessible(true);
        // The target is null because sManager is static.
        instance.set(null, manager);

        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new UnityPlayer(activity));
        content = activity.findViewById(android.R.id.content);
        // The network is saved at the start so that setOnline(true) can restore it after
        // setOnline(false) has removed it.
        network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
    }

    /** Lets the pending ad loads finish. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void setOnline(boolean online) {
        // With a null active network, every load that idle runs afterwards fails with AdError code
        // 2001.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online ? network : null);
    }

    /** What the game has received through UnitySendMessage. */
    protected List<String> received() {
        List<String> messages = new ArrayList<>();
        // Each UnitySendMessage is expected under the tag Unity, in the form the tests compare
        // against, such as AdManager.onReward(|).
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
