/*
 * Shows POI search results as a dropdown list under an anchor view and reports the tapped
 * BRTPoiEntity to an optional listener. One static PopupWindow is kept and reused while it stays
 * open for the same Context. Each call rebinds the list adapter and the click handler, then shows
 * the popup. Dismissal clears the shared field, so the next call after a dismiss builds a new
 * popup.
 */
package com.braletor.watermuseum.view.menu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalvania.map.map3d.entity.BRTPoiEntity;
import com.braletor.watermuseum.R;

import java.util.List;

public class PoiSearchResultPopupMenu {

    /**
     * Shared by all calls, and non-null only while a popup made here has not been dismissed. It is
     * bound to the Context it was created with, which is why a different context forces it to be
     * rebuilt.
     */
    private static PopupWindow popupWindow = null;
    public static void show(final Context context, View anchorView, List<BRTPoiEntity> poiEntities,
                            final OnEntityItemClickListener listener) {

        // An empty result list shows nothing and leaves any open popup as it is.
        if(poiEntities.isEmpty()) return;
        ListView listView;
        // A popup built for a different Context, such as another activity, is dismissed and
        // dropped. Clearing the field here does not rely on the dismiss listener having run.
        if(popupWindow != null && popupWindow.getContentView().getContext() != context) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if(popupWindow == null) {
            popupWindow = new PopupWindow(context);
            // created holds this instance, so the dismiss listener clears the static field only
            // while it still points to this popup. A later call may already have put a new popup
            // there, and that one must not be cleared.
            final PopupWindow created = popupWindow;
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if(popupWindow == created) {
                        popupWindow = null;
                    }
                }
            });
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_poi_entity_list, null, false);
            popupWindow.setContentView(inflate);
            listView = ((ListView) inflate.findViewById(R.id.listView));
        }else{
            // Reuses the ListView from the first inflate.
            listView = ((ListView) popupWindow.getContentView().findViewById(R.id.listView));
        }

        // The click handler and the adapter are replaced on every call, so the latest results and
        // listener take effect even when the popup is reused.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BRTPoiEntity poiEntity = (BRTPoiEntity) parent.getItemAtPosition(position);
                // Dismissing runs the dismiss listener, which clears the static field, so the next
                // show call builds a new popup.
                popupWindow.dismiss();
                // A null listener is allowed, and the tap then only closes the popup.
                if(listener != null){
                    listener.onItemClick(poiEntity);
                }
            }
        });

        // Rows reuse the floor menu item layout, and each row shows the POI name with its floor
        // name in brackets. For example, name Lobby on floor F1 gives "Lobby [F1]".
        listView.setAdapter(new ArrayAdapter<BRTPoiEntity>(context, R.layout.item_menu_floor, R.id.tv_name, poiEntities) {

            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // super.getView reuses convertView when it can and sets the toString text, which
                // is replaced just below.
                View item = super.getView(position, convertView, parent);
                TextView tv_name = ((TextView) item.findViewById(R.id.tv_name));

                BRTPoiEntity brtPoiEntity = getItem(position);

                tv_name.setText( brtPoiEntity.getName() + " [" + brtPoiEntity.getFloorName() +"]");

                return item;
            }
        });

        // Outside touch and the background are set again on every show, including when the popup
        // is reused. The background drawable is what lets outside touches dismiss the popup on
        // older Android versions.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // When the reused popup is already showing, the new adapter updates its list in place.
        popupWindow.showAsDropDown(anchorView);
    }



    /**
     * Receives the tapped entity after the popup has been dismissed. Callers may pass null instead
     * of an implementation.
     */
    public interface OnEntityItemClickListener {
        void onItemClick(BRTPoiEntity brtPoiEntity);
    }
}
