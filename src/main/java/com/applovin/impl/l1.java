/*
 * An immutable set of four audio attribute ints (content type, flags, usage, spatialization
 * behavior) built through the nested builder b. It can be restored from a Bundle whose keys are
 * the field indices in base 36. It converts lazily to a platform AudioAttributes object that is
 * cached in f, applying spatialization only when xp.a is at least 29.
 */
package com.applovin.impl;

import android.media.AudioAttributes;
import android.os.Bundle;

import app.audio.AudioAttributesApi29;

public final class l1 implements o2 {
    private AudioAttributes f;
    public final int a;
    public final int b;
    public final int d;
    /**
     * Holds the builder defaults: content type 0, flags 0, usage 1, spatialization 1.
     */
    public static final l1 g = new b().a();
    public static final o2.a h = new OooO0OO(15);
    public final int c;

    public static final class b {
        private int a = 0;
        private int b = 0;
        private int c = 1;
        private int d = 1;

        public b b(int contentType) {
            this.a = contentType;
            return this;
        }

        public b c(int flags) {
            this.b = flags;
            return this;
        }

        public b a(int spatializationBehavior) {
            this.d = spatializationBehavior;
            return this;
        }

        public b d(int usage) {
            this.c = usage;
            return this;
        }

        public l1 a() {
            return new l1(this.a, this.b, this.c, this.d);
        }
    }

    private l1(int contentType, int flags, int usage, int spatializationBehavior) {
        this.a = contentType;
        this.b = flags;
        this.c = usage;
        this.d = spatializationBehavior;
    }

    /**
     * Index 0 maps to content type, 1 to flags, 2 to usage and 3 to spatialization. Absent keys
     * keep builder defaults, so an empty bundle yields an instance equal to g.
     */
    private static l1 a(Bundle bundle) {
        b builder = new b();
        if (bundle.containsKey(a(0))) {
            builder.b(bundle.getInt(a(0)));
        }
        if (bundle.containsKey(a(1))) {
            builder.c(bundle.getInt(a(1)));
        }
        if (bundle.containsKey(a(2))) {
            builder.d(bundle.getInt(a(2)));
        }
        if (bundle.containsKey(a(3))) {
            builder.a(bundle.getInt(a(3)));
        }
        return builder.a();
    }

    public static l1 HISPj7KHQ7(Bundle bundle) {
        return a(bundle);
    }

    // Bundle keys are the field indices written in base 36.
    private static String a(int field) {
        return Integer.toString(field, 36);
    }

    /**
     * The first call builds and stores the platform object. Later calls return that same stored
     * object.
     */
    public AudioAttributes a() {
        if (this.f == null) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(this.a).setFlags(this.b).setUsage(this.c);
            if (xp.a >= 29) {
                AudioAttributesApi29.setSpatializationBehavior(builder, this.d);
            }
            this.f = builder.build();
        }
        return this.f;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || l1.class != obj.getClass()) {
            return false;
        }
        l1 other = (l1) obj;
        return this.a == other.a && this.b == other.b && this.c == other.c && this.d == other.d;
    }

    @Override
    public int hashCode() {
        // For the defaults (0, 0, 1, 1) the result is ((527*31+0)*31+1)*31+1 = 15699889.
        return ((((((this.a + 527) * 31) + this.b) * 31) + this.c) * 31) + this.d;
    }
}
