/*
 * Runnable that defers TaskHost.start(owner) so the call can be queued and run later.
 */
package com.selvanex.teldedex;

class StartTask implements Runnable {

    private final TaskHost owner;

    public StartTask(TaskHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        TaskHost.start(this.owner);
    }
}
