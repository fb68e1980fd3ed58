/*
 * Packages one billing service request as a Callable: call passes the stored API version, the
 * app's package name from the client's context, the sku, the type, a null argument and the extras
 * to the client's service zzg, returning its result.
 */
package app.billing;

import android.os.Bundle;
import android.os.RemoteException;

import app.callbacks.ServiceListener;

import java.util.concurrent.Callable;

public final class ServiceCallTask implements Callable {

    public final BillingClient client;
    public final int apiVersion;
    public final String sku;
    public final String type;
    public final Bundle extras;

    public ServiceCallTask(BillingClient client, int apiVersion, String sku, String type, ServiceListener listener, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public final Object call() throws RemoteException {
        int i = this.apiVersion;
        BillingClient billingClient = this.client;
        return billingClient.service.zzg(i, billingClient.context.getPackageName(), this.sku, this.type, null, this.extras);
    }
}
