/*
 * Wraps Android framework calls in static methods: builders for ContentInfo and
 * ViewTranslationRequest, setters that change a builder passed in, clearing render effects on a
 * View or RenderNode, and reading the text value of a translation response. Each method calls the
 * framework directly, with no platform version check in between.
 */
package app.compat;

import android.content.ClipData;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

/**
 * Static wrappers around Android framework APIs.
 */
public abstract class AndroidApiCompat {

    /* ------------------------------------------------------------------ *
     *  ContentInfo.Builder
     * ------------------------------------------------------------------ */

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        // Returns a new builder. The setters below change it in place, and calling build() is left
        // to the caller.
        return new ContentInfo.Builder(clip, source);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        // The builder's own return value is dropped, so the change is seen only through the
        // builder that was passed in.
        builder.setLinkUri(uri);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    /* ------------------------------------------------------------------ *
     *  ViewTranslationRequest
     * ------------------------------------------------------------------ */

    public static ViewTranslationRequest.Builder newViewTranslationRequestBuilder(
            AutofillId autofillId, long flags) {
        return new ViewTranslationRequest.Builder(autofillId, flags);
    }

    /**
     * Stores the value under the same key that getTranslatedText later reads from the response, so
     * the two must stay in step.
     */
    public static void setTranslationValue(
            ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        // "android:text" is the key of the text value
        builder.setValue("android:text", value);
    }

    /* ------------------------------------------------------------------ *
     *  RenderEffect
     * ------------------------------------------------------------------ */

    public static void clearRenderEffect(View view) {
        // Passing null removes any effect currently set on the view.
        view.setRenderEffect(null);
    }

    public static void clearNodeRenderEffect(RenderNode node) {
        // This clears the effect the same way, but on a RenderNode directly.
        node.setRenderEffect(null);
    }

    /* ------------------------------------------------------------------ *
     *  ViewTranslationResponse
     * ------------------------------------------------------------------ */

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
        // "android:text" is the key of the text value
        return response.getValue("android:text");
    }

    /** Does nothing. */
    public static void noop() {
    }
}
