/*
 * Plain holder for three navigation-related settings. Its toString renders the type through
 * AppUtils.navigationModeName instead of printing the raw int.
 */
package app.gallery.task;

import app.json.AppUtils;

public final class GestureBean {
    public boolean isGesture;
    public boolean checkNavigation;
    /**
     * Raw mode code. Only toString translates it into a name.
     */
    public int type;

    public final String toString() {
        boolean z = this.isGesture;
        boolean checkNavigation = this.checkNavigation;
        int i = this.type;
        StringBuilder sb = new StringBuilder("GestureBean{isGesture=");
        sb.append(z);
        sb.append(", checkNavigation=");
        sb.append(checkNavigation);
        sb.append(", type=");
        sb.append(AppUtils.navigationModeName(i));
        sb.append("}");
        return sb.toString();
    }
}
