/*
 * Checks the list in MoreActivity: row 1's name and icons, and a switch row whose on/off icon
 * flips on click and keeps its state in a new instance. It also checks that the first two rows
 * open BaseWebviewActivity on the privacy and terms URLs. shownId reads back which drawable
 * resource an ImageView was given.
 */
package com.valtaza.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stark.common.basic.base.BaseWebviewActivity;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    private static View row(MoreActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.rvMore)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Robolectric records the resource id a drawable was created from, so icons can be compared by
     * id.
     */
    private static int shownId(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theListShowsItsRowsAndTheSwitchTurnsOverAndStays() {
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals("User agreement", ((TextView) row(activity, 1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(R$drawable.ic_more_agreement, shownId(row(activity, 1), R.id.iv_img));
        assertEquals(R$drawable.ic_more_baseline_arrow_forward_ios_24, shownId(row(activity, 1), R.id.iv_right));
        View switchRow = row(activity, 2);
        assertEquals(R$drawable.ic_more_switch_on, shownId(switchRow, R.id.iv_right));
        switchRow.findViewById(R.id.iv_right).performClick();
        assertEquals(R$drawable.ic_more_switch_off, shownId(switchRow, R.id.iv_right));

        // A fresh activity must still show the switch off, so the state outlives the first
        // instance instead of living only in its views.
        MoreActivity again = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals(R$drawable.ic_more_switch_off, shownId(row(again, 2), R.id.iv_right));
    }

    @Test
    public void thePolicyRowsOpenTheirPages() {
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // Row 0 must open DEF_PRIVACY and row 1 DEF_TERMS. Each click's started intent builds the
        // page that is checked.
        String[] urls = {BaseWebviewActivity.DEF_PRIVACY, BaseWebviewActivity.DEF_TERMS};
        for (int i = 0; i < urls.length; i++) {
            row(activity, i).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            BaseWebviewActivity page = Robolectric.buildActivity(BaseWebviewActivity.class, next).setup().get();
            // The WebView is taken as the first child of the content frame, and its last loaded
            // URL is compared.
            WebView webView = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(urls[i], shadowOf(webView).getLastLoadedUrl());
        }
    }
}
