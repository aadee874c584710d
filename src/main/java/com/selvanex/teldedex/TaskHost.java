package com.selvanex.teldedex;

/**
 * A background job that StartTask and StopTask start and stop: start runs the job once on its own
 * thread (again after it has finished), stop interrupts a running job.
 */
class TaskHost {

    private final Runnable job;
    private Thread thread;

    TaskHost(Runnable job) {
        this.job = job;
    }

    static void start(TaskHost host) {
        synchronized (host) {
            if (host.thread != null && host.thread.isAlive()) {
                return;
            }
            host.thread = new Thread(host.job, "TaskHost");
            host.thread.start();
        }
    }

    static void stop(TaskHost host) {
        synchronized (host) {
            if (host.thread != null) {
                host.thread.interrupt();
                host.thread = null;
            }
        }
    }
}
