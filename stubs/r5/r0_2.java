// Stand-in for the host app's callback to its page.
package r5;

public interface r0_2 {

    void onResult(int code, String data, boolean keep);
}
