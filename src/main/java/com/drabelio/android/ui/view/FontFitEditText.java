/*
 * Resizes the text of an edit box so its current text fits in about two thirds of the view's size.
 * onMeasure, onTextChanged and onSizeChanged each call refitText with the text and a width and
 * height, and refitText searches for the size on a copy of the view's paint before applying it in
 * pixels.
 */
package com.drabelio.android.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

public class FontFitEditText extends EditText {
    private Paint mTestPaint;

    public FontFitEditText(Context context) {
        super(context);
        initialise();
    }

    public FontFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise();
    }

    private void initialise() {
        mTestPaint = new Paint();
        mTestPaint.set(this.getPaint());
    }

    /* Re size the font so the specified text fits in the text box
     * assuming the text box is the specified width.
     */
    private void refitText(String text, int textWidth, int textHeight) {
        // Zero width, as before the first layout or under an unspecified measure spec, skips
        // refitting and keeps the current size.
        if (textWidth <= 0)
            return;
        int targetWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight();
        int targetHeight = textHeight - this.getPaddingTop() - this.getPaddingBottom();
        
        // The box is cut by a third of the full size after padding; for a width of 300 with 10
        // padding on each side the target is 280 - 100 = 180.
        targetWidth-=textWidth/3;
        targetHeight-=textHeight/3;
        
        float hiPointText = 500f;
        float lowPointText = 2f;
        // Copied on each call so the test paint measures with the current typeface and style.
        mTestPaint.set(this.getPaint());
        // Do a binary search to find the largest font size that can still fit inside the box
        while ((hiPointText - lowPointText) > 0.5f) {
            float size = (hiPointText + lowPointText) / 2;
            mTestPaint.setTextSize(size);
        Rect bounds=new Rect();
        mTestPaint.getTextBounds(text,0,text.length(),bounds);

        if (Math.abs(bounds.width())<targetWidth && Math.abs(bounds.height())<targetHeight)
        	lowPointText=size;
        else
        	hiPointText=size;
        
        }
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, lowPointText);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height=MeasureSpec.getSize(heightMeasureSpec);
        int width=MeasureSpec.getSize(widthMeasureSpec);
        refitText(this.getText().toString(), width, height);
        this.setMeasuredDimension(this.getMeasuredWidth(), this.getMeasuredHeight());
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
        final int before, final int after) {
        refitText(text.toString(), this.getWidth(), this.getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            refitText(this.getText().toString(), w, h);
        }
    }
}
