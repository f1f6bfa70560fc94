/*
 * Renders each order as a row with its number, status text and pay or study button. Below these
 * sits a nested RecyclerView that lists the order's goods through MyChildOrderAdapter. Each bind
 * builds a fresh child adapter and layout manager for that row's inner list, then fills it with
 * item.goods. The cancel and pay buttons are registered as child clicks for the host to handle.
 */
package com.renvenia.jjxsw.module.mine.adapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.utils.DensityUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.MyOrderBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.widget.DividerDecoration;

public class MyOrderdapter extends MyQuickAdapter<MyOrderBean.DataBean, BaseViewHolder> {
    /**
     * Reassigned on every convert call, so these two fields point at whichever row was bound last.
     */
    private RecyclerView rc_child;
    private MyChildOrderAdapter myChildOrderAdapter;

    public MyOrderdapter() {
        super(R.layout.item_my_order_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.DataBean item) {

        rc_child = helper.getView(R.id.rc_child);
        // A new child adapter is created per bind, so one row's goods never leak into another
        // row's recycled inner list.
        myChildOrderAdapter = new MyChildOrderAdapter();
        rc_child.setLayoutManager(new LinearLayoutManager(mContext));
        // Runs on every bind, and rows are recycled, so the divider is added only once per view.
        if (rc_child.getItemDecorationCount() == 0) {
            rc_child.addItemDecoration(new DividerDecoration(ContextCompat.getColor(mContext, R.color.color_039966), DensityUtil.dp2px(mContext, 0.5f)));
        }
        // bindToRecyclerView attaches the adapter to this row's inner list. setNewData then
        // supplies the goods once the list is set up.
        myChildOrderAdapter.bindToRecyclerView(rc_child);

        // pay_status "0" drives two things: the button reads "去支付" and the cancel button is shown.
        // Any other value reads "去学习" and hides cancel.
        helper.setText(R.id.tv_order, "订单编号:" + item.order_sn)
                .setText(R.id.tv_status, getStatus(item.status))
                .setText(R.id.tv_zf, item.pay_status.equals("0")?"去支付":"去学习")
                .setVisible(R.id.tv_cancel,item.pay_status.equals("0"))
                .addOnClickListener(R.id.tv_cancel)
                .addOnClickListener(R.id.tv_zf);
        myChildOrderAdapter.setNewData(item.goods);
    }

    /**
     * Maps status codes "0" to "3" to their display labels. Any other code, including an empty
     * string, falls through to the initial empty result, so the status view shows blank text.
     */
    private String getStatus(String status) {
        String result = "";
        switch (status) {
            case "0":
                result = "未支付";
                break;
            case "1":
                result = "已支付";
                break;
            case "2":
                result = "已发货";
                break;
            case "3":
                result = "已取消";
                break;
        }
        return result;
    }
}
