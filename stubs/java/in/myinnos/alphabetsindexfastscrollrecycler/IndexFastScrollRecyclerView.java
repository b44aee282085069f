// Stand-in for the AlphabetIndex-Fast-Scroll-RecyclerView library's IndexFastScrollRecyclerView (not served here).
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with an index bar on its right edge listing the adapter's SectionIndexer
 * sections; touching a letter scrolls to that section.
 */
public class IndexFastScrollRecyclerView extends RecyclerView {

    public int indexTextSize = 12;
    public float indexbarWidth = 20;
    public float indexbarMargin = 5;
    public int previewPadding = 5;
    public int indexBarCornerRadius = 5;
    public float indexBarTransparentValue = 0.6f;
    public String indexBarColor = "#000000";
    public String indexBarTextColor = "#FFFFFF";
    public boolean indexBarVisibility = true;
    public boolean indexBarHighLateTextVisibility = false;
    /**
     * The section last touched, or -1.
     */
    public int currentSection = -1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean touchingBar;

    public IndexFastScrollRecyclerView(Context context) {
        super(context);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndexTextSize(int indexTextSize) {
        this.indexTextSize = indexTextSize;
        invalidate();
    }

    public void setIndexbarWidth(float indexbarWidth) {
        this.indexbarWidth = indexbarWidth;
        invalidate();
    }

    public void setIndexbarMargin(float indexbarMargin) {
        this.indexbarMargin = indexbarMargin;
        invalidate();
    }

    /**
     * Only stored: this stub draws no preview of the touched letter, while the library can show
     * one over the list.
     */
    public void setPreviewPadding(int previewPadding) {
        this.previewPadding = previewPadding;
        invalidate();
    }

    public void setIndexBarCornerRadius(int indexBarCornerRadius) {
        this.indexBarCornerRadius = indexBarCornerRadius;
        invalidate();
    }

    public void setIndexBarTransparentValue(float indexBarTransparentValue) {
        this.indexBarTransparentValue = indexBarTransparentValue;
        invalidate();
    }

    public void setIndexBarColor(String indexBarColor) {
        this.indexBarColor = indexBarColor;
        invalidate();
    }

    public void setIndexBarTextColor(String indexBarTextColor) {
        this.indexBarTextColor = indexBarTextColor;
        invalidate();
    }

    public void setIndexBarVisibility(boolean indexBarVisibility) {
        this.indexBarVisibility = indexBarVisibility;
        invalidate();
    }

    public void setIndexBarHighLateTextVisibility(boolean indexBarHighLateTextVisibility) {
        this.indexBarHighLateTextVisibility = indexBarHighLateTextVisibility;
        invalidate();
    }

    /**
     * The adapter's sections, or null when the bar is hidden or the adapter has none.
     */
    public Object[] sections() {
        if (!indexBarVisibility || !(getAdapter() instanceof SectionIndexer)) {
            return null;
        }
        Object[] sections = ((SectionIndexer) getAdapter()).getSections();
        return sections == null || sections.length == 0 ? null : sections;
    }

    /**
     * Where the bar is drawn: along the right edge, inside the margin.
     */
    public RectF barRect() {
        float density = getResources().getDisplayMetrics().density;
        float margin = indexbarMargin * density;
        float width = indexbarWidth * density;
        return new RectF(getWidth() - margin - width, margin, getWidth() - margin, getHeight() - margin);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (sections == null) {
            return;
        }
        RectF bar = barRect();
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        paint.setFakeBoldText(false);
        paint.setColor(Color.parseColor(indexBarColor));
        paint.setAlpha((int) (255 * indexBarTransparentValue));
        canvas.drawRoundRect(bar, indexBarCornerRadius * density, indexBarCornerRadius * density, paint);

        paint.setColor(Color.parseColor(indexBarTextColor));
        paint.setTextSize(indexTextSize * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        float sectionHeight = bar.height() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            paint.setFakeBoldText(indexBarHighLateTextVisibility && i == currentSection);
            float baseline = bar.top + sectionHeight * i + (sectionHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(String.valueOf(sections[i]), bar.centerX(), baseline, paint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && sections() != null
                && barRect().contains(event.getX(), event.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Object[] sections = sections();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchingBar = sections != null && barRect().contains(event.getX(), event.getY());
        }
        if (touchingBar) {
            if (sections != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                scrollToSection(sections, event.getY());
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                touchingBar = false;
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void scrollToSection(Object[] sections, float y) {
        RectF bar = barRect();
        int section = (int) ((y - bar.top) / (bar.height() / sections.length));
        section = Math.max(0, Math.min(sections.length - 1, section));
        currentSection = section;
        int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
        if (position >= 0) {
            scrollToPosition(position);
        }
        invalidate();
    }
}
