/*
 * Holds three untyped slots whose meaning depends on which constructor built the object, so one
 * class serves several roles. As a reflective invoker (kind 16), first is a method name, second a
 * required return type and third the parameter types; findMethod resolves against a target's
 * class, and the invoke methods call the result. As a stream reader, the StreamReader methods cast
 * first to a TaskRunner and third to a FrameDecoder, and queue work on the runner. As a call
 * adapter (kind 19), first is the response type and second an optional executor. Role methods cast
 * slots without checking kind, so they must only be called on an object built for that role.
 */
package app.common;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import app.actions.IndexedAction;
import app.defaults.DefaultValues;
import app.di.DiContainer;
import app.http.AdapterFactory;
import app.http.ExecutorCall;
import app.http.HttpCall;
import app.http.ResponseCallAdapter;
import app.logging.AppLogger;
import app.params.ParameterHolder;
import app.rpc.AttributeBag;
import app.rpc.CallStatus;
import app.rpc.StatusDetails;
import app.rpc.StreamCodec;
import app.scope.DependencyScope;
import app.tasks.GuardedTask;
import app.transport.BufferReleaser;
import app.transport.BufferTask;
import app.transport.ForwardingListener;
import app.transport.FrameDecoder;
import app.transport.InputBuffer;
import app.transport.ListenerWrapper;
import app.transport.ReaderAction;
import app.transport.ReaderListener;
import app.transport.ReaderTask;
import app.transport.StreamReader;
import app.transport.TaskRunner;
import kotlin.jvm.internal.Intrinsics;

public class ReflectiveHandler implements StreamReader, ResponseCallAdapter {
    /**
     * Set by every constructor; only the int constructor and asConstraintLayout branch on it.
     */
    public int kind;

    public Object first;

    public Object second;

    public Object third;

    /**
     * Kind 1 puts DefaultValues.create() in first, kind 11 sets third to the empty attribute bag,
     * and kind 12 sets first to an empty list and second to the empty bag; any other kind, such as
     * 0 from the no-arg constructor, leaves all slots null.
     */
    public ReflectiveHandler(int i) {
        this.kind = i;
        if (i != 1) {
            if (i != 11) {
                if (i == 12) {
                    this.first = Collections.emptyList();
                    this.second = AttributeBag.EMPTY;
                    return;
                }
                return;
            }
            this.third = AttributeBag.EMPTY;
            return;
        }
        this.first = DefaultValues.create();
    }

    public ReflectiveHandler(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Walks from cls up the superclass chain to the first public class (modifier bit 1 is
     * Modifier.PUBLIC) and returns that class's public method with this name and parameter types;
     * a non-public class defers to its superclass, and a missing method or running past Object
     * gives null.
     */
    public static Method findPublicMethod(Class cls, String str, Class[] clsArr) {
        if (cls == null) {
            return null;
        }
        try {
            if ((cls.getModifiers() & 1) != 0) {
                Method method = cls.getMethod(str, clsArr);
                if ((method.getModifiers() & 1) != 0) {
                    return method;
                }
                return null;
            }
            return findPublicMethod(cls.getSuperclass(), str, clsArr);
        } catch (NoSuchMethodException unused) {
            return null;
        }
    }

    /**
     * Every branch returns first cast to ConstraintLayout, so first must hold one whatever the
     * kind.
     */
    public final ConstraintLayout asConstraintLayout() {
        int i = this.kind;
        if (i == 3) {
            return (ConstraintLayout) this.first;
        }
        if (i != 4) {
            return (ConstraintLayout) this.first;
        }
        return (ConstraintLayout) this.first;
    }

    /**
     * Stream-reader role: third must hold the FrameDecoder.
     */
    @Override
    public final void bind(StreamCodec codec) {
        ((FrameDecoder) this.third).bind(codec);
    }

    /**
     * Runs nothing inline; ReaderAction 0 is wrapped in a GuardedTask and queued on the runner in
     * first.
     */
    @Override
    public final void cancelAll() {
        ((TaskRunner) this.first).execute(new GuardedTask(this, new ReaderAction(this, 0), 0));
    }

    /**
     * The decoder's closing flag is set before ReaderAction 1 is queued, so it is already true
     * when that task runs.
     */
    @Override
    public final void close() {
        ((FrameDecoder) this.third).closing = true;
        ((TaskRunner) this.first).execute(new GuardedTask(this, new ReaderAction(this, 1), 0));
    }

    /**
     * Returns null when no name is stored, or when the found method's return type cannot be
     * assigned to the type in second; a null second accepts any return type. For example, with
     * second set to CharSequence, a method returning String passes but one returning Integer gives
     * null.
     */
    public final Method findMethod(Class cls) {
        String str = (String) this.first;
        if (str == null) {
            return null;
        }
        Method findPublicMethod = findPublicMethod(cls, str, (Class[]) this.third);
        if (findPublicMethod != null) {
            Class cls2 = (Class) this.second;
            if (cls2 != null && !cls2.isAssignableFrom(findPublicMethod.getReturnType())) {
                return null;
            }
        }
        return findPublicMethod;
    }

    /**
     * Resolves against the target's runtime class on each call. A missing method becomes an
     * AssertionError naming it, and an access failure becomes an AssertionError with that cause.
     * An exception thrown by the method itself escapes as InvocationTargetException.
     */
    public final Object invokeMethod(Object obj, Object... objArr) throws InvocationTargetException {
        Method findMethod = findMethod(obj.getClass());
        if (findMethod != null) {
            try {
                return findMethod.invoke(obj, objArr);
            } catch (IllegalAccessException e) {
                AssertionError assertionError = new AssertionError("Unexpectedly could not call: " + findMethod);
                assertionError.initCause(e);
                throw assertionError;
            }
        } else {
            throw new AssertionError("Method " + ((String) this.first) + " not supported for object " + obj);
        }
    }

    /**
     * Unlike invokeMethod, a missing method or an access failure returns quietly. An exception
     * from the method is rethrown as is when it is a RuntimeException, and is otherwise wrapped in
     * an AssertionError.
     */
    public final void invokeVoid(Object obj, Object... objArr) {
        try {
            Method findMethod = findMethod(obj.getClass());
            if (findMethod != null) {
                try {
                    findMethod.invoke(obj, objArr);
                } catch (IllegalAccessException unused) {
                }
            }
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw ((RuntimeException) targetException);
            }
            AssertionError assertionError = new AssertionError("Unexpected exception");
            assertionError.initCause(targetException);
            throw assertionError;
        }
    }

    /**
     * Keeps invokeMethod's AssertionError for a missing method, unwraps exceptions the same way
     * invokeVoid does, and returns the method's result.
     */
    public final Object invokeUnwrapped(Object obj, Object... objArr) {
        try {
            return invokeMethod(obj, objArr);
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw ((RuntimeException) targetException);
            }
            AssertionError assertionError = new AssertionError("Unexpected exception");
            assertionError.initCause(targetException);
            throw assertionError;
        }
    }

    /**
     * Queues an IndexedAction built from i, code 5 and this handler on the runner in first.
     */
    @Override
    public final void retry(int i) {
        ((TaskRunner) this.first).execute(new GuardedTask(this, new IndexedAction(i, 5, this), 0));
    }

    /**
     * Unlike the other reader calls, this writes into the decoder directly instead of queuing a
     * task.
     */
    @Override
    public final void setLimit(int i) {
        ((FrameDecoder) this.third).limit = i;
    }

    /**
     * Queues one ReaderTask that pairs a BufferTask for the buffer with a BufferReleaser for the
     * same buffer.
     */
    @Override
    public final void subscribe(InputBuffer buffer) {
        ((TaskRunner) this.first).execute(new ReaderTask(this, new BufferTask(1, this, buffer), new BufferReleaser(buffer)));
    }

    /**
     * Call-adapter role: first holds the Type given to the kind 19 constructor.
     */
    @Override
    public final Type responseType() {
        return (Type) this.first;
    }

    /**
     * With a null executor the call is returned unchanged; otherwise it is wrapped in an
     * ExecutorCall bound to that executor.
     */
    @Override
    public final Object adapt(HttpCall call) {
        Executor executor = (Executor) this.second;
        return executor != null ? new ExecutorCall(executor, call) : call;
    }

    /**
     * Kind 0 with all slots null; ToStringHelper uses these objects as list nodes.
     */
    public ReflectiveHandler() {
        this(0);
    }

    /**
     * The trailing int is ignored.
     */
    public ReflectiveHandler(CallStatus status, Object obj, StatusDetails details, int i) {
        this(status, obj, details);
    }

    /**
     * Kind 10 with status, value and details in the three slots. The null check runs after the
     * slots are filled, so a null status still throws.
     */
    public ReflectiveHandler(CallStatus status, Object obj, StatusDetails details) {
        this(10, (Object) status, obj, (Object) details);
        Intrinsics.checkNotNull(status, "status");
    }

    /**
     * Kind 16: the name goes in first, the required return type in second (null accepts any) and
     * the parameter types in third.
     */
    public ReflectiveHandler(Class cls, String str, Class[] clsArr) {
        this(16, (Object) str, (Object) cls, (Object) clsArr);
    }

    /**
     * Kind 17 with third left null.
     */
    public ReflectiveHandler(AppLogger logger, DependencyScope scope) {
        this(logger, scope, (ParameterHolder) null);
    }

    public ReflectiveHandler(AppLogger logger, DependencyScope scope, ParameterHolder parameters) {
        this(17, logger, scope, parameters);
    }

    /**
     * Kind 18 with the container in first, a ConcurrentHashMap in second and a HashMap in third.
     */
    public ReflectiveHandler(DiContainer container) {
        this(18, container, new ConcurrentHashMap(), new HashMap());
    }

    /**
     * Kind 13: first must hold the wrapped listener before the ForwardingListener over it and the
     * second listener can be built. That ForwardingListener is then installed as the decoder's
     * listener.
     */
    public ReflectiveHandler(ReaderListener listener, ReaderListener listener2, FrameDecoder decoder) {
        this(13, (Object) new ListenerWrapper(listener), (Object) null, (Object) decoder);
        this.second = new ForwardingListener((ListenerWrapper) this.first, listener2);
        decoder.listener = (ForwardingListener) this.second;
    }

    /**
     * Kind 19: the type goes in first, the executor (possibly null) in second and the factory in
     * third.
     */
    public ReflectiveHandler(AdapterFactory factory, Type type, Executor executor) {
        this(19, (Object) type, (Object) executor, (Object) factory);
    }
}
