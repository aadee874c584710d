package com.selvanex.teldedex.ads.position;

/**
 * The texts and pictures of a loaded native ad, as a renderer lays them out.
 */
public class AdData {
    public String title;
    public String description;
    public String iconUrl;
    public String imageUrl;
    public String callToAction;
}
