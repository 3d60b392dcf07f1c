/*
 * Robolectric tests of template creation. DefaultTemplateCreator is expected to give each known id
 * its own button, either a ShinyButtonView or an animation set by class and interpolator. It
 * should attach and start the VideoView that the config supplies, and return null for an id it
 * does not know. ChainTemplateCreator is expected to ask its creators in order and return the
 * first non-null template, and its builder must reject a null creator. Every template is built
 * through create, which routes button clicks into the clicked list.
 */
package com.ixtavio.mobad.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.VideoView;

import com.ixtavio.mobad.ad.AdItem;
import com.ixtavio.mobad.template.creator.ChainTemplateCreator;
import com.ixtavio.mobad.template.creator.DefaultTemplateCreator;
import com.ixtavio.mobad.template.view.ShinyButtonView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TemplateCreatorTest {

    /**
     * setup() drives the activity to resumed, so templates are built against a live context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final AdItem item = new AdItem("A game", "Play", "file:///ad.mp4");
    private final List<Template> clicked = new ArrayList<>();

    private Template create(int id, VideoView video) {
        // The config lambda ignores its context and returns the given video; passing null means
        // the template gets no video view.
        return new DefaultTemplateCreator().createTemplate(activity, id, context -> video, clicked::add, item, new TemplateParams());
    }

    @Test
    public void eachIdGetsItsButtonAnimationAndCallback() {
        Template none = create(21, null);
        assertEquals("Play", ((Button) none.getButton()).getText().toString());
        assertNull(none.getButton().getAnimation());
        // A click must hand the template itself to the callback exactly once, so clicked equals a
        // one-element list of it.
        none.getButton().performClick();
        assertEquals(List.of(none), clicked);

        assertTrue(create(54, null).getButton() instanceof ShinyButtonView);
        // These ids differ only in animation: 2057 scales and repeats forever, 2061 translates on
        // a CycleInterpolator, and 2035 translates without one.
        Animation breath = create(2057, null).getButton().getAnimation();
        assertTrue(breath instanceof ScaleAnimation);
        assertEquals(Animation.INFINITE, breath.getRepeatCount());
        Animation shake = create(2061, null).getButton().getAnimation();
        assertTrue(shake instanceof TranslateAnimation && shake.getInterpolator() instanceof CycleInterpolator);
        Animation slideUp = create(2035, null).getButton().getAnimation();
        assertTrue(slideUp instanceof TranslateAnimation && !(slideUp.getInterpolator() instanceof CycleInterpolator));

        VideoView video = new VideoView(activity);
        Template videoTemplate = create(74, video);
        // The template must become the video's direct parent, take the item's URL as the video
        // path and have started playback during creation.
        assertSame(videoTemplate, video.getParent());
        assertEquals("file:///ad.mp4", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        assertTrue(videoTemplate.getButton().getAnimation() instanceof TranslateAnimation);

        // An unknown id yields null rather than a default template, and that null is what lets a
        // chain move on to its next creator.
        assertNull(create(1, null));
    }

    @Test
    public void chainAnswersWithTheFirstTemplateAndRefusesNull() {
        Template first = create(21, null);
        // The first creator always declines and the second answers only id 22, so 22 stops there,
        // 23 falls through to DefaultTemplateCreator, and 99 is known to none and gives null.
        ChainTemplateCreator chain = new ChainTemplateCreator.Builder()
                .addCreator((context, id, config, callback, adItem, params) -> null)
                .addCreator((context, id, config, callback, adItem, params) -> id == 22 ? first : null)
                .addCreator(new DefaultTemplateCreator())
                .build();
        assertSame(first, chain.createTemplate(activity, 22, null, null, item, null));
        assertTrue(chain.createTemplate(activity, 23, null, null, item, null) != first);
        assertNull(chain.createTemplate(activity, 99, null, null, item, null));
        try {
            // The builder must throw NullPointerException at addCreator, before build or any
            // createTemplate call.
            new ChainTemplateCreator.Builder().addCreator(null);
            fail("a null creator was taken");
        } catch (NullPointerException expected) {
        }
    }
}
