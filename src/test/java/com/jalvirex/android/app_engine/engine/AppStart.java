package com.jalvirex.android.app_engine.engine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import standin.PushServer;
import standin.QuoteServer;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: does the host's part and no more. Starts the stand-in servers, launches AppEngine, the launcher activity, under
 * Robolectric and leaves a picture of its first screen in target/start-screen.png. Run by the
 * README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        QuoteServer.start(QuoteServer.PORT);
        PushServer.start(PushServer.PORT);
        AppEngine engine = EngineHost.start();
        ShadowLooper.idleMainLooper();
        View screen = engine.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        OutputStream out = new FileOutputStream("target/start-screen.png");
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }
}
