/*
 * Runs the free-drawing tool over the editor. A PaintView overlay goes into the activity's fl_work
 * container. One list holds the fixed colours plus a "more" entry that opens a hue dialog. A
 * second list holds the images found in the assets folder "mosaic". Picking from either list sets
 * the PaintView's brush and clears the other list's highlight, so only one pick shows at a time.
 * Applying has the activity draw the overlay into the main bitmap, and closing the view removes
 * the overlay.
 */
package com.valtaza.imgedit.fragment;

import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valtaza.imgedit.ImgEditActivity;
import com.valtaza.imgedit.R;
import com.valtaza.imgedit.adapter.ColorAdapter;
import com.valtaza.imgedit.adapter.MosaicAdapter;
import com.valtaza.imgedit.view.PaintView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The paint panel: strokes drawn on the picture with the picked colour ("more" offers any hue) or
 * with the picked mosaic of the assets folder "mosaic"; applying draws them into it.
 */
public class PaintFragment extends Fragment implements ColorAdapter.OnColorPanelListener, OnItemClickListener {
    /**
     * Index 0 is the starting brush, and 0xFFFF9800 is an opaque ARGB value.
     */
    private static final int[] COLORS = {Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN, Color.BLUE,
            Color.BLACK, Color.WHITE};
    private static final String MOSAIC = "mosaic";
    /**
     * The mosaic list stores URIs with this prefix, and onItemClick strips it again to open the
     * asset.
     */
    private static final String ASSET_URI = "file:///android_asset/";

    public ImgEditActivity mImgEditActivity;
    private PaintView mPaintView;
    private ViewGroup mWork;
    private ColorAdapter mColorAdapter;
    private MosaicAdapter mMosaicAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ie_paint, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        mImgEditActivity = (ImgEditActivity) requireActivity();
        mPaintView = new PaintView(mImgEditActivity);
        // A stroke takes the brush current when it starts, so a colour is set before the first
        // touch.
        mPaintView.setColor(COLORS[0]);
        mWork = mImgEditActivity.findViewById(R.id.fl_work);
        mWork.addView(mPaintView);
        mColorAdapter = new ColorAdapter(this, COLORS, this);
        ((RecyclerView) view.findViewById(R.id.rv_color)).setAdapter(mColorAdapter);
        List<String> mosaics = new ArrayList<>();
        try {
            for (String file : mImgEditActivity.getAssets().list(MOSAIC)) {
                mosaics.add(ASSET_URI + MOSAIC + "/" + file);
            }
        } catch (IOException e) {
            // If listing fails, the list keeps the names read so far and the panel still opens.
            e.printStackTrace();
        }
        mMosaicAdapter = new MosaicAdapter();
        mMosaicAdapter.setList(mosaics);
        mMosaicAdapter.setOnItemClickListener(this);
        ((RecyclerView) view.findViewById(R.id.rv_mosaic)).setAdapter(mMosaicAdapter);
        view.findViewById(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImgEditActivity.onBitmapReady(mImgEditActivity.drawOnMain(mPaintView));
            }
        });
    }

    @Override
    public void onColorSelected(int position, int color) {
        mPaintView.setColor(color);
        // A selectedPos of -1 marks no mosaic as picked.
        mMosaicAdapter.selectedPos = -1;
        mMosaicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreSelected(final int position) {
        final SeekBar hue = new SeekBar(mImgEditActivity);
        // The range 0 to 359 is the hue in degrees.
        hue.setMax(359);
        new AlertDialog.Builder(mImgEditActivity).setTitle(R.string.ie_more_color).setView(hue)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Full saturation and value give a bright pure hue, so a progress of 120
                        // gives green 0xFF00FF00.
                        onColorSelected(position, Color.HSVToColor(new float[]{hue.getProgress(), 1, 1}));
                        // onColorSelected does not move the colour highlight, so the "more" entry
                        // is marked here.
                        mColorAdapter.selectedIndex = position;
                        mColorAdapter.notifyDataSetChanged();
                    }
                }).show();
    }

    /**
     * A picked mosaic: it is highlighted and becomes the brush.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mMosaicAdapter.selectedPos = position;
        mMosaicAdapter.notifyDataSetChanged();
        // Clears the colour highlight, just as onColorSelected clears the mosaic one.
        mColorAdapter.selectedIndex = -1;
        mColorAdapter.notifyDataSetChanged();
        try (InputStream in = mImgEditActivity.getAssets().open(
                mMosaicAdapter.getData().get(position).substring(ASSET_URI.length()))) {
            mPaintView.setMosaic(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // If reading fails, the brush stays as it was even though the highlights have already
            // moved.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the overlay this fragment added to the activity's container.
        mWork.removeView(mPaintView);
    }
}
