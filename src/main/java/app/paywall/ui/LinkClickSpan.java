/*
 * Clickable, underlined text span that opens url through GalleryUtils.openUrlInChrome with
 * colorPrimary as the tint. Kind 0 logs the privacy-policy event before opening; any other kind
 * logs the terms event. Failures end in a toast rather than a thrown exception. A missing browser
 * app gives one shared message, and any other exception gives a message that depends on kind.
 */
package app.paywall.ui;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.selvenor.presentation.paywall.activity.PaywallActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import androidx.core.content.ContextCompat;
import app.gallery.task.GalleryUtils;

public final class LinkClickSpan extends ClickableSpan {
    /**
     * 0 means privacy policy and any other value means terms; both onClick and updateDrawState
     * switch on it.
     */
    public final int kind;
    public final PaywallActivity activity;
    public final String url;

    public LinkClickSpan(PaywallActivity paywallActivity, String str, int i) {
        super();
        this.kind = i;
        this.activity = paywallActivity;
        this.url = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                try {
                    // The event is logged before the URL is opened, so it is recorded even when
                    // opening fails below.
                    AnalyticsLogger.logEvent(null, this.activity.screenEventName + this.activity.getString(R.string.PAYWALL_SCREEN_PRIVACY_POLICY_EVENT));
                    GalleryUtils.openUrlInChrome(this.activity, Uri.parse(this.url), ContextCompat.getColor(this.activity, R.color.colorPrimary));
                    return;
                } catch (ActivityNotFoundException e) {
                    String string = this.activity.getString(R.string.sub_No_application_request_install_web_browser);
                    GalleryUtils.showToast(this.activity, string);
                    return;
                } catch (Exception e) {
                    // The privacy-policy branch shows the something-went-wrong message; the terms
                    // branch below shows a different error string.
                    String string = this.activity.getString(R.string.sub_something_went_wrong_please_try_again_later);
                    GalleryUtils.showToast(this.activity, string);
                    return;
                }
            default:
                try {
                    AnalyticsLogger.logEvent(null, this.activity.screenEventName + this.activity.getString(R.string.PAYWALL_SCREEN_TERMS_EVENT));
                    GalleryUtils.openUrlInChrome(this.activity, Uri.parse(this.url), ContextCompat.getColor(this.activity, R.color.colorPrimary));
                    return;
                } catch (ActivityNotFoundException e) {
                    String string = this.activity.getString(R.string.sub_No_application_request_install_web_browser);
                    GalleryUtils.showToast(this.activity, string);
                    return;
                } catch (Exception e) {
                    String string = this.activity.getString(R.string.sub_error_try_again_later);
                    GalleryUtils.showToast(this.activity, string);
                    return;
                }
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                // The super call applies the default link styling first, then the underline is set
                // explicitly, the same way for both kinds.
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(true);
                return;
            default:
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(true);
                return;
        }
    }
}
