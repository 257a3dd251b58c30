/*
 * Shows a dialog with a two-column grid of map names, where the user picks one and confirms. The
 * constructor inflates the layout, binds the views and stores the current map name as the
 * selection. onCreate installs that view, the confirm handler and the grid. The inner adapter and
 * the dialog share selectedMap: tapping a row overwrites it and redraws all rows, so only rows
 * whose name equals it appear selected. On confirm, the selected name is mapped back to its key in
 * AppConstants.MAP_NAMES, and that key is passed to the listener before the dialog closes.
 */
package com.galtadex.huanghk.ui.discovery.map;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.application.AppConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SwitchMapDialog extends Dialog {
    @Bind(R.id.rv_switch_map)
    RecyclerView mRvSwitchMap;
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;
    @Bind(R.id.tv_title)
    TextView mTvTitle;


    private Context context;
    private List<String> mapNames;
    private OnMapSelectedListener listener;
    /**
     * Holds a map name, not a key. Rows and the confirm lookup compare against it with equals.
     */
    private String selectedMap = "";
    private View contentView;

    /**
     * currentMapName must not be null, because every row bind calls selectedMap.equals.
     */
    public SwitchMapDialog(@NonNull Context context, String currentMapName, List<String> mapNames, OnMapSelectedListener listener) {
        super(context, R.style.my_dialog);
        this.context = context;
        this.mapNames = mapNames;
        // The layout is inflated here rather than in onCreate so the fields are bound before the
        // constructor sets the title.
        contentView = View.inflate(this.context, R.layout.dialog_switch_map, null);
        this.listener = listener;
        // Binding must come before the setText below, otherwise mTvTitle would still be null.
        ButterKnife.bind(this, contentView);
        this.selectedMap = currentMapName;
        mTvTitle.setText("地图切换");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the view inflated in the constructor, so the fields bound there are the ones on
        // screen.
        setContentView(contentView);

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // look up the key whose map name is the selected one
                String selectedMapKey = "";
                // Reverse lookup by value: the first matching key wins, and if no value matches,
                // selectedMapKey keeps its initial value.
                for (Map.Entry<String, String> entry : AppConstants.MAP_NAMES.entrySet()) {
                    // Compares each map value against the displayed name chosen in the grid.
                    if (entry.getValue().equals(selectedMap)) {
                        selectedMapKey = entry.getKey();
                        break;
                    }
                }
                // The listener receives the map key rather than the name shown in the grid.
                listener.onMapSelected(selectedMapKey);
                dismiss();
            }
        });

        // Two columns; for example, five names fill three rows, and the last row holds one cell.
        mRvSwitchMap.setLayoutManager(new GridLayoutManager(context, 2));
        mRvSwitchMap.setAdapter(new SwitchMapAdapter(context, mapNames));
    }

    class SwitchMapAdapter extends RecyclerView.Adapter<SwitchMapAdapter.MyViewHolder> {
        /**
         * The empty list is replaced by the constructor argument, so the adapter shows the
         * caller's list.
         */
        private List<String> mapNames = new ArrayList<>();
        private Context context;

        public SwitchMapAdapter(Context context, List<String> mapNames) {
            this.mapNames = mapNames;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_switch_map, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            holder.mTvMapName.setText(mapNames.get(position));
            // All three views of the row get the same selected state, so their selectors can style
            // a chosen row together.
            holder.mTvMapName.setSelected(selectedMap.equals(mapNames.get(position)));
            holder.mRlMap.setSelected(selectedMap.equals(mapNames.get(position)));
            holder.mIvMapIcon.setSelected(selectedMap.equals(mapNames.get(position)));
            holder.mRlMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position at click time, not the position captured when
                    // the row was bound.
                    selectedMap = mapNames.get(holder.getAdapterPosition());
                    // Rebinds every row so the previously chosen row loses its selected state.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mapNames.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.iv_map_icon)
            ImageView mIvMapIcon;
            @Bind(R.id.tv_map_name)
            TextView mTvMapName;
            @Bind(R.id.rl_map)
            RelativeLayout mRlMap;

            public MyViewHolder(View view) {
                super(view);
                // Fills the holder's three view fields from this row's view.
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Called once per confirm click, with the key found for the selected name.
     */
    public interface OnMapSelectedListener {
        public void onMapSelected(String selectedMapKey);
    }
}
