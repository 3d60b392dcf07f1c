/*
 * Robolectric tests of ShinyButtonView's shine, run in native graphics mode so that drawing
 * produces real pixels. A button is attached, laid out and drawn into bitmaps. The colour at one
 * probe point tells plain shading from the sliding image, and the invalidation flag tells whether
 * a drawn frame asked for another. Together they check that start brings in the image, a detach
 * restores the shading, one cycle ends on its own, and stop or a hidden template state ends it
 * early.
 */
package com.ixtavio.mobad.template.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ixtavio.mobad.template.cmn.TemplateState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShinyButtonViewTest {

    /**
     * Expected ARGB colours at the probe point: the shading with no shine, and the sliding image
     * once started.
     */
    private static final int SHADING = 0xFFE3F2FA;
    private static final int SLIDING_IMAGE = 0xFFFFE082;

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private ShinyButtonView shown() {
        ShinyButtonView view = new ShinyButtonView(activity).setButtonColor(0xFF25A0D1).setText("Play");
        activity.setContentView(view, view.getLayoutParams());
        // Idling the main looper lets layout finish, so the width and height are non-zero before a
        // bitmap is created from them.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static Bitmap draw(ShinyButtonView view) {
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));
        return frame;
    }

    /** Draws one frame; true when the view asked for the next. */
    private static boolean frame(ShinyButtonView view) {
        // Clearing first means wasInvalidated reports only an invalidate requested during this one
        // draw.
        shadowOf(view).clearWasInvalidated();
        draw(view);
        return shadowOf(view).wasInvalidated();
    }

    @Test
    public void startedButtonDrawsTheSlidingImageOverItsShading() {
        ShinyButtonView view = shown();
        // The probe lies a quarter of the height in from the left edge and halfway down.
        int x = view.getHeight() / 4;
        int y = view.getHeight() / 2;
        assertEquals(SHADING, draw(view).getPixel(x, y));
        view.start();
        draw(view);
        assertEquals(SLIDING_IMAGE, draw(view).getPixel(x, y));

        // Swapping the content view detaches the button; after re-attaching it must show plain
        // shading, so a detach resets the shine.
        activity.setContentView(new View(activity));
        activity.setContentView(view, view.getLayoutParams());
        assertEquals("drawn again after a detach", SHADING, draw(view).getPixel(x, y));
    }

    @Test
    public void animationRunsOneCycleUnlessStoppedOrItsTemplateIsHidden() {
        ShinyButtonView view = shown();
        assertFalse(frame(view));
        view.start();
        int frames = 0;
        // Frames are counted until a draw stops invalidating; more than 10 and fewer than 1000
        // frames bound one cycle.
        while (frame(view)) {
            frames++;
            assertTrue("the cycle never ends", frames < 1000);
        }
        assertTrue(frames > 10);
        shadowOf(view).clearWasInvalidated();
        // Five idle seconds with no invalidation show that no posted callback starts a second
        // cycle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse("repeatCount 1 does not repeat", shadowOf(view).wasInvalidated());

        view.start();
        assertTrue(frame(view));
        view.stop();
        assertFalse(frame(view));

        // A new TemplateState has state 0, which counts as hidden, so the first frame after start
        // asks for no other.
        TemplateState state = new TemplateState();
        view.setStateListener(state);
        view.start();
        assertFalse("state 0 ends it", frame(view));
    }
}
