/*
 * Stand-in for ShareSDK's QQ platform class (not served by any registry): only its NAME, which
 * selects the platform through ShareSDK.getPlatform.
 */
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
