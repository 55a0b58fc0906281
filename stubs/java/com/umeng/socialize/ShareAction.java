/*
 * Stand-in for the Umeng share SDK's share builder (com.umeng.socialize.ShareAction), which can't
 * be had: open() shows the platforms as a plain list dialog (the share board), and share() hands
 * the text and page address on to the system share sheet.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Builds one share: what to send, where it may go, then opens the board or shares at once.
 */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private String text;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** The platforms the board offers. */
    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /** Called instead of sharing when an entry of the board is picked. */
    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    /** Opens the share board. */
    public void open() {
        open(null);
    }

    /**
     * Opens the share board as a list dialog of the display list. A pick goes to the board
     * callback when one is set, else it is shared to that platform.
     */
    public void open(ShareBoardConfig config) {
        // The config is ignored here, while Umeng's board takes its look and layout from it.
        String[] labels = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            labels[i] = displayList[i].getLabel();
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SHARE_MEDIA media = displayList[which];
                        if (boardListener != null) {
                            boardListener.onclick(new SnsPlatform(media), media);
                        } else {
                            setPlatform(media).share();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Sends the text, title, description and page address as one plain text to the system share
     * sheet, titled with the chosen platform.
     */
    public void share() {
        StringBuilder body = new StringBuilder();
        append(body, text);
        if (web != null) {
            append(body, web.getTitle());
            append(body, web.getDescription());
            append(body, web.toUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (web != null && web.getTitle() != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        }
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        String title = platform != null ? platform.getLabel() : "分享";
        activity.startActivity(Intent.createChooser(send, title));
    }

    private static void append(StringBuilder body, String part) {
        if (part != null && part.length() > 0) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(part);
        }
    }
}
