// Stand-in for CityPicker's CityPickerActivity (com.zaaach): a screen listing cities; the tapped one is returned
// in the result extra "picked_city".
package com.zaaach.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class CityPickerActivity extends Activity {
    public static final String KEY_PICKED_CITY = "picked_city";
    /**
     * Only this fixed list is offered, with no search or location; CityPicker reads its cities
     * from a bundled database.
     */
    static final String[] CITIES = {"北京", "上海", "天津", "重庆", "广州", "深圳", "珠海", "杭州", "宁波", "南京",
            "苏州", "无锡", "合肥", "黄山", "福州", "厦门", "南昌", "济南", "青岛", "郑州", "武汉", "长沙", "南宁", "桂林",
            "海口", "三亚", "成都", "贵阳", "昆明", "丽江", "拉萨", "西安", "兰州", "西宁", "银川", "乌鲁木齐", "呼和浩特",
            "石家庄", "太原", "沈阳", "大连", "长春", "哈尔滨", "香港", "澳门", "台北"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择城市");
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CITIES));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(KEY_PICKED_CITY, CITIES[position]));
            finish();
        });
        setContentView(list);
    }
}
