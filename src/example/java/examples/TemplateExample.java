/*
 * Builds each template id in the ids property through a chain creator holding
 * DefaultTemplateCreator, stacks every template it returns in a vertical layout on a Robolectric
 * activity, prints the template's animation type, button class, running animation and button text,
 * and then clicks the button. After the looper is idle, the first SPLASH template is drawn into a
 * bitmap and written as a PNG. Native graphics mode makes Bitmap and Canvas draw real pixels for
 * that step.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixtavio.mobad.ad.AdItem;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.TemplateParams;
import com.ixtavio.mobad.template.builder.AnimationType;
import com.ixtavio.mobad.template.creator.ChainTemplateCreator;
import com.ixtavio.mobad.template.creator.DefaultTemplateCreator;
import com.ixtavio.mobad.template.creator.TemplateCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The template library's example, run under Robolectric:
 * mvn test -Dtest=TemplateExample [-Dids="21 54 55 56 2035 25 99"]
 * asks a chain holding the default creator for each id, adds each template to an activity, prints
 * what came back, clicks its button, and saves the first SPLASH template's frame to
 * target/splash-template.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateExample {

    @Test
    public void run() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(page);
        // The chain is given DefaultTemplateCreator as its only creator.
        TemplateCreator creator = new ChainTemplateCreator.Builder().addCreator(new DefaultTemplateCreator()).build();
        // One item serves every id; only the video templates read its videoUrl.
        AdItem item = new AdItem("Castle Quest", "Play now", "file:///sdcard/castle-quest.mp4");
        Template splash = null;
        // Ids are split on runs of spaces or commas, so "21,54" and "21 54" both work; a
        // non-number throws and ends the run.
        for (String id : System.getProperty("ids", "21 54 55 56 2035 25 99").trim().split("[ ,]+")) {
            // VideoView::new serves as the TemplateConfig, making a new VideoView for the activity
            // each time get is called. The lambda is the Template.Callback, and it prints the id
            // whose button fired it.
            Template template = creator.createTemplate(activity, Integer.parseInt(id), VideoView::new,
                    clicked -> System.out.println("  callback: button of " + id + " clicked"), item, new TemplateParams());
            // A null result is printed and skipped, so an id the creator does not know does not
            // stop the loop.
            if (template == null) {
                System.out.println("template " + id + ": null");
                continue;
            }
            page.addView(template);
            View button = template.getButton();
            // A button that is not a TextView shows the item's button text in the output instead
            // of its own.
            System.out.println("template " + id + ": " + template.getAnimationType() + " on " + button.getClass().getSimpleName()
                    + (button.getAnimation() == null ? "" : " running " + button.getAnimation().getClass().getSimpleName())
                    + ", button text \"" + (button instanceof TextView ? ((TextView) button).getText() : item.buttonText) + "\"");
            // performClick runs the button's click listener at once, so any callback line prints
            // right after this template's line.
            button.performClick();
            // Only the first SPLASH template is kept; later ones are ignored.
            if (splash == null && template.getAnimationType() == AnimationType.SPLASH) {
                splash = template;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (splash != null) {
            // one frame in, so that the sliding image has entered
            splash.getButton().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            // Sized to the template's laid-out size; createBitmap throws if the width or the
            // height is 0.
            Bitmap frame = Bitmap.createBitmap(splash.getWidth(), splash.getHeight(), Bitmap.Config.ARGB_8888);
            splash.draw(new Canvas(frame));
            // FileOutputStream throws an IOException if the target directory does not exist.
            try (FileOutputStream out = new FileOutputStream("target/splash-template.png")) {
                // The quality value does not affect PNG, which is lossless.
                frame.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved target/splash-template.png");
        }
    }
}
