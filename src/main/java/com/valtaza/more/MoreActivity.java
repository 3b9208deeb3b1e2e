/*
 * Builds a three-row list in a RecyclerView: two link rows and one switch row. Tapping row 0 or
 * row 1 opens a web view on the matching policy page. The click listener ignores row 2, the switch
 * row.
 */
package com.valtaza.more;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.more.entity.MoreItem;
import com.valtaza.more.entity.SwitchItem;

import java.util.Arrays;

import stark.common.basic.base.BaseWebviewActivity;

/**
 * The "more" list: the privacy policy and the user agreement, each opening its page, and the
 * personalised-recommendation switch.
 */
public class MoreActivity extends AppCompatActivity {

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        MoreItemAdapter adapter = new MoreItemAdapter(R.layout.item_more);
        // Row order matters, because the click listener maps positions to pages; reordering rows
        // means changing the listener too. The switch row's state is stored in the preferences
        // under the key "personal_recommend".
        adapter.setList(Arrays.asList(
                new MoreItem(R$drawable.ic_more_privacy, getString(R.string.more_privacy), R$drawable.ic_more_baseline_arrow_forward_ios_24),
                new MoreItem(R$drawable.ic_more_agreement, getString(R.string.more_terms), R$drawable.ic_more_baseline_arrow_forward_ios_24),
                new SwitchItem(R$drawable.ic_more_personal_recommend, getString(R.string.more_personal_recommend), "personal_recommend")));
        adapter.setOnItemClickListener((a, view, position) -> {
            // Positions 0 and 1 are the link rows; e.g. position 0 opens privacyUrl and position 1
            // opens termsUrl.
            if (position < 2) {
                startActivity(new Intent(this, BaseWebviewActivity.class).putExtra(BaseWebviewActivity.EXTRA_URL,
                        position == 0 ? PolicyLinks.privacyUrl : PolicyLinks.termsUrl));
            }
        });
        RecyclerView rvMore = findViewById(R.id.rvMore);
        rvMore.setLayoutManager(new LinearLayoutManager(this));
        rvMore.setAdapter(adapter);
    }
}
