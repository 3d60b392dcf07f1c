/*
 * A vertical LinearLayout built entirely in its constructor: a title, an optional video view, and
 * then an action button. The button is a ShinyButtonView for SPLASH and a plain Button for every
 * other type. A click goes to whichever Callback is set at that moment, and the type's animation,
 * if it has one, starts on the button during construction. Visibility changes are written into a
 * TemplateState that the shiny button holds as its state listener.
 */
package com.ixtavio.mobad.template;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavio.cmn.an.ui.util.DisplayUtils;
import com.ixtavio.mobad.ad.AdItem;
import com.ixtavio.mobad.template.builder.AnimationType;
import com.ixtavio.mobad.template.cmn.TemplateState;
import com.ixtavio.mobad.template.view.ShinyButtonView;

/**
 * 广告模板: the ad's title, an optional video, and the action button carrying the ad's button
 * text, animated by the template's AnimationType. The caller adds it to its layout.
 */
public class Template extends LinearLayout {

    /**
     * Set through setCallback; its method receives the template whose button was clicked.
     */
    public interface Callback {
        /**
         * the action button was clicked
         */
        void onClick(Template template);
    }

    /**
     * An opaque ARGB colour, used only for the shiny SPLASH button.
     */
    private static final int BUTTON_COLOR = 0xFF25A0D1;

    private final AnimationType animationType;
    private final View button;
    /**
     * One per template; onVisibilityAggregated is the only writer, and only the SPLASH button is
     * given it.
     */
    private final TemplateState templateState = new TemplateState();
    /**
     * Null until setCallback is called; clicks before then are ignored.
     */
    private Callback callback;

    public Template(Context context, AnimationType animationType, AdItem adItem, View video) {
        super(context);
        this.animationType = animationType;
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setText(adItem.title);
        addView(title);
        // Basic templates pass null here and get only a title and a button.
        if (video != null) {
            addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (animationType == AnimationType.SPLASH) {
            // Each setter returns the ShinyButtonView, which allows the chain; start() runs before
            // the button is attached to any window.
            ShinyButtonView shiny = new ShinyButtonView(context).setButtonColor(BUTTON_COLOR).setText(adItem.buttonText).start();
            shiny.setStateListener(templateState);
            button = shiny;
        } else {
            Button plain = new Button(context);
            plain.setText(adItem.buttonText);
            button = plain;
        }
        // The listener reads the callback field when the click happens, so a later setCallback
        // still takes effect.
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick(Template.this);
                }
            }
        });
        // Added last, so the button sits below the title and the video.
        addView(button);
        Animation animation = createAnimation(context, animationType);
        if (animation != null) {
            button.startAnimation(animation);
        }
    }

    /**
     * Returns null for NONE and SPLASH, which fall to the default branch, so those buttons get no
     * view animation here.
     */
    private static Animation createAnimation(Context context, AnimationType animationType) {
        Animation animation;
        switch (animationType) {
            case BREATH:
                // slow pulse in size
                animation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // Each half takes 1000 ms; with REVERSE and INFINITE the button grows to 1.1 times
                // its size about its centre and shrinks back, again and again.
                animation.setDuration(1000);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                return animation;
            case SHAKE:
                // short side-to-side shake
                animation = new TranslateAnimation(0, DisplayUtils.dpToPx(context, 8), 0, 0);
                animation.setDuration(500);
                // CycleInterpolator(3) swings the 8 dp offset as a sine three times within 500 ms,
                // to both sides, and ends where it started; at density 3 that is 24 px each way.
                // It plays once.
                animation.setInterpolator(new CycleInterpolator(3));
                return animation;
            case SLIDE_UP:
                // slide up from below
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
                // Starts one full button height below its place and rises into it over 500 ms,
                // once.
                animation.setDuration(500);
                return animation;
            default:
                return null;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public View getButton() {
        return button;
    }

    public AnimationType getAnimationType() {
        return animationType;
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // The shiny button's shared state follows the template's visibility.
        templateState.state = isVisible ? 1 : 0;
    }
}
