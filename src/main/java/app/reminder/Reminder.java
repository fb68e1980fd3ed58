/*
 * Immutable value for one reminder: a title, a time of day as hours and minutes, a color code, a
 * date string and an optional id. The mutation adapter binds these fields to reminder_table
 * columns, and the data source reads lists of reminders back. Equality and hashing both use all
 * six fields. The title and date must be non-null, while the id may be null.
 */
package app.reminder;

import app.cache.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Reminder {
    public final String title;
    public final int hours;
    public final int minutes;
    public final int color;
    public final String date;
    public final Integer reminderId;

    /**
     * Rejects a null title or date with a null-check exception before any field is assigned;
     * reminderId is deliberately left nullable.
     */
    public Reminder(String title, int hours, int minutes, int colorCode, String date, Integer reminderId) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(date, "date");
        this.title = title;
        this.hours = hours;
        this.minutes = minutes;
        this.color = colorCode;
        this.date = date;
        this.reminderId = reminderId;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Any non-Reminder is unequal. Otherwise fields
        // are compared in order and the method stops at the first mismatch, using null-safe checks
        // for the object fields.
        if (this != other) {
            if (other instanceof Reminder) {
                Reminder reminder = (Reminder) other;
                if (!Intrinsics.areEqual(this.title, reminder.title)) {
                    return false;
                }

                if (this.hours != reminder.hours) {
                    return false;
                }

                if (this.minutes != reminder.minutes) {
                    return false;
                }

                if (this.color != reminder.color) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.date, reminder.date)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.reminderId, reminder.reminderId)) {
                    return false;
                }

                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the title's hash times 31; for example, title "a" gives 97 * 31 =
        // 3007. It then passes the running value and 31 through the HashUtils helpers for hours,
        // minutes, color and date.
        int result = this.title.hashCode() * 31;
        int value = this.hours;
        int combined = HashUtils.combineInt(value, result, 31);
        value = this.minutes;
        combined = HashUtils.combineInt(value, combined, 31);
        value = this.color;
        value = HashUtils.combineInt(value, combined, 31);
        result = HashUtils.combineString(this.date, value, 31);
        Integer id = this.reminderId;
        if (id == null) {
            value = 0;
        } else {
            value = id.hashCode();
        }

        // The id's hash is added last with no further mixing, and a null id adds 0.
        return result + value;
    }

    @Override
    public final String toString() {
        return "Reminder(title=" + this.title + ", hours=" + this.hours + ", min=" + this.minutes + ", color=" + this.color + ", date=" + this.date + ", id=" + this.reminderId + ')';
    }
}
