/*
 * Builds the home page: four shortcut views and the favourites view each start their screen, and a
 * two-column grid lists the eight colouring templates. initView wires the listeners and creates
 * the adapter before initData fills it, so that order must hold. A tapped template is handed to
 * ColorPaintDetailActivity through its static fields, which are set before the activity starts.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.ColorPaintDetailActivity;
import flc.ast.activity.FreePaintActivity;
import flc.ast.activity.FunnyPaintActivity;
import flc.ast.activity.MyLikeActivity;
import flc.ast.activity.OrdinaryPaintActivity;
import flc.ast.activity.ShootActivity;
import flc.ast.adapter.ColorPaintAdapter;
import flc.ast.bean.ColorPaintBean;
import flc.ast.databinding.FragmentHomeBinding;

import sanu.dahu.cmak.R;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The home page: entries to the painting screens, shooting and favourites, and the templates to
 * colour.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    /** The templates to colour and their small pictures; the position picks the palette. */
    private static final int[] TEMPLATES = {R.drawable.template1, R.drawable.template2,
            R.drawable.template3, R.drawable.template4, R.drawable.template5, R.drawable.template6,
            R.drawable.template7, R.drawable.template8};
    /**
     * Parallel to TEMPLATES: index i here is the small picture of template i. Both arrays must
     * keep the same length and order, or a tap would pair the wrong pictures or run past the end.
     */
    private static final int[] TEMPLATE_LITTLES = {R.drawable.template_little1,
            R.drawable.template_little2, R.drawable.template_little3, R.drawable.template_little4,
            R.drawable.template_little5, R.drawable.template_little6, R.drawable.template_little7,
            R.drawable.template_little8};

    private ColorPaintAdapter templateAdapter;

    @Override
    protected int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        mDataBinding.tvFreePaint.setOnClickListener(this);
        mDataBinding.tvFunnyPaint.setOnClickListener(this);
        mDataBinding.tvOrdinaryPaint.setOnClickListener(this);
        mDataBinding.tvShoot.setOnClickListener(this);
        // Two columns, so the eight templates fill four rows.
        mDataBinding.rvTemplate.setLayoutManager(new GridLayoutManager(mContext, 2));
        templateAdapter = new ColorPaintAdapter();
        templateAdapter.setOnItemClickListener(this);
        mDataBinding.rvTemplate.setAdapter(templateAdapter);
        mDataBinding.tvMyLike.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        List<ColorPaintBean> templates = new ArrayList<>();
        for (int template : TEMPLATES) {
            // Each bean wraps only the full template resource. The small picture is looked up by
            // position when a template is tapped.
            templates.add(new ColorPaintBean(template));
        }
        templateAdapter.setList(templates);
    }

    @Override
    protected void onClickCallback(View v) {
        // Ids not listed here fall through and do nothing.
        switch (v.getId()) {
            case R.id.tvFreePaint:
                startActivity(new Intent(mContext, FreePaintActivity.class));
                break;
            case R.id.tvFunnyPaint:
                startActivity(new Intent(mContext, FunnyPaintActivity.class));
                break;
            case R.id.tvOrdinaryPaint:
                startActivity(new Intent(mContext, OrdinaryPaintActivity.class));
                break;
            case R.id.tvShoot:
                startActivity(new Intent(mContext, ShootActivity.class));
                break;
            case R.id.tvMyLike:
                startActivity(new Intent(mContext, MyLikeActivity.class));
                break;
        }
    }

    @Override
    protected void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes both arrays directly, which works because the adapter's list is
        // built from TEMPLATES in order. For example, a tap on the third cell gives position 2, so
        // template3 and template_little3 are used. The values travel in these static fields rather
        // than in Intent extras, so they must be set before startActivity.
        ColorPaintDetailActivity.sPaintImageRes = TEMPLATES[position];
        ColorPaintDetailActivity.sPaintLittleRes = TEMPLATE_LITTLES[position];
        ColorPaintDetailActivity.sCurrentImage = position;
        startActivity(new Intent(mContext, ColorPaintDetailActivity.class));
    }
}
