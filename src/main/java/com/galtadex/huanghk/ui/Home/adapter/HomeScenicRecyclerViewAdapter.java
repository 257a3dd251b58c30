/*
 * Shows scenic spots from one of two lists: browsed spots or search results. listType picks the
 * list for both getItemCount and binding: 0 selects scenicSpots and any other value selects
 * searchScenicSpots. The add methods append to their list, switch listType and refresh every row,
 * leaving the other list untouched. Click and long-click listeners are optional and receive the
 * row view and its position.
 */
package com.galtadex.huanghk.ui.Home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.http.bean.home.HomeSearchBean;
import com.galtadex.huanghk.http.bean.home.ScenicSpotBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 景点
 */
public class HomeScenicRecyclerViewAdapter extends RecyclerView.Adapter<HomeScenicRecyclerViewAdapter.ViewHolder> {
    private Context context;
    /**
     * The two lists are only appended to in this class. The getters hand out these same list
     * objects, so callers can change them directly.
     */
    private List<ScenicSpotBean.DataBean> scenicSpots = new ArrayList<>();
    private List<HomeSearchBean.DataBean.ScenicSpotInfoBean> searchScenicSpots = new ArrayList<>();
    //  0: 列表，其他: 搜索
    private int listType = 0;



    public HomeScenicRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        bindItemHolder(holder, position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    private OnItemClickListener itemClickListener;

    private OnItemLongClickListener itemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }



    @Override
    public int getItemCount() {
        // The count follows listType; for example, after addSearchScenicSpots(fiveSpots, 1) it
        // returns 5 even if scenicSpots holds 20.
        if (listType == 0){
            return scenicSpots.size();
        }else {
            return searchScenicSpots.size();
        }
    }

    public int getListType(){
        return listType;
    }

    public List<ScenicSpotBean.DataBean> getScenicSpots(){
        return scenicSpots;
    }

    public List<HomeSearchBean.DataBean.ScenicSpotInfoBean> getSearchScenicSpots(){
        return searchScenicSpots;
    }

    /**
     * Appends rather than replaces, so repeated calls build up the items; notifyDataSetChanged
     * then redraws every row.
     */
    public void addScenicSpots(List<ScenicSpotBean.DataBean> newSpots,int listType){

        scenicSpots.addAll(newSpots);
        this.listType = listType;
        notifyDataSetChanged();

    }

    /**
     * Works the same way for search results. Passing 0 here would make the adapter show
     * scenicSpots instead.
     */
    public void addSearchScenicSpots(List<HomeSearchBean.DataBean.ScenicSpotInfoBean> newSearchSpots,int listType){

        searchScenicSpots.addAll(newSearchSpots);
        this.listType = listType;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }


    /**
     * Every row inflates item_home_saenic whatever the type. attachToRoot is false because the
     * RecyclerView adds the view itself.
     */
    public HomeScenicRecyclerViewAdapter.ViewHolder createItemHolder(ViewGroup parent, int type) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_saenic, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemHolder(final HomeScenicRecyclerViewAdapter.ViewHolder holder, final int position) {
        // This reads the same list that getItemCount counted, which keeps position within range.
        if (listType == 0){
            Glide.with(context).load(scenicSpots.get(position).getLogo_image())
                    .error(R.mipmap.icon_defult)
                    .into((ImageView) holder.view.findViewById(R.id.img_home_scenic));
            ((TextView)holder.view.findViewById(R.id.tv_scenic_name))
                    .setText(scenicSpots.get(position).getName() != null ? scenicSpots.get(position).getName() : "");
            ((TextView)holder.view.findViewById(R.id.tv_scenic_description))
                    .setText(scenicSpots.get(position).getDescription() != null ? scenicSpots.get(position).getDescription() : "");
        }else {
            Glide.with(context).load(searchScenicSpots.get(position).getLogo_image())
                    .error(R.mipmap.icon_defult)
                    .into((ImageView) holder.view.findViewById(R.id.img_home_scenic));
            ((TextView)holder.view.findViewById(R.id.tv_scenic_name))
                    .setText(searchScenicSpots.get(position).getName() != null ? searchScenicSpots.get(position).getName() : "");
            ((TextView)holder.view.findViewById(R.id.tv_scenic_description))
                    .setText(searchScenicSpots.get(position).getDescription() != null ? searchScenicSpots.get(position).getDescription() : "");
        }


        // Listeners are checked at bind time, so a listener set after rows are bound reaches those
        // rows only when they are bound again.
        if (itemClickListener != null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read at click time rather than taken from the captured
                    // position, which can be out of date once items move.
                    int pos = holder.getLayoutPosition();

                    itemClickListener.onItemClick(holder.itemView, pos);
                }
            });

        }

        if (itemLongClickListener != null) {

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    int pos = holder.getLayoutPosition();
                    itemLongClickListener.onItemLongClick(holder.itemView, pos);

                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });
        }
    }
}
