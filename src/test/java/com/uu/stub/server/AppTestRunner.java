package com.uu.stub.server;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Runs each test in Robolectric against a new backend stand-in on 127.0.0.1, started before the
 * app is created. The server's package stays outside the sandbox, so the test reaches the same
 * server through {@link #server}.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public static StandInServer server;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Without this, each sandbox would load its own copy of the server class and its static
        // field.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.uu.stub.server").build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // Frees the port held by the previous test's server.
        if (server != null) {
            server.stop();
        }
        // The port comes from the system property server.port, or 8765 when it is unset.
        server = new StandInServer(Integer.getInteger("server.port", 8765));
        server.start();
        // Started first so the server is already listening when Robolectric creates the
        // application.
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
