/*
 * Draws a grid of day cells, each backed by a PhysioloBean. A cell without a date string shows a
 * small dot, a cell with one shows a circled date label, and the bean's state picks gray, red or
 * blue drawables and text colour. A connecting line image links the cells. For lists of 29, 30 or
 * 31 entries, that line is hidden at the end of each seven-cell row and on the last cell. All
 * binding happens in the overridden onBindViewHolder rather than in convert.
 */
package com.yc.gloryfitpro.ui.adapter.main.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.PhysioloBean;
import com.yc.gloryfitpro.log.UteLog;

import java.util.List;

public class PhysiologicalAdapter extends BaseQuickAdapter<PhysioloBean, BaseViewHolder> {
    /**
     * These view fields are reassigned on every bind, so between binds they point at the views of
     * whichever row was bound last.
     */
    private RelativeLayout back_layout;
    private ImageView xiao_yuan;
    private ImageView xian_ff;
    private RelativeLayout jin_layout;
    private TextView jin_text;
    private Context mContext;

    /**
     * Uses the item_physiological row layout; the second constructor takes any layout id that has
     * the same view ids.
     */
    public PhysiologicalAdapter(Context mContext, List<PhysioloBean> data) {
        this(R.layout.item_physiological, mContext, data);
        this.mContext = mContext;
    }

    public PhysiologicalAdapter(int layoutId, Context mContext, List<PhysioloBean> data) {
        super(layoutId, data);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, PhysioloBean item) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        PhysioloBean physioloBean = getData().get(position);
        back_layout = holder.getView(R.id.back_layout);
        xiao_yuan = holder.getView(R.id.xiao_yuan);
        xian_ff = holder.getView(R.id.xian_ff);
        jin_layout = holder.getView(R.id.jin_layout);
        jin_text = holder.getView(R.id.jin_text);
        // A null or empty date string shows only the small dot. A non-empty one hides the dot and
        // shows the circled date and the connecting line.
        if (TextUtils.isEmpty(physioloBean.getDateString())) {
            jin_layout.setVisibility(View.GONE);
            xiao_yuan.setVisibility(View.VISIBLE);
            jin_text.setText("");
        } else {
            jin_layout.setVisibility(View.VISIBLE);
            jin_text.setText(physioloBean.getDateString());
            xiao_yuan.setVisibility(View.GONE);
            xian_ff.setVisibility(View.VISIBLE);
        }
        int state = physioloBean.getState();

        // States 1, 2 and 3 map to gray, red and blue. Any other value leaves the drawables and
        // text colour from the view's previous binding.
        switch (state) {
            case 1:
                xiao_yuan.setImageResource(R.drawable.shape_gray_yuan);
                xian_ff.setImageResource(R.drawable.shape_gray_line);
                jin_layout.setBackgroundResource(R.drawable.shape_gray_yuan);
                jin_text.setTextColor(mContext.getResources().getColor(R.color.light_black));
                break;

            case 2:
                xiao_yuan.setImageResource(R.drawable.shape_red_yuan);
                xian_ff.setImageResource(R.drawable.shape_red_line);
                jin_layout.setBackgroundResource(R.drawable.shape_red_yuan);
                jin_text.setTextColor(mContext.getResources().getColor(R.color.red));
                break;

            case 3:
                xiao_yuan.setImageResource(R.drawable.shape_blue_yuan);
                xian_ff.setImageResource(R.drawable.shape_blue_line);
                jin_layout.setBackgroundResource(R.drawable.shape_blue_yuan);
                jin_text.setTextColor(mContext.getResources().getColor(R.color.blue_color));

                break;

        }
        int dataSize = getData().size();
        // position1 is the 1-based index used by the row-end checks below.
        int position1 = position + 1;
        UteLog.d("convert  dataSize =" + (dataSize));

        // 每行末尾及最后一项不显示连接线
        if (dataSize == 29) {
            if (position1 == 7 || position1 == 14 || position1 == 21 || position1 == 28 || position1 == 29) {
                xian_ff.setVisibility(View.GONE);
            } else {
                xian_ff.setVisibility(View.VISIBLE);
            }
        } else if (dataSize == 30) {
            if (position1 == 7 || position1 == 14 || position1 == 21 || position1 == 28 || position1 == 30) {
                xian_ff.setVisibility(View.GONE);
            } else {
                xian_ff.setVisibility(View.VISIBLE);
            }
        } else if (dataSize == 31) {

            UteLog.d("convert  position =" + (position1));
            if (position1 == 7 || position1 == 14 || position1 == 21 || position1 == 28 || position1 == 31) {
                xian_ff.setVisibility(View.GONE);
            } else {
                xian_ff.setVisibility(View.VISIBLE);
            }
        }
    }
}
