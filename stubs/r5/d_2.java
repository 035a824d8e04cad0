// Stand-in for the host app's page activity: plug-ins put views on its AbsoluteLayout.
package r5;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsoluteLayout;

public class d_2 extends Activity {

    private AbsoluteLayout page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = new AbsoluteLayout(this);
        setContentView(page);
    }

    public void ʻᵢ(View view, AbsoluteLayout.LayoutParams params) {
        page.addView(view, params);
    }

    public void ʼʿ(int id) {
        page.removeView(page.findViewById(id));
    }
}
