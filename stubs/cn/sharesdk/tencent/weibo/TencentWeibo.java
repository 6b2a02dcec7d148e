/*
 * Stand-in for ShareSDK's TencentWeibo platform class (not served by any registry): only its NAME, which
 * selects the platform through ShareSDK.getPlatform.
 */
package cn.sharesdk.tencent.weibo;

public class TencentWeibo {

    public static final String NAME = "TencentWeibo";
}
