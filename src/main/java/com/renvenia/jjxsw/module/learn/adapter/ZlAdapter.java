/*
 * Binds each downloadable material into a row with its title, download count and an action button.
 * The button's clicks are registered as child clicks for the owning screen.
 */
package com.renvenia.jjxsw.module.learn.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.MyZiLiaoBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ToolUtils;
import com.renvenia.jjxsw.widget.RTextView;

public class ZlAdapter extends MyQuickAdapter<MyZiLiaoBean.DataBean , BaseViewHolder> {

    public ZlAdapter() {
        super(R.layout.item_ziliao_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyZiLiaoBean.DataBean item) {
        RTextView tv_xiazai = helper.getView(R.id.tv_xiazai);

        helper.setText(R.id.tv_ziliao_title , item.down.title)
                .setText(R.id.tv_ziliao_des , "下载量:" + item.down.click)
        .addOnClickListener(R.id.tv_xiazai);

        tv_xiazai.setNoIcon();
        // The existence check gets the item's title, the same name ZiLiaoPresenter.lookPdf saves
        // downloads under, so a finished download shows 查看 (view) instead of 下载 (download).
        if (ToolUtils.isExistxFile(mContext , item.down.title))
            tv_xiazai.setText("查看");
        else
            tv_xiazai.setText("下载");

    }
}
