/*
 * A cancellation exception that carries an integer code given by the canceller.
 */
package app.work.tracking;

import java.util.concurrent.CancellationException;

public final class CodedCancellationException extends CancellationException {

   public final int code;

   public CodedCancellationException(int i) {

      this.code = i;
   }
}
