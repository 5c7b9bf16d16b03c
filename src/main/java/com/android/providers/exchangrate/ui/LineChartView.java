/*
 * Draws a 15 by 15 grid sized from the screen width, plus a line chart whose stroke is revealed by
 * an animation and a translucent fill under it. initLineChart derives the grid sizes and calls
 * setPointDatas with an empty list, so the paints and paths exist before the first onDraw.
 * setPointDatas scales values into pixel heights, rebuilds both paths and starts an animator that
 * repeatedly calls setPhasea. setPhasea swaps the dash effect and invalidates, which leads to
 * onDraw.
 */
package com.android.providers.exchangrate.ui;

import android.animation.ObjectAnimator;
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

import cn.valmevik.exchangrate.R;

import java.util.ArrayList;
import java.util.List;

import rabbit.mvvm.library.utils.DesentyUtil;
import rabbit.mvvm.library.utils.DeviceInfoUtils;
import rabbit.mvvm.library.utils.LogUtils;

public class LineChartView extends View {
    private int MaxDataSize = 0;
    private float XLength = 0;
    private float XMean = 0;
    /**
     * Left margin in pixels; the same margin is kept on the right.
     */
    private float XPoint = 30;
    private float XScale = 0;
    private float XScaleTotal = 15;

    private float YLength = 0;
    private float YPoint = 0;
    private float YScale = 0;
    private float YScaleTotal = 15;

    private List<Float> data = new ArrayList<>();

    private Path linePath;
    private Path shadowPath;
    private Paint linePaint;
    private Paint shadowPaint;
    private long durationTime = 1000;
    private float length;

    private float minLength = 0;

    public LineChartView(Context context) {
        super(context);
        initLineChart();
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLineChart();
    }

    private float screenHeight = 0;
    private float screenWidth = 0;

    public void initLineChart() {
        screenWidth = DeviceInfoUtils.getScreenWidth(getContext());
        screenHeight = DeviceInfoUtils.getScreenHeight(getContext());
        // With a 1080-pixel screen: XLength 1020, XScale 68, YScale 34, YLength 510, minLength
        // 102.
        XLength = screenWidth - XPoint * 2;
        XScale = XLength / XScaleTotal;
        // Rows are half as tall as columns are wide, so the grid is half as tall as it is wide.
        YScale = XScale / 2;
        YLength = YScale * YScaleTotal;

        // Every point is lifted by this amount, so a value of 0 sits three rows above the grid
        // bottom.
        minLength = YScale * 3;
        setPointDatas(new ArrayList<Float>(), 0f);
    }

    private float tempYScale = 0;

    public void setPointDatas(List<Float> list, float deviation) {
        //初始化数据
        data.clear();
        MaxDataSize = list.size();
        // Float division; one point or an empty list divides by 1, so one point stands at x 0.
        XMean = XLength / Math.max(MaxDataSize - 1, 1);
        //设置y轴的缩放因子
        if (deviation != 0) {

            // A value equal to deviation is raised 10 rows: with YScale 34 and deviation 2,
            // tempYScale is 170, so a value of 2 becomes 340 pixels, plus minLength gives 13 of
            // the 15 rows.
            tempYScale = YScale * 10 / deviation;
        } else {
            tempYScale = YScale;
        }
        LogUtils.dd("setPointDatas", "deviation:" + deviation + "  tempYScale:" + tempYScale);
        for (int i = 0; i < list.size(); i++) {
            float temPoint = list.get(i);
            // With no deviation, zeros are drawn as 5, that is 5 rows above the lifted baseline.
            if (temPoint == 0 && deviation == 0) temPoint = 5;
            Float point = tempYScale * temPoint;
            LogUtils.dd("setPointDatas", "temPoint:" + temPoint + "    point:" + point);
            data.add(point);
        }

        //设置线段画笔
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(2);
        //设置曲线路径
        linePath = new Path();

        if (data.size() > 0) {
            // Screen y grows downward, so subtracting the scaled value from the bottom edge raises
            // the point.
            linePath.moveTo(XPoint + XMean * 0, YPoint + YLength - data.get(0) - minLength);
        }
        for (int i = 1; i < data.size(); i++) {
            linePath.lineTo(XPoint + XMean * i, YPoint + YLength - data.get(i) - minLength);
        }
        // 测量Path的长度
        PathMeasure measure = new PathMeasure(linePath, false);
        length = measure.getLength();
        // The dash is one full path long, so a phase offset of length hides the line and an offset
        // of 0 shows all of it.
        // Drives setPhasea through reflection on its name; renaming that method stops the
        // animation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phasea", 0.0f, 1.0f);
        animator.setDuration(durationTime);
        animator.start();
        shadowPaint = new Paint();
        shadowPaint.setColor(ContextCompat.getColor(getContext(), R.color.common_60transparent));
        shadowPaint.setStyle(Paint.Style.FILL);

        shadowPath = new Path();
        // Starts at the grid's bottom-left corner, follows every point, then drops back to the
        // bottom at the last x; the fill closes the shape back to the start.
        shadowPath.moveTo(XPoint, YPoint + YLength);
        for (int i = 0; i < data.size(); i++) {
            shadowPath.lineTo(XPoint + XMean * i, YPoint + YLength - data.get(i) - minLength);
        }
        shadowPath.lineTo(XPoint + (data.size() - 1) * XMean, YPoint + YLength);
    }

    /**
     * The animator passes phase values from 0 to 1; each call replaces the dash effect on
     * linePaint, and invalidate then redraws.
     */
    public void setPhasea(float phase) {
        Log.d("pathview", "setPhase called with:" + String.valueOf(phase));
        linePaint.setPathEffect(createPathEffect(length, phase, 0.0f));
        invalidate();//重新绘制
    }

    private static PathEffect createPathEffect(float pathLength, float phase, float offset) {
        // Both dash and gap are as long as the whole path, so only the offset decides how much is
        // visible.
        return new DashPathEffect(new float[]{pathLength, pathLength},
                //创建DashPathEffect类型（虚线效果）
                pathLength - phase * pathLength);//初始偏移距离
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // linePaint is shared with the chart line, which leaves it yellow and 2dp wide, so colour
        // and width are reset here before the grid is drawn on each pass.
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.font_color_1F2125));

        linePaint.setStrokeWidth(2f);
        // Each pass draws one vertical and one horizontal grid line; i runs from 0 to 15, giving
        // 16 of each. Rows reuse XScaleTotal because YScaleTotal has the same value.
        for (int i = 0; i <= XScaleTotal; i++) {
            canvas.drawLine(XPoint + XScale * i, YPoint, XPoint + XScale * i, YPoint + YLength, linePaint);
            canvas.drawLine(XPoint, YPoint + YScale * i, XPoint + XLength, YPoint + YScale * i, linePaint);

        }
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorCommonFont));

        //绘制拐点 x轴
        canvas.drawLine(XPoint, YPoint + YScale * XScaleTotal, XPoint + XLength, YPoint + YScale * XScaleTotal, linePaint);
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorCommonYellow));
        linePaint.setStrokeWidth(DesentyUtil.Dp2Px(getContext(), 2f));
        canvas.drawPath(linePath, linePaint);
        // The fill is drawn after the line, so the translucent shade lies over the stroke.
        canvas.drawPath(shadowPath, shadowPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When neither mode is AT_MOST, the size set by super.onMeasure stays.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desiredWidth = (int) DeviceInfoUtils.getScreenWidth(getContext());
        // A 1080-pixel-wide screen gives 1080 by 540.
        int desiredHeight = (int) DeviceInfoUtils.getScreenWidth(getContext()) / 2;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // wrap_content falls back to the full screen width and half of it as height
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(desiredWidth, desiredHeight);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(desiredWidth, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, desiredHeight);
        }
    }
}
