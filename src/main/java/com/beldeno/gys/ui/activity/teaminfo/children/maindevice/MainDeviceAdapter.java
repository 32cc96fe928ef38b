/*
 * Shows one row for each string in the list and lets the user remove a row by tapping its clear
 * icon; the strings are not written into the rows. The adapter keeps the caller's list reference,
 * so a removal changes that same list before the whole list is refreshed.
 */
package com.beldeno.gys.ui.activity.teaminfo.children.maindevice;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;

import androidx.recyclerview.widget.RecyclerView;

import com.common.lib_base.helper.NoDoubleClickListener;
import com.common.lib_base.utils.LogUtils;
import com.beldeno.gys.R;

import java.util.List;

public class MainDeviceAdapter extends RecyclerView.Adapter<MainDeviceAdapter.ViewHolder> {
    private Context mContext;
    Activity mActivity;
    List<String> showList;

    public MainDeviceAdapter(Context context, Activity activity, List<String> showList) {
        super();
        mContext = context;
        mActivity = activity;
        // Only the reference is stored, so the click handler's removals change the caller's list.
        this.showList = showList;
    }

    /**
     * This constructor leaves mContext null; the adapter's own methods never read it.
     */
    public MainDeviceAdapter(MainDeviceActivity activity, List<String> showList) {
        super();
        mActivity = activity;
        this.showList = showList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_device_tablayout, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        LogUtils.e("onBindViewHolder--");
        // Each handler removes the position captured when the row was bound. notifyDataSetChanged
        // then rebinds the visible rows so that their handlers get the new positions.
        holder.iv_clear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showList.remove(position);
                notifyDataSetChanged();
            }
        });


    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both yield zero rows, so the list may be null.
        if (showList != null && showList.size() > 0) {
            return showList.size();
        }
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        ImageView iv_clear;
        TableRow tr_1;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_clear = (ImageView) itemView.findViewById(R.id.iv_clear);
        }
    }


}
