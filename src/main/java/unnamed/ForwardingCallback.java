/*
 * Ties a CallbackOwner to an index so that dispatch forwards each response to the static
 * CallbackOwner.onResponse. The metadata argument is replaced by null.
 */
package unnamed;

//大致意思是： 回调分发处理类
public final class ForwardingCallback implements ResponseCallback {
    public final CallbackOwner owner;
    public final int index;

    public ForwardingCallback(final CallbackOwner owner, final int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void dispatch(ResponseMessage response, Object metadata) {
        CallbackOwner.onResponse(owner, index, response, null);
    }
}
