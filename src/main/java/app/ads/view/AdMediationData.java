/*
 * A mutable record of one ad or push notification that callers fill by writing its public fields
 * directly. The payload callbacks in this package write parsed text, links and button labels into
 * one instance, then pass that same instance on to be displayed and tracked. The constructor sets
 * only schemaVersion, to 1, and the two icon bitmaps start null.
 */
package app.ads.view;

import android.graphics.Bitmap;

public final class AdMediationData {

    public String title;
    public String landingUrl;
    public String eventId;
    public String requestId;
    public String impressionId;
    public int width;
    public int height;
    public String trackingId;
    public int badgeCount;
    public String bigImageUrl;
    /**
     * Filled from the payload's l1 key, or from ln when l1 is empty.
     */
    public String buttonText;
    public String buttonLink;
    /**
     * Filled from l2 in the same way, with ln as its fallback.
     */
    public String secondaryLink;
    public int mediationType;
    public String sessionId;
    public String subtitle;
    public String actionUrl;
    public String notificationId;
    public int retryCount;
    public String thumbnail;
    public String videoUrl;
    public String buttonImageUrl;
    public String secondaryButtonText;
    public String networkName;
    public int weight;
    public String adUnit;
    public String adServer;
    public String vendor;
    public String clickUrl;
    public String openUrl;
    public String actionIcon;
    public String deepLink;
    public String stat;
    public int rank;
    public String timestamp;
    public long startTime;
    public long endTime;
    public String triggerBy;
    public String placement;
    public int fallbackIndex;
    public String priority;
    public int displayOrder;
    public String expiry;
    public int slot;
    public String channel;
    public String payload;
    public String extras;
    public String metadata;
    public String category;
    public int position;
    public String sound;
    public int iconSize;
    public String campaignId;
    public String fallbackUrl;
    public String iconUrl;
    public String hash;
    public String message;
    public String richContent;
    public String sourceName;
    public int schemaVersion;
    /** The push's own fields: the URL its content is fetched from, the domain/flags setting, its in-app flag, app key, view/click record URLs, push type, display mode and button ids. */
    public String fetchUrl;
    public String cfgForDomain;
    public String inApp;
    public String ap;
    public String rvUrl;
    public String rcUrl;
    public String pushType;
    public int displayMode;
    public String act1Id;
    public String act2Id;
    /**
     * Both bitmaps start null, and nothing in this class loads them.
     */
    public Bitmap largeIcon = null;
    public Bitmap smallIcon = null;

    public AdMediationData() {

        // This is the only field the constructor sets, so every other int stays 0 and every other
        // reference stays null until a caller fills it.
        this.schemaVersion = 1;
    }

}
