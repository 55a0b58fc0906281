/*
 * Checks the adapter's row recycling for visit records. A row built for one item is handed back as
 * convertView for another position after the data list is replaced. It must come back as the same
 * object, with its percent label showing the new item.
 */
package com.braletor.watermuseum.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.braletor.watermuseum.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommonAdapterTest {

    @Test
    public void recycledRowIsReusedAndShowsTheNewItem() {
        VisitRecordAdapter adapter = new VisitRecordAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList("0")), R.layout.visit_record_item);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View row = adapter.getView(0, null, parent);
        // The item string "0" is shown with a percent sign appended.
        assertEquals("0%", ((TextView) row.findViewById(R.id.percent)).getText().toString());

        adapter.setmDatas(Arrays.asList("0", "35"));
        // Passing the first row as convertView is how a list hands back a scrolled-off row.
        // assertSame proves the row is refilled, not inflated again.
        View recycled = adapter.getView(1, row, parent);

        assertSame(row, recycled);
        assertEquals("35%", ((TextView) recycled.findViewById(R.id.percent)).getText().toString());
    }
}
