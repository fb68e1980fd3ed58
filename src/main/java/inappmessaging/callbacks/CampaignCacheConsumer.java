/*
 * Adapts a CampaignCacheClient to the app's Listener interface, so one class can act as either the
 * CampaignResult consumer or the Throwable consumer of a cache operation. The type fixed at
 * construction decides which static client method receives each value.
 */
package inappmessaging.callbacks;

import com.google.firebase.inappmessaging.internal.CampaignCacheClient;

import app.callback.Listener;
import app.campaign.CampaignResult;

public final class CampaignCacheConsumer implements Listener {
    public final int type;
    public final CampaignCacheClient client;

    public CampaignCacheConsumer(CampaignCacheClient client, int i) {
        this.type = i;
        this.client = client;
    }

    @Override // app.callback.Listener
    public final void accept(Object obj) {
        int i = this.type;
        CampaignCacheClient campaignCacheClient = this.client;
        switch (i) {
            // Type 0 expects a CampaignResult, and any other type casts to Throwable, so a value
            // of the wrong kind throws ClassCastException.
            case 0:
                CampaignCacheClient.Wja3o2vx62(campaignCacheClient, (CampaignResult) obj);
                break;
            default:
                CampaignCacheClient.DxDJysLV5r(campaignCacheClient, (Throwable) obj);
                break;
        }
    }
}
