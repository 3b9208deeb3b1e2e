/*
 * Shows the editor's top-level function buttons, each a FuncBean with a name and an icon, and
 * opens the matching tool when one is tapped. The click goes through the listener, which must be
 * an ImgEditFuncListener, to its activity's showFragmentByFunc with the bound bean. No selection
 * state is kept, so every tap is forwarded, including repeated taps on the same button.
 */
package com.valtaza.imgedit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.ImgEditFuncListener;
import com.valtaza.imgedit.R;
import com.valtaza.imgedit.model.FuncBean;

import java.util.List;

public class FuncAdapter extends RecyclerView.Adapter {
    public List<FuncBean> funcs;
    public OnFuncSelectListener listener;

    public FuncAdapter(List<FuncBean> funcs) {
        this.funcs = funcs;
    }

    @Override
    public int getItemCount() {
        return funcs != null ? funcs.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        FuncViewHolder holder = (FuncViewHolder) viewHolder;
        final FuncBean funcBean = funcs.get(i);
        // The bean is kept on the holder so that onClick hands the row's current item to the
        // activity.
        holder.bean = funcBean;
        holder.name.setText(funcBean.getName());
        holder.icon.setImageResource(funcBean.getIcon());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.func_item, viewGroup, false);
        return new FuncViewHolder(view);
    }

    public class FuncViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public FuncBean bean;
        public TextView name;
        public ImageView icon;

        public FuncViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Nothing happens when no listener is set; otherwise the listener must be an
            // ImgEditFuncListener or the cast fails.
            if (listener != null) {
                ((ImgEditFuncListener) listener).activity.showFragmentByFunc(bean);
            }
        }
    }

    public interface OnFuncSelectListener {

    }
}
