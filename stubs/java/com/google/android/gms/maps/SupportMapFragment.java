// Stand-in for Google Play services' com.google.android.gms.maps.SupportMapFragment: a fragment whose map keeps what it is given (no map tiles here).
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import unnamed.MapController;
import unnamed.MapReadyListener;

public class SupportMapFragment extends Fragment {

    private final MapController map = new MapController();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This returns an empty frame, unlike the real fragment, which returns a map view.
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Hands the map to the listener on the main thread, as the real fragment does once its map is ready.
     */
    public void getMapAsync(final MapReadyListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onMapReady(map);
            }
        });
    }
}
