/*
 * Builds Play Billing logging payloads from a BillingResult: the response code, debug message and
 * event number go into a zzgk details builder, which is attached with the source to a zzga payload
 * builder, and zzf produces the result. Every builder method catches any exception, logs it under
 * the BillingLogger tag and returns null, so callers must accept a null payload.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfz;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzgd;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgg;
import com.google.android.gms.internal.play_billing.zzgk;

public abstract class BillingLogPayloads {

    // Reading the field makes sure the config class is initialized first.
    static {
        int i = BillingLogConfig.configValue;
    }

    /**
     * A null result fails at result.responseCode inside the try, so it also yields null rather
     * than throwing.
     */
    public static zzga buildLogEvent(int event, int source, BillingResult result) {
        try {
            zzfz payloadBuilder = zzga.zzy();
            zzgg detailsBuilder = zzgk.zzy();
            detailsBuilder.zzn(result.responseCode);
            detailsBuilder.zzm(result.debugMessage);
            detailsBuilder.zzo(event);
            payloadBuilder.zzl(detailsBuilder);
            payloadBuilder.zzn(source);
            return (zzga) payloadBuilder.zzf();
        } catch (Exception e) {
            zzb.zzl("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

    public static zzga buildLogEventWithMessage(int event, int source, BillingResult result, String message) {
        try {
            zzgg detailsBuilder = zzgk.zzy();
            detailsBuilder.zzn(result.responseCode);
            detailsBuilder.zzm(result.debugMessage);
            detailsBuilder.zzo(event);
            // The optional message is set only when present; otherwise the details carry just
            // code, debug message and event.
            if (message != null) {
                detailsBuilder.zzl(message);
            }
            zzfz payloadBuilder = zzga.zzy();
            payloadBuilder.zzl(detailsBuilder);
            payloadBuilder.zzn(source);
            return (zzga) payloadBuilder.zzf();
        } catch (Exception e) {
            zzb.zzl("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

    /**
     * Carries only the response code, without event, source or debug message.
     */
    public static zzge buildCodePayload(int responseCode) {
        try {
            zzgd codeBuilder = zzge.zzy();
            codeBuilder.zzm(responseCode);
            return (zzge) codeBuilder.zzf();
        } catch (Exception e) {
            zzb.zzl("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }
}
