/* Stand-in for AndroidPicker's AddressPicker (not served on Maven Central): a dialog with province, city and county lists read from assets/china_address.json; only the members this app calls. */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.AddressEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike the library's picker, which is itself a dialog built from wheel views, this class is not
 * a dialog: each show() builds a new AlertDialog holding three ListViews.
 */
public class AddressPicker {
    private final Activity activity;
    private final List<ProvinceEntity> provinces;
    private OnAddressPickedListener listener;
    private int province, city, county;
    private ListView[] lists;

    public AddressPicker(Activity activity) {
        this.activity = activity;
        List<ProvinceEntity> data;
        try (Reader reader = new InputStreamReader(activity.getAssets().open("china_address.json"), StandardCharsets.UTF_8)) {
            data = Arrays.asList(new Gson().fromJson(reader, ProvinceEntity[].class));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read assets/china_address.json", e);
        }
        provinces = data;
    }

    /** 0 = province, city and county; the lists always show all three levels here. */
    public void setAddressMode(int mode) {
    }

    /** Preselects these names where they exist in the data. */
    public void setDefaultValue(String provinceName, String cityName, String countyName) {
        province = Math.max(0, indexOf(names(provinces), provinceName));
        city = Math.max(0, indexOf(names(cities()), cityName));
        county = Math.max(0, indexOf(names(counties()), countyName));
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        lists = new ListView[3];
        for (int i = 0; i < 3; i++) {
            final int level = i;
            lists[i] = new ListView(activity);
            lists[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists[i].setOnItemClickListener((parent, view, position, id) -> select(level, position));
            row.addView(lists[i], new LinearLayout.LayoutParams(0, (int) (240 * activity.getResources().getDisplayMetrics().density), 1));
        }
        refresh(0);
        new AlertDialog.Builder(activity).setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null && !counties().isEmpty()) {
                        listener.onAddressPicked(provinces.get(province), cities().get(city), counties().get(county));
                    }
                })
                .show();
    }

    private void select(int level, int position) {
        if (level == 0) {
            province = position;
            city = 0;
            county = 0;
        } else if (level == 1) {
            city = position;
            county = 0;
        } else {
            county = position;
        }
        refresh(level + 1);
    }

    /** Reloads the lists from this level down and marks the selection in each. */
    private void refresh(int fromLevel) {
        List<List<String>> names = Arrays.asList(names(provinces), names(cities()), names(counties()));
        int[] selected = {province, city, county};
        for (int i = 0; i < 3; i++) {
            if (i >= fromLevel) {
                lists[i].setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, names.get(i)));
            }
            if (selected[i] < names.get(i).size()) {
                lists[i].setItemChecked(selected[i], true);
                if (i >= fromLevel) lists[i].setSelection(selected[i]);
            }
        }
    }

    private List<CityEntity> cities() {
        return provinces.isEmpty() ? new ArrayList<>() : provinces.get(province).getCityList();
    }

    private List<CountyEntity> counties() {
        List<CityEntity> cities = cities();
        return cities.isEmpty() ? new ArrayList<>() : cities.get(city).getCountyList();
    }

    private static List<String> names(List<? extends AddressEntity> entities) {
        List<String> names = new ArrayList<>();
        for (AddressEntity e : entities) names.add(e.getName());
        return names;
    }

    private static int indexOf(List<String> names, String name) {
        return name == null ? -1 : names.indexOf(name);
    }
}
