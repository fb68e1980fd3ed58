/*
 * Boolean function object over one String: invoke casts its argument to String and calls isEmpty,
 * which answers true only for length zero.
 */
package app.feedback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Predicate that is true for an empty string. */
public final class EmptyStringPredicate extends Lambda implements Function1 {
   /**
    * Both instances test the same thing, since every branch of isEmpty computes the same answer
    * whatever kind holds.
    */
   public static final EmptyStringPredicate FIRST = new EmptyStringPredicate(0);
   public static final EmptyStringPredicate SECOND = new EmptyStringPredicate(1);
   /** The shared instance under the name FeedbackAction's submit reads. */
   public static final EmptyStringPredicate INSTANCE = FIRST;

   public final int kind;

   public EmptyStringPredicate(int kind) {
      super(1);
      this.kind = kind;
   }

   /**
    * A null argument is rejected by the Kotlin null check before the length test; for example ""
    * gives true and "a" gives false.
    */
   public final Boolean isEmpty(String value) {
      int currentKind = this.kind;
      boolean fallback = false;
      boolean empty = false;
      switch (currentKind) {
      case 0:
         Intrinsics.checkNotNullParameter(value, "it");
         if (value.length() == 0) {
            empty = true;
         }

         return empty;
      default:
         Intrinsics.checkNotNullParameter(value, "it");
         empty = fallback;
         if (value.length() == 0) {
            empty = true;
         }

         return empty;
      }
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
      case 0:
         // A non-String argument fails at this cast with ClassCastException.
         return this.isEmpty((String)value);
      default:
         return this.isEmpty((String)value);
      }
   }
}
