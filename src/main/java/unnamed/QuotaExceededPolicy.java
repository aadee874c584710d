package unnamed;

/**
 * Defines the policy that's applied when an expedited work request is limited by an expedited
 * quota.
 */
public enum QuotaExceededPolicy {
    /**
     * Set the work request to run as a non-expedited work request instead.
     */
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,

    /**
     * Drop the work request altogether.
     */
    DROP_WORK_REQUEST
}
