/*
 * Shows one row per entry of a map of file groups, each row a header text above a nested
 * three-column PicAdapter grid. The map is flattened into two parallel lists that give the row
 * order. In selection mode, taps inside any grid add or remove file paths in one shared selection
 * list, and the new count is reported through SelectSizeListener. Outside selection mode, a tap
 * opens the video player or the picture preview.
 */
package com.velnovex.xiangji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.xiangji.R;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.utils.DensityUtil;
import com.velnovex.xiangji.activities.common.PicPreviewActivity;
import com.velnovex.xiangji.activities.common.VideoPlayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Desc: 相册相册适配器
 *
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {
    /**
     * File groups keyed by the text shown as each row's header; the iteration order of its entries
     * sets the row order.
     */
    public Map<String, List<File>> map;
    /**
     * Flat file list, read only by setAllSelect to collect every path.
     */
    public List<File> files;
    /**
     * keyList and fileList are parallel: index i holds the key and the file list of the i-th map
     * entry, and both are filled in the same loop.
     */
    public List<String> keyList = new ArrayList<>();
    public Context context;
    public boolean isSelected;
    public List<List<File>> fileList = new ArrayList<>();
    /**
     * Paths currently selected across all rows, shared by every nested grid's click handler.
     */
    public List<String> selectPic = new ArrayList<>();
    public boolean isAllSelect;
    public SelectSizeListener selectSizeListener;


    /**
     * Turning selection mode on or off drops any earlier selection and the all-select flag, then
     * rebinds so every inner grid shows or hides its checkboxes.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
        selectPic.clear();
        isAllSelect = false;
        notifyDataSetChanged();
    }

    /**
     * Select-all fills selectPic from the flat files list rather than from the rows, then rebinds
     * so each inner grid marks its beans to match.
     */
    public void setAllSelect(boolean allSelect) {
        isAllSelect = allSelect;
        selectPic.clear();
        if (isAllSelect) {
            for (File file : files) {
                selectPic.add(file.getPath());
            }
        } else {
            for (File file : files) {
                if (selectPic.contains(file.getPath())) {
                    selectPic.remove(file.getPath());
                }
            }
        }
        // The size listener must be set before this runs.
        selectSizeListener.onSelectSizeChanged(selectPic.size());
        notifyDataSetChanged();
    }

    public AlbumAdapter(Context context, Map<String, List<File>> map, List<File> files) {
        this.context = context;
        this.map = map;
        this.files = files;
        Set<Map.Entry<String, List<File>>> set = this.map.entrySet();
        for (Map.Entry<String, List<File>> entry : set) {
            keyList.add(entry.getKey());
            fileList.add(entry.getValue());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_album, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.dataTv.setText(keyList.get(position));
        // The nested grid, decoration and click handler are created once per holder; a recycled
        // holder keeps them and only receives new data through setSelect below.
        if (holder.adapter == null) {
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            holder.picRv.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(context, 3), false));
            holder.picRv.setLayoutManager(manager);
            holder.adapter = new PicAdapter(context, fileList.get(position));
            holder.picRv.setAdapter(holder.adapter);
            holder.adapter.setOnItemClickListener((index, select, path, isVideo) -> {
                if (isSelected) {
                    // select is the bean's state before the tap, so a selected path is removed and
                    // an unselected one is added; changeState then flips the bean so the checkbox
                    // matches.
                    if (select) {
                        selectPic.remove(path);
                    } else {
                        selectPic.add(path);
                    }
                    holder.adapter.changeState(index);
                    selectSizeListener.onSelectSizeChanged(selectPic.size());
                } else {
                    if (isVideo) {
                        VideoPlayActivity.start(context, path);
                    } else {
                        PicPreviewActivity.start(context, path, false);
                    }
                }
            });
        }
        // Runs on every bind, so a reused holder shows this row's files, and each bean's selected
        // flag is set from isAllSelect.
        holder.adapter.setSelect(isSelected, fileList.get(position), isAllSelect);


    }

    public List<String> getSelectList() {
        return selectPic;
    }

    @Override
    public int getItemCount() {
        return map.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dataTv;
        public RecyclerView picRv;
        public PicAdapter adapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dataTv = itemView.findViewById(R.id.dataTv);
            picRv = itemView.findViewById(R.id.picRv);
        }
    }

    /**
     * Replaces the groups and rebuilds both parallel lists in the new map's order; files and
     * selectPic are not touched.
     */
    public void notifyDataSetChanged(Map<String, List<File>> map) {
        this.map = map;
        Set<Map.Entry<String, List<File>>> set = this.map.entrySet();
        keyList.clear();
        fileList.clear();
        for (Map.Entry<String, List<File>> entry : set) {
            keyList.add(entry.getKey());
            fileList.add(entry.getValue());
        }
        notifyDataSetChanged();
    }


    public interface SelectSizeListener {
        void onSelectSizeChanged(int num);
    }

    public void setSelectSizeListener(SelectSizeListener selectSizeListener) {
        this.selectSizeListener = selectSizeListener;
    }

}
