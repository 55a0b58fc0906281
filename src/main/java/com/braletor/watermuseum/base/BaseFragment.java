/*
 * onCreate injects the fragment from the application graph plus getModules; the two public
 * constants are fixed strings that any class can read without an instance.
 */
package com.braletor.watermuseum.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.braletor.watermuseum.application.MyApplication;

import java.util.List;

/**
 * The base of the app's fragments: injects the fragment from its modules in onCreate, before
 * onCreateView uses its controller.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The museum's building in the indoor map data.
     */
    public static final String buildingID = "W0001";

    /**
     * The app key of the indoor map.
     */
    public static final String mapAppKey = "watermuseum";

    /**
     * The modules that the fragment's graph adds to the application graph.
     */
    protected abstract List<Object> getModules();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment is attached by the time onCreate runs, so getActivity is non-null and
        // reaches the application graph; onCreateView comes later, after injection.
        super.onCreate(savedInstanceState);
        ((MyApplication) getActivity().getApplication()).createScopedGraph(getModules().toArray()).inject(this);
    }
}
