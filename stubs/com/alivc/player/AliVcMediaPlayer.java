// Stand-in for Aliyun's player SDK entry class.
package com.alivc.player;

import android.content.Context;

public class AliVcMediaPlayer {

    public static void init(Context context) {
    }
}
