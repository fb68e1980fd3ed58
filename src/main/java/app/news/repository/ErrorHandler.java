/*
 * Turns an error thrown by an upstream flow into a failure value on one of five NewsViewModel
 * state holders, chosen by stateIndex: 0 loadingState, 1 refreshState, 2 selectedTopic, 3 uiState,
 * and any other value topicsState. invoke receives the collector, the error and a continuation. It
 * builds a fresh handler that carries the same index and the error, then runs invokeSuspend on it
 * at once, and invokeSuspend writes the state.
 */
package app.news.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import app.result.ErrorState;
import app.result.ExceptionState;

// Publishes an upstream flow error to the view model state selected by stateIndex.
public final class ErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   /**
    * The constructor leaves this null; invoke sets it on the copy it creates, before invokeSuspend
    * reads it.
    */
   public Throwable error;
   public final int stateIndex;
   public final NewsViewModel viewModel;

   public ErrorHandler(NewsViewModel viewModel, Continuation continuation, int stateIndex) {
      // Arity 3 matches the three arguments invoke takes: collector, error and continuation.
      super(3, continuation);
      this.stateIndex = stateIndex;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object collector, Object throwable, Object continuation) {
      // Bridges the untyped Function3 call to the typed overload; arguments of other types throw
      // ClassCastException here.
      return invoke((FlowCollector)collector, (Throwable)throwable, (Continuation)continuation);
   }

   public final Object invoke(FlowCollector collector, Throwable throwable, Continuation continuation) {
      Unit unit = Unit.INSTANCE;
      NewsViewModel model;
      ErrorHandler handler;
      // The branches differ only in the index they pass on. The default passes 4, which
      // invokeSuspend also routes to topicsState.
      switch(this.stateIndex) {
      case 0:
         model = this.viewModel;
         handler = new ErrorHandler(model, continuation, 0);
         handler.error = throwable;
         // invokeSuspend is called directly with Unit instead of being resumed through the
         // continuation, so the state is written before invoke returns.
         handler.invokeSuspend(unit);
         return unit;
      case 1:
         model = this.viewModel;
         handler = new ErrorHandler(model, continuation, 1);
         handler.error = throwable;
         handler.invokeSuspend(unit);
         return unit;
      case 2:
         model = this.viewModel;
         handler = new ErrorHandler(model, continuation, 2);
         handler.error = throwable;
         handler.invokeSuspend(unit);
         return unit;
      case 3:
         model = this.viewModel;
         handler = new ErrorHandler(model, continuation, 3);
         handler.error = throwable;
         handler.invokeSuspend(unit);
         return unit;
      default:
         model = this.viewModel;
         handler = new ErrorHandler(model, continuation, 4);
         handler.error = throwable;
         handler.invokeSuspend(unit);
         return unit;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      NewsViewModel model;
      Throwable throwable;
      switch(this.stateIndex) {
      case 0:
         // Unit is never a failure result, so this check passes for the call that invoke makes.
         ResultKt.throwOnFailure(result);
         throwable = this.error;
         model = this.viewModel;
         // Loading receives only the exception state, with no ErrorState after it.
         model.loadingState.setValue(new ExceptionState(throwable));
         break;
      case 1:
         ResultKt.throwOnFailure(result);
         throwable = this.error;
         model = this.viewModel;
         model.refreshState.setValue(new ExceptionState(throwable));
         // Set second, this ErrorState replaces the ExceptionState as the value refreshState
         // holds.
         model.refreshState.setValue(new ErrorState(0, ""));
         break;
      case 2:
         ResultKt.throwOnFailure(result);
         throwable = this.error;
         model = this.viewModel;
         model.selectedTopic.setValue(new ExceptionState(throwable));
         // In this branch and the two after it, the ErrorState carries the throwable's message
         // and, being set second, is the value the holder keeps.
         model.selectedTopic.setValue(new ErrorState(0, throwable.getMessage()));
         break;
      case 3:
         ResultKt.throwOnFailure(result);
         throwable = this.error;
         model = this.viewModel;
         model.uiState.setValue(new ExceptionState(throwable));
         model.uiState.setValue(new ErrorState(0, throwable.getMessage()));
         break;
      default:
         ResultKt.throwOnFailure(result);
         throwable = this.error;
         model = this.viewModel;
         model.topicsState.setValue(new ExceptionState(throwable));
         model.topicsState.setValue(new ErrorState(0, throwable.getMessage()));
      }

      return unit;
   }
}
