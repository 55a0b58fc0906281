/*
 * Exercises three custom dialogs on a bare Robolectric activity, finding their buttons by the
 * visible text and clicking them. find searches the decor view depth-first for a non-editable
 * TextView with exactly that text. findEdit returns the first EditText it meets. Both return null
 * when nothing matches. The tests cover the alert's confirm and cancel buttons, the action sheet's
 * item number and dismissal, and the trimming of the nickname before it is handed on.
 */
package com.braletor.watermuseum.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.braletor.watermuseum.widget.sweetalert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * JUnit creates a new instance for every test method, so each test gets a fresh activity to
     * host its dialogs.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void confirmGoesToItsListenerAndCancelShowsOnlyWhenAsked() {
        final List<SweetAlertDialog> confirmed = new ArrayList<>();
        SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("您确定要退出当前账号吗？")
                .setConfirmText("确认")
                .setCancelText("取消")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        confirmed.add(sweetAlertDialog);
                    }
                });
        dialog.show();
        // The cancel text is set, but the button stays hidden until showCancelButton(true) is
        // called.
        assertEquals(View.GONE, find(dialog.getWindow().getDecorView(), "取消").getVisibility());

        find(dialog.getWindow().getDecorView(), "确认").performClick();
        assertEquals(1, confirmed.size());
        // With a confirm listener set, clicking confirm calls the listener once and leaves the
        // dialog showing.
        assertTrue(dialog.isShowing());

        dialog.showCancelButton(true);
        TextView cancel = find(dialog.getWindow().getDecorView(), "取消");
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        // Clicking cancel with no cancel listener set dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sheetItemReportsItsPlaceAndCloses() {
        // The one-element array lets the anonymous listener store the reported number. 0 means no
        // click.
        final int[] which = {0};
        new ActionSheetDialog(activity).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, null)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int w) {
                        which[0] = w;
                    }
                })
                .show();
        // The sheet dialog is taken from Robolectric's record of the most recently shown dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();

        find(sheet.getWindow().getDecorView(), "拍照").performClick();

        // The second item added reports 2, so item numbers count from 1 in the order the items
        // were added.
        assertEquals(2, which[0]);
        // Clicking an item also closes the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void nicknameDialogHandsOnTheTrimmedText() {
        // Stays null unless the listener runs.
        final String[] name = {null};
        EditPromoteDialog dialog = new EditPromoteDialog(activity);
        dialog.setContent("您确定要修改昵称?");
        dialog.setOnReDingzhiListener(new EditPromoteDialog.onReDingzhiListener() {
            @Override
            public void onReDingzhi(String edit_text) {
                name[0] = edit_text;
            }
        });
        dialog.show();
        View root = dialog.getWindow().getDecorView();
        // The input field has no text to match, so it is found by type.
        EditText field = findEdit(root);
        assertNotNull(field);
        // Spaces before and after the name must be trimmed before the listener receives it.
        field.setText("  小水滴 ");

        find(root, "确定").performClick();

        assertEquals("小水滴", name[0]);
        assertFalse(dialog.isShowing());
    }

    private static TextView find(View view, String text) {
        // EditTexts are skipped because they are TextViews too, and their typed text could match a
        // button label.
        if (view instanceof TextView && !(view instanceof EditText) && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when nothing matches, so a wrong label makes the caller's performClick throw.
        return null;
    }

    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
