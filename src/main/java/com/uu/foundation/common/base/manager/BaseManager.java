/*
 * Observers sit in a lock-guarded list with no duplicates, and subclasses broadcast an event by
 * method name. notifyAllOnMainThread moves to the main looper through handler, notifyAllObservers
 * calls invoke on a snapshot of the list, and invoke finds the matching public method by
 * reflection. errorTransform maps network and parse failures to user-facing messages.
 */
package com.uu.foundation.common.base.manager;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the data managers: keeps observers and calls their method named by the event string.
 */
public class BaseManager {
    /**
     * Bound to the main looper, so posted runnables always run on the main thread whatever thread
     * created the manager.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    private final List<Object> mObservers = new ArrayList<>();

    public void setup() {
    }

    public void register(Object observer) {
        if (observer == null) {
            return;
        }
        synchronized (mObservers) {
            // Duplicates are found by equals, so registering twice still gives one call per event.
            if (!mObservers.contains(observer)) {
                mObservers.add(observer);
            }
        }
    }

    public void unregister(Object observer) {
        synchronized (mObservers) {
            mObservers.remove(observer);
        }
    }

    /** Calls method on every observer that has it, at once on the calling thread. */
    protected void notifyAllObservers(String method, Object... args) {
        List<Object> observers;
        synchronized (mObservers) {
            // A copy is iterated, so an observer may register or unregister during a broadcast
            // without breaking the loop.
            observers = new ArrayList<>(mObservers);
        }
        for (Object observer : observers) {
            invoke(observer, method, args);
        }
    }

    /** Like notifyAllObservers, but on the main thread (at once when already on it). */
    protected void notifyAllOnMainThread(final String method, final Object... args) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyAllObservers(method, args);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyAllObservers(method, args);
                }
            });
        }
    }

    private static void invoke(Object observer, String name, Object[] args) {
        // A null array counts as zero arguments, so only no-argument methods match.
        int count = args == null ? 0 : args.length;
        // getMethods lists public methods, including inherited ones; an observer without a match
        // is skipped silently.
        for (Method method : observer.getClass().getMethods()) {
            // Matches by name and argument count only; a wrong argument type makes method.invoke
            // throw IllegalArgumentException, which is not caught.
            if (method.getName().equals(name) && method.getParameterTypes().length == count) {
                try {
                    method.invoke(observer, args);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflection wrapper so the observer's own exception reaches the
                    // caller.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                // Only the first matching method is called, even if overloads share the name and
                // count.
                return;
            }
        }
    }

    /** Turns a transport or parse failure into an exception with a readable message. */
    protected Exception errorTransform(Exception e) {
        String message;
        // Checked before IOException because SocketTimeoutException, UnknownHostException and
        // ConnectException are all IOExceptions and would otherwise get the generic message.
        if (e instanceof SocketTimeoutException) {
            message = "网络连接超时，请稍后重试";
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            message = "网络连接失败，请检查网络";
        } else if (e instanceof JsonParseException) {
            message = "数据解析失败";
        } else if (e instanceof IOException) {
            message = "网络连接失败";
        } else if (e != null && e.getMessage() != null && !e.getMessage().isEmpty()) {
            message = e.getMessage();
        } else {
            message = "请求失败";
        }
        // The original exception stays as the cause; a null input gets the default message and no
        // cause.
        return new Exception(message, e);
    }
}
