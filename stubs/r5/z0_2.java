// Stand-in for the host app's helper that answers a page through its callback.
package r5;

public class z0_2 {

    public static void יי(int code, String data, r0_2 callback, boolean keep) {
        callback.onResult(code, data, keep);
    }
}
