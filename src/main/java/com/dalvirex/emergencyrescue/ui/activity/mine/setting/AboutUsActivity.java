package com.dalvirex.emergencyrescue.ui.activity.mine.setting;

import android.graphics.drawable.Drawable;

import cn.hutool.core.date.DateUtil;

import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivitySettingAboutUsBinding;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.utils.span.Span;

import fz.build.magicindicator.buildins.UIUtil;

/***
 * @func 关于我们
 */
public class AboutUsActivity extends BaseActivity<ActivitySettingAboutUsBinding, CommonPresenter> {
    @Override
    public void initView() {
        super.initView();

        binding.titleBar.setOnClickListener(v -> finish());

        Drawable drawable = mContext.getDrawable(Common.isUser() ? R.mipmap.ic_logo : R.mipmap.ic_logo_driver);
        // setCompoundDrawables draws with the drawable's own bounds, which are empty until set. So
        // the bounds are first set to a 90 dp square converted to pixels.
        drawable.setBounds(0, 0, UIUtil.dip2px(AboutUsActivity.this, 90), UIUtil.dip2px(AboutUsActivity.this, 90));
        binding.appName.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void initData() {
        int year = DateUtil.date().year();
        // year - 1 is evaluated as an int before it is joined into the string, so a current year Y
        // gives the text (Y-1)-Y rather than a string ending in 1.
        Span.impl()
                .append(Span.builder("Copyright @ "))
                .append(Span.builder(year - 1 + "-" + year))
                .append(Span.builder(" Sample Tech\nALL Rights Reserved."))
                .into(binding.subtitle);
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public ActivitySettingAboutUsBinding getBinding() {
        return ActivitySettingAboutUsBinding.inflate(getLayoutInflater());
    }
}
