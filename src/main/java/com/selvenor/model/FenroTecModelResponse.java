/*
 * Mutable response holder: a status flag, a message, and a data block with three GuideData
 * entries, each holding type, url and update_time strings. Each class has a full constructor, a
 * mask constructor that swaps selected arguments for defaults, and a no-argument constructor that
 * passes mask 7 so that every field takes its default. @Keep stops code shrinking from removing or
 * renaming these classes.
 */
package com.selvenor.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class FenroTecModelResponse {

    private Boolean status;

    private String message;

    private FenroTecModelResponse.FenroTecModelData data;

    public final FenroTecModelResponse.FenroTecModelData getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Boolean getStatus() {
        return this.status;
    }

    public final void setData(FenroTecModelResponse.FenroTecModelData data) {
        this.data = data;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(Boolean status) {
        this.status = status;
    }

    public FenroTecModelResponse(Boolean status, String message, FenroTecModelResponse.FenroTecModelData data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    /**
     * Bit 1 sets status to FALSE, bit 2 sets message to an empty string, bit 4 sets data to null;
     * for example mask 5 keeps the given message but gives FALSE and null.
     */
    public FenroTecModelResponse(Boolean status, String message, FenroTecModelResponse.FenroTecModelData data, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Boolean.FALSE : status, (mask & 2) != 0 ? "" : message, (mask & 4) != 0 ? null : data);
    }

    public FenroTecModelResponse() {
        // Mask 7 sets all three bits, so the result is status FALSE, an empty message and null
        // data, not three nulls.
        this((Boolean)null, (String)null, (FenroTecModelResponse.FenroTecModelData)null, 7, (DefaultConstructorMarker)null);
    }

    @Keep
    public static final class FenroTecModelData {

        private FenroTecModelResponse.FenroTecModelData.GuideData blur_bg;

        private FenroTecModelResponse.FenroTecModelData.GuideData color_splash;

        private FenroTecModelResponse.FenroTecModelData.GuideData remove_bg;

        public final FenroTecModelResponse.FenroTecModelData.GuideData getBlur_bg() {
            return this.blur_bg;
        }

        public final FenroTecModelResponse.FenroTecModelData.GuideData getColor_splash() {
            return this.color_splash;
        }

        public final FenroTecModelResponse.FenroTecModelData.GuideData getRemove_bg() {
            return this.remove_bg;
        }

        public final void setBlur_bg(FenroTecModelResponse.FenroTecModelData.GuideData blur_bg) {
            this.blur_bg = blur_bg;
        }

        public final void setColor_splash(FenroTecModelResponse.FenroTecModelData.GuideData color_splash) {
            this.color_splash = color_splash;
        }

        public final void setRemove_bg(FenroTecModelResponse.FenroTecModelData.GuideData remove_bg) {
            this.remove_bg = remove_bg;
        }

        /**
         * Arguments are ordered color_splash, remove_bg, blur_bg, which differs from the field
         * order, so positional calls must follow this signature.
         */
        public FenroTecModelData(FenroTecModelResponse.FenroTecModelData.GuideData color_splash, FenroTecModelResponse.FenroTecModelData.GuideData remove_bg, FenroTecModelResponse.FenroTecModelData.GuideData blur_bg) {
            this.color_splash = color_splash;
            this.remove_bg = remove_bg;
            this.blur_bg = blur_bg;
        }

        public FenroTecModelData(FenroTecModelResponse.FenroTecModelData.GuideData color_splash, FenroTecModelResponse.FenroTecModelData.GuideData remove_bg, FenroTecModelResponse.FenroTecModelData.GuideData blur_bg, int mask, DefaultConstructorMarker marker) {
            // Every default here is null, so for any mask a field is either the given argument or
            // null.
            this((mask & 1) != 0 ? null : color_splash, (mask & 2) != 0 ? null : remove_bg, (mask & 4) != 0 ? null : blur_bg);
        }

        public FenroTecModelData() {
            // Mask 7 leaves all three guides null.
            this((FenroTecModelResponse.FenroTecModelData.GuideData)null, (FenroTecModelResponse.FenroTecModelData.GuideData)null, (FenroTecModelResponse.FenroTecModelData.GuideData)null, 7, (DefaultConstructorMarker)null);
        }

        @Keep
        public static final class GuideData {

            private String type;

            private String update_time;

            private String url;

            public final String getType() {
                return this.type;
            }

            public final String getUpdate_time() {
                return this.update_time;
            }

            public final String getUrl() {
                return this.url;
            }

            public final void setType(String type) {
                this.type = type;
            }

            public final void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public final void setUrl(String url) {
                this.url = url;
            }

            /**
             * Arguments are ordered type, url, update_time, unlike the field order.
             */
            public GuideData(String type, String url, String update_time) {
                this.type = type;
                this.url = url;
                this.update_time = update_time;
            }

            public GuideData(String type, String url, String update_time, int mask, DefaultConstructorMarker marker) {
                // Set bits give empty strings; mask 2, for example, keeps type and update_time but
                // empties url.
                this((mask & 1) != 0 ? "" : type, (mask & 2) != 0 ? "" : url, (mask & 4) != 0 ? "" : update_time);
            }

            public GuideData() {
                // Mask 7 gives three empty strings, never nulls.
                this((String)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
            }
        }
    }
}
