/*
 * Drives the home tab's area dialog. openPicker taps the address, takes the latest dialog and
 * pulls its three wheels from the custom view. The tests then read the shown names, the address
 * text and the rows after OK or Cancel.
 */
package com.misanix.parttimewzjob;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * 热门's area: the picker opens on 江苏省/常州市/天宁区 and a pick filters the list.
 */
public class AreaPickerTest extends AppTest {
    /**
     * Set by openPicker so the tests can press its buttons.
     */
    private AlertDialog dialog;

    /** Opens the picker and gives its province, city and district wheels. */
    private NumberPicker[] openPicker() throws Exception {
        tap(R.id.title_address);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Assumes the custom view's first child holds the wheels in province, city, district
        // order.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        return new NumberPicker[]{(NumberPicker) wheels.getChildAt(0), (NumberPicker) wheels.getChildAt(1),
                (NumberPicker) wheels.getChildAt(2)};
    }

    private String shown(NumberPicker wheel) {
        // Indexing by getValue assumes minValue is 0, e.g. value 1 on the district wheel shows
        // 钟楼区.
        return wheel.getDisplayedValues()[wheel.getValue()];
    }

    private String address() {
        return ((TextView) activity.findViewById(R.id.tv_address)).getText().toString();
    }

    @Test
    public void aPickShowsTheDistrictAndListsOnlyItsItems() throws Exception {
        // A page loaded before the pick: the area's list still starts at its page 1.
        loadMore();
        NumberPicker[] wheels = openPicker();
        assertEquals("江苏省", shown(wheels[0]));
        assertEquals("常州市", shown(wheels[1]));
        assertEquals("天宁区", shown(wheels[2]));
        // setValue does not call the wheel's change listener, so this pick counts only if OK reads
        // the wheels.
        wheels[2].setValue(1);
        assertEquals("钟楼区", shown(wheels[2]));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("钟楼区", address());
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals("兼职3 分拣", row(0));
        assertEquals("兼职9 布置", row(1));
        assertEquals("兼职15 店员", row(2));
    }

    @Test
    public void cancelKeepsTheAddressAndTheList() throws Exception {
        String before = address();
        openPicker();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(before, address());
        // 15 is still the first page loaded by startApp.
        assertEquals(15, list().getAdapter().getItemCount());
    }
}
