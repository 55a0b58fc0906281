/*
 * Small working replacement for MultiImageSelector's builder (me.nereo.multi_image_selector.MultiImageSelector),
 * a UI library that no registry serves: it opens MultiImageSelectorActivity, which hands on to the
 * system picker and answers the file paths of the chosen images in the extra "select_result".
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Builds and starts one image selection.
 */
public class MultiImageSelector {

    private int count = 9;
    private boolean multi = true;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    /** Whether a camera entry is offered; the system picker offers none, so it is not used. */
    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    /** The most images that may be chosen in multi mode. */
    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    /** One image only. */
    public MultiImageSelector single() {
        this.multi = false;
        return this;
    }

    /** Up to count images. */
    public MultiImageSelector multi() {
        this.multi = true;
        return this;
    }

    /** Opens the selection; the caller's onActivityResult gets the paths under requestCode. */
    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, multi ? count : 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
