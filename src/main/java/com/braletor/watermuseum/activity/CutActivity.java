/*
 * Lets the user crop an image and passes the cropped file on to the next screen. onCreate shows
 * the file named by the "dirPath" and "item" extras in the clip layout. The cut button clips the
 * image, encodes it as JPEG and writes it to external storage. Only when the file exists does it
 * open PictureDetailsActivity for a result. When that screen answers with CUT_RESULT_CODE, its
 * data goes back to this activity's caller under HEAD_RESULT_CODE and this screen closes. The back
 * button and the back key both finish with the same slide-out animation.
 */
package com.braletor.watermuseum.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.utils.FileUtils;
import com.braletor.watermuseum.widget.cutimage.ClipImageLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class CutActivity extends Activity
{

    public static int CUT_REQUEST_CODE = 111;
    public static int HEAD_RESULT_CODE = 11111;

    /**
     * Computed once when the instance is created, so every cut() in one instance writes to the
     * same path and a later cut replaces the earlier file.
     */
    private String IMAGE_FILE_NAME = FileUtils.radomFileName() + ".jpg";
    /**
     * Appended to the external storage directory in cut(). Nothing here creates the directory, so
     * if it is absent FileOutputStream throws and cut() stops at its existence check.
     */
    private static final String IMAGE_FILE_PATH = "/watermuseum/image/";
    @Bind(R.id.clipImageLayout)
    ClipImageLayout clipImageLayout;
    private RelativeLayout backLayout;
    private RelativeLayout cutLayout;
    private String dirPath;
    /**
     * File name inside dirPath and the second extra read in onCreate.
     */
    private String item;


    @OnClick(R.id.backLayout)
    void backLayout()
    {
        finish();
        overridePendingTransition(0, R.anim.push_right_out);
    }

    @OnClick(R.id.cutLayout)
    void cutLayout()
    {
        cut();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.cut);
        ButterKnife.bind(this);

        Intent intent = getIntent();

        dirPath = intent.getStringExtra("dirPath");
        item = intent.getStringExtra("item");


        // item must be non-null because the File constructor rejects a null child. A null dirPath
        // makes item be used as the path on its own.
        clipImageLayout.setDrawable(Drawable.createFromPath(new File(dirPath, item).getAbsolutePath()));


    }

    private void cut()
    {
        Bitmap bitmap = clipImageLayout.clip();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The whole clip is encoded in memory at quality 100 so it can be written to disk in a
        // single call.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] photoBytes = baos.toByteArray();
        String filePath = Environment.getExternalStorageDirectory() + IMAGE_FILE_PATH + IMAGE_FILE_NAME;
        writeImageToDisk(photoBytes, filePath);
        // A missing file is the only failure signal from writeImageToDisk, so the details screen
        // is opened only for a file that was written.
        if (!new File(filePath).exists())
        {
            return;
        }


        Intent intent = new Intent(CutActivity.this, PictureDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imagePath", filePath);
        intent.putExtras(bundle);
        // The request code ties the details screen's answer to the check in onActivityResult.
        startActivityForResult(intent, CUT_REQUEST_CODE);
    }

    //写入到sd卡中
    public static void writeImageToDisk(byte[] img, String fileName)
    {
        // Any exception is printed and any partly written file is removed, so cut() does not open
        // the details screen with that path.
        try
        {
            File file = new File(fileName);
            FileOutputStream out = new FileOutputStream(file);
            out.write(img);
            out.flush();
            out.close();
        } catch (Exception e)
        {
            e.printStackTrace();
            new File(fileName).delete();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, including a cancel, leaves this screen open so the user can crop
        // again.
        if (requestCode == CUT_REQUEST_CODE && resultCode == PictureDetailsActivity.CUT_RESULT_CODE)
        {

            // The details screen's data intent is forwarded unchanged, so the caller reads
            // whatever extras that screen put in it.
            this.setResult(HEAD_RESULT_CODE, data);
            finish();
            overridePendingTransition(0, R.anim.push_right_out);


        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                // The back key is handled on its down event and true is returned, which stops the
                // superclass from also processing it. Every other key falls through to super.
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    finish();
                    overridePendingTransition(0, R.anim.push_right_out);
                    return true;
                }
                break;

        }
        return super.onKeyDown(keyCode, event);
    }
}
