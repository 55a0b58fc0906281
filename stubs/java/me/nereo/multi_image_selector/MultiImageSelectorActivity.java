/*
 * Small working replacement for MultiImageSelector's screen (me.nereo.multi_image_selector.MultiImageSelectorActivity),
 * a UI library that no registry serves: it hands on to the system picker, copies each chosen image
 * into the app's cache folder and answers their file paths in the extra "select_result".
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks images through the system picker; shows nothing of its own.
 */
public class MultiImageSelectorActivity extends Activity {

    /** Extra of the answer: an ArrayList of file paths. */
    public static final String EXTRA_RESULT = "select_result";
    /** Extra of the most images that may be chosen. */
    public static final String EXTRA_SELECT_COUNT = "max_select_count";

    private static final int PICK_REQUEST_CODE = 1;

    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the count extra is read, while the library's own screen also reads the select mode,
        // camera and preselected-list extras and shows its own image grid.
        count = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 1);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
            startActivityForResult(pick, PICK_REQUEST_CODE);
        }
    }

    /**
     * Answers RESULT_OK with the paths of the copied images, or RESULT_CANCELED when nothing was
     * chosen or no image could be read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (requestCode == PICK_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                // The system picker can't be capped, so picks beyond count are dropped here in the
                // order the picker gave them, while the library's grid stops the choice at count.
                if (paths.size() >= count) {
                    break;
                }
                String path = copyToCache(uri);
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        }
        finish();
    }

    /** Copies the image into cache/multi_image_selector and returns the file path, or null. */
    private String copyToCache(Uri uri) {
        // The paths answered point to copies in the app's cache, not to the images' own files as
        // the library's grid answers.
        File dir = new File(getCacheDir(), "multi_image_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + "_" + dir.list().length + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
    }
}
