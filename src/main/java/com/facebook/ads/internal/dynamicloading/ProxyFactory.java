package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import app.loading.ProxyInvocationHandler;

public final class ProxyFactory {
    public final ProxyInvocationHandler invocationHandler;
    public Method invocationMethod;

    public ProxyFactory() {
        // The handler is given this factory, so every call on a proxy made here goes to this one
        // handler.
        this.invocationHandler = new ProxyInvocationHandler(this, 0);
    }

    /** Creates a proxy of the given interface that is backed by the invocation handler */
    public final Object createProxy(Class proxyInterface) {
        // Proxy.newProxyInstance rejects a class that is not an interface; the proxy implements
        // exactly that interface, so the cast cannot fail.
        return proxyInterface.cast(Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), new Class[]{proxyInterface}, this.invocationHandler));
    }
}
