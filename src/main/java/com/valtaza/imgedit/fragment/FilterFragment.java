/*
 * Lets the user preview a colour filter on the picture and keep it. The list picks a filter
 * position, and setFilter draws the main bitmap through that position's matrix into a new bitmap
 * and shows it on the activity's image view. The main bitmap is left as it is. Applying keeps the
 * last preview, or at position 0 returns without a filtered bitmap.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.ImgEditActivity;
import com.valtaza.imgedit.R;
import com.valtaza.imgedit.adapter.FilterAdapter;
import com.valtaza.imgedit.model.FuncBean;

import java.util.Arrays;

/**
 * The filter panel: a picked filter is shown on the picture, the original again at pos 0;
 * applying keeps the filtered picture.
 */
public class FilterFragment extends Fragment {
    /** The colour matrix of each filter pos; pos 0 is the original. */
    private static final float[][] FILTERS = {null,
            {0.299f, 0.587f, 0.114f, 0, 0, 0.299f, 0.587f, 0.114f, 0, 0, 0.299f, 0.587f, 0.114f, 0, 0, 0, 0, 0, 1, 0},
            {0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0},
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}};

    public ImgEditActivity mImgEditActivity;
    private FilterAdapter mAdapter;
    /**
     * The latest preview, which stays null until setFilter first runs.
     */
    private Bitmap mFilterBit;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ie_tool, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        mImgEditActivity = (ImgEditActivity) requireActivity();
        // The third argument is the row of FILTERS to use, so these entries and the rows must stay
        // in the same order.
        mAdapter = new FilterAdapter(Arrays.asList(
                new FuncBean(getString(R.string.ie_original), R.drawable.ic_ie_original, 0),
                new FuncBean(getString(R.string.ie_gray), R.drawable.ic_ie_gray, 1),
                new FuncBean(getString(R.string.ie_sepia), R.drawable.ic_ie_sepia, 2),
                new FuncBean(getString(R.string.ie_invert), R.drawable.ic_ie_invert, 3)));
        mAdapter.listener = new FilterFragmentListener(this);
        ((RecyclerView) view.findViewById(R.id.rv_tool)).setAdapter(mAdapter);
        view.findViewById(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the original, so no filtered bitmap is handed on.
                if (mAdapter.selectedPos == 0) {
                    mImgEditActivity.backToMain();
                } else {
                    // Hands on the bitmap of the most recent setFilter call.
                    mImgEditActivity.onBitmapReady(mFilterBit);
                }
            }
        });
    }

    /**
     * Shows the main bitmap through the filter of this pos.
     */
    public void setFilter(int pos) {
        Bitmap main = mImgEditActivity.getMainBit();
        // Draws into a new bitmap of the same size, so the main bitmap is left as it was until the
        // user applies the filter.
        mFilterBit = Bitmap.createBitmap(main.getWidth(), main.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // A ColorMatrix has 20 floats in four rows of five. Each row computes one output channel
        // (R, G, B, A) from the four input channels plus an offset.
        paint.setColorFilter(new ColorMatrixColorFilter(FILTERS[pos]));
        // Drawing at 0, 0 with the paint runs every pixel through the matrix.
        new Canvas(mFilterBit).drawBitmap(main, 0, 0, paint);
        mImgEditActivity.mImgView.setImageBitmap(mFilterBit);
    }
}
