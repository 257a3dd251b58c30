/*
 * Shows a vertical timeline of logistics entries, each with its accept time and station. Position
 * 0 gets its own view type, and onBindViewHolder styles it differently from the rest before
 * ViewHolder.bind fills the two texts. The list given to the constructor is read directly, both
 * for the item count and for each row.
 */
package com.galtadex.huanghk.ui.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.http.bean.shop.LogisticsBean;

import java.util.ArrayList;
import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Replaced by the list passed to the constructor, which is kept by reference rather than
     * copied, so later changes to that list show once the adapter is notified.
     */
    private List<LogisticsBean.LogisticsInfo> logisticsInfos = new ArrayList<>(1);

    private static final int TYPE_FIRST = 0;
    private static final int TYPE_NORMAL = 1;

    public LogisticsAdapter(Context context, List<LogisticsBean.LogisticsInfo> logisticsInfos){
        inflater = LayoutInflater.from(context);
        this.logisticsInfos = logisticsInfos;
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_trace, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds this ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;

        // Both branches set every view they touch, since a recycled holder may still carry the
        // other type's styling. For the first entry the top line is made invisible, which keeps
        // its space, and the regular dot is swapped for the first-entry dot, with a different text
        // colour.
        if(getItemViewType(position) == TYPE_FIRST){
            viewHolder.topLine.setVisibility(View.INVISIBLE);
            viewHolder.acceptTime.setTextColor(0xFFEC018F);
            viewHolder.acceptStation.setTextColor(0xFFEC018F);
            viewHolder.dot.setVisibility(View.GONE);
            viewHolder.firstDot.setVisibility(View.VISIBLE);
        }else if(getItemViewType(position) == TYPE_NORMAL){
            viewHolder.topLine.setVisibility(View.VISIBLE);
            viewHolder.acceptTime.setTextColor(0xFF999999);
            viewHolder.acceptStation.setTextColor(0xFF999999);
            viewHolder.dot.setVisibility(View.VISIBLE);
            viewHolder.firstDot.setVisibility(View.GONE);
        }
        viewHolder.bind(logisticsInfos.get(position));
    }

    @Override
    public int getItemCount() {
        return logisticsInfos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Only index 0 is TYPE_FIRST; position 3, for example, returns TYPE_NORMAL.
        return position == 0 ? TYPE_FIRST : TYPE_NORMAL;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView acceptTime;
        private TextView acceptStation;
        private TextView topLine;
        private TextView dot;
        private TextView firstDot;

        public ViewHolder(View itemView) {
            super(itemView);
            acceptTime = (TextView) itemView.findViewById(R.id.tvAcceptTime);
            acceptStation = (TextView) itemView.findViewById(R.id.tvAcceptStation);
            topLine = (TextView) itemView.findViewById(R.id.tvTopLine);
            dot = (TextView) itemView.findViewById(R.id.tvDot);
            firstDot = (TextView) itemView.findViewById(R.id.tvFirstDot);
        }

        /**
         * Copies AcceptTime and AcceptStation into the two text views and leaves all styling to
         * onBindViewHolder.
         */
        public void bind(LogisticsBean.LogisticsInfo logisticsInfo){
            acceptTime.setText(logisticsInfo.AcceptTime);
            acceptStation.setText(logisticsInfo.AcceptStation);
        }

    }
}
