/*
 * Captures an owner and a handle now, so that HandleOwner.processHandle runs on them later, when
 * the action is invoked.
 */
package unnamed;

public final class DeferredAction implements Action {

    public final HandleOwner owner;
    public final Handle handle;

    public DeferredAction(HandleOwner owner, Handle handle) {
        this.owner = owner;
        this.handle = handle;
    }

    public static Action create(HandleOwner owner, Handle handle) {
        return new DeferredAction(owner, handle);
    }

    @Override
    public void run() throws Exception {
        HandleOwner.processHandle(owner, handle);
    }
}
