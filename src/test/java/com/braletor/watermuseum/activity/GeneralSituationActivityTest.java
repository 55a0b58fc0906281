/*
 * Opens GeneralSituationActivity without any server. It checks that selecting a tab moves the
 * pager to the matching page, and that the transport tab's navigation button starts a geo view
 * intent for a map app. shownText reads the first TextView of the pager's current page.
 */
package com.braletor.watermuseum.activity;

import static com.braletor.watermuseum.Visitor.shown;
import static com.braletor.watermuseum.Visitor.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braletor.watermuseum.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeneralSituationActivityTest {

    @Test
    public void tabsSwitchToTheirPages() {
        GeneralSituationActivity activity = Robolectric.buildActivity(GeneralSituationActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        // Four tabs, with 参观须知 as the title of the second one.
        assertEquals(4, tabs.getTabCount());
        assertEquals("参观须知", tabs.getTabAt(1).getText());

        // Selecting a tab must move the pager to the same index. Each page's text must begin with
        // its own heading.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shownText(activity, pager).startsWith("开放时间"));

        tabs.getTabAt(3).select();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(shownText(activity, pager).startsWith("服务台"));
    }

    @Test
    public void theTransportTabsWindowHandsTheMuseumToAMapApp() throws Exception {
        GeneralSituationActivity activity = Robolectric.buildActivity(GeneralSituationActivity.class).setup().get();
        // shown finds the view showing the given text in the window. The transport tab is opened
        // first, then its navigation button.
        tap(shown(activity.getWindow().getDecorView(), "交通到达"));
        tap(shown(activity.getWindow().getDecorView(), "导航"));
        // getNextStartedActivity takes the intent the activity tried to start, since Robolectric
        // starts nothing itself.
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The geo URI holds latitude and longitude, followed by a query with the museum's name.
        assertEquals("geo:30.2649,120.319123?q=中国水利博物馆", map.getData().toString());
    }

    private static String shownText(GeneralSituationActivity activity, ViewPager pager) {
        // Gets the page fragment for the current position from the adapter. It must be visible, so
        // it is the page actually on screen.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        assertTrue(page.isVisible());
        // The page's first child is the TextView whose text is compared.
        TextView text = (TextView) ((ViewGroup) page.getView()).getChildAt(0);
        return text.getText().toString();
    }
}
