/*
 * Acts as the handler behind a dynamic proxy, either capturing which method was called on it or
 * forwarding each call to a real object that may live in a different class loader.
 */
package app.ads.init;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Type 0 records every invoked method except toString on the target;
 * any other type delegates all invocations to the target object,
 * resolving the method through the target's ClassLoader.
 */
public final class ProxyInvocationHandler implements InvocationHandler {
    public final int type;
    public final Object mTarget;
    public ProxyInvocationHandler(Object target,int type) {
        this.type = type;
        mTarget = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args)
            throws Throwable {
        switch (type){
            case 0:{
                // toString is skipped so that printing the proxy does not overwrite the captured
                // method; each other call replaces the field, so only the latest one stays
                // recorded.
                if (!"toString".equals(method.getName())) {
                    ((com.facebook.ads.internal.dynamicloading.Wja3o2vx62) mTarget).HISPj7KHQ7 = method;
                }
                // Every call returns null in this mode.
                return null;
            }
            default:{
                Class<?> targetClass = mTarget.getClass();
                ClassLoader ourClassLoader = targetClass.getClassLoader();
                try {
                    // The interface the caller sees may come from another loader, so the class
                    // with the same name is resolved in the target's loader, and getDeclaredMethod
                    // then yields a Method that can be invoked on the target.
                    Class<?> declaringClassInOurLoader = Class.forName(
                            method.getDeclaringClass().getName(),
                            true,
                            ourClassLoader);
                    // These parameter types come from the caller's Method, so the lookup only
                    // matches when they are the same Class objects in the target's loader.
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Method targetMethod =
                            declaringClassInOurLoader.getDeclaredMethod(
                                    method.getName(),
                                    parameterTypes);
                    return targetMethod.invoke(mTarget, args);
                } catch (InvocationTargetException e) {
                    // Unwraps the exception the target method threw, so callers see it directly
                    // rather than wrapped in InvocationTargetException.
                    throw e.getTargetException();
                } catch (ReflectiveOperationException e) {
                    // Lookup or access failures become an unchecked RuntimeException that names
                    // the method.
                    throw new RuntimeException(
                            "Reflection failed for method " + method,
                            e);
                }
            }
        }
    }
}
