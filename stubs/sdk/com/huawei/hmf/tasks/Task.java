/*
 * Stand-in for HMS's task (HMS is not served, and a device's location service is not rebuilt): the
 * outcome of a location call, which the stand-in clients (com.huawei.hms.support.api.b) fail at once.
 */
package com.huawei.hmf.tasks;

public class Task<T> {

    private final Exception exception;

    public Task(Exception exception) {
        this.exception = exception;
    }
}
