/*
 * Turns taps on a RecyclerView's children into position callbacks. The constructor stores the
 * instance as the view's tag and gives each child the one shared clickListener as it attaches.
 * That listener resolves the tapped child's adapter position and forwards it to
 * onItemClickListener, which may be set or replaced at any time.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cysatix.tracker.flightstatus.R;

/**
 * Reports taps on a RecyclerView's rows to onItemClickListener; kept as the view's tag
 * R.id.item_click_support.
 */
public class ItemClickSupport {
    public final RecyclerView recyclerView;
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View view);
    }

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored.
            if (onItemClickListener != null) {
                int position = recyclerView.getChildAdapterPosition(view);
                // A child that no longer maps to an adapter item reports NO_POSITION, and its tap
                // is dropped, so the callback never receives NO_POSITION.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClicked(recyclerView, position, view);
                }
            }
        }
    };

    public ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(clickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }
}
