package com.tormevex.lib_gys.ui.view.imagepicker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.tormevex.lib_gys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片网格适配器：每张图片一格，右上角可删除；未选满时末尾多一个“添加”格子
 * <p>
 * The adapter works on the list handed to the constructor (an ArrayList, as callers pass), not
 * on a copy, so a removal here is seen by whoever owns that list, and getData() returns that
 * same list. The item count is
 * the image count plus one while fewer than getSelectMax() images are held, and the image
 * count once the maximum is reached.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * “添加”格子
     */
    public static final int TYPE_CAMERA = 1;
    /**
     * 图片格子
     */
    public static final int TYPE_PICTURE = 2;

    /**
     * 默认最多可选图片数
     */
    private static final int DEFAULT_SELECT_MAX = 9;

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final ArrayList<LocalMedia> list;
    private int selectMax = DEFAULT_SELECT_MAX;
    private OnItemClickListener mItemClickListener;

    /**
     * @param result 已选图片列表；为 null 时使用新的空列表
     */
    public GridImageAdapter(Context context, List<LocalMedia> result) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        if (result instanceof ArrayList) {
            this.list = (ArrayList<LocalMedia>) result;
        } else if (result != null) {
            // Another kind of list is copied once; from then on the adapter keeps its own list.
            this.list = new ArrayList<>(result);
        } else {
            this.list = new ArrayList<>();
        }
    }

    /**
     * 设置最多可选图片数
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * 最多可选图片数
     */
    public int getSelectMax() {
        return selectMax;
    }

    /**
     * 当前已选图片列表（即构造时传入的列表）
     * <p>
     * An ArrayList, so it can go straight to PictureSelector's startActivityPreview.
     */
    public ArrayList<LocalMedia> getData() {
        return list;
    }

    /**
     * 删除指定位置的图片
     * <p>
     * A position outside the image list is ignored. When the grid was full, the "add" cell
     * comes back at the end.
     */
    public void remove(int position) {
        if (position < 0 || position >= list.size()) {
            return;
        }
        boolean wasFull = list.size() >= selectMax;
        list.remove(position);
        notifyItemRemoved(position);
        if (wasFull && list.size() < selectMax) {
            notifyItemInserted(list.size());
        }
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    /**
     * 设置格子点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        if (list.size() < selectMax) {
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    /**
     * 该位置是否为“添加”格子
     */
    private boolean isShowAddItem(int position) {
        return position == list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // “添加”格子：点击打开相册
            // A recycled picture cell may still have a load running into this image.
            if (ActivityCompatHelper.assertValidRequest(mContext)) {
                Glide.with(holder.itemView.getContext()).clear(holder.mImg);
            }
            holder.mImg.setImageDrawable(null);
            holder.mAdd.setVisibility(View.VISIBLE);
            holder.mDel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.openPicture();
                    }
                }
            });
            return;
        }

        holder.mAdd.setVisibility(View.GONE);
        holder.mDel.setVisibility(View.VISIBLE);
        holder.mDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, since earlier removals shift the cells.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    remove(index);
                }
            }
        });

        LocalMedia media = list.get(position);
        String path = getShowPath(media);
        if (ActivityCompatHelper.assertValidRequest(mContext)) {
            Glide.with(holder.itemView.getContext())
                    .load(path)
                    .centerCrop()
                    .placeholder(R.drawable.lib_gys_image_placeholder)
                    .into(holder.mImg);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, index);
                }
            }
        });
    }

    /**
     * 取用于显示的图片路径：优先裁剪、压缩后的路径，其次原路径
     */
    private static String getShowPath(LocalMedia media) {
        if (media == null) {
            return null;
        }
        String path = media.getAvailablePath();
        if (TextUtils.isEmpty(path)) {
            path = media.getPath();
        }
        return path;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mAdd;
        TextView mDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mAdd = view.findViewById(R.id.tv_add);
            mDel = view.findViewById(R.id.tv_del);
        }
    }

    /**
     * 格子点击回调
     */
    public interface OnItemClickListener {
        /**
         * 点击已选图片
         *
         * @param v        被点击的格子
         * @param position 图片在 getData() 中的位置
         */
        void onItemClick(View v, int position);

        /**
         * 点击“添加”格子，打开相册选择图片
         */
        void openPicture();
    }
}
