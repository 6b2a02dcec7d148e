/*
 * Stand-in for ShareSDK's Platform (not served by any registry): one sharing platform, chosen by
 * name, taking share parameters and telling a PlatformActionListener how the share went. Only the
 * members the app calls. No platform is reached: a share with a title or text is reported
 * complete (the result map echoes what was shared), an empty one as an error.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_SHARE = 9;

    private final String mName;
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /**
     * The listener is called at once on the caller's thread, unlike ShareSDK, which reports the
     * result later from its own thread.
     */
    public void share(ShareParams params) {
        if (mListener == null) {
            return;
        }
        if (params == null || (params.title == null && params.text == null)) {
            mListener.onError(this, ACTION_SHARE, new IllegalArgumentException("nothing to share"));
            return;
        }
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("title", params.title);
        res.put("text", params.text);
        mListener.onComplete(this, ACTION_SHARE, res);
    }

    public static class ShareParams {
        String title;
        String text;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
