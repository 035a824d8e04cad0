// Stand-in for the host app's URL hook: does the plug-in take a URL the page opens?
package r5;

import android.content.Context;

public interface n0_2 {

    boolean ʻ(Context context, String url);
}
