/*
 * Checks BaseManager's observer dispatch through a subclass that exposes its two notify calls. The
 * first test shows that a notice reaches each registered object once, through the method whose
 * name and argument count match, and that an observer's exception reaches the caller. The second
 * test shows where notices run: the plain one on the calling thread, and the main one on the main
 * looper.
 */
package com.uu.foundation;

import android.os.Looper;

import com.uu.foundation.common.base.manager.BaseManager;
import com.uu.stub.server.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(AppTestRunner.class)
public class BaseManagerTest {

    public static class Manager extends BaseManager {
        void fire(String method, Object... args) {
            notifyAllObservers(method, args);
        }

        void fireOnMain(String method, Object... args) {
            notifyAllOnMainThread(method, args);
        }
    }

    public static class Screen {
        /**
         * The list is synchronized because the second test adds to it from a worker thread while
         * the test thread reads it.
         */
        public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

        public void onDataChange() {
            calls.add("all " + (Looper.myLooper() == Looper.getMainLooper() ? "main" : Thread.currentThread().getName()));
        }
    }

    /** Inherits onDataChange() and adds the one-argument form, as the app's screens do. */
    public static class DetailScreen extends Screen {
        public void onDataChange(Long id) {
            calls.add("one " + id);
        }

        public void receiveMessage(String text) {
            throw new IllegalStateException("bad " + text);
        }
    }

    @Test
    public void theEventNameAndArgumentCountPickTheObserversMethod() {
        Manager manager = new Manager();
        DetailScreen detail = new DetailScreen();
        Object unrelated = new Object();
        manager.register(unrelated);
        manager.register(detail);
        // Registering detail twice still yields one call per notice, and the plain Object, which
        // has no such methods, is skipped without error.
        manager.register(detail);

        manager.fire("onDataChange");
        manager.fire("onDataChange", 5L);
        // The cast makes null a single argument rather than a null varargs array, so it picks
        // onDataChange(Long) and records "one null".
        manager.fire("onDataChange", (Object) null);
        manager.fire("onOtherChange");
        assertEquals(Arrays.asList("all main", "one 5", "one null"), detail.calls);

        try {
            manager.fire("receiveMessage", "x");
            fail("an observer's exception must reach the notifier");
        } catch (IllegalStateException e) {
            assertEquals("bad x", e.getMessage());
        }

        manager.unregister(detail);
        manager.fire("onDataChange");
        assertEquals(3, detail.calls.size());
    }

    @Test
    public void plainNoticesRunOnTheCallersThreadAndMainNoticesOnTheMainThread() throws Exception {
        final Manager manager = new Manager();
        final Screen screen = new Screen();
        manager.register(screen);
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                manager.fire("onDataChange");
                manager.fireOnMain("onDataChange");
            }
        }, "worker");
        worker.start();
        worker.join();
        // Right after join, only the plain notice has run, on the worker; the main-thread notice
        // is still waiting in the looper's queue.
        assertEquals(Arrays.asList("all worker"), screen.calls);

        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("all worker", "all main"), screen.calls);

        // When sent from the main thread, the notice is delivered before fireOnMain returns, with
        // no idling needed.
        manager.fireOnMain("onDataChange");
        assertEquals(3, screen.calls.size());
    }
}
