/*
 * Creates or edits a delivery address. initPresenter reads the address id and an optional
 * AddressBean from the intent, and initView copies that bean into the form and into the six region
 * fields. The region picker overwrites those fields with the chosen names and codes, and the
 * confirm button sends them, the form text and the default flag through the presenter's adredit. A
 * successful reply arrives in adredit(BaseResponse), which shows a toast and closes the screen.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.AddressBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.mine.contract.AddAddressContract;
import com.renvenia.jjxsw.module.mine.presenter.AddAddressPresenter;
import com.renvenia.jjxsw.widget.RTextView;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements OnAddressPickedListener, AddAddressContract.View {

    @BindView(R.id.rtv_address)
    RTextView rtv_address;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;

    @BindView(R.id.cb_box)
    CheckBox cb_box;
    /**
     * Region names and codes are filled from the bean or the picker; if neither runs they stay
     * null, and null is what adredit receives.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * Overwritten in initPresenter, so this "" default does not survive that call.
     */
    private String id="";
    private String is_default;
    private AddressBean addressBean;


    @Override
    public void initPresenter() {
        // Started without extras (an empty list's "add"), it adds a new address as with "id" "".
        if (getIntent().getExtras() == null) getIntent().putExtra("id", "");
        // If extras exist but carry no "id" key, getString returns null, so id can end up null
        // rather than "".
        id = getIntent().getExtras().getString("id");
        // The bean is optional, and without it the form starts empty.
        if (getIntent().getExtras().getSerializable("bean") != null) {
            addressBean = (AddressBean) getIntent().getExtras().getSerializable("bean");
        }
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setTitle("收货地址");
        if (null != addressBean) {
            et_name.setText(addressBean.truename);
            et_phone.setText(addressBean.phone);
            rtv_address.setText(addressBean.province_name + addressBean.city_name + addressBean.area_name);
            et_address.setText(addressBean.address);
            provinceName = addressBean.province_name;
            cityName = addressBean.city_name;
            areaName = addressBean.area_name;
            provinceId = addressBean.province_id;
            cityId = addressBean.city_id;
            areaId = addressBean.area_id;
            // is_default must be non-null; "1" ticks the box and any other value leaves it
            // unticked.
            cb_box.setChecked(addressBean.is_default.equals("1") ? true : false);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.li_choose_city, R.id.tv_confirm})
    @Override
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }

    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.li_choose_city:
                AddressPicker picker = new AddressPicker(this);
                picker.setAddressMode(0);
                // The picker always opens on this fixed region, even when an existing address is
                // being edited.
                picker.setDefaultValue("贵州省", "贵阳市", "观山湖区");
                picker.setOnAddressPickedListener(this);
                picker.show();
                break;
            case R.id.tv_confirm:
                // The box maps to the strings "1" and "0", the same encoding the bean uses.
                is_default = cb_box.isChecked()?"1":"0";
                // Text fields are trimmed of outer whitespace before sending, so "  abc " goes out
                // as "abc".
                mPresenter.adredit(id,et_name.getText().toString().trim(),
                        et_phone.getText().toString().trim(),is_default,
                        et_address.getText().toString().trim(),
                        provinceName,cityName,areaName,provinceId,cityId,areaId);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address_layout;
    }


    @Override
    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
        // Codes and names are kept separately; the label joins only the names with no separator,
        // e.g. 贵州省 + 贵阳市 + 观山湖区 shows as 贵州省贵阳市观山湖区.
        provinceId = province.getCode();
        cityId = city.getCode();
        areaId = county.getCode();
        provinceName = province.getName();
        cityName = city.getName();
        areaName = county.getName();
        rtv_address.setText(province.getName() + city.getName() + county.getName());
    }


    @Override
    public void adredit(BaseResponse response) {
        ToastUtil.showShort(this,"编辑程功！");
        finish();
    }
}
