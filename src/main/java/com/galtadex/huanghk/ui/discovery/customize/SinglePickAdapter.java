/*
 * Shows a fixed list of text options in a RecyclerView and tracks one chosen option by its text.
 * The choice lives in the string field selected, which starts empty and changes when a row is
 * tapped or setSelected is called. getSelected hands the choice back to the screen that owns the
 * adapter. A row shows that it is chosen through the selected state of both its text and its
 * layout.
 */
package com.galtadex.huanghk.ui.discovery.customize;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galtadex.huanghk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义行程的单项适配器
 */
class SinglePickAdapter extends RecyclerView.Adapter<SinglePickAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_map_name)
        TextView mTvMapName;
        @Bind(R.id.rl_map)
        RelativeLayout mRlMap;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private List<String> items = new ArrayList<>();
    private Context context;
    /**
     * Starts with nothing chosen; CustomizeTravelActivity checks for this starting value to detect
     * a missing choice.
     */
    private String selected = "";

    /**
     * The given list is stored, not copied, and it replaces the default list the field was set to.
     */
    public SinglePickAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;

    }


    public String getSelected() {
        return selected;
    }

    /**
     * Rows are not refreshed here; notifyDataSetChanged must follow for the change to show.
     */
    public void setSelected(String selected) {
        this.selected = selected;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_switch_travel, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.mTvMapName.setText(items.get(position));
        // Matching is by text, so two equal labels would both show as chosen.
        holder.mTvMapName.setSelected(selected.equals(items.get(position)));
        holder.mRlMap.setSelected(selected.equals(items.get(position)));
        // A fresh listener is set on each bind, replacing the one left from the row's earlier use.
        holder.mRlMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time because holders are reused; a tap while
                // the rows are being relaid out has no position and is ignored. Only one
                // item is selected at a time. Tapping the chosen item keeps it chosen, and every
                // row is redrawn.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                selected = items.get(holder.getAdapterPosition());
                // A full refresh is needed so that the previously chosen row also loses its
                // highlight.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
