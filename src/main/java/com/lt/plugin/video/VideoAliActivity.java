/*
 * Shows one c_2 player filled from the starting intent's extras. It locks landscape and hides the
 * status bar when v_fullscreen allows, and starts playing at once when v_autoplay allows.
 */
package com.lt.plugin.video;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import z5.c_2;

// The player screen that Video.play and the URL hook open; full screen and autoplay default to true.
public class VideoAliActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        if (in.getBooleanExtra("v_fullscreen", true)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        c_2 player = new c_2(this);
        // Loading first means the player holds its media and theme before it goes on screen and
        // before start.
        player.load(in);
        setContentView(player);
        if (in.getBooleanExtra("v_autoplay", true)) player.start();
    }
}
