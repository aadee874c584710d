package com.selvanex.moblie.component.ads.limit

/**
 * Keeps a placement's ads off until its activation time (milliseconds since the epoch) has come;
 * 0 or less means no such limit.
 */
object ActivationLimiter {
    fun canActivate(activationTime: Long): Boolean {
        return activationTime <= 0 || System.currentTimeMillis() >= activationTime
    }
}
