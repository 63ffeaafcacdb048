/*
 * Stand-in for the device (the screen and the finger), not the game. Run by the README's start command:
 * Robolectric launches the app's launcher activity as Android would, and this class shows its window
 * (and a showing dialog over it) in a desktop window, turns mouse presses, drags and releases into
 * touches and Escape or Backspace into back, advances the main looper about 30 times a second, and
 * prints each toast and each started activity's intent. It talks to the app only through Android's
 * API and Robolectric's. It ends when the window closes or the activity finishes.
 */
package com.jalreto.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.image.BufferedImage;
import java.time.Duration;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceWindow {
    private static final int BACK = -1;
    /** Input from the Swing thread: {MotionEvent action or BACK, x, y}. */
    private final Queue<int[]> input = new ConcurrentLinkedQueue<>();
    private volatile BufferedImage screen;

    @Test
    public void run() throws Exception {
        // Every sound lasts an hour: ShadowMediaPlayer schedules a looping track's end twice per loop.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch).setup();
        Activity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth(), h = decor.getHeight();

        System.setProperty("java.awt.headless", "false");
        JPanel panel = new JPanel() {
            @Override protected void paintComponent(Graphics g) {
                g.drawImage(screen, 0, 0, null);
            }
        };
        panel.setPreferredSize(new java.awt.Dimension(w, h));
        MouseAdapter mouse = new MouseAdapter() {
            @Override public void mousePressed(java.awt.event.MouseEvent e) { touch(MotionEvent.ACTION_DOWN, e); }
            @Override public void mouseDragged(java.awt.event.MouseEvent e) { touch(MotionEvent.ACTION_MOVE, e); }
            @Override public void mouseReleased(java.awt.event.MouseEvent e) { touch(MotionEvent.ACTION_UP, e); }
        };
        panel.addMouseListener(mouse);
        panel.addMouseMotionListener(mouse);
        JFrame frame = new JFrame(String.valueOf(activity.getTitle()));
        frame.addKeyListener(new KeyAdapter() {
            @Override public void keyPressed(java.awt.event.KeyEvent e) {
                int k = e.getKeyCode();
                if (k == java.awt.event.KeyEvent.VK_ESCAPE || k == java.awt.event.KeyEvent.VK_BACK_SPACE) {
                    input.add(new int[] {BACK, 0, 0});
                }
            }
        });
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setResizable(false);
        SwingUtilities.invokeAndWait(() -> {
            frame.add(panel);
            frame.pack();
            frame.setVisible(true);
        });

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[w * h];
        int toasts = 0;
        long downTime = 0;
        long next = System.currentTimeMillis();
        while (frame.isDisplayable() && !activity.isFinishing()) {
            for (int[] e; (e = input.poll()) != null; ) {
                View top = top(decor);
                long now = SystemClock.uptimeMillis();
                if (e[0] == BACK) {
                    top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                    top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
                    continue;
                }
                if (e[0] == MotionEvent.ACTION_DOWN) downTime = now;
                MotionEvent m = MotionEvent.obtain(downTime, now, e[0],
                        e[1] - (w - top.getWidth()) / 2, e[2] - (h - top.getHeight()) / 2, 0);
                top.dispatchTouchEvent(m);
                m.recycle();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));

            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null
                    || (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                System.out.println("Started: " + i + (i.getExtras() != null ? " " + i.getExtras() : ""));
            }

            Canvas canvas = new Canvas(bitmap);
            decor.draw(canvas);
            View top = top(decor);
            if (top != decor) {
                canvas.drawColor(0x99000000);
                canvas.translate((w - top.getWidth()) / 2f, (h - top.getHeight()) / 2f);
                top.draw(canvas);
            }
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, w, h, pixels, 0, w);
            screen = image;
            panel.repaint();

            next = Math.max(next + 33, System.currentTimeMillis());
            Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
        }
        SwingUtilities.invokeAndWait(frame::dispose);
        controller.pause().stop().destroy();
    }

    /** The window that gets the finger and the back key: a showing dialog's, else the activity's. */
    private static View top(View decor) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : decor;
    }

    private void touch(int action, java.awt.event.MouseEvent e) {
        input.add(new int[] {action, e.getX(), e.getY()});
    }
}
