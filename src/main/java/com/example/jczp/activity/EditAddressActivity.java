/*
 * Lets the user enter or edit a contact name, phone number, region and detailed address, and hands
 * them back to the launching activity as a result. actionStart opens the screen with request code
 * 1989. When the type extra is "address", initView fills the form from the extras and keeps the
 * saved province, city and district names. initView then parses province.json from assets into
 * three parallel lists and records the indexes whose names match the saved ones, so that
 * selectCity opens the picker on that region. On submit, ifSave validates and stores the trimmed
 * inputs, and those values become the result extras.
 */
package com.example.jczp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.jczp.R;
import com.example.jczp.helper.MyPhoneState;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.CityModel;
import com.example.jczp.model.GetJsonDataUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class EditAddressActivity extends BaseActivity {

    @BindView(R.id.editAddress_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.editAddress_edit_people)
    EditText mEditPeople;
    @BindView(R.id.editAddress_edit_phone)
    EditText mEditPhone;
    @BindView(R.id.editAddress_edit_area)
    TextView mTextArea;
    @BindView(R.id.editAddress_edit_address)
    EditText mEditAddress;

    /**
     * ifSave fills these from the trimmed inputs, and the submit branch of onViewClicked reads
     * them when it builds the result intent.
     */
    private String editPeople, editPhone, editArea, editAddress;

    /**
     * These come from the launching intent and are only compared against JSON names. When the type
     * is not "address" they stay null, equals never matches, and the three indexes keep their
     * default of 0.
     */
    String province, city, district;
    private MyxUtilsHttp xUtils;//网络请求框架封装类

    //地区信息
    private List<String> mProvince = new ArrayList<>();
    /**
     * mCity.get(p) holds the cities of province p, and mCountry.get(p).get(c) holds the areas of
     * city c in that province. All three lists share their outer indexes, which is the linked
     * shape setPicker expects.
     */
    private List<List<String>> mCity = new ArrayList<>();
    private List<List<List<String>>> mCountry = new ArrayList<>();
    /**
     * These start at 0, so without a saved region the picker opens on the first area of the first
     * city of the first province. onOptionsSelect overwrites them so the picker reopens on the
     * last choice.
     */
    int provinceIndex, cityIndex, districtIndex;//选中的某省某市某区（县）的索引

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /** UI显示数据与资源ID绑定 **/
    private void initView() {
        mTopTitle.setTitleValue("地址编辑");
        xUtils = MyxUtilsHttp.getInstance(this);
        // Only the "address" type prefills the form; any other type leaves every field empty.
        if ("address".equals(getIntent().getStringExtra("type"))) {
            String name = getIntent().getStringExtra("name");
            String phone = getIntent().getStringExtra("phone");
            String address = getIntent().getStringExtra("address");
            province = getIntent().getStringExtra("province");
            city = getIntent().getStringExtra("city");
            district = getIntent().getStringExtra("district");
            mEditPeople.setText(name);
            mEditPhone.setText(phone);
            mTextArea.setText(province+'\n'+city+'\n'+district);
            mEditAddress.setText(address);
        }
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        // This local list shadows the province field, which is why the loops below reach the saved
        // name through this.province.
        List<CityModel> province = new Gson().fromJson(JsonData, new TypeToken<List<CityModel>>() {}.getType());
        for (int i = 0; i < province.size(); i++) {//遍历省份
            mProvince.add(province.get(i).getName());//省名单
            // If a province name appears more than once in the JSON, the last match wins.
            if (province.get(i).getName().equals(this.province)) {
                provinceIndex = i;
            }
            List<String> CityList = new ArrayList<>();
            for (int c = 0; c < province.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                CityList.add(province.get(i).getCity().get(c).getName());//城市名单
                // The city index is its position within its own province's list. Only a city in
                // the saved province sets it.
                if (province.get(i).getName().equals(this.province) && province.get(i).getCity().get(c).getName().equals(city)) {
                    cityIndex = c;
                }
            }
            mCity.add(CityList);
        }
        // This second pass builds the area lists. districtIndex is set only when province, city
        // and area all match, so it is relative to the matched city's own area list.
        for (int i = 0; i < province.size(); i++) {//遍历全国所有省份所有城市
            List<List<String>> countryList = new ArrayList<>();
            for (int c = 0; c < province.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                List<String> Country = new ArrayList<>();
                for (int cou = 0; cou < province.get(i).getCity().get(c).getArea().size(); cou++) {//该城市对应地区所有数据
                    Country.add(province.get(i).getCity().get(c).getArea().get(cou));
                    if (province.get(i).getName().equals(this.province) && province.get(i).getCity().get(c).getName().equals(city)
                            && province.get(i).getCity().get(c).getArea().get(cou).equals(district)) {
                        districtIndex = cou;
                    }
                }
                countryList.add(Country);
            }
            mCountry.add(countryList);
        }
    }

    private void setData() {

    }

    /** 页面监听 **/
    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The caller gets the result in onActivityResult with request code 1989. Passing "address" as
     * mType prefills the form from the other arguments.
     */
    public static void actionStart(Activity mActivity, String mName, String mPhone, String mAddress, String mProvince, String mCity, String mDistrict, String mType) {
        Intent intent = new Intent(mActivity, EditAddressActivity.class);
        intent.putExtra("name", mName);
        intent.putExtra("phone", mPhone);
        intent.putExtra("address", mAddress);
        intent.putExtra("province", mProvince);
        intent.putExtra("city", mCity);
        intent.putExtra("district", mDistrict);
        intent.putExtra("type", mType);
        mActivity.startActivityForResult(intent, 1989);
    }

    @OnClick({R.id.editAddress_edit_area, R.id.editAddress_text_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.editAddress_edit_area://选择所在地区
                selectCity();
                break;
            case R.id.editAddress_text_submit://保存
                // ifSave has to run before the extras are written, because it is the method that
                // assigns editPeople, editPhone, editArea and editAddress.
                if (ifSave()) {
                    Intent intent = new Intent();
                    intent.putExtra("name", editPeople);
                    intent.putExtra("phone", editPhone);
                    intent.putExtra("area",editArea);
                    intent.putExtra("address",editAddress);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /** 检查输入信息 **/
    private boolean ifSave() {
        // The checks run in order and stop at the first failure with a toast. For example, a blank
        // name reports only the missing contact, even when the phone is also empty.
        editPeople = mEditPeople.getText().toString().trim();
        editPhone = mEditPhone.getText().toString().trim();
        editArea = mTextArea.getText().toString().trim();
        editAddress = mEditAddress.getText().toString().trim();
        if (TextUtils.isEmpty(editPeople)) {
            Toast.makeText(this,"请填写联系人",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(editPhone)) {
            Toast.makeText(this,"请填写电话",Toast.LENGTH_SHORT).show();
            return false;
        }
        // The format check runs only after the phone is known to be non-empty.
        if (!MyPhoneState.isPhone(editPhone)) {
            Toast.makeText(this,"电话号码格式不正确",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(editArea)) {
            Toast.makeText(this,"请选择地区",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(editAddress)) {
            Toast.makeText(this,"请填写详细地址",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** 城市选择弹窗 **/
    private void selectCity() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(EditAddressActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mCity.size()>0) {
                    provinceIndex = options1;
                    cityIndex = options2;
                    districtIndex = options3;
                    // The three indexes pick the names from the parallel lists. For example,
                    // options (2, 0, 1) show the third province, its first city and that city's
                    // second area, one per line.
                    mTextArea.setText(mProvince.get(options1) + "\n" + mCity.get(options1).get(options2) + "\n" + mCountry.get(options1).get(options2).get(options3));
                }
            }
        })
                .build();
        pvOptions.setPicker(mProvince, mCity, mCountry);//添加数据源
        // The selection is applied after setPicker, so the saved indexes refer to the lists just
        // loaded.
        pvOptions.setSelectOptions(provinceIndex, cityIndex, districtIndex);
        pvOptions.show();
    }
}
