/*
 * Runnable that defers TaskHost.stop(owner) so the call can be queued and run later.
 */
package com.selvanex.teldedex;

class StopTask implements Runnable {

    private final TaskHost owner;

    public StopTask(TaskHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        TaskHost.stop(this.owner);
    }
}
