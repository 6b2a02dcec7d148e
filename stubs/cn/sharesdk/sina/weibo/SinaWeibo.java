/*
 * Stand-in for ShareSDK's SinaWeibo platform class (not served by any registry): only its NAME, which
 * selects the platform through ShareSDK.getPlatform.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
