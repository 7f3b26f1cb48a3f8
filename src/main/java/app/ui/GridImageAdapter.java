/*
 * BaseAdapter that feeds a GridView straight from the static GameConfig.gridImageIds. Every method
 * reads whatever array that field holds at the moment of the call.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * The grid's cells: one picture of GameConfig.gridImageIds each, a quarter of the screen wide.
 */
public final class GridImageAdapter extends BaseAdapter {
    public final Context context;

    public GridImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return GameConfig.gridImageIds.length;
    }

    @Override
    public Object getItem(int position) {
        return GameConfig.gridImageIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ImageView is reused; anything else, including null, gets a new view.
        ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // For example, a 1080-pixel-wide screen gives 270-pixel square cells; the size is
        // recomputed on every call.
        int size = GameConfig.screenWidth / 4;
        cell.setLayoutParams(new GridView.LayoutParams(size, size));
        cell.setImageResource(GameConfig.gridImageIds[position]);
        return cell;
    }
}
