// Stand-in for MarqueeView (marquee), written from the project's calls.
package marquee;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class MarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private String content = "";
    private int currentType = 1, posTag = 1001, repetType = 1, repetCounts = 1, alpha = 255;
    private long blinkStaySeconds = 1, speedSeconds = 3, startTime = -1;
    private float blinkX, blinkY;
    private int blinkStep = -1;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        setTextSize(14);
    }

    public void setTextSize(float sizeSp) {
        paint.setTextSize(sizeSp * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextColorByString(String color) {
        paint.setColor(Color.parseColor(color));
        paint.setAlpha(alpha);
    }

    public void setTextAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    public void setCurrentType(int type) {
        currentType = type;
    }

    public void setPosByTag(int tag) {
        posTag = tag;
    }

    public void setmBLINKStay(long seconds) {
        blinkStaySeconds = Math.max(1, seconds);
    }

    public void setRepetType(int type) {
        repetType = type;
    }

    public void setRepetCounts(int counts) {
        repetCounts = counts;
    }

    public void setTextTimeSpeed(long seconds) {
        speedSeconds = Math.max(1, seconds);
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        startTime = SystemClock.uptimeMillis();
        blinkStep = -1;
        invalidate();
    }

    public void stopRoll() {
        startTime = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (startTime < 0 || content.isEmpty() || getWidth() == 0) return;
        long elapsed = SystemClock.uptimeMillis() - startTime;
        long period = 1000 * (currentType == 0 ? blinkStaySeconds : speedSeconds);
        long round = elapsed / period;
        if (repetType != 1 && round >= repetCounts) {
            startTime = -1;
            return;
        }
        float textWidth = paint.measureText(content);
        if (currentType == 0) {
            if (blinkStep != round) {
                blinkStep = (int) round;
                blinkX = random.nextFloat() * Math.max(0, getWidth() - textWidth);
                blinkY = -paint.ascent() + random.nextFloat() * Math.max(0, getHeight() - paint.getTextSize());
            }
            canvas.drawText(content, blinkX, blinkY, paint);
        } else {
            float progress = (elapsed % period) / (float) period;
            float x = getWidth() - progress * (getWidth() + textWidth);
            float row = Math.max(0, Math.min(8, posTag - 1001)) / 8f;
            float y = -paint.ascent() + row * Math.max(0, getHeight() - paint.getTextSize());
            canvas.drawText(content, x, y, paint);
        }
        postInvalidateDelayed(30);
    }
}
