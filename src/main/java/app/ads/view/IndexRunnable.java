/*
 * Runs a dispatch with code 6 on the AdMediationData stored at this runnable's index in
 * AdMediationHelper.dataList, passing that same index along.
 */
package app.ads.view;

public final class IndexRunnable implements Runnable {
    public final int index;

    public IndexRunnable(int index) {
        this.index = index;
    }

    @Override
    public final void run() {
        AdMediationHelper.dispatch((AdMediationData) AdMediationHelper.dataList.get(this.index), 6, this.index);
    }
}
