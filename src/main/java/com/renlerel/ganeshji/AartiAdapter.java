/*
 * Backs a list view with a list of Aarti objects, one row per item; each row is inflated from
 * list_adapter, labelled with that item's title and shown with the same ganeshji image.
 */
package com.renlerel.ganeshji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class AartiAdapter extends BaseAdapter {

	LayoutInflater inflater;
	/**
	 * Raw list whose elements must be Aarti, because getView casts each one before reading its
	 * title.
	 */
	ArrayList items;
	private Context context;


	public AartiAdapter(Context context, ArrayList items) {
		this.items = items;
		this.context=context;
		inflater = (LayoutInflater) context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}
	@Override
	public int getCount() {
		// A null list is treated as empty, so the list view shows no rows instead of failing.
		if(items==null) return 0;
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A fresh row view is inflated on every call and convertView is not used.
		View view = inflater.inflate(R.layout.list_adapter, null);
		TextView name = view.findViewById(R.id.name);
		ImageView image = view.findViewById(R.id.image);
		name.setText(((Aarti)items.get(position)).getTitle());
		image.setImageResource(R.drawable.ganeshji);

		return view;
	}
}
