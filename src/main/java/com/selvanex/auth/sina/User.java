package com.selvanex.auth.sina;

/**
 * A Weibo user's public profile, with the field names of the open API's JSON.
 */
class User {
    public String id;
    public String screen_name;
    public String location;
    public String description;
    public String gender;
    public String profile_image_url;
}
