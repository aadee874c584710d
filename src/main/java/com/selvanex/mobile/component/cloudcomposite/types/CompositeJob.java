package com.selvanex.mobile.component.cloudcomposite.types;

/**
 * One cloud composite job as its listener sees it.
 */
public interface CompositeJob {
    /** Id of the composed file once the job succeeded; null before. */
    String getFileId();
}
