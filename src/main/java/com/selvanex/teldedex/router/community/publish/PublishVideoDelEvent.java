package com.selvanex.teldedex.router.community.publish;

/**
 * Posted when a published video was removed from the cloud while its local copy stays.
 */
public class PublishVideoDelEvent {
}
