package app.eraser.task;

import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;

/**
 * Coroutine that turns off the activity's loading state. Its only state is the activity, so create
 * only copies that.
 */
public final class LoadingStateReset extends oOOO0O0O.oO00OOOo.OyIbF7L6XB implements oOOO0O0O.oO00OOoo.BsUTWEAMAI {
   public final MagicEraserActivity activity;

   public LoadingStateReset(MagicEraserActivity activity, oOOO0O0O.oO00OO.BsUTWEAMAI continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public oOOO0O0O.oO00OO.BsUTWEAMAI create(Object value, oOOO0O0O.oO00OO.BsUTWEAMAI completion){
      return new LoadingStateReset(this.activity, completion);
   }

   public Object invoke(Object coroutineScope, Object continuation){
      return ((LoadingStateReset)this.create(coroutineScope, (oOOO0O0O.oO00OO.BsUTWEAMAI) continuation)).invokeSuspend(oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7);
   }

   @Override
   public Object invokeSuspend(Object result) {
      Object suspended = oOOO0O0O.oO00OOO.HISPj7KHQ7.COROUTINE_SUSPENDED;
      oOOO0O0O.o0OOOoO0.OooO0o.o00000oo(result);
      MagicEraserActivity element = this.activity;
      int requestCode = MagicEraserActivity.requestCode;
      // This runs to the end without suspending and returns the unit value.
      element.setLoading(false);
      return oOOO0O0O.oO00O.OooOOOO.HISPj7KHQ7;
   }
}
