// Stand-in for AddressPickerLib's AddressPickerView (com.ywp): lets the user pick a province, then a city, then a
// district from a small built-in list, and reports the pick through OnAddressPickerSureListener on "确定".
package com.ywp.addresspickerlib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedHashMap;
import java.util.Map;

public class AddressPickerView extends LinearLayout {

    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String province, String city, String district);
    }

    /** province:city=district,district|city=...;province:... */
    private static final String DATA = "北京市:北京市=东城区,西城区,朝阳区,海淀区;上海市:上海市=黄浦区,徐汇区,浦东新区"
            + ";广东省:广州市=天河区,越秀区,海珠区|深圳市=福田区,南山区,罗湖区|珠海市=香洲区,斗门区,金湾区"
            + ";浙江省:杭州市=上城区,西湖区,滨江区|宁波市=海曙区,江北区,鄞州区"
            + ";江苏省:南京市=玄武区,秦淮区,鼓楼区|苏州市=姑苏区,吴中区,虎丘区"
            + ";安徽省:合肥市=蜀山区,包河区,庐阳区|黄山市=屯溪区,黄山区,徽州区;四川省:成都市=锦江区,青羊区,武侯区";
    /**
     * Only the provinces, cities and districts written in DATA can be picked in this stub, unlike
     * the library, which ships area data for the whole country.
     */
    private static final Map<String, Map<String, String[]>> AREAS = new LinkedHashMap<>();

    static {
        for (String province : DATA.split(";")) {
            String[] parts = province.split(":");
            Map<String, String[]> cities = new LinkedHashMap<>();
            for (String city : parts[1].split("\\|")) cities.put(city.split("=")[0], city.split("=")[1].split(","));
            AREAS.put(parts[0], cities);
        }
    }

    private final TextView picked;
    private final ArrayAdapter<String> adapter;
    private String province, city, district;
    private OnAddressPickerSureListener listener;

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        picked = new TextView(context);
        picked.setPadding(30, 30, 30, 30);
        picked.setOnClickListener(v -> {
            province = city = district = null;
            show();
        });
        addView(picked);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            String name = adapter.getItem(position);
            if (province == null) province = name;
            else if (city == null) city = name;
            else district = name;
            show();
        });
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            if (district == null) {
                Toast.makeText(getContext(), "请选择省、市、区", Toast.LENGTH_SHORT).show();
            } else if (listener != null) {
                listener.onSureClick(province + (city.equals(province) ? "" : city) + district, province, city, district);
            }
        });
        addView(sure);
        show();
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.listener = listener;
    }

    private void show() {
        picked.setText(province == null ? "请选择省份" : province + " " + (city == null ? "请选择城市"
                : city + " " + (district == null ? "请选择区县" : district)));
        adapter.clear();
        if (province == null) adapter.addAll(AREAS.keySet());
        else if (city == null) adapter.addAll(AREAS.get(province).keySet());
        else adapter.addAll(AREAS.get(province).get(city));
    }
}
