/*
 * Checks Video end to end under Robolectric on a d_2 page. call invokes a command by name and
 * drains the main looper so the player broadcasts land. Every callback lands in got as "code data
 * keep". addPlayer turns the reported id back into the c_2 on the page, and screen builds the
 * VideoAliActivity the page started so its player, orientation and window flags can be read.
 */
package com.lt.plugin.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import r5.d_2;
import r5.r0_2;
import z5.c_2;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with a fresh page and an
     * empty got.
     */
    private final d_2 page = Robolectric.buildActivity(d_2.class).setup().get();
    private final Video video = new Video();
    private final List<String> got = new ArrayList<>();

    private void call(String command, String args) throws Exception {
        r0_2 callback = (code, data, keep) -> got.add(code + " " + data + " " + keep);
        Video.class.getMethod(command, JSONObject.class, d_2.class, r0_2.class).invoke(video, new JSONObject(args), page, callback);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private c_2 addPlayer(String args) throws Exception {
        call("addPlayer", args);
        // The second word of the last entry is the id that addPlayer reported; removing that entry
        // leaves only command events in got, which later assertions compare whole.
        return page.findViewById(Integer.parseInt(got.remove(got.size() - 1).split(" ")[1]));
    }

    // The screen the page started last, as text.
    private String screen() {
        // Reading the started intent also consumes it, so each call sees the next screen the page
        // opened.
        Activity screen = Robolectric.buildActivity(VideoAliActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        boolean noBar = (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        // The orientation prints as its constant: 0 is SCREEN_ORIENTATION_LANDSCAPE and -1 is
        // SCREEN_ORIENTATION_UNSPECIFIED.
        return state((c_2) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)) + " "
                + screen.getRequestedOrientation() + (noBar ? " no bar" : "");
    }

    private static String state(c_2 p) {
        return p.getUrl() + " " + p.getTitle() + " " + p.getCover() + " " + p.getTheme() + " " + p.getState() + (p.isFullScreen() ? " full" : "");
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void addPlayerPutsAThemedPlayerOnThePageInPixels() throws Exception {
        // hdpi has a density of 1.5, so width 100, left 4 and top 10 become 150, 6 and 15 pixels,
        // and the negative height becomes -1, which is MATCH_PARENT.
        c_2 player = addPlayer("{top: 10, left: 4, width: 100, height: -5, theme: 'orange'}");
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) player.getLayoutParams();
        assertEquals("150 -1 6 15 Orange", params.width + " " + params.height + " " + params.x + " " + params.y + " " + player.getTheme());
        assertEquals("Blue", addPlayer("{}").getTheme().name());
    }

    @Test
    public void commandsReachOnlyTheAddressedPlayerAndReportOnlyWithE() throws Exception {
        c_2 quiet = addPlayer("{}");
        c_2 told = addPlayer("{e: true}");
        call("start", "{p: " + quiet.getId() + "}");
        // quiet was added without e, so its start reports nothing, and told stays untouched.
        assertEquals("Playing Idle []", quiet.getState() + " " + told.getState() + " " + got);
        call("pause", "{p: " + quiet.getId() + "}");
        call("stop", "{p: " + told.getId() + "}");
        // Neither id belongs to a player here, so the only report is told's stop.
        call("start", "{p: 0}");
        call("start", "{p: " + (told.getId() + 100) + "}");
        assertEquals("Paused Stopped [0 stop true]", quiet.getState() + " " + told.getState() + " " + got);
    }

    @Test
    public void resourceLoadsNewMediaAndTheme() throws Exception {
        c_2 player = addPlayer("{theme: 'red'}");
        call("resource", "{player: " + player.getId() + ", url: 'u.m3u8', title: 'T', cover: 'c.jpg', theme: 'green'}");
        assertEquals("u.m3u8 T c.jpg Green Idle", state(player));
        call("resource", "{player: " + player.getId() + ", theme: 'Red'}");
        // A missing url, title or cover comes back as an empty string, and 'Red' is not the
        // lowercase name, so the theme falls back to Blue.
        assertEquals("   Blue Idle", state(player));
    }

    @Test
    public void fullScreenUsesTheViewOrOpensThePlayerScreen() throws Exception {
        c_2 own = addPlayer("{originalFullScreen: true}");
        call("fullScreen", "{p: " + own.getId() + "}");
        assertTrue(own.isFullScreen());
        assertNull(shadowOf(page).getNextStartedActivity());

        c_2 player = addPlayer("{}");
        call("resource", "{player: " + player.getId() + ", url: 'u.mp4', title: 'T', theme: 'green'}");
        call("fullScreen", "{p: " + player.getId() + "}");
        // The screen copies the empty cover and the Green theme, and takes both defaults: Playing,
        // landscape (0) and no status bar.
        assertEquals("u.mp4 T  Green Playing 0 no bar", screen());
    }

    @Test
    public void removePlayerTakesItOffAndEndsItsCommands() throws Exception {
        c_2 player = addPlayer("{e: true}");
        call("removePlayer", "{p: " + player.getId() + "}");
        assertNull(page.findViewById(player.getId()));
        call("start", "{p: " + player.getId() + "}");
        // Removal detached the player and unregistered its receiver, so start neither plays nor
        // reports despite e: true.
        assertEquals("Idle []", player.getState() + " " + got);
    }

    @Test
    public void playOpensTheScreenWithItsMediaThemeAndModes() throws Exception {
        call("play", "{url: 'm.mp4', title: 'M', cover: 'c.jpg', theme: 'orange'}");
        assertEquals("m.mp4 M c.jpg Orange Playing 0 no bar", screen());
        call("play", "{url: 'm.mp4', autoplay: false, fullscreen: false}");
        // Without autoplay the player stays Idle, and without fullscreen the orientation stays
        // unspecified and the bar shows.
        assertEquals("m.mp4   Blue Idle -1", screen());
    }

    @Test
    public void urlHookTakesVideoUrlsOnly() {
        for (String url : new String[] {"https://h/a/B.MP4?x=1", "https://h/live.m3u8", "https://h/v.flv", "rtmp://h/live"}) {
            assertTrue(url, video.ʻ(page, url));
            // The hook passes only the URL, so title and cover are null and the theme is Blue; an
            // upper-case extension with a query and the rtmp scheme pass too.
            assertEquals(url + " null null Blue Playing 0 no bar", screen());
        }
        assertFalse(video.ʻ(page, "https://h/index.html"));
        assertFalse(video.ʻ(page, ""));
        // Rejected URLs, the empty one included, open no screen.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
