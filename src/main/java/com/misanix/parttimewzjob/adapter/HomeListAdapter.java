/*
 * Binds HomeListBean.DataBean items to rows inflated from itemLayout, which subclasses replace to
 * change the row's look. setData swaps in a new list and redraws all rows. Each bind sets the
 * title, loads the picture with Glide and attaches a tap handler.
 */
package com.misanix.parttimewzjob.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.misanix.parttimewzjob.R;
import com.misanix.parttimewzjob.bean.HomeListBean;
import com.misanix.parttimewzjob.net.OnItemCilckListener;
import com.misanix.parttimewzjob.net.RetrofitHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * List rows: the item's picture and title. A tap passes the row's position to the listener.
 */
public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.ViewHolder> {
    Context mContext;
    /**
     * Left non-final so a subclass constructor can replace it before any row is inflated.
     */
    int itemLayout = R.layout.home_list_item;
    List<HomeListBean.DataBean> list = new ArrayList<>();
    /**
     * Must be set before the first tap, as the tap handler calls it unchecked.
     */
    OnItemCilckListener listener;

    public HomeListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<HomeListBean.DataBean> list) {
        // The caller's list is kept, not copied; it must not be null, since getItemCount reads its
        // size.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemCilckListener(OnItemCilckListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).getTitle());
        // The picture path is appended to BASE_URL as is, e.g. "img/1.png" loads BASE_URL +
        // "img/1.png"; a failed load shows error_banner.
        Glide.with(mContext).load(RetrofitHelper.BASE_URL + list.get(position).getPicture())
                .error(R.mipmap.error_banner).into(holder.ivPicture);
        // A new handler is set at each bind and reads the position at tap time, because a reused
        // holder may now sit at another position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No position while the list has changed and is not laid out again yet.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.iv_picture);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
