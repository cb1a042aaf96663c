/*
 * Base class for the presenter tests: runs under Robolectric, starts a new BookServer on a free
 * port before each test, points ApiPaths at it, and stops it afterwards. `await` polls a condition
 * while idling the main looper, so results posted to the main thread get delivered. Calls records
 * every contract call by name and arguments, the view each presenter reports to.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.ApiPaths;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.BookServer;

import static org.junit.Assert.fail;

/** Runs against the book server stand-in, started on a free port for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected BookServer server;
    protected final ApiClient api = new ApiClient();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so the base URL must be built from getPort
        // after the start.
        server = BookServer.start(0);
        ApiPaths.setBaseUrl("http://localhost:" + server.getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // Polls every 10 ms for up to 10 seconds, idling the main looper before each check so
        // posted callbacks run; on timeout the test fails.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) return;
        }
        fail("timed out");
    }

    /** A view of any contract that records the calls it gets, with their arguments. */
    protected static class Calls implements InvocationHandler {
        /**
         * Index i in both lists is the same call; an args entry is null for a method with no
         * parameters, as Proxy passes.
         */
        public final List<String> names = new ArrayList<>();
        public final List<Object[]> args = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public <T> T as(Class<T> contract) {
            // The proxy implements only the given contract and routes every call to invoke.
            return (T) Proxy.newProxyInstance(contract.getClassLoader(), new Class<?>[]{contract}, this);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] a) throws Exception {
            // equals, hashCode and toString run on the recorder itself and are not recorded.
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, a);
            names.add(method.getName());
            args.add(a);
            // Every recorded call returns null, so a contract method returning a primitive would
            // fail on unboxing.
            return null;
        }

        /** The first argument of the first call of that name. */
        public <T> T arg(String name) {
            // indexOf gives -1 for an unrecorded name, so args.get fails; callers must await the
            // call first.
            return arg(names.indexOf(name), 0);
        }

        @SuppressWarnings("unchecked")
        public <T> T arg(int call, int index) {
            return (T) args.get(call)[index];
        }

        public boolean has(String name) {
            return names.contains(name);
        }
    }
}
