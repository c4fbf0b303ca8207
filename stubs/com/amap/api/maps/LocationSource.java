/*
 * Stand-in for the AMap 3D map's LocationSource (com.amap.api.maps), whose native renderer cannot
 * load on the JVM: the map activates it and is told the located position through the listener.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
