/*
 * A plain ArrayAdapter that starts with no items and is built from only a context and a row layout
 * resource.
 */
package com.braletor.watermuseum.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ArrayAdapter;

public class FloorMenuAdapter extends ArrayAdapter{

    public FloorMenuAdapter(@NonNull Context context, int resource) {
        super(context, resource);
    }
}
