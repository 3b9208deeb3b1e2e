/*
 * Language picker that lists the codes from LanCodeUtil and highlights the one passed in the
 * "currentLanguage" extra. Tapping a row moves the highlight, and confirming returns the chosen
 * name and LanCode to the caller. Going back finishes without setting a result.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.translator.util.LanCodeUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.LanguageAdapter;
import flc.ast.databinding.ActivityLanguageBinding;

import sanu.dahu.cmak.R;

import stark.common.other.LanCode;

public class LanguageActivity extends BaseAc<ActivityLanguageBinding> {

  public LanguageAdapter mLanguageAdapter;
  public String currentLanguage;
  public LanCode selectItem;

  @Override
  public int onCreate() {
    return R.layout.activity_language;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initView() {
    getStartEvent1(mDataBinding.statusBar);
    // The incoming name seeds both the adapter highlight and the value returned if the user
    // confirms without tapping a row.
    currentLanguage = getIntent().getStringExtra("currentLanguage");
    mDataBinding.ivLanguageBack.setOnClickListener(this);
    mDataBinding.tvLanguageConfirm.setOnClickListener(this);
    mDataBinding.rvLanguages.setLayoutManager(new LinearLayoutManager(mContext));
    mLanguageAdapter = new LanguageAdapter();
    mDataBinding.rvLanguages.setAdapter(mLanguageAdapter);
    mLanguageAdapter.selectedLanguage = currentLanguage;
    mLanguageAdapter.setNewInstance(LanCodeUtil.getLanCodes());
    mLanguageAdapter.setOnItemClickListener(this);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.ivLanguageBack) finish();
    else if (id == R.id.tvLanguageConfirm) {
      Intent intent = new Intent();
      // If no row was tapped, selectItem is still null while selectLanguageName is the name that
      // was passed in.
      intent.putExtra("selectLanguageName", currentLanguage);
      intent.putExtra("selectItem", selectItem);
      setResult(Activity.RESULT_OK, intent);
      finish();
    }
  }

  @Override
  public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    // Stores both the name and the LanCode item; the adapter matches its highlight by name, so the
    // whole list is refreshed to redraw it.
    currentLanguage = mLanguageAdapter.getData().get(position).getName();
    selectItem = mLanguageAdapter.getData().get(position);
    mLanguageAdapter.selectedLanguage = currentLanguage;
    mLanguageAdapter.notifyDataSetChanged();
  }
}
