/*
 * Runs under Robolectric against a fresh d_2 page. It adds two players, sends every command to
 * each one by id, removes the first, addresses a missing id, opens the play screen and tries the
 * URL hook. After every step it prints the callbacks and the players on the page. call finds each
 * Video method by name through reflection, so a name without a public (JSONObject, d_2, r0_2)
 * method throws NoSuchMethodException.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.lt.plugin.video.Video;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import r5.d_2;
import r5.r0_2;

// The start: in the host app's place, calls Video and prints what comes back.
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    private final d_2 page = Robolectric.buildActivity(d_2.class).setup().get();
    private final Video video = new Video();
    /**
     * Holds the latest callback data: the new player's id after addPlayer, but also event names
     * from players that report.
     */
    private String id;

    @Test
    public void run() throws Exception {
        call("addPlayer", "{top: 20, left: 10, width: 320, height: 180, theme: 'red'}");
        String first = id;
        call("addPlayer", "{top: 220, width: -1, height: 200, originalFullScreen: true, e: true}");
        // The array is built before the loop runs, so events from the second player (e: true) that
        // overwrite id don't change which ids are addressed.
        for (String p : new String[] {first, id}) {
            for (String command : new String[] {"start", "pause", "resource", "fullScreen", "stop"}) {
                // Both keys are sent because resource picks its player by player while the other
                // commands read p.
                call(command, "{p: " + p + ", player: " + p + ", url: 'https://example.com/" + p + ".m3u8', title: 'Clip', theme: 'green'}");
            }
        }
        call("removePlayer", "{p: " + first + "}");
        call("start", "{p: 99}");
        call("play", "{url: 'https://example.com/movie.mp4', title: 'Movie', cover: 'https://example.com/m.jpg', theme: 'orange'}");
        for (String url : new String[] {"https://example.com/live.flv?t=1", "https://example.com/index.html"}) {
            System.out.println("URL hook " + url + " gives " + video.ʻ(page, url));
            show();
        }
    }

    private void call(String command, String args) throws Exception {
        System.out.println(command + " " + args);
        r0_2 callback = (code, data, keep) -> System.out.println("  callback got " + code + ", " + (id = data) + ", " + keep);
        Video.class.getMethod(command, JSONObject.class, d_2.class, r0_2.class).invoke(video, new JSONObject(args), page, callback);
        // Broadcasts are delivered on the main looper; without idling, the receivers would not
        // have acted before show prints.
        shadowOf(Looper.getMainLooper()).idle();
        show();
    }

    private void show() {
        // The page's AbsoluteLayout is the content view's first child, and each of its children is
        // cast to the player view.
        ViewGroup players = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < players.getChildCount(); i++) {
            AliyunVodPlayerView player = (AliyunVodPlayerView) players.getChildAt(i);
            System.out.println("  on the page: player " + player.getId() + ", " + player.getLayoutParams().width + "x"
                    + player.getLayoutParams().height + " px, " + player.getTheme() + ", " + player.getState()
                    + (player.isFullScreen() ? ", full screen, " : ", ") + player.getUrl() + ", " + player.getTitle() + ", " + player.getCover());
        }
        // getNextStartedActivity removes the intent it returns, so each opened screen prints once.
        Intent started = shadowOf(page).getNextStartedActivity();
        if (started != null) System.out.println("  started " + started.getComponent().getShortClassName() + " " + started.getExtras());
    }

}
