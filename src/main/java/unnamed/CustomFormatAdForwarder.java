/*
 * Receives a custom-format ad from its source, asks the holder to turn it into the ad object, and
 * passes that object to the holder's loaded listener.
 */
package unnamed;

public final class CustomFormatAdForwarder extends CustomFormatAdCallbackStub {

    public final CustomFormatAdHolder holder;

    public CustomFormatAdForwarder(CustomFormatAdHolder customFormatAdHolder, CustomFormatAdAccess access) {
        super();
        this.holder = customFormatAdHolder;
    }

    @Override
    public final void onCustomFormatAdReceived(CustomFormatAdSource adSource) {
        CustomFormatAdHolder.getLoadedListener(this.holder).onCustomFormatAdLoaded(CustomFormatAdHolder.getAd(this.holder, adSource));
    }
}
