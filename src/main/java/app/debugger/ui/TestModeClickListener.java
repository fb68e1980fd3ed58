/*
 * Click listener that forwards each click, with the clicked view, to one of four static methods of
 * class a. The action code fixed at construction decides which method is called.
 */
package app.debugger.ui;

import android.view.View;

import com.applovin.impl.mediation.debugger.ui.testmode.a;

public final class TestModeClickListener implements View.OnClickListener {
    public final int action;
    public final a owner;

    public TestModeClickListener(a owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        a owner = this.owner;
        switch (action) {
            case 0:
                a.DxDJysLV5r(owner, view);
                break;
            case 1:
                a.eyd3OXAZgV(owner, view);
                break;
            case 2:
                a.Wja3o2vx62(owner, view);
                break;
            // All codes other than 0, 1 and 2 go to this method.
            default:
                a.HISPj7KHQ7(owner, view);
                break;
        }
    }
}
