/*
 * Text view that builds its own background and text colours from custom XML attributes. The two-
 * and three-argument constructors hand the attributes to applyAttributes. It reads them once and
 * builds rounded, stroked GradientDrawables for a normal state and, optionally, a pressed or
 * selected state. Each one is wrapped in a LayerDrawable whose insets can push a stroke edge
 * outward, and the resulting StateListDrawable becomes the background. The same call may replace
 * the text with one icon span, and it installs a ColorStateList for the text. cornerRadius and
 * strokeWidth are kept in fields because applyCorners and applyLayerInsets read them, so both must
 * be set before those helpers run.
 */
package com.jw.smartcloud.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jw.smartcloud.R;

public class CustomTextView extends AppCompatTextView {

    /**
     * Replaced inside applyAttributes when attributes are given; the one-argument constructor
     * keeps this initial drawable, which setSolidColor then colours.
     */
    public GradientDrawable normalBackground = new GradientDrawable();
    /**
     * Assigned only in applyAttributes, so it stays null for an instance made with the
     * one-argument constructor.
     */
    public GradientDrawable pressedBackground;
    public StateListDrawable stateBackground;

    // 其他属性
    public int cornerRadius;
    public int strokeWidth;

    /**
     * Builds no custom background or text colours; only setSolidColor and setTextDrawable style an
     * instance made this way.
     */
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化自定义属性
        applyAttributes(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化自定义属性
        applyAttributes(context, attrs);
    }

    // 应用自定义属性
    public final void applyAttributes(Context context, AttributeSet attrs) {
        // 获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);

        // 初始化属性
        int strokeColor = typedArray.getColor(15, 0);
        // Attributes are read by styleable index, and every dimension and colour defaults to 0.
        // Later code treats 0 as "not set" for the checked solid colour, the corners and the two
        // text colours.
        cornerRadius = typedArray.getDimensionPixelSize(11, 0);
        int cornerRadiusTopLeft = typedArray.getDimensionPixelSize(3, 0);
        int cornerRadiusBottomLeft = typedArray.getDimensionPixelSize(2, 0);
        int cornerRadiusTopRight = typedArray.getDimensionPixelSize(13, 0);
        int cornerRadiusBottomRight = typedArray.getDimensionPixelSize(12, 0);
        strokeWidth = typedArray.getDimensionPixelSize(16, 0);
        int normalTextColor = typedArray.getColor(9, 0);
        int checkedTextColor = typedArray.getColor(14, 0);
        int normalSolidColor = typedArray.getColor(8, 0);
        int checkedSolidColor = typedArray.getColor(10, 0);
        boolean choice = typedArray.getBoolean(1, false);
        boolean noLeftStroke = typedArray.getBoolean(5, false);
        boolean noTopStroke = typedArray.getBoolean(6, false);
        boolean noRightStroke = typedArray.getBoolean(7, false);
        boolean noBottomStroke = typedArray.getBoolean(4, false);
        Drawable textLeftImage = typedArray.getDrawable(0);

        // 回收typedArray
        typedArray.recycle();

        // 初始化背景
        stateBackground = new StateListDrawable();
        // Fresh drawables on each call, so calling applyAttributes again does not stack new states
        // onto an old StateListDrawable.
        normalBackground = new GradientDrawable();
        pressedBackground = new GradientDrawable();

        // 设置checked背景
        if (checkedSolidColor != 0) {
            // The pressed or selected layer exists only when the checked solid colour is non-zero;
            // otherwise the list holds just the normal state and the background never changes on
            // touch.
            pressedBackground.setColor(checkedSolidColor);
            pressedBackground.setStroke(strokeWidth, strokeColor);
            // Arguments go in applyCorners' parameter order: top-left, bottom-left, bottom-right,
            // top-right.
            applyCorners(pressedBackground, cornerRadiusTopLeft, cornerRadiusBottomLeft, cornerRadiusBottomRight, cornerRadiusTopRight);
            // 设置背景间隔
            LayerDrawable pressedDrawable = new LayerDrawable(new Drawable[]{pressedBackground});
            applyLayerInsets(pressedDrawable, 0, noLeftStroke, noTopStroke, noRightStroke, noBottomStroke);
            // choice picks the trigger: the selected state when true, the pressed state otherwise.
            // This entry must be added before the empty-state entry below, because
            // StateListDrawable uses the first entry that matches.
            if (choice) stateBackground.addState(new int[]{android.R.attr.state_selected}, pressedDrawable);
            else stateBackground.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        }

        // 设置normal背景
        normalBackground.setColor(normalSolidColor);
        normalBackground.setStroke(strokeWidth, strokeColor);
        applyCorners(normalBackground, cornerRadiusTopLeft, cornerRadiusBottomLeft, cornerRadiusBottomRight, cornerRadiusTopRight);
        // 设置背景间隔
        LayerDrawable normalDrawable = new LayerDrawable(new Drawable[]{normalBackground});
        applyLayerInsets(normalDrawable, 0, noLeftStroke, noTopStroke, noRightStroke, noBottomStroke);
        // An empty state set matches every state, so it is added last as the fallback.
        stateBackground.addState(new int[]{}, normalDrawable);

        // 设置背景
        setBackgroundDrawable(stateBackground);

        // 设置TextViewLeftImage
        if (textLeftImage != null){
            // An ImageSpan draws with the drawable's bounds, and intrinsic size draws the icon
            // unscaled. The span covers all six characters of the placeholder, so any text given
            // in XML is replaced by just the icon.
            textLeftImage.setBounds(0, 0, textLeftImage.getIntrinsicWidth(), textLeftImage.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(textLeftImage);
            SpannableString textSpan = new SpannableString("[icon]");
            textSpan.setSpan(imageSpan, 0, 6, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(textSpan);
        }

        // 是否选择
        if (normalTextColor == 0 || checkedTextColor == 0) {
            // Both text colours must be non-zero for the view to become clickable and get a colour
            // list; if either is 0, the text colour from XML stays as it is.
            setClickable(false);
        } else {
            setClickable(true);
            ColorStateList colorStateList;
            if (choice) {
                colorStateList = new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_selected},
                                new int[]{}
                        },
                        new int[]{
                                checkedTextColor,
                                normalTextColor
                        }
                );
            } else {
                // Without choice, the selected state still maps to the checked colour, so
                // selecting the view from code recolours it as pressing does; the empty state
                // comes last as the fallback.
                colorStateList = new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_selected},
                                new int[]{android.R.attr.state_pressed},
                                new int[]{}
                        },
                        new int[]{
                                checkedTextColor,
                                checkedTextColor,
                                normalTextColor
                        }
                );
            }
            setTextColor(colorStateList);
        }
    }

    // 设置圆角
    public final void applyCorners(GradientDrawable gradientDrawable, int topLeft, int bottomLeft, int bottomRight, int topRight) {
        // A uniform cornerRadius wins over the per-corner values. Otherwise radii holds x/y pairs
        // clockwise from top-left: topLeft 8 with the rest 0 gives {8,8,0,0,0,0,0,0}. If all four
        // are 0, the corners stay square.
        if (cornerRadius != 0) gradientDrawable.setCornerRadius(cornerRadius);
        else {
            if (topLeft != 0 || bottomLeft != 0 || topRight != 0 || bottomRight != 0) {
                float[] radii = new float[8];
                radii[0] = radii[1] = topLeft;
                radii[2] = radii[3] = topRight;
                radii[4] = radii[5] = bottomRight;
                radii[6] = radii[7] = bottomLeft;
                gradientDrawable.setCornerRadii(radii);
            }
        }
    }

    public final void applyLayerInsets(LayerDrawable drawable, int index, boolean noLeftStroke, boolean noTopStroke, boolean noRightStroke, boolean noBottomStroke) {
        // A negative inset of the stroke width moves that edge of the layer outside the drawable's
        // bounds, so that side's stroke falls outside them. For example, strokeWidth 2 with only
        // noTopStroke gives setLayerInset(index, 0, -2, 0, 0).
        int left = noLeftStroke ? -strokeWidth : 0;
        int top = noTopStroke ? -strokeWidth : 0;
        int right = noRightStroke ? -strokeWidth : 0;
        int bottom = noBottomStroke ? -strokeWidth : 0;
        drawable.setLayerInset(index, left, top, right, bottom);
    }

    public void setSolidColor(int solidColor) {
        normalBackground.setColor(solidColor);
        // Replaces the state list with the plain normal drawable, so pressed or selected
        // backgrounds and the layer insets no longer apply.
        setBackgroundDrawable(normalBackground);
    }

    public void setTextDrawable(int drawable) {
        if (drawable != 0) {
            // The resource is cast to BitmapDrawable, so it must be a bitmap; a value of 0 leaves
            // the text unchanged. The placeholder is replaced the same way as in applyAttributes.
            ImageSpan imageSpan = new ImageSpan(getContext(), ((BitmapDrawable) getResources().getDrawable(drawable)).getBitmap());
            SpannableString textSpan = new SpannableString("[icon]");
            textSpan.setSpan(imageSpan, 0, 6, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(textSpan);
        }
    }
}
