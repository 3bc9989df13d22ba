package com.yc.nadalsdk.bean;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Future of a file transfer that has run by the time it is handed out; setDone marks it finished.
 */
public class FutureImpl implements Future<Object> {
    private volatile boolean done;

    public void setDone(boolean done) {
        this.done = done;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return done;
    }

    @Override
    public Object get() {
        return null;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return null;
    }
}
