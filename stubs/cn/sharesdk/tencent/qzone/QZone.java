/*
 * Stand-in for ShareSDK's QZone platform class (not served by any registry): only its NAME, which
 * selects the platform through ShareSDK.getPlatform.
 */
package cn.sharesdk.tencent.qzone;

public class QZone {

    public static final String NAME = "QZone";
}
