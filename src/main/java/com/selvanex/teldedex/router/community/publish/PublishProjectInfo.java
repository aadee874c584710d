package com.selvanex.teldedex.router.community.publish;

/**
 * The community's record of a project being published (ICommunityService looks it up by the
 * project's id); no caller in the app reads its fields.
 */
public class PublishProjectInfo {
}
