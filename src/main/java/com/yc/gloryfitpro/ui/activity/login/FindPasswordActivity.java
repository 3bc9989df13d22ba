package com.yc.gloryfitpro.ui.activity.login;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.model.login.FindPasswordModelImpl;
import com.yc.gloryfitpro.model.login.RegisterModel;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Password reset on the register form: the account must exist, and the captcha with the new
 * password sets it. Returns result 10012 like RegisterActivity.
 */
public class FindPasswordActivity extends RegisterActivity {

    @Override
    protected RegisterModel createModel() {
        return new FindPasswordModelImpl();
    }

    @Override
    protected boolean accountUsable(BaseResultBean accountExists) {
        if (accountExists.getFlag() != 1) {
            showError(getString(R.string.account_not_registered));
            return false;
        }
        return true;
    }

    @Override
    public void init() {
        super.init();
        binding.tvRegisterTitle.setText(R.string.find_password_title);
        binding.butRegister.setText(R.string.find_password_title);
    }
}
