/*
 * Function1 with five shared instances, one for each kind. Kinds 0 to 3 take a String, check that
 * it is non-null and return Unit. Any other kind, including the FIFTH instance, reads the argument
 * as a Number and returns its low byte as two uppercase hex digits.
 */
package app.gallery.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

public final class StringAction extends Lambda implements Function1 {
   public static final StringAction FIRST = new StringAction(0);
   public static final StringAction SECOND = new StringAction(1);
   public static final StringAction THIRD = new StringAction(2);
   public static final StringAction FOURTH = new StringAction(3);
   public static final StringAction FIFTH = new StringAction(4);
   /**
    * Values 0 to 3 select the string check, and every other value selects hex formatting.
    */
   public final int kind;

   public StringAction(int kind) {
      super(1);
      this.kind = kind;
   }

   public final void consume(String it) {
      switch (this.kind) {
         case 0:
            Intrinsics.checkNotNullParameter(it, "it");
            return;
         case 1:
            Intrinsics.checkNotNullParameter(it, "it");
            return;
         case 2:
            Intrinsics.checkNotNullParameter(it, "it");
            return;
         case 3:
            Intrinsics.checkNotNullParameter(it, "it");
            return;
         default:
            // Reached only when consume is called directly with a kind outside 0 to 3, because
            // invoke never sends those kinds here.
            Intrinsics.checkNotNullParameter(it, "it");
            return;
      }
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            // A non-String argument throws ClassCastException, while null passes the cast and then
            // fails the not-null check.
            this.consume((String)value);
            return Unit.INSTANCE;
         case 1:
            this.consume((String)value);
            return Unit.INSTANCE;
         case 2:
            this.consume((String)value);
            return Unit.INSTANCE;
         case 3:
            this.consume((String)value);
            return Unit.INSTANCE;
         // For example, 255 becomes byte -1 and prints "FF", 10 prints "0A", and 300 is cut to
         // byte 44 and prints "2C".
         default:
            // formats a byte as two hex digits
            return String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) value).byteValue())}, 1));
      }
   }
}
