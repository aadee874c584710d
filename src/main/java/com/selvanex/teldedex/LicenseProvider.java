package com.selvanex.teldedex;

/**
 * The licence state of the app and the contact details shown with it.
 */
public interface LicenseProvider {
    String getContactEmail();

    String getSupportPhone();

    boolean isTestMode();

    /** Whether the app is licensed; a check that nothing but a licence grant may pass. */
    boolean checkEnabled();
}
