/*
 * Fills a popup with every filter in a five-column grid. When a filter is tapped, its position is
 * stored on the adapter, the grid is redrawn and the Filters object goes to the listener; the
 * close icon only notifies.
 */
package com.velnovex.xiangji.popup;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.xiangji.R;
import com.velnovex.xiangji.adapter.CameraFilterAdapter;
import com.velnovex.xiangji.model.CameraFilterBean;
import com.velnovex.xiangji.model.filter.Filters;
import com.velnovex.xiangji.widget.CommonPopupWindow;

public class CameraFilterPopup implements CommonPopupWindow.ViewInterface {

    public interface OnCameraFilterListener {
        void onCloseClick();

        void onAdapterItemClick(Filters mFilters);
    }

    public OnCameraFilterListener onCameraFilterListener;

    public CameraFilterPopup(OnCameraFilterListener onCameraFilterListener) {
        this.onCameraFilterListener = onCameraFilterListener;
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        ImageView ivClose = view.findViewById(R.id.iv_close);
        RecyclerView recyclerView = view.findViewById(R.id.rv_camera_filter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(view.getContext(), 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        // A new adapter is made each time the view is built, so the stored position starts from
        // the adapter's default.
        CameraFilterAdapter mAdapter = new CameraFilterAdapter(CameraFilterBean.getAllFilter());
        recyclerView.setAdapter(mAdapter);

        ivClose.setOnClickListener(v -> {
            if (onCameraFilterListener != null) onCameraFilterListener.onCloseClick();
        });

        mAdapter.setOnItemClickListener((positionIndex, mFilters) -> {
            // The position is stored before notifyDataSetChanged, so the redraw binds the cells
            // against the new selection.
            mAdapter.positionIndex = positionIndex;
            mAdapter.notifyDataSetChanged();
            if (onCameraFilterListener != null)
                onCameraFilterListener.onAdapterItemClick(mFilters);
        });
    }
}
