/*
 * Supplies the rows of the wallpaper picker dialog from a list of ListData, drawing each row with
 * its name, image, a lock icon and a radio button. The caller owns the list and the adapter reads
 * it live, so changes there show after notifyDataSetChanged. The checked row is
 * selectedWallPosition, read from the stored key_lp_wall index at construction and moved by
 * setposition. Locks on rows 6 to 9 are checked against DataController on every draw.
 */
package com.melreza.HotAsianGirlsLiveWallpaper1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melreza.HotAsianGirlsLiveWallpaper.DataController;
import com.melreza.HotAsianGirlsLiveWallpaper.R;

import java.util.ArrayList;

public class MyAdp extends BaseAdapter {

    ArrayList<ListData> arrlist = new ArrayList<ListData>();
    LayoutInflater inflater;
    Context context;
    SharedPreferences sp;
    /**
     * Index of the row whose radio button is checked; it is 0 when nothing is stored.
     */
    int selectedWallPosition = 0;
    int selectedSoundPosition = 0;
    int selectedBlowPosition = 0;



    public MyAdp(ArrayList<ListData> arrlist, Context context) {
        super();
        // Keeps a reference to the caller's list rather than copying it.
        this.arrlist = arrlist;
        this.context = context;
        inflater = LayoutInflater.from(context);


        sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The stored value must be an integer string, as DynamicPreference writes it.
        selectedWallPosition = Integer.parseInt(sp.getString(context.getResources().getString(R.string.key_lp_wall), "0"));

    }

    @Override
    public int getCount() {
        return arrlist.size();
    }

    @Override
    public Object getItem(int position) {
        return arrlist.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        // Every row reports id 0.
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyViewHolder mHolder;
        // The holder is kept on the view's tag, so a recycled view reuses it; the child views are
        // still looked up on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item, null);
            mHolder = new MyViewHolder();
            convertView.setTag(mHolder);
        } else {
            mHolder = (MyViewHolder) convertView.getTag();
        }

        mHolder.fname = convertView.findViewById(R.id.fname);
        mHolder.photo = convertView.findViewById(R.id.photo);
        mHolder.rbSelect = convertView.findViewById(R.id.rbSelect);
        mHolder.ivLocked = convertView.findViewById(R.id.iv_locked);

        // Checked on every draw, so an unlock saved after the ad closes shows at the next
        // notifyDataSetChanged. GONE in the else branch clears an icon that a recycled view may
        // still show.
        if (position == 6 && !DataController.getInstance(parent.getContext()).getUnlock("Wallpaper1")) {
            mHolder.ivLocked.setVisibility(View.VISIBLE);
        } else if (position == 7 && !DataController.getInstance(parent.getContext()).getUnlock("Wallpaper2")) {
            mHolder.ivLocked.setVisibility(View.VISIBLE);
        } else if (position == 8 && !DataController.getInstance(parent.getContext()).getUnlock("Wallpaper3")) {
            mHolder.ivLocked.setVisibility(View.VISIBLE);
        } else if (position == 9 && !DataController.getInstance(parent.getContext()).getUnlock("Wallpaper4")) {
            mHolder.ivLocked.setVisibility(View.VISIBLE);
        } else {
            mHolder.ivLocked.setVisibility(View.GONE);
        }

        mHolder.fname.setText(arrlist.get(position).fname);
        mHolder.photo.setBackgroundResource(arrlist.get(position).photo);
        // Both branches set the state, because a recycled view may still carry the check from
        // another row.
        if (position == selectedWallPosition) {
            mHolder.rbSelect.setChecked(true);
        } else {
            mHolder.rbSelect.setChecked(false);
        }

        return convertView;
    }

    class MyViewHolder {
        TextView fname;
        ImageView photo;
        RadioButton rbSelect;
        ImageView ivLocked;
    }

    /**
     * Moves only the check mark; the caller stores the choice and calls notifyDataSetChanged.
     */
    public void setposition(int pos) {
        selectedWallPosition = pos;
    }

    public int getposition() {
        return selectedWallPosition;
    }

}
