/*
 * Stand-in for the Unity engine's player: the game's view, which records the activity it runs in.
 * UnitySendMessage logs what the game receives under the tag "Unity".
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Only logs here, unlike Unity, which calls that method on that GameObject.
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
