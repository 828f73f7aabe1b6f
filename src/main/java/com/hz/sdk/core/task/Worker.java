package com.hz.sdk.core.task;

/**
 * A task that runs work with the arguments it was created with.
 */
public abstract class Worker implements Runnable {

    private final Object[] args;

    public Worker() {
        this(new Object[0]);
    }

    public Worker(Object... args) {
        this.args = args;
    }

    public abstract void work(Object... args);

    @Override
    public void run() {
        work(args);
    }
}
