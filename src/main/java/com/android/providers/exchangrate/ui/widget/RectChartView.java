/*
 * Draws one horizontal bar whose length shows where a value sits between a minimum and a maximum,
 * and animates it growing from zero. setPointDatas works out the bar width, colour and path, then
 * starts an animator on the "phase" property. Each animator step calls setPhase, which changes a
 * dash effect to reveal more of the path, and the update listener widens the view's LinearLayout
 * parameters to match. onMeasure reports the computed size when the parent allows wrap-content
 * sizing.
 */
package com.android.providers.exchangrate.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import cn.valmevik.exchangrate.R;

import rabbit.mvvm.library.utils.DesentyUtil;
import rabbit.mvvm.library.utils.DeviceInfoUtils;

/**
 * 柱状视图
 */

public class RectChartView extends View {
    private Paint linePaint;
    private Path linePath;
    private Float MaxWidth=0f;//当前视图最大宽度
    private Float ViewHeight=60f;//当前视图高度
    private Float ViewWidth=0f;//当前视图宽度
    private Float XPoint=0f;//当前视图绘制的起点位置X
    private Float XScale=0f;//绘制刻度。但为最大值和最小值相差1的刻度
    private Float XScaleTotal=15f;//总的X刻度
    private Float YPoint=0f;//当前视图绘制的起点位置Y
    private long durationTime=1000;//总的动画时间

    private Float minViewWidth=0f;
    private Float paddingViewWidth=0f;
    private Float screenWidth=0f;
    public RectChartView(Context context) {
        super(context);
        initRectChart();
    }

    public RectChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRectChart();
    }
    public void initRectChart(){
        //获取当前手机的宽度
        screenWidth= DeviceInfoUtils.getScreenWidth(getContext());
        // The bar may use at most three quarters of the screen width, split into 15 units; a 1080
        // px screen gives MaxWidth 810 and XScale 54.
        MaxWidth=screenWidth/4*3;
        XScale=MaxWidth/XScaleTotal;
        linePaint=new Paint();
        // 描边样式
        linePaint.setStyle(Paint.Style.STROKE);
        // 防止边缘的锯齿
        linePaint.setAntiAlias(true);
        setPointDatas(0f,0f,0f);
    }
    public void setPointDatas(Float pointX,Float pointY,Float pointZ){
        //Y代表最大值，Z代表最小值，X代表当前需要绘制的值，取中间值，0初始值
       Float finalScale=pointY-pointZ;
       Float tempScale=pointX-pointZ;
       // Scales the whole min-to-max range onto 10 units, so a value at the maximum gets 10*XScale
       // plus the minimum width.
       tempXScale =XScale*10/finalScale;
       // Comparing the printed form matches only a value that is exactly zero; a zero value gets
       // no minimum width or padding, so its bar collapses.
       if((""+pointX).equals("0.0")){
           minViewWidth= 0f;
           paddingViewWidth= 0f;
       }else{
           minViewWidth=2*XScale;
           paddingViewWidth= 20f;
       }
       // With XScale 54, min 6, max 7 and value 6.5: tempXScale is 540, so the width is
       // 0.5*540+108 = 378 px.
       ViewWidth= tempScale* tempXScale +minViewWidth;
       // When max equals min the range is zero, so a non-zero value gets a fixed width of 10 units
       // (540 px in the example).
       if((""+pointY).equals(""+pointZ)&&!(""+pointX).equals("0.0")){
           ViewWidth=10*XScale;
           paddingViewWidth= 20f;
       }
       ViewHeight=Float.parseFloat(""+ DesentyUtil.Dp2Px(getContext(),20f));
       YPoint=ViewHeight/2;
       // The stroke is as thick as the view is tall, so a single horizontal line fills the whole
       // 20 dp bar.
       linePaint.setStrokeWidth(ViewHeight);
       // Equal bounds and in-between values are yellow; a value on the minimum or maximum gets its
       // own colour.
       if((""+pointY).equals(""+pointZ)){
           linePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorCommonYellow));
       }else{
           if((""+pointX).equals(""+pointZ)){
               linePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_min_point));
           }else if((""+pointX).equals(""+pointY)){
               linePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_max_point));
           }else{
               linePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorCommonYellow));
           }
       }
       linePath=new Path();
       // Only a positive value gets a path; otherwise the path stays empty, its measured length is
       // 0 and nothing is drawn.
       if(pointX>0){
           linePath.moveTo(XPoint, YPoint);
           linePath.lineTo(XPoint+ViewWidth, YPoint);
       }
       PathMeasure measure=new PathMeasure(linePath,false);
       length=measure.getLength();
       //设置动画需要的参数phase，用于进度条的长度，取值从0到1
       ObjectAnimator anim=ObjectAnimator.ofFloat(this,"phase",0.0f,1.0f);
       anim.setDuration(durationTime);
       anim.start();
       anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
           @Override
           public void onAnimationUpdate(ValueAnimator valueAnimator) {
               tempViewWidth= ViewWidth*(Float) valueAnimator.getAnimatedValue();
               // The parent must accept LinearLayout parameters; each step resizes the view to the
               // animated width plus padding.
               setLayoutParams(new
                       LinearLayout.LayoutParams(Math.round(tempViewWidth +paddingViewWidth), Math.round(ViewHeight)));
           }
       });
    }
    private float length,tempXScale,tempViewWidth;

    public void setPhase(float phase) {
        Log.d("pathview", "setPhase called with:"+String.valueOf(phase));
        // Dash and gap both equal the path length; the offset falls from length to 0, so phase 0
        // shows nothing and phase 1 shows the full bar.
        linePaint.setPathEffect(createPathEffect(length, phase, 0.0f));
        invalidate();//刷新
    }

    private static PathEffect createPathEffect(float pathLength, float phase, float offset) {
        return new DashPathEffect(new float[] { pathLength, pathLength },
                pathLength - phase * pathLength);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(linePath, linePaint);
    }
    @Override
    protected void onMeasure(int widthspec, int heightspec) {
        super.onMeasure(widthspec, heightspec);
        int HeightInt=Math.round(ViewHeight);
        int WidthInt=Math.round(ViewWidth);
        int wSpecMode = MeasureSpec.getMode(widthspec);
        int wSpecSize = MeasureSpec.getSize(widthspec);
        int hSpecMode = MeasureSpec.getMode(heightspec);
        int hSpecSize = MeasureSpec.getSize(heightspec);
        // Only an AT_MOST dimension is replaced with the computed size; EXACTLY or UNSPECIFIED
        // keep the size set by the super call.
        if (wSpecMode == MeasureSpec.AT_MOST
                &&hSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(WidthInt, HeightInt);
        } else if (wSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(WidthInt,hSpecSize);
        } else if (hSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(wSpecSize, HeightInt);
        }
    }
}
