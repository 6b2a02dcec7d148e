/*
 * Stand-in for ShareSDK's Wechat platform class (not served by any registry): only its NAME, which
 * selects the platform through ShareSDK.getPlatform.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}
