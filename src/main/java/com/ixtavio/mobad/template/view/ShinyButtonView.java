/*
 * Draws an animated pill-shaped button from several layers: a shading bitmap fill, a border
 * stroked with a sweep gradient, an image sliding in from the left, a line crossing the top edge
 * left to right, another crossing the bottom edge right to left, and centred text. While running,
 * each draw helper moves its offsets and calls invalidate(), so onDraw keeps running frame after
 * frame. Once the image and the top line have both passed, onDraw resets the offsets and
 * repeatInvoked decides whether another run is posted. setButtonColor supplies the colours and
 * onSizeChanged the sizes, and nothing moves until running is set.
 */
package com.ixtavio.mobad.template.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;

import com.heytap.msp.mobad.api.R;
import com.ixtavio.cmn.an.ui.util.DisplayUtils;
import com.ixtavio.mobad.template.cmn.TemplateState;

public class ShinyButtonView extends View {
	private int color;
	private String text;

	private int strokeWidth;
	private int width;
	private int height;

	private int textSize;
	private int buttonHeight;
	private int padding;

	private Paint sweepPaint;
	private Paint textPaint;
	private Paint linePaint;

	// the length of sweep variant color
	private int sweepLength;

	private SweepGradient sweepShader;
	private LinearGradient lineShader;

	private int lightColor;
	private int highlightColor;

	private Bitmap shadingBitmap = null;
	private Bitmap buttonBitmap = null;

	private float imageOffset = 0;
	private float lineOffset = 0;
	private float lineTravel = 0;
	private float sweepOffset = 0;
	private float sweepTravel = 0;

	private int sweepAlphaStep = 0;
	private int lineAlpha = 0;
	private int sweepAlpha = 0;
	private int shadingAlphaStep = 0;

	float imageWidth = 0;
	float imageTravelStart = 0;
	private float speed = 12;
	private int shadowColor;

	private int[] gradientColors;
	private float[] gradientPositions;

	int alpha = 255;
	/**
	 * the times of repeat for this animation; 0 for infinite
	 */
	private int repeatCount = 1;
	/**
	 * current repeat count
	 */
	private int repeatCounter = 0;
	/**
	 * delay period between every animation
	 */
	private int repeatDelay = 2000;
	private boolean running;

	private TemplateState stateListener;

	public ShinyButtonView(Context context) {
		super(context);
		if (context == null) {
			return;
		}
		loadResources(context);
		// The height is fixed at the 44dp buttonHeight, so loadResources must run before these
		// params are built.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonHeight);
		setLayoutParams(params);

		sweepPaint = new Paint();
		textPaint = new Paint();
		linePaint = new Paint();
	}

	private void loadResources(Context context) {
		buttonHeight = DisplayUtils.dpToPx(context, 44);
		strokeWidth = DisplayUtils.dpToPx(context, 3);
		textSize = DisplayUtils.dpToPx(context, 14);
		imageWidth = DisplayUtils.dpToPx(context, 100);
		imageTravelStart = DisplayUtils.dpToPx(context, 60);
		padding = DisplayUtils.dpToPx(context, 20);

		shadingBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.opos_mobad_full_button_shading);
		buttonBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.opos_mobad_full_btn_splash);
	}

	/**
	 * left is the image's right edge, taken before this frame's 22 px step. Because the image is
	 * imageWidth wide, it starts fully left of the view at offset 0 and is finished once
	 * imageOffset reaches width + imageWidth.
	 */
	private void drawButtonImage(Canvas canvas, float left) {
		imageOffset += 22;
		RectF rectF = new RectF(left - imageWidth, strokeWidth * 0.5f,
				left, buttonHeight - strokeWidth * 1.5f);
		canvas.drawBitmap(buttonBitmap, null, rectF, null);
		invalidate();
	}

	private void drawHighlightLine(Canvas canvas) {
		int color = highlightColor;
		float start = 0;
		float end = 0;
		int lastColor = highlightColor;
		linePaint.reset();
		linePaint.setAntiAlias(true);
		linePaint.setStrokeWidth(strokeWidth);
		// 绘制高光线
		lineOffset += computeStep();
		// In phase one the line grows from the left padding until it is sweepLength long. In phase
		// two it slides right at full length, and onDraw stops calling this once lineTravel
		// reaches width - 2 * padding.
		if (lineOffset < sweepLength) {
			// 从左侧进入的扫光
			color = shadowColor;
			start = padding;
			end = padding + lineOffset;
		} else {
			// 从右侧扫走的扫光
			lineTravel += computeStep();
			start = strokeWidth + lineTravel + padding;
			end = start + sweepLength;
		}

		// Alpha rises by 5 per frame and reaches 255 on frame 51, where lineAlpha is pinned at
		// 256. From frame 52 this branch lowers alpha by 5 per frame (250, 245, ...) until it
		// reaches 0 after another 51 frames.
		if (lineAlpha > 255) {
			// 不再扫光，只剩扫光的光晕,透明度渐变
			lastColor = lightColor;
			// 渐变消失效果
			shadingAlphaStep = shadingAlphaStep + 5;
			int step = 255 - shadingAlphaStep;
			if (step <= 0) {
				step = 0;
			}
			linePaint.setAlpha(step);
		}

		lineAlpha = lineAlpha + 5;
		if (lineAlpha <= 255) {
			linePaint.setAlpha(lineAlpha);
		}

		if (lineAlpha >= 255) {
			lineAlpha = 256;
		}

		gradientColors = new int[] { color, lightColor, lightColor, lightColor, lastColor };
		gradientPositions = new float[] { 0.05f, 0.3f, 0.5f, 0.9f, 1f };
		lineShader = new LinearGradient(start, strokeWidth, end, strokeWidth,
				gradientColors, gradientPositions, Shader.TileMode.CLAMP);
		linePaint.setShader(lineShader);
		canvas.drawLine(start, strokeWidth, end, strokeWidth, linePaint);
		invalidate();
	}

	private void drawBorder(Canvas canvas) {
		sweepPaint.reset();
		sweepPaint.setAntiAlias(true);
		// Once setButtonColor has built sweepShader, the shader supplies the stroke colours. A
		// corner radius of height / 2 turns both ends into semicircles.
		sweepPaint.setColor(color == 0 ? Color.BLACK : color);
		sweepPaint.setShader(sweepShader);
		sweepPaint.setStrokeWidth(strokeWidth);
		sweepPaint.setStyle(Paint.Style.STROKE);
		canvas.drawRoundRect(new RectF(strokeWidth, strokeWidth, width - strokeWidth, buttonHeight - strokeWidth), height / 2, height / 2, sweepPaint);
	}

	private void repeatInvoked() {
		// A repeatCount of 0 repeats forever. Otherwise the counter is pre-incremented. With the
		// default of 1, the first finished run gives 1 < 1, which is false, so the counter resets
		// and nothing is posted. With 3, the first two runs each post a redraw after repeatDelay
		// and the third resets the counter.
		if (repeatCount == 0 || ++repeatCounter < repeatCount) {
			postInvalidateDelayed(repeatDelay);
		} else {
			repeatCounter = 0;
		}
	}

	private void drawText(Canvas canvas) {
		if (!TextUtils.isEmpty(text)) {
			textPaint.reset();
			textPaint.setAntiAlias(true);
			textPaint.setColor(color == 0 ? Color.parseColor("#25A0D1") : color);
			textPaint.setTextSize(textSize);
			textPaint.setStrokeWidth(0.8f);
			textPaint.setStyle(Paint.Style.FILL_AND_STROKE);

			Rect rect = new Rect();
			textPaint.getTextBounds(text, 0, text.length(), rect);
			int textWidth = rect.width();
			int textHeight = rect.height();
			int dw = (width - textWidth) / 2;
			int dh = (height / 2) + (textHeight / 2) - strokeWidth;
			canvas.drawText(text, dw, dh, textPaint);
		}
	}

	public ShinyButtonView start() {
		running = true;
		invalidate();
		return this;
	}

	public ShinyButtonView setButtonColor(int buttonColor) {
		color = buttonColor;
		float[] colorArray = new float[3];
		// Each derived colour halves the saturation and divides the lightness: by 2.5 for
		// highlightColor, by 2 for shadowColor and by 1.5 for lightColor. A lightness of 0.6 gives
		// 0.24, 0.3 and 0.4.
		ColorUtils.colorToHSL(buttonColor, colorArray);
		colorArray[1] /= 2;
		colorArray[2] /= 2.5F;
		highlightColor = ColorUtils.HSLToColor(colorArray);
		int[] sweepColors = {
				buttonColor,
				highlightColor,
				highlightColor,
				highlightColor,
				buttonColor,
				buttonColor,
				highlightColor,
				highlightColor,
				buttonColor
		};

		float[] sweepPositions = { 0.002F, 0.026F, 0.03F, 0.4558F, 0.5F, 0.51F, 0.528F, 0.96F, 1F };

		// The stops put highlight bands at about 2.6–45.6% and 52.8–96% of the turn, with the
		// button colour around the half-turn and the ends. The centre uses the current size, which
		// is 0 before layout.
		sweepShader = new SweepGradient(width / 2, height / 2, sweepColors, sweepPositions);
		colorArray[2] /= 1.5F;

		float[] hsl = new float[3];
		ColorUtils.colorToHSL(buttonColor, hsl);
		hsl[1] /= 2;
		hsl[2] /= 1.5F;
		lightColor = ColorUtils.HSLToColor(hsl);

		float[] hsl2 = new float[3];
		ColorUtils.colorToHSL(buttonColor, hsl2);
		hsl2[1] /= 2;
		hsl2[2] /= 2;
		shadowColor = ColorUtils.HSLToColor(hsl2);
		return this;
	}

	public ShinyButtonView setText(String btnText) {
		text = btnText;
		return this;
	}

	public void drawSweepLine(Canvas canvas) {
		linePaint.reset();
		linePaint.setAntiAlias(true);
		linePaint.setStrokeWidth(strokeWidth);
		float start, end;
		int lastColor = shadowColor;
		int color = shadowColor;
		// 绘制高光线
		sweepOffset += computeStep();
		// This mirrors drawHighlightLine on the bottom edge. The line grows leftwards from width -
		// padding until it is sweepLength long, then slides left with end kept sweepLength past
		// start.
		if (sweepOffset < sweepLength) {
			// 从右侧进入的扫光
			start = width - sweepOffset - padding;
			end = width - padding;
		} else {
			// 向左侧扫走的扫光
			sweepTravel += computeStep();
			start = width - sweepTravel - padding;
			end = start - sweepLength;
		}

		// For width 600, the colour at start becomes highlightColor once start is under 540, and
		// the colour at end does so once end is under 480.
		if (start < width * 0.9) {
			lastColor = highlightColor;
		}

		if (end < width * 0.8) {
			color = highlightColor;
		}

		if (sweepAlpha >= 255) {
			// 不再扫光，只剩扫光的光晕,透明度渐变
			color = lightColor;
			// 渐变消失效果
			sweepAlphaStep = sweepAlphaStep + 5;
			int step = 255 - sweepAlphaStep;
			if (step <= 0) {
				step = 0;
			}
			linePaint.setAlpha(step);
		}

		sweepAlpha = sweepAlpha + 5;
		if (sweepAlpha <= 255) {
			linePaint.setAlpha(sweepAlpha);
		}

		if (sweepAlpha >= 255) {
			sweepAlpha = 256;
		}

		gradientColors = new int[] { lastColor, lightColor, lightColor, lightColor, color };
		gradientPositions = new float[] { 0.05f, 0.3f, 0.5f, 0.9f, 1f };
		lineShader = new LinearGradient(start, height - strokeWidth, end, height - strokeWidth,
				gradientColors, gradientPositions, Shader.TileMode.CLAMP);
		linePaint.setShader(lineShader);
		canvas.drawLine(start, height - strokeWidth, end, height - strokeWidth, linePaint);
		invalidate();
	}

	public void setStateListener(TemplateState listener) {
		stateListener = listener;
	}

	public ShinyButtonView stop() {
		running = false;
		return this;
	}

	public float computeStep() {
		// The step depends only on lineOffset, so both lines follow the top line's progress. For
		// width 600: under 100 gives 6, under 120 gives 8, under 150 gives 10, under 200 gives 12,
		// under 333.3 gives 14, under 400 gives 12 and under 600 gives 8. Past the width, the last
		// speed is kept.
		if (lineOffset < width / 6) {
			speed = 6;
		} else if (lineOffset < width / 5) {
			speed = 8;
		} else if (lineOffset < width / 4) {
			speed = 10;
		} else if (lineOffset < width / 3) {
			speed = 12;
		} else if (lineOffset < width / 2) {
			speed = 14;
		} else if (lineOffset < width / 1.8f) {
			speed = 14;
		} else if (lineOffset < width / 1.5f) {
			speed = 12;
		} else if (lineOffset < width) {
			speed = 8;
		}
		return speed;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Reloads the bitmaps that an earlier detach recycled.
		if (shadingBitmap == null) {
			loadResources(getContext());
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stop();

		// Setting the references to null is what onAttachedToWindow checks before it reloads the
		// bitmaps.
		if (shadingBitmap != null) {
			shadingBitmap.recycle();
			shadingBitmap = null;
		}

		if (buttonBitmap != null) {
			buttonBitmap.recycle();
			buttonBitmap = null;
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A state of 0 stops the motion from this frame on, unless repeatCount is 0.
		if (stateListener != null && stateListener.state == 0) {
			if (repeatCount != 0) {
				running = false;
			}
		}

		canvas.drawBitmap(shadingBitmap, null, new RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth), null);
		drawBorder(canvas);
		// Both checks use the offsets before the helpers move them. The frame that ends a run is
		// therefore one in which neither helper draws or invalidates.
		boolean visible = imageOffset < (width + imageWidth);
		if (visible && running) {
			drawButtonImage(canvas, imageOffset);
		}

		boolean sweepable = lineTravel < width - padding * 2;
		if (sweepable && running) {
			drawHighlightLine(canvas);
			// 追加一条扫光
			drawSweepLine(canvas);
		}
		drawText(canvas);
		// finalize repeat
		if (running && !visible && !sweepable) {
			// This puts every offset, alpha and speed back to its start value, so the next run
			// replays from the beginning.
			imageOffset = 0;
			lineOffset = 0;
			lineTravel = 0;
			sweepOffset = 0;
			shadingAlphaStep = 0;
			sweepAlphaStep = 0;
			sweepTravel = 0;
			alpha = 255;
			lineAlpha = 0;
			sweepAlpha = 0;
			speed = 12;
			repeatInvoked();
		}
		// On every frame where it is seen, state 1 turns running back on and counts as a finished
		// run in repeatInvoked.
		if (stateListener != null && stateListener.state == 1) {
			running = true;
			repeatInvoked();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		height = h;
		width = w;
		// sweepLength is both the full length of each line and the offset at which a line switches
		// from growing to sliding.
		sweepLength = width / 3;
		// A color set before layout centred the border's sweep gradient at 0,0; rebuild it here.
		if (sweepShader != null) {
			setButtonColor(color);
		}
	}
}
