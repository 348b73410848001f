/*
 * Drives many animation targets through one android.util.Property type, with mode choosing the
 * target and the value kind. Modes 0 to 4 turn a PointF into view bounds through
 * ViewBoundsHelper.setBounds; 5 to 8 update two spinner states' progress and completeFraction; 9
 * to 11 set an Indicator fraction or a switch's progress; 12 sets view alpha; any other mode sets
 * a view's clip Rect. Progress modes 5 and 7 rebuild the first ArcState from the stored
 * completeFraction and invalidate the drawable. The completeFraction modes 6 and 8 therefore take
 * effect only at the next progress update.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;

import ru.rustore.sdk.pay.internal.presentation.ui.view.SdkPaySwitchView;

public final class MultiProperty extends Property {
    /**
     * Fixed at construction; any value outside 0 to 12 takes the clip-bounds branch in both set
     * and get.
     */
    public final int mode;

    public MultiProperty(Class cls, String str, int mode) {
        super(cls, str);
        this.mode = mode;
    }

    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Modes 0 and 1 share one RoundedPointState: 0 writes the first corner and counts
                // updateCount, 1 writes the second and counts expectedCount. setBounds runs only
                // when the counts meet, and then both reset. Either order works: mode 1 makes
                // expectedCount 1, mode 0 then makes updateCount 1, and the view gets both corners
                // at once.
                RoundedPointState roundedPointState = (RoundedPointState) obj;
                PointF pointF = (PointF) obj2;
                roundedPointState.getClass();
                // Math.round rounds halves up, so 10.5 becomes 11 and -10.5 becomes -10.
                roundedPointState.x1 = Math.round(pointF.x);
                roundedPointState.y1 = Math.round(pointF.y);
                int i = roundedPointState.updateCount + 1;
                roundedPointState.updateCount = i;
                if (i == roundedPointState.expectedCount) {
                    ViewBoundsHelper.setBounds(roundedPointState.view, roundedPointState.x1, roundedPointState.y1, roundedPointState.x2, roundedPointState.y2);
                    roundedPointState.updateCount = 0;
                    roundedPointState.expectedCount = 0;
                    return;
                }
                return;
            case 1:
                RoundedPointState roundedPointState2 = (RoundedPointState) obj;
                PointF pointF2 = (PointF) obj2;
                roundedPointState2.getClass();
                roundedPointState2.x2 = Math.round(pointF2.x);
                roundedPointState2.y2 = Math.round(pointF2.y);
                int i2 = roundedPointState2.expectedCount + 1;
                roundedPointState2.expectedCount = i2;
                if (roundedPointState2.updateCount == i2) {
                    ViewBoundsHelper.setBounds(roundedPointState2.view, roundedPointState2.x1, roundedPointState2.y1, roundedPointState2.x2, roundedPointState2.y2);
                    roundedPointState2.updateCount = 0;
                    roundedPointState2.expectedCount = 0;
                    return;
                }
                return;
            case 2:
                View view = (View) obj;
                PointF pointF3 = (PointF) obj2;
                // Moves only the right and bottom edges, resizing the view with its top-left
                // fixed.
                ViewBoundsHelper.setBounds(view, view.getLeft(), view.getTop(), Math.round(pointF3.x), Math.round(pointF3.y));
                return;
            case 3:
                View view2 = (View) obj;
                PointF pointF4 = (PointF) obj2;
                // Moves only the left and top edges, so the right and bottom stay and the size
                // changes.
                ViewBoundsHelper.setBounds(view2, Math.round(pointF4.x), Math.round(pointF4.y), view2.getRight(), view2.getBottom());
                return;
            case 4:
                View view3 = (View) obj;
                PointF pointF5 = (PointF) obj2;
                int round = Math.round(pointF5.x);
                int round2 = Math.round(pointF5.y);
                // Moves without resizing: point (10.4, 20.6) on a 100 by 50 view gives bounds 10,
                // 21, 110, 71.
                ViewBoundsHelper.setBounds(view3, round, round2, view3.getWidth() + round, view3.getHeight() + round2);
                return;
            case 5:
                SpinnerState spinnerState = (SpinnerState) obj;
                float floatValue = ((Float) obj2).floatValue();
                spinnerState.progress = floatValue;
                // Progress is truncated to an int on a 0 to 5400 scale, e.g. 0.5 gives 2700, which
                // goes with each delay and 667 to AnimUtils.interpolate.
                int i3 = (int) (floatValue * 5400.0f);
                ke0 easing = spinnerState.interpolator;
                ArrayList arrayList = (ArrayList) spinnerState.segments;
                ArcState arcState = (ArcState) arrayList.get(0);
                // The base end is progress times 1520 and the start trails it by 20, so 0.5 gives
                // end 760 and start 740. Each of the four delay pairs then adds 250 times its
                // eased value to each end.
                float f = spinnerState.progress * 1520.0f;
                arcState.startFraction = f + (-20.0f);
                arcState.endFraction = f;
                for (int i4 = 0; i4 < 4; i4++) {
                    float interpolate = AnimUtils.interpolate(i3, SpinnerState.START_DELAYS[i4], 667);
                    float f2 = arcState.endFraction;
                    arcState.endFraction = (easing.getInterpolation(interpolate) * 250.0f) + f2;
                    float interpolate2 = AnimUtils.interpolate(i3, SpinnerState.END_DELAYS[i4], 667);
                    float f3 = arcState.startFraction;
                    arcState.startFraction = (easing.getInterpolation(interpolate2) * 250.0f) + f3;
                }
                float f4 = arcState.startFraction;
                float f5 = arcState.endFraction;
                // completeFraction pulls the start toward the end before both are divided by 360:
                // start 740, end 760 and 0.5 give 750/360 and 760/360.
                arcState.startFraction = (((f5 - f4) * spinnerState.completeFraction) + f4) / 360.0f;
                arcState.endFraction = f5 / 360.0f;
                int i5 = 0;
                // Only the first of four windows whose fraction is strictly between 0 and 1 sets
                // the color, blending palette entries colorIndex + i and the next, wrapping by
                // modulo. With three colors, colorIndex 2 and i 0 blend entries 2 and 0; if no
                // window is in range, the color is unchanged.
                while (i5 < 4) {
                    float interpolate3 = AnimUtils.interpolate(i3, SpinnerState.TRIM_DELAYS[i5], 333);
                    if (interpolate3 > 0.0f && interpolate3 < 1.0f) {
                        int i6 = i5 + spinnerState.colorIndex;
                        int[] iArr = spinnerState.spec.colors;
                        int length = i6 % iArr.length;
                        int length2 = (length + 1) % iArr.length;
                        int i7 = iArr[length];
                        int i8 = iArr[length2];
                        float interpolation = easing.getInterpolation(interpolate3);
                        ((ArcState) arrayList.get(0)).color = na.a(interpolation, i7, i8);
                        break;
                    }
                    i5++;
                }
                ((AnimatedIndicatorDrawable) spinnerState.drawable).invalidateSelf();
                return;
            case 6:
                ((SpinnerState) obj).completeFraction = ((Float) obj2).floatValue();
                return;
            case 7:
                ArcSpinnerState arcSpinnerState = (ArcSpinnerState) obj;
                float floatValue2 = ((Float) obj2).floatValue();
                arcSpinnerState.progress = floatValue2;
                // Progress becomes an int on a 0 to 6000 scale; rotation is progress times 1080,
                // plus 90 times the eased value for each OFFSETS entry.
                int i9 = (int) (floatValue2 * 6000.0f);
                TimeInterpolator timeInterpolator = arcSpinnerState.interpolator;
                ArrayList arrayList2 = (ArrayList) arcSpinnerState.segments;
                ArcState arcState2 = (ArcState) arrayList2.get(0);
                float rotation = arcSpinnerState.progress * 1080.0f;
                int[] offsets = ArcSpinnerState.OFFSETS;
                float offsetSum = 0.0f;
                for (int i10 : offsets) {
                    offsetSum += timeInterpolator.getInterpolation(AnimUtils.interpolate(i9, i10, 500)) * 90.0f;
                }
                arcState2.rotation = rotation + offsetSum;
                // The end comes from ey0.g over the two BASE_ANGLES and the difference of two
                // eased values at offsets 0 and 3000; the start is pinned at 0.
                float interpolation2 = timeInterpolator.getInterpolation(AnimUtils.interpolate(i9, 0, 3000)) - timeInterpolator.getInterpolation(AnimUtils.interpolate(i9, 3000, 3000));
                arcState2.startFraction = 0.0f;
                float[] fArr = ArcSpinnerState.BASE_ANGLES;
                float lerp = ey0.g(fArr[0], fArr[1], interpolation2);
                arcState2.endFraction = lerp;
                float f6 = arcSpinnerState.completeFraction;
                // A positive completeFraction shrinks the end proportionally, so end 0.6 and 0.25
                // give 0.45; zero or negative leaves it unchanged.
                if (f6 > 0.0f) {
                    arcState2.endFraction = lerp * (1.0f - f6);
                }
                int i11 = 0;
                while (i11 < offsets.length) {
                    float interpolate4 = AnimUtils.interpolate(i9, offsets[i11], 100);
                    // Unlike mode 5, these color windows are 100 long and their bounds are
                    // inclusive.
                    if (interpolate4 >= 0.0f && interpolate4 <= 1.0f) {
                        int i12 = i11 + arcSpinnerState.colorIndex;
                        int[] iArr2 = arcSpinnerState.spec.colors;
                        int length3 = i12 % iArr2.length;
                        int length4 = (length3 + 1) % iArr2.length;
                        int i13 = iArr2[length3];
                        int i14 = iArr2[length4];
                        float interpolation3 = timeInterpolator.getInterpolation(interpolate4);
                        ((ArcState) arrayList2.get(0)).color = na.a(interpolation3, i13, i14);
                        break;
                    }
                    i11++;
                }
                ((AnimatedIndicatorDrawable) arcSpinnerState.drawable).invalidateSelf();
                return;
            case 8:
                ((ArcSpinnerState) obj).completeFraction = ((Float) obj2).floatValue();
                return;
            case 9:
                Indicator indicator = (Indicator) obj;
                float floatValue3 = ((Float) obj2).floatValue();
                // Redraws only when the fraction actually changes.
                if (indicator.fraction != floatValue3) {
                    indicator.fraction = floatValue3;
                    indicator.invalidateSelf();
                    return;
                }
                return;
            case 10:
                SdkPaySwitchView sdkPaySwitchView = (SdkPaySwitchView) obj;
                // Accepts any Number, while the other float modes cast to Float, where a Double
                // throws ClassCastException.
                float floatValue4 = ((Number) obj2).floatValue();
                sdkPaySwitchView.getClass();
                sdkPaySwitchView.setProgress(floatValue4);
                return;
            case 11:
                SwitchCompat switchCompat = (SwitchCompat) obj;
                switchCompat.z = ((Float) obj2).floatValue();
                switchCompat.invalidate();
                return;
            case 12:
                View view4 = (View) obj;
                float floatValue5 = ((Float) obj2).floatValue();
                ViewBoundsHelper.impl.setAlpha(view4, floatValue5);
                return;
            // Every unmatched mode, negative ones included, sets the view's clip Rect.
            default:
                ((View) obj).setClipBounds((Rect) obj2);
                return;
        }
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        // Modes 0 to 4 return null. Mode 9 reads through getFraction, mode 10 reads the progress
        // field while set calls setProgress, and mode 12 reads through ViewBoundsHelper.
        switch (this.mode) {
            case 0:
                RoundedPointState roundedPointState = (RoundedPointState) obj;
                return null;
            case 1:
                RoundedPointState roundedPointState2 = (RoundedPointState) obj;
                return null;
            case 2:
                View view = (View) obj;
                return null;
            case 3:
                View view2 = (View) obj;
                return null;
            case 4:
                View view3 = (View) obj;
                return null;
            case 5:
                return Float.valueOf(((SpinnerState) obj).progress);
            case 6:
                return Float.valueOf(((SpinnerState) obj).completeFraction);
            case 7:
                return Float.valueOf(((ArcSpinnerState) obj).progress);
            case 8:
                return Float.valueOf(((ArcSpinnerState) obj).completeFraction);
            case 9:
                return Float.valueOf(((Indicator) obj).getFraction());
            case 10:
                SdkPaySwitchView sdkPaySwitchView = (SdkPaySwitchView) obj;
                sdkPaySwitchView.getClass();
                return Float.valueOf(sdkPaySwitchView.progress);
            case 11:
                return Float.valueOf(((SwitchCompat) obj).z);
            case 12:
                View view4 = (View) obj;
                return Float.valueOf(ViewBoundsHelper.impl.getAlpha(view4));
            default:
                return ((View) obj).getClipBounds();
        }
    }
}
