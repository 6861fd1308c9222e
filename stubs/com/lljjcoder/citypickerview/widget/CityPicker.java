// Stands in for the CityPicker area-picker library (served by no registry).
package com.lljjcoder.citypickerview.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Province / city / district picker in a dialog of three cascading NumberPickers. */
public class CityPicker {
    /** One city a line: province, city, city postcode, then district/postcode pairs. */
    private static final String[] AREAS = {
            "江苏省 常州市 213000 天宁区 213000 钟楼区 213000 新北区 213000",
            "江苏省 南京市 210000 玄武区 210000 鼓楼区 210000",
            "浙江省 杭州市 310000 上城区 310000 西湖区 310000",
            "浙江省 宁波市 315000 海曙区 315000 江北区 315000",
            "广东省 广州市 510000 越秀区 510000 天河区 510000",
            "广东省 深圳市 518000 福田区 518000 南山区 518000",
    };
    /**
     * Only six cities in three provinces are known here, while the library ships the areas of all
     * of China. A preset province, city or district outside this list is not found, and the picker
     * falls back to its first entry.
     */
    private static final List<String> PROVINCES = new ArrayList<>();
    /** Per province, the split lines of its cities. */
    private static final List<List<String[]>> CITIES = new ArrayList<>();

    static {
        for (String line : AREAS) {
            String[] t = line.split(" ");
            if (!PROVINCES.contains(t[0])) {
                PROVINCES.add(t[0]);
                CITIES.add(new ArrayList<String[]>());
            }
            CITIES.get(PROVINCES.indexOf(t[0])).add(t);
        }
    }

    public interface OnCityItemClickListener {
        /** province, city, district ("" when only province and city are shown), postcode. */
        void onSelected(String... citySelected);

        void onCancel();
    }

    private final Builder b;
    private OnCityItemClickListener listener;
    private NumberPicker provincePicker, cityPicker, districtPicker;

    private CityPicker(Builder b) { this.b = b; }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout row = new LinearLayout(b.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        provincePicker = picker(row);
        cityPicker = picker(row);
        districtPicker = picker(row);
        if (b.onlyShowProvinceAndCity) districtPicker.setVisibility(View.GONE);
        fill(provincePicker, PROVINCES.toArray(new String[0]), b.province, b.provinceCyclic);
        fill(cityPicker, names(CITIES.get(provincePicker.getValue())), b.city, b.cityCyclic);
        fill(districtPicker, districts(), b.district, b.districtCyclic);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                fill(cityPicker, names(CITIES.get(newVal)), null, b.cityCyclic);
                fill(districtPicker, districts(), null, b.districtCyclic);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                fill(districtPicker, districts(), null, b.districtCyclic);
            }
        });
        // A framework AlertDialog holding three NumberPickers replaces the library's own wheel
        // popup, so the platform theme decides its look rather than the builder's settings.
        new AlertDialog.Builder(b.context).setTitle(b.title).setView(row)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener == null) return;
                        String[] t = city();
                        int d = 3 + 2 * districtPicker.getValue();
                        boolean two = b.onlyShowProvinceAndCity;
                        listener.onSelected(PROVINCES.get(provincePicker.getValue()), t[1],
                                two ? "" : t[d], two ? t[2] : t[d + 1]);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onCancel();
                    }
                })
                .show();
    }

    private NumberPicker picker(LinearLayout row) {
        NumberPicker np = new NumberPicker(row.getContext());
        np.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        np.setPadding(0, b.itemPadding, 0, b.itemPadding);
        row.addView(np, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return np;
    }

    /** Shows names on the picker, selecting preset (index 0 when absent). */
    private static void fill(NumberPicker np, String[] names, String preset, boolean cyclic) {
        np.setDisplayedValues(null); // before shrinking max, or the old array is indexed past its end
        np.setMaxValue(names.length - 1);
        np.setDisplayedValues(names);
        np.setValue(Math.max(0, Arrays.asList(names).indexOf(preset)));
        np.setWrapSelectorWheel(cyclic);
    }

    private static String[] names(List<String[]> cities) {
        String[] n = new String[cities.size()];
        for (int i = 0; i < n.length; i++) n[i] = cities.get(i)[1];
        return n;
    }

    private String[] city() {
        return CITIES.get(provincePicker.getValue()).get(cityPicker.getValue());
    }

    private String[] districts() {
        String[] t = city();
        String[] n = new String[(t.length - 3) / 2];
        for (int i = 0; i < n.length; i++) n[i] = t[3 + 2 * i];
        return n;
    }

    public static class Builder {
        private final Context context;
        private String title, province, city, district;
        private boolean provinceCyclic, cityCyclic, districtCyclic, onlyShowProvinceAndCity;
        private int itemPadding;

        public Builder(Context context) { this.context = context; }

        public Builder title(String v) { title = v; return this; }
        public Builder province(String v) { province = v; return this; }
        public Builder city(String v) { city = v; return this; }
        public Builder district(String v) { district = v; return this; }
        public Builder provinceCyclic(boolean v) { provinceCyclic = v; return this; }
        public Builder cityCyclic(boolean v) { cityCyclic = v; return this; }
        public Builder districtCyclic(boolean v) { districtCyclic = v; return this; }
        public Builder onlyShowProvinceAndCity(boolean v) { onlyShowProvinceAndCity = v; return this; }
        public Builder itemPadding(int v) { itemPadding = v; return this; }
        // Looks the framework NumberPicker cannot apply: accepted for the chain, value ignored.
        public Builder textSize(int v) { return this; }
        public Builder textColor(int v) { return this; }
        public Builder titleBackgroundColor(String v) { return this; }
        public Builder confirTextColor(String v) { return this; }
        public Builder cancelTextColor(String v) { return this; }
        public Builder visibleItemsCount(int v) { return this; }

        public CityPicker build() { return new CityPicker(this); }
    }
}
