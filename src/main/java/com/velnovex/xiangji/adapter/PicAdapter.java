/*
 * Shows one group's files as thumbnails loaded with Glide, with a play badge on videos and a
 * checkbox in selection mode. Each file is wrapped in a SaveFileBean that holds its path, its
 * selected flag and its video flag. A tap reports the bean's current state to the listener, and
 * the owner decides whether to call changeState. setSelect rebuilds all beans when the mode or the
 * data changes.
 */
package com.velnovex.xiangji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.velnovex.xiangji.database.SaveFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 相册展开后每个item的图片适配器
 *
 */
public class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder> {
    public List<File> files;
    /**
     * One bean per file, in file order. The constructor and setSelect both rebuild it, so bean
     * flags do not survive a setSelect call.
     */
    public List<SaveFileBean> picList = new ArrayList<>();
    public Context context;
    public boolean isSelect;
    public OnItemClickListener onItemClickListener;
    public List<String> selectList = new ArrayList<>();

    public PicAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;
        for (File f : files) {
            picList.add(new SaveFileBean(f.getPath()));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_picture, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SaveFileBean bean = picList.get(position);
        Glide.with(context).load(bean.getFilePath()).into(holder.picIv);
        // Only the exact extension "mp4" counts as video: "a.mp4" gets the badge, but "a.MP4" does
        // not, because equals is case-sensitive. The video flag is set here during bind, and the
        // click handler reports it later.
        if ("mp4".equals(FileUtils.getFileExtension(bean.getFilePath()))) {
            bean.setVideo(true);
            holder.playVideoIv.setVisibility(View.VISIBLE);
        } else {
            holder.playVideoIv.setVisibility(View.GONE);
        }

        // The checkbox shows only in selection mode, as the checked icon for a selected bean and
        // the plain circle otherwise.
        if (isSelect) {
            if (picList.get(position).isSelect()) {
                Glide.with(context).load(R.mipmap.checkbox_choose).into(holder.selectIv);
            } else {
                Glide.with(context).load(R.drawable.circle_000000_40).into(holder.selectIv);
            }
            holder.selectIv.setVisibility(View.VISIBLE);
        } else {
            holder.selectIv.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(view -> {
            // The selected flag passed here is the state before the tap; the listener decides
            // whether to toggle it.
            onItemClickListener.onItemClick(position,
                    picList.get(position).isSelect(),
                    picList.get(position).getFilePath(),
                    bean.isVideo());
        });
    }

    @Override
    public int getItemCount() {
        return picList.size();
    }

    /**
     * Sets the mode and rebuilds every bean from the given files, all checked when allSelect is
     * true and all unchecked otherwise, then rebinds.
     */
    public void setSelect(boolean select, List<File> files, boolean allSelect) {
        isSelect = select;
        this.files = files;
        picList.clear();
        for (File f : this.files) {
            if (allSelect) {
                picList.add(new SaveFileBean(f.getPath(), true));
            } else {
                picList.add(new SaveFileBean(f.getPath(), false));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Flips one bean's flag, then rebinds every row through the list-swapping overload, passing
     * the same list.
     */
    public void changeState(int position) {
        if (picList.get(position).isSelect()) {
            picList.get(position).setSelect(false);
        } else {
            picList.get(position).setSelect(true);
        }
        notifyDataSetChanged(picList);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView picIv;
        public ImageView selectIv;
        public ImageView playVideoIv;     // 播放视频标识

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            picIv = itemView.findViewById(R.id.picIv);
            selectIv = itemView.findViewById(R.id.selectIv);
            playVideoIv = itemView.findViewById(R.id.iv_play_video);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, boolean isSelect, String path, boolean isVideo);
    }

    /**
     * Swaps in the given list and rebinds all rows.
     */
    public final void notifyDataSetChanged(List<SaveFileBean> picList) {
        this.picList = picList;
        notifyDataSetChanged();
    }
}
