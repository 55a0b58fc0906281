/*
 * Shows the floors as a dropdown list under an anchor view and reports the picked BRTFloorInfo to
 * a callback. Each call inflates a new layout and builds a new PopupWindow, then fills its
 * ListView from the given floors and labels each row by floor name. On a tap, it dismisses the
 * popup before it notifies the listener.
 */
package com.braletor.watermuseum.view.menu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalvania.map.map3d.entity.BRTFloorInfo;
import com.braletor.watermuseum.R;

import java.util.List;

//楼层列表弹出菜单
public class FloorListPopupMenu {
    private static String TAG = "FloorListPopupMenu";

    /**
     * Nothing is cached between calls, so each call builds and shows a separate popup of its own.
     */
    public static void show(Context context, View anchorView, BRTFloorInfo curFloor, List<BRTFloorInfo> floorInfos,
                            final OnFloorItemClickListener listener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_floor_list, null, false);
        ListView listView = ((ListView) inflate.findViewById(R.id.listView));


        // Focusable is true, so the popup takes input while it is shown. Width and height wrap the
        // inflated list layout.
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        // The ArrayAdapter binds into tv_name inside item_menu_floor. getView replaces the default
        // toString text so that each row shows getFloorName.
        listView.setAdapter(new ArrayAdapter<BRTFloorInfo>(context, R.layout.item_menu_floor, R.id.tv_name, floorInfos) {

            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // super.getView reuses convertView when it can and sets the toString text, which
                // the next lines overwrite.
                View view = super.getView(position, convertView, parent);
                TextView textView = ((TextView) view.findViewById(R.id.tv_name));
                BRTFloorInfo item = getItem(position);
                textView.setText(item.getFloorName());
                return view;
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is closed before the listener runs. The listener is called with no
                // null check, so callers must pass one.
                BRTFloorInfo floorInfo = (BRTFloorInfo) parent.getItemAtPosition(position);
                popupWindow.dismiss();
                listener.onItemClick(floorInfo);
            }
        });

        // Outside touches close the popup. On older Android versions this works only when a
        // background drawable is set, which is why one follows.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Places the popup below the anchor view.
        popupWindow.showAsDropDown(anchorView);
        Log.d(TAG, "show: " + floorInfos.size());
    }

    /**
     * Callers implement this to receive the chosen floor after the popup has closed.
     */
    public interface OnFloorItemClickListener {
        void onItemClick(BRTFloorInfo floorInfo);
    }
}
