/*
 * Wraps the Aliyun player view as a page player that broadcasts drive. While attached, it listens
 * for the v_action_xplayer action, acts only on intents whose v_player_id equals its view id, and
 * reports the action's name through the callback given to setCallback. load reads media and theme
 * from any intent, so the player screen reuses it, and fullScreen either flips this view or copies
 * the current media into a new VideoAliActivity.
 */
package z5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.lt.plugin.video.VideoAliActivity;

import r5.r0_2;
import r5.z0_2;

// The player Video puts on a host page; while there it obeys the broadcasts sent to its id.
public class c_2 extends AliyunVodPlayerView {

    private boolean originalFullScreen = false;
    private r0_2 callback;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every attached player receives each broadcast, so this check alone routes a command
            // to one player; an intent without v_player_id counts as id 0.
            if (intent.getIntExtra("v_player_id", 0) != getId()) return;
            String event;
            switch (intent.getIntExtra("v_action", 0)) {
                case 1:
                    load(intent);
                    event = "resource";
                    break;
                case 5:
                    start();
                    event = "start";
                    break;
                case 6:
                    pause();
                    event = "pause";
                    break;
                case 7:
                    stop();
                    event = "stop";
                    break;
                case 8:
                    fullScreen();
                    event = "fullScreen";
                    break;
                // Unknown action codes return before the callback, so they change nothing and
                // report nothing.
                default:
                    return;
            }
            // With no callback set, the action still runs but nothing is reported.
            if (callback != null) z0_2.יי(0, event, callback, true);
        }
    };

    public c_2(Context context) {
        super(context);
    }

    // Takes the media and theme from an intent's v_url, v_title, v_cover and v_theme.
    public void load(Intent intent) {
        setMedia(intent.getStringExtra("v_url"), intent.getStringExtra("v_title"), intent.getStringExtra("v_cover"));
        setTheme(theme(intent.getStringExtra("v_theme")));
    }

    // Orange, red or green by their lowercase names, anything else Blue, as in Video.addPlayer.
    private static n0_2 theme(String name) {
        for (n0_2 theme : n0_2.values()) {
            // The argument is not lowercased, so "Red" misses "red" and falls to Blue, and null
            // never matches.
            if (theme.name().toLowerCase().equals(name)) return theme;
        }
        return n0_2.Blue;
    }

    public void setOriginalFullScreen(boolean originalFullScreen) {
        this.originalFullScreen = originalFullScreen;
    }

    public void setCallback(r0_2 callback) {
        this.callback = callback;
    }

    private void fullScreen() {
        if (originalFullScreen) {
            setFullScreen(true);
            return;
        }
        Intent in = new Intent(getContext(), VideoAliActivity.class);
        in.putExtra("v_url", getUrl());
        in.putExtra("v_title", getTitle());
        in.putExtra("v_cover", getCover());
        // The theme travels as its lowercase name so that load on the new screen maps it back
        // through theme; no v_fullscreen or v_autoplay extra is set, so that screen takes both
        // defaults.
        in.putExtra("v_theme", getTheme().name().toLowerCase());
        getContext().startActivity(in);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter("v_action_xplayer");
        // RECEIVER_NOT_EXPORTED exists from API 33, so older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= 33) {
            getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering a receiver that isn't registered throws IllegalArgumentException; this
        // relies on each detach following the attach that registered it.
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }
}
