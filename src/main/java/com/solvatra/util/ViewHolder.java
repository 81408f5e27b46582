/*
 * Holds the child views of one inflated list-item layout so an adapter can reuse them. get either
 * inflates a new root and stores the holder as its tag, or takes the holder from a recycled view's
 * tag and updates its position. getView finds each child by id once and caches it in a
 * SparseArray.
 */
package com.solvatra.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {

    private SparseArray<View> mViews;
    private int mPosition;
    private View mConvertView;

    public ViewHolder(Context context, ViewGroup parent, int layoutId,
                      int position) {
        this.mPosition = position;
        this.mViews = new SparseArray<>();
        mConvertView=LayoutInflater.from(context).inflate(layoutId,parent,false);
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position){
        ViewHolder holder=null;

        if(convertView==null){
            holder=new ViewHolder(context,parent,layoutId,position);
        }else{
            // convertView must have been created by this class, or the cast fails.
            holder=(ViewHolder) convertView.getTag();
            holder.mPosition=position;
        }

        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }


    /**
     * Unchecked cast: the caller picks T, and a wrong type fails where the result is used.
     */
    public <T extends View> T getView(int viewId){
        View view=mViews.get(viewId);
        if(view==null){
            view=mConvertView.findViewById(viewId);
            mViews.put(viewId,view);
        }
        return (T)view;
    }
}
