/*
 * Immutable value that carries the settings for one Outbrain ad placement. Both strings are
 * rejected at construction if null, and equality, hashing and the text form all cover the five
 * fields.
 */
package app.ads.view;

import app.PathUtils;
import app.cache.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class OutbrainAdsConfig {
    public final boolean status;

    public final String url;

    public final int position;

    public final boolean impression;

    public final String brandingLink;

    public OutbrainAdsConfig(String url, int position, String brandingLink, boolean status, boolean impression) {
        // Failing fast on null here lets equals, hashCode and toString use both strings without
        // checks; hashCode calls brandingLink.hashCode() directly.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(brandingLink, "brandingLink");
        this.status = status;
        this.url = url;
        this.position = position;
        this.impression = impression;
        this.brandingLink = brandingLink;
    }

    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof OutbrainAdsConfig))
            return false;
        OutbrainAdsConfig outbrainAdsConfig = (OutbrainAdsConfig)object;
        // Equal only when all five fields match; the first field that differs ends the chain with
        // false.
        return this.status != outbrainAdsConfig.status ? false : (!Intrinsics.areEqual(this.url, outbrainAdsConfig.url) ? false : ((this.position != outbrainAdsConfig.position) ? false : ((this.impression != outbrainAdsConfig.impression) ? false : (!Intrinsics.areEqual(this.brandingLink, outbrainAdsConfig.brandingLink) ? false : true))));
    }

    public int hashCode() {
        // The hash starts from status as 1 or 0, times 31, so true seeds 31. The url and position
        // helpers fold in next, then impression, then the branding link's hash.
        int statusHash = this.status ? 1 : 0;
        int result = HashUtils.hashString(this.url, statusHash * 31, 31);
        result = HashUtils.hashInt(this.position, result, 31);
        result = (result + (this.impression ? 1 : 0)) * 31;
        return this.brandingLink.hashCode() + result;
    }

    public String toString() {
        // Builds text such as OutbrainAdsConfig(status=true, url=..., brandingLink=...), leaving
        // the branding link and closing parenthesis to the helper.
        return PathUtils.EventNameBuilder.build(
            new StringBuilder("OutbrainAdsConfig(status=").append(this.status).append(", url=").append(this.url).append(", position=").append(this.position).append(", impression=").append(this.impression).append(", brandingLink="), this.brandingLink, ')'
        );
    }
}
