/*
 * Derives a century value from a wrapped year field, which it reads and writes through
 * albumAdapter and scales by a divisor of 100. Values use floor division, so years 1900 to 1999
 * give 19 and years -100 to -1 give -1. The constructor computes the minimum and maximum once from
 * the wrapped field's own bounds. Setting a century keeps the year's position within its century.
 */
package app.datetime.fields;

import org.joda.time.DateTimeFieldType;
import org.joda.time.field.ScaledDurationField;

import app.chrono.DurationField;
import app.loader.DbUtil;

public final class CenturyField extends DelegatedField {

    public final DurationField rangeField;
    public final int divisor;
    public final int minValue;
    public final int maxValue;
    public final ScaledDurationField durationField;

    public CenturyField(DelegatedField delegate) {
        super(delegate, DateTimeFieldType.Oooooo0);
        DateTimeFieldType dateTimeFieldType = DateTimeFieldType.Oooooo0;
        DurationField rangeDuration = delegate.getRangeDurationField();
        DurationField durationField = delegate.getDurationField();
        // When the wrapped field reports no duration field, this field's duration stays null too.
        if (durationField != null) {
            this.durationField = new ScaledDurationField(durationField, oOOO0O0O.oO00oOOo.HISPj7KHQ7());
        } else {
            this.durationField = null;
        }
        this.rangeField = rangeDuration;
        this.divisor = 100;
        // Floor division, so negative years fall into the preceding century
        int min = delegate.getMinimumValue();
        // Example: a minimum of -101 gives ((-100) / 100) - 1 = -2, and a minimum of 250 gives 2.
        int minValue = min >= 0 ? min / 100 : ((min + 1) / 100) - 1;

        int max = delegate.getMaximumValue();
        int maxValue = max >= 0 ? max / 100 : ((max + 1) / 100) - 1;

        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public final DurationField getRangeDurationField() {
        if (this.rangeField != null) {
            return this.rangeField;
        }
        // Falls back to the parent's range field only when the wrapped field supplied none.
        return super.getRangeDurationField();
    }

    @Override
    public final DurationField getDurationField() {
        return this.durationField;
    }

    @Override
    public final int get(long instant) {
        int year = this.albumAdapter.get(instant);
        // Example: year 1987 gives 19, and year -1 gives (0 / 100) - 1 = -1 rather than 0.
        return year >= 0 ? year / this.divisor : ((year + 1) / this.divisor) - 1;
    }

    @Override
    public final long roundFloor(long instant) {
        int year = this.get(instant);
        // Example: 1987 gives century 19, so the year is set to 1900 and then floored to the start
        // of that year.
        long yearInstant = this.albumAdapter.set(year * this.divisor, instant);
        return this.albumAdapter.roundFloor(yearInstant);
    }

    @Override
    public final long roundCeiling(long instant) {
        long floorInstant = this.roundFloor(instant);
        // Only instants already on a century start come back unchanged; any other instant moves
        // one century, or 100 years, past its floor.
        return floorInstant == instant ? instant : this.add(1, floorInstant);
    }

    @Override
    public final long add(int century, long instant) {
        int year = century * this.divisor;
        return this.albumAdapter.add(year, instant);
    }

    @Override
    public final int getMinimumValue() {
        return this.minValue;
    }

    @Override
    public final int getMaximumValue() {
        return this.maxValue;
    }

    @Override
    public final long set(int century, long instant) {
        // Out-of-range centuries are rejected here, before the wrapped field is touched.
        DbUtil.verifyValueBounds(this, century, this.minValue, this.maxValue);
        int year = this.albumAdapter.get(instant);
        // Keep the year within the century; the remainder is never negative
        int remainder = year >= 0 ? year % this.divisor : ((year + 1) % this.divisor) + (this.divisor - 1);
        // Example: year -150 gives (-149 % 100) + 99 = 50, and century -2 then yields -200 + 50 =
        // -150.
        int newYear = century * this.divisor + remainder;
        return this.albumAdapter.set(newYear, instant);
    }
}
