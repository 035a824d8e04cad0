// Stand-in for Aliyun's player view: it plays nothing and keeps what it was told.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Each setter and the start, pause and stop calls only store their argument or a new state in a
 * field, and the getters return it unchecked.
 */
public class AliyunVodPlayerView extends FrameLayout {

    public enum n0_2 { Blue, Green, Orange, Red }

    public enum State { Idle, Playing, Paused, Stopped }

    private String url, title, cover;
    private n0_2 theme = n0_2.Blue;
    private State state = State.Idle;
    private boolean fullScreen;

    public AliyunVodPlayerView(Context context) {
        super(context);
    }

    public void setMedia(String url, String title, String cover) {
        this.url = url;
        this.title = title;
        this.cover = cover;
    }

    public void setTheme(n0_2 theme) {
        this.theme = theme;
    }

    public void start() {
        state = State.Playing;
    }

    public void pause() {
        state = State.Paused;
    }

    public void stop() {
        state = State.Stopped;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public n0_2 getTheme() {
        return theme;
    }

    public State getState() {
        return state;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }
}
