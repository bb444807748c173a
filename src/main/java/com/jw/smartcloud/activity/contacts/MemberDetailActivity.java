/*
 * Shows one contact's details from a DepartmentPersonBean passed in the intent extras under
 * "bean", which is the key the organization search and structure screens use. initParam reads the
 * bean, and initData fills the avatar, name, institution, department, duty and phone views. The
 * view model's closeEvent opens a chat with the person. The phone number is shown in full and can
 * be dialled only when the bean's isPublic value is "0"; otherwise it is masked. If no bean
 * arrived, every view is left untouched.
 */
package com.jw.smartcloud.activity.contacts;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import b.f.a.p.x.c.i_2;
import b.f.a.p.x.c.y;
import b.f.a.t.a;
import b.f.a.t.f_2;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.R;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.bean.DepartmentPersonBean;
import com.jw.smartcloud.databinding.ActivityMemberDetailBinding;
import com.jw.smartcloud.hyphenate.activity.ChatActivity;
import com.jw.smartcloud.viewmodel.contacts.MemberDetailVM;

/**
 * 联系人详情
 */

public class MemberDetailActivity extends BaseActivity<ActivityMemberDetailBinding, MemberDetailVM> {
    //传来的bean
    public DepartmentPersonBean departmentPerson;

    @Override
    public void initData() {

        if (departmentPerson != null) {
            // The same options object is applied both to the avatar request and to the request
            // built from a local drawable that is passed in through b0, so both get the same two
            // transformations, one of them built from 8 dp converted to pixels by dp2px.
            a<f_2> options = new f_2();
            options.D(new i_2(), new y(BindingAdapters.dp2px(this, 8.0F)));

            BindingAdapters.glideWith(this).B(departmentPerson.getAvatar())
                    .b0(BindingAdapters.glideWith(this).z(getResources().getDrawable(2131624026)).X(options))
                    .X(options)
                    .N(mDataBinding.avatarIv);
            mDataBinding.nameTv.setText(departmentPerson.getAccountName());
            mDataBinding.accountNameTv.setText(departmentPerson.getAccountName());
            mDataBinding.insNameTv.setText(departmentPerson.getInsName());
            mDataBinding.insTv.setText(departmentPerson.getInsName());
            mDataBinding.departmentTv.setText(departmentPerson.getDepartmentName());
            mDataBinding.dutyTv.setText(departmentPerson.getDuty());
            if ("0".equals(departmentPerson.getIsPublic())) {
                mDataBinding.phoneTv.setText(departmentPerson.getAccountContact());
                mDataBinding.phoneTv.setTextColor(Color.parseColor("#409DFB"));
                // Tapping opens the dialer prefilled with the number through ACTION_DIAL, which
                // needs no call permission; if the dialer cannot be started, the error is only
                // printed.
                mDataBinding.phoneTv.setOnClickListener(v -> {
                    Intent intent = null;
                    try {
                        intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + departmentPerson.getAccountContact());
                        intent.setData(data);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
            } else {
                String mobile = departmentPerson.getAccountContact();
                // A null number, or one that is not exactly 11 characters long, is shown as eleven
                // asterisks. For an 11-character number the middle four are hidden: "12345678901"
                // keeps substring(0,3) "123" and substring(7) "8901" and shows "123****8901".
                String newMobile = "***********";
                if (null != mobile && mobile.length() == 11) {
                    String preMobile = mobile.substring(0, 3);
                    String sufMobile = mobile.substring(7);
                    newMobile = preMobile + "****" + sufMobile;
                }
                mDataBinding.phoneTv.setText(newMobile);

            }

        }

    }

    @Override
    public void initParam() {
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            departmentPerson = (DepartmentPersonBean) extras.getSerializable("bean");
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_member_detail;
    }

    @Override
    public int initVariableId() {
        return 25;
    }

    @Override
    public MemberDetailVM initViewModel() {
        return new ViewModelProvider(this).get(MemberDetailVM.class);
    }

    @Override
    public void initViewObservable() {
        mViewModel.closeEvent.observe(this, v-> {
            // The chat opens only when the person has a non-empty uuid; the uuid and the account
            // name are passed to ChatActivity.actionStart.
            if (departmentPerson != null && !TextUtils.isEmpty(departmentPerson.getUuid())) {
                Bundle bundle = new Bundle();
                ChatActivity.actionStart(this, departmentPerson.getUuid(), 1, departmentPerson.getAccountName());
            }
        });
    }
}
