package app.gallery;

import static miretix.util.NotificationUtils.getColorStateList2;
import static miretix.util.NotificationUtils.requireNonNull;
import static miretix.util.NotificationUtils.requireThemeValue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.webkit.WebView;

import com.google.android.material.datepicker.MaterialCalendar;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.calendar.ResourceLoader;
import app.measurement.OwnerRef;
import app.measurement.ResourceRef;
import app.partner.PartnerInfo;
import app.slides.SlideCard;
import app.ui.styles.AttrIds;
import app.verification.ScriptResource;
import app.verification.VerifierKind;

/**
 * The kinds of GalleryBinding that are no binding: the calendar style (kind 7, copied from Material's
 * date picker) and the ad-verification session context (kinds 9 and 10, copied from the OM SDK).
 * Nothing in the tree creates them; they wait here until a caller does and their types exist.
 */
public final class GalleryBinding2 {
    public final Object items;
    public final Object idMap;
    public final Object resource;
    public final Object secondary;
    public final Object owner;
    public final Object partner;
    public final Object webView;
    public final Object scripts;
    public final int kind;

    /**
     * Script content and the resource list are required. Reference data may be null, but longer
     * than 256 characters is rejected: 256 passes, 257 throws. No web view is attached in this
     * variant.
     */
    public static GalleryBinding2 createVerification(SlideCard omidPartnerName, String omidJsServiceContent, List plugins, String contentUrl, String customReferenceData) {
        requireNonNull(omidJsServiceContent, "OM SDK JS script content is null");
        requireNonNull(plugins, "VerificationScriptResources is null");
        if (customReferenceData != null && customReferenceData.length() > 256) {
            throw new IllegalArgumentException("CustomReferenceData is greater than 256 characters");
        }
        return new GalleryBinding2(omidPartnerName, null, omidJsServiceContent, plugins,
                contentUrl, customReferenceData, VerifierKind.NATIVE);
    }

    /**
     * Kind 7: styles come from the theme's materialCalendarStyle. The indices refer to positions
     * in AttrIds.attrsGroupE. An absent entry yields id 0, which is passed to ResourceLoader as
     * is.
     */
    public GalleryBinding2(Context context) {
        this.kind = 7;
        TypedArray styledAttributes = context.obtainStyledAttributes(requireThemeValue(context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()).data, AttrIds.attrsGroupE);
        this.items = ResourceLoader.load(context, styledAttributes.getResourceId(4, 0));
        this.secondary = ResourceLoader.load(context, styledAttributes.getResourceId(2, 0));
        this.partner = ResourceLoader.load(context, styledAttributes.getResourceId(3, 0));
        this.webView = ResourceLoader.load(context, styledAttributes.getResourceId(5, 0));
        // The color at index 7 only sets the paint's color and is not stored itself.
        ColorStateList requireColorStateList = getColorStateList2(context, styledAttributes, 7);
        this.scripts = ResourceLoader.load(context, styledAttributes.getResourceId(9, 0));
        this.idMap = ResourceLoader.load(context, styledAttributes.getResourceId(8, 0));
        this.resource = ResourceLoader.load(context, styledAttributes.getResourceId(10, 0));
        Paint paint = new Paint();
        this.owner = paint;
        paint.setColor(requireColorStateList.getDefaultColor());
        // Recycled only after the last read above. Reading from it after this point is not
        // allowed.
        styledAttributes.recycle();
    }

    /**
     * Kind 9 slots: items=script content, partner=partner card, owner=verifier kind,
     * secondary=content URL, resource=reference data. The resource list is copied, so later
     * changes to plugins are not seen here.
     */
    public GalleryBinding2(final SlideCard omidPartnerName, final WebView webView,
                       final String omidJsServiceContent,
                       final List plugins,
                       final String contentUrl,
                       final String customReferenceData, final VerifierKind verifierKind) {
        this.kind = 9;
        this.scripts = new ArrayList<>();
        this.idMap = new HashMap<>();
        this.partner = omidPartnerName;
        this.webView = webView;
        this.items = omidJsServiceContent;
        this.owner = verifierKind;

        // A null list leaves both collections empty.
        if (plugins != null) {
            ((ArrayList)this.scripts).addAll(plugins);

            // Each script resource is stored under a random key
            for (final ScriptResource script : (List<ScriptResource>) plugins) {
                // Keys are random, so a resource that appears twice is stored under two different
                // keys, and keys differ between instances.
                final String id = UUID.randomUUID().toString();
                ((Map)this.idMap).put(id, script);
            }
        }

        this.secondary = contentUrl;
        this.resource = customReferenceData;
    }

    /**
     * Kind 10 carries no content URL or reference data, so secondary and resource are always null.
     */
    public GalleryBinding2(final PartnerInfo omidPartnerName, final WebView webView,
                       final String omidJsServiceScript, final List plugins,
                       final OwnerRef resourceType) {
        this.kind = 10;
        this.scripts = new ArrayList<>();
        this.idMap = new HashMap<>();
        this.partner = omidPartnerName;
        this.webView = webView;
        this.items = omidJsServiceScript;
        this.owner = resourceType;
        if (plugins != null) {
            ((ArrayList)this.scripts).addAll(plugins);

            for (final ResourceRef script : (List<ResourceRef>) plugins) {
                final String id = UUID.randomUUID().toString();
                ((Map)this.idMap).put(id, script);
            }
        }

        this.secondary = null;
        this.resource = null;
    }
}
