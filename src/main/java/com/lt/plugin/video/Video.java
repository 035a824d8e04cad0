/*
 * Turns JSON commands into Android video playback. play and the URL check in ʻ launch
 * VideoAliActivity with extras. addPlayer places an embedded view sized in dp and gives it a
 * numeric id. start, pause, stop, fullScreen and resource broadcast a "v_action_xplayer" intent
 * that carries that id. Every public command first calls initSdk, so the player SDK is set up
 * before the first intent or view exists.
 */
package com.lt.plugin.video;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.AbsoluteLayout;

import com.alivc.player.AliVcMediaPlayer;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

import org.json.JSONObject;

import r5.d_2;
import r5.n0_2;
import r5.r0_2;
import r5.z0_2;

import z5.c_2;

public class Video implements n0_2 {

    /**
     * The flag is per instance, while playerIdSeed is static and shared by all instances.
     */
    private boolean sdkInitialized = false;

    /**
     * The SDK gets the application context; after the first call the flag turns repeat calls into
     * no-ops.
     */
    private void initSdk(Context context) {
        if (sdkInitialized) return;
        AliVcMediaPlayer.init(context.getApplicationContext());
        sdkInitialized = true;
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 33 dp at density 1.5 gives 49.5
     * + 0.5, which is 50 px. Callers pass only positive values, where truncation equals flooring.
     */
    private static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Missing keys become empty strings, and fullscreen and autoplay default to true.
     */
    public void play(JSONObject args, d_2 plugin, r0_2 callback) {
        initSdk(plugin);
        Intent in = new Intent(plugin, VideoAliActivity.class);
        in.putExtra("v_url", args.optString("url", ""));
        in.putExtra("v_title", args.optString("title", ""));
        in.putExtra("v_cover", args.optString("cover", ""));
        in.putExtra("v_fullscreen", args.optBoolean("fullscreen", true));
        in.putExtra("v_autoplay", args.optBoolean("autoplay", true));
        in.putExtra("v_theme", args.optString("theme", ""));
        plugin.startActivity(in);
    }

    /**
     * The seed is pre-incremented, so the first id is 1. This keeps real ids clear of the 0 that
     * the other commands read as a missing id.
     */
    private static int playerIdSeed = 0;

    public void addPlayer(JSONObject args, d_2 plugin, r0_2 callback) {
        initSdk(plugin);
        int margin_top = args.optInt("top", 0);
        int margin_left = args.optInt("left", 0);
        // The default MATCH_PARENT is negative, so an absent size stays MATCH_PARENT; width 200 at
        // density 2 becomes 400 px.
        int width = args.optInt("width", MATCH_PARENT);
        int height = args.optInt("height", MATCH_PARENT);
        // Positive sizes are converted from dp to px, any negative becomes MATCH_PARENT and 0 stays 0.
        width = width > 0 ? dp2px(plugin, width) : width < 0 ? MATCH_PARENT : 0;
        height = height > 0 ? dp2px(plugin, height) : height < 0 ? MATCH_PARENT : 0;
        // Zero or negative margins collapse to 0 px instead of being converted.
        margin_top = margin_top > 0 ? dp2px(plugin, margin_top) : 0;
        margin_left = margin_left > 0 ? dp2px(plugin, margin_left) : 0;
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(width, height, margin_left, margin_top);
        boolean originalFullScreen = args.optBoolean("originalFullScreen", false);
        c_2 playerView = new c_2(plugin);
        plugin.ʻᵢ(playerView, params);
        int id = ++playerIdSeed;
        playerView.setId(id);

        playerView.setOriginalFullScreen(originalFullScreen);
        String theme = args.optString("theme", "");
        // An empty or unrecognised theme falls through to Blue.
        switch (theme) {
            case "orange":
                playerView.setTheme(AliyunVodPlayerView.n0_2.Orange);
                break;
            case "red":
                playerView.setTheme(AliyunVodPlayerView.n0_2.Red);
                break;
            case "green":
                playerView.setTheme(AliyunVodPlayerView.n0_2.Green);
                break;
            default:
                playerView.setTheme(AliyunVodPlayerView.n0_2.Blue);
                break;
        }
        z0_2.יי(0, id + "", callback, true);
        // The callback is attached to the view only when "e" is true.
        if (args.optBoolean("e", false)) {
            playerView.setCallback(callback);
        }
    }

    /**
     * No package or component is set, so the action string alone routes the intent, and receivers
     * must match v_player_id.
     */
    private Intent createPlayerIntent(int id) {
        Intent intent = new Intent("v_action_xplayer");
        intent.putExtra("v_player_id", id);
        return intent;
    }

    public void removePlayer(JSONObject args, d_2 plugin, r0_2 callback) {
        initSdk(plugin);
        // A missing or non-positive "p" makes the call return silently.
        int id = args.optInt("p", 0);
        if (id < 1) return;
        plugin.ʼʿ(id);
    }

    public void start(JSONObject args, d_2 plugin, r0_2 callback) {
        initSdk(plugin);
        int id = args.optInt("p", 0);
        if (id < 1) return;// 广播
        Intent intent = createPlayerIntent(id);
        // start, pause, stop and fullScreen differ only in this v_action code: 5, 6, 7 and 8.
        intent.putExtra("v_action", 5);
        plugin.sendBroadcast(intent);
    }

    public void fullScreen(JSONObject args, d_2 plugin, r0_2 callback) {
        initSdk(plugin);
        int id = args.optInt("p", 0);
        if (id < 1) return;// 广播
        Intent intent = createPlayerIntent(id);
        intent.putExtra("v_action", 8);
        plugin.sendBroadcast(intent);
    }

    public void pause(JSONObject args, d_2 plugin, r0_2 callback) {
        initSdk(plugin);
        int id = args.optInt("p", 0);
        if (id < 1) return;// 广播
        Intent intent = createPlayerIntent(id);
        intent.putExtra("v_action", 6);
        plugin.sendBroadcast(intent);
    }

    public void stop(JSONObject args, d_2 plugin, r0_2 callback) {
        initSdk(plugin);
        int id = args.optInt("p", 0);
        if (id < 1) return;// 广播
        Intent intent = createPlayerIntent(id);
        intent.putExtra("v_action", 7);
        plugin.sendBroadcast(intent);
    }

    public void resource(JSONObject args, d_2 plugin, r0_2 callback) {
        initSdk(plugin);
        // The id is read from "player" rather than "p", so passing "p" here sends nothing.
        int id = args.optInt("player", 0);
        if (id < 1) return;// 广播
        Intent intent = createPlayerIntent(id);
        intent.putExtra("v_action", 1);
        intent.putExtra("v_url", args.optString("url", ""));
        intent.putExtra("v_title", args.optString("title", ""));
        intent.putExtra("v_cover", args.optString("cover", ""));
        intent.putExtra("v_theme", args.optString("theme", ""));
        plugin.sendBroadcast(intent);
    }

    @Override
    public boolean ʻ(Context context, String url) {
        if (TextUtils.isEmpty(url)) return false;
        try {
            boolean isVideo = false;
            Uri uri = Uri.parse(url);
            String path = uri.getPath() != null ? uri.getPath().toLowerCase() : "";
            if (!TextUtils.isEmpty(path)) {
                if (path.endsWith(".mp4") || path.endsWith(".m3u8") || path.endsWith(".flv")) {
                    isVideo = true;
                }
            }
            isVideo = isVideo || "rtmp".equals(uri.getScheme());
            if (isVideo) {
                // 播放视频
                Intent in = new Intent(context, VideoAliActivity.class);
                in.putExtra("v_url", url);
                context.startActivity(in);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
