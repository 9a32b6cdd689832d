/*
 * Runs with native graphics, so drawing the decor view gives real pixels. Nothing is asserted: the
 * run fails only when a step throws, for example when no launcher activity resolves or the decor
 * view has no size. Both launch and dump report to standard output.
 */
package com.calmeria.ouryue.farmersorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calmeria.ouryue.farmersorder.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.FakeServer;

/**
 * The start (not a test: its name matches none of surefire's patterns), run with
 * {@code mvn -q test -Dtest=AppLauncher}. It does the host's part: starts the backend stand-in and
 * points BaseApplication.DEV_HOST at it, lets Robolectric create BaseApplication from the manifest,
 * launches the manifest's launcher activity, prints its view tree and writes target/screens/login.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    static {
        // Set in a static initialiser, so the address is in place once the class is loaded, before
        // launch runs.
        BaseApplication.DEV_HOST = FakeServer.start();
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is found through the package manager from the manifest. If none
        // resolves, info is null and the next statement throws.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        System.out.println("application " + app.getClass().getName() + ", launcher " + info.activityInfo.name
                + ", server " + BaseApplication.DEV_HOST);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // setup takes the activity through create, start, resume and visible, with the launcher
        // intent as its intent.
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        // Runs work the screen posted during setup before the tree is read.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        dump(root, "");
        // The bitmap has the decor view's laid-out size; createBitmap throws if either dimension
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/login.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Only ids whose top byte is 0x7f, the app's own resource package, are named: 0x7f0a0042
        // >>> 24 gives 0x7f. Framework ids, ids from generateViewId (top byte 0) and NO_ID (-1,
        // failing > 0) print without a name.
        String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children print depth-first, with two more spaces of indent per level.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
