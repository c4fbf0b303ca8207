/*
 * Shows colour swatches by tinting a round image with each bean's colour, and shows a check mark
 * on the swatch at positionIndex. While binding, it rewrites each bean's choice flag from
 * positionIndex. The flags in the shared list therefore match the current selection only for rows
 * bound since positionIndex last changed. Taps report the position, and the caller updates
 * positionIndex and refreshes.
 */
package com.velnovex.xiangji.adapter.picedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.xiangji.R;
import com.velnovex.xiangji.model.TextColorBean;

import java.util.List;

public class TextColorAdapter  extends RecyclerView.Adapter<TextColorAdapter.ViewHolder> {
    public List<TextColorBean> textColorBeanList;
    /**
     * Index of the checked swatch, starting at the first entry.
     */
    public int positionIndex = 0;

    public TextColorAdapter(List<TextColorBean> textColorBeanList) {
        this.textColorBeanList = textColorBeanList;
    }

    public TextColorAdapter.OnItemClickListener onItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(TextColorAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public TextColorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_color, parent, false);
        return new TextColorAdapter.ViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull TextColorAdapter.ViewHolder holder, int position) {
        TextColorBean textColorBean = textColorBeanList.get(position);

        // Stores the selection in the bean itself, overwriting whatever the flag held before, and
        // then drives the check mark from that flag.
        if (position == positionIndex) {
            textColorBean.setChoice(true);
        }else{
            textColorBean.setChoice(false);
        }

        if (textColorBean.isChoice()) {
            holder.ivChoice.setVisibility(View.VISIBLE);
        } else {
            holder.ivChoice.setVisibility(View.GONE);
        }
        // ImageView.setColorFilter with a colour int tints the image in SRC_ATOP mode, so the
        // swatch keeps its shape and takes this colour.
        holder.ivRound.setColorFilter(textColorBean.getColor());

        // Passes the bound position to the listener, which is called without a null check and so
        // must be set first.
        holder.itemView.setOnClickListener((view) ->{
            onItemClickListener.onItemClick(position);
        });
    }

    /**
     * Returns the live list, including the choice flags written during binding.
     */
    public List<TextColorBean> getTextColorBeanList() {
        return textColorBeanList;
    }

    @Override
    public int getItemCount() {
        return textColorBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivChoice;
        public ImageView ivRound;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivChoice = itemView.findViewById(R.id.iv_choice);
            ivRound = itemView.findViewById(R.id.iv_round);
        }
    }
}
